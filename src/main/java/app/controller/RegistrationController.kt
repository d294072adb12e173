/*
 * Registers a new customer with two chained requests. It first fetches the language list and picks
 * the entry matching the device locale, then creates the customer with that language id. Results
 * reach the caller through callbacks on the main thread. Each subscription goes into one
 * CompositeDisposable, so disposeRequests cancels every pending registration at once.
 */
package app.controller

import com.sysarel.fleetapi.api.FleetAPI
import com.sysarel.fleetapi.common.FleetError
import com.sysarel.fleetapi.extension.disposeWith
import com.sysarel.fleetapi.extension.handleStatus
import com.sysarel.fleetapi.extension.observeOnMain
import com.sysarel.fleetapi.extension.toResource
import com.sysarel.fleetapi.model.Customer
import com.sysarel.fleetapi.model.RegistrationData

import io.reactivex.disposables.CompositeDisposable

import java.util.Locale

import javax.inject.Inject

class RegistrationController @Inject constructor(
  private val fleetAPI: FleetAPI
) {

  private val compositeDisposable = CompositeDisposable()

  fun submitRegistration(
    email: String,
    password: String,
    promoCode: String? = null,
    locationId: Int? = null,
    handleSuccess: (Customer?) -> Unit = {},
    handleError: (FleetError) -> Unit = {}
  ) {
    // If no language code matches the locale's language, for example a device set to fr with only
    // en and de listed, languageId is sent as null.
    fleetAPI.language.languages
      .flatMap { languageList ->

        val customerLanguage = languageList.data.firstOrNull { language ->
          language.code == Locale.getDefault().language
        }
        fleetAPI.customer.createCustomer(
          RegistrationData(
            email = email,
            password = password,
            promotionCode = promoCode,
            languageId = customerLanguage?.languageId,
            locationId = locationId
          )
        )
      }
      .observeOnMain()
      .toResource {
        // The success callback receives the customer from the response data through
        // RegistrationSuccessHandler, and errors go to handleError.
        it.handleStatus(success = RegistrationSuccessHandler(handleSuccess), error = handleError)
      }
      .disposeWith(compositeDisposable)
  }

  /**
   * clear() cancels pending requests but keeps the container usable, so later submitRegistration
   * calls still work.
   */
  fun disposeRequests() {
    compositeDisposable.clear()
  }
}
