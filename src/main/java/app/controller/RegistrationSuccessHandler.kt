/*
 * Adapts a customer callback to a function that takes the whole response, passing on its data, or
 * null when the response itself is null.
 */
package app.controller

import com.sysarel.fleetapi.model.Customer
import com.sysarel.fleetapi.model.base.BaseResponse

internal class RegistrationSuccessHandler(
  private val handleSuccess: (Customer?) -> Unit
) : (BaseResponse<Customer>?) -> Unit {

  override fun invoke(baseResponse: BaseResponse<Customer>?) {
    handleSuccess(baseResponse?.data)
  }
}
