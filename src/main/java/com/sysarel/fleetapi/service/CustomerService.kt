/*
 * Declares the two v4 customer calls, registration and account deletion, each answering a Single
 * of a BaseResponse.
 */
package com.sysarel.fleetapi.service

import com.sysarel.fleetapi.model.Customer
import com.sysarel.fleetapi.model.RegistrationData
import com.sysarel.fleetapi.model.base.BaseResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Both paths are relative to the v4 base. The deletion call sends no body and names the customer
 * through the me path.
 */
interface CustomerService : BaseService {

    /**
     * Registers a new customer; a taken e-mail or an invalid promotion code come back as an error
     * body whose messages are keyed by field.
     */
    @POST("customers")
    fun createCustomer(@Body registrationData: RegistrationData): Single<BaseResponse<Customer>>

    /**
     * Asks for the signed-in customer's account to be deleted.
     */
    @POST("customers/me/deletion-request")
    fun requestAccountDeletion(): Single<BaseResponse<Any>>
}
