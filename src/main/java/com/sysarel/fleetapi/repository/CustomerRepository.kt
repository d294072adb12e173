/*
 * Sends customer registration and account deletion requests through CustomerService, and each
 * Single subscribes on the IO scheduler.
 */
package com.sysarel.fleetapi.repository

import com.sysarel.fleetapi.extension.subscribeOnIO
import com.sysarel.fleetapi.model.Customer
import com.sysarel.fleetapi.model.RegistrationData
import com.sysarel.fleetapi.model.base.BaseResponse
import com.sysarel.fleetapi.service.CustomerService
import io.reactivex.Single
import javax.inject.Inject

class CustomerRepository @Inject constructor(private val service: CustomerService) {

    fun createCustomer(registrationData: RegistrationData): Single<BaseResponse<Customer>> =
        service.createCustomer(registrationData).subscribeOnIO()

    /**
     * The response body is typed Any, so callers can rely only on BaseResponse's own fields.
     */
    fun requestAccountDeletion(): Single<BaseResponse<Any>> =
        service.requestAccountDeletion().subscribeOnIO()
}
