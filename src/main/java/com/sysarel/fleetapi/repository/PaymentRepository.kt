/*
 * Fronts PaymentService for the payment gateways, the setup secrets for Stripe, Braintree and
 * Payfort, and the stored payment methods. Every returned Single subscribes on the IO scheduler
 * and sends its request when it is subscribed.
 */
package com.sysarel.fleetapi.repository

import com.sysarel.fleetapi.extension.subscribeOnIO
import com.sysarel.fleetapi.model.ClientSecret
import com.sysarel.fleetapi.model.PayfortClientSecret
import com.sysarel.fleetapi.model.PaymentGateway
import com.sysarel.fleetapi.model.PaymentMethods
import com.sysarel.fleetapi.model.PaymentTypes
import com.sysarel.fleetapi.model.base.BaseResponse
import com.sysarel.fleetapi.service.PaymentService
import io.reactivex.Single
import javax.inject.Inject

class PaymentRepository @Inject constructor(private val service: PaymentService) {

    /**
     * This no-argument overload lists every gateway; the overload that takes a name calls a
     * different service method and returns a single gateway.
     */
    fun fetchPaymentGateways(): Single<BaseResponse<List<PaymentGateway>>> =
        service.fetchPaymentGateways().subscribeOnIO()

    /**
     * One gateway by its provider name, e.g. PaymentGateways.STRIPE.providerName.
     */
    fun fetchPaymentGateways(name: String): Single<BaseResponse<PaymentGateway>> =
        service.fetchPaymentGateway(name).subscribeOnIO()

    /**
     * Without a type the back end sets up a credit card.
     */
    fun fetchStripeSetup(paymentType: PaymentTypes? = null): Single<BaseResponse<ClientSecret>> =
        service.fetchStripeSetup(paymentType?.paymentTypeId).subscribeOnIO()

    /**
     * Unlike the Stripe setup, the Braintree and Payfort setups take no payment type, and Payfort
     * returns its own secret type.
     */
    fun fetchBraintreeSetup(): Single<BaseResponse<ClientSecret>> =
        service.fetchBraintreeSetup().subscribeOnIO()

    fun fetchPayfortSetup(): Single<BaseResponse<PayfortClientSecret>> =
        service.fetchPayfortSetup().subscribeOnIO()

    fun fetchPaymentMethods(): Single<BaseResponse<List<PaymentMethods>>> =
        service.fetchPaymentMethods().subscribeOnIO()

    fun addPaymentMethod(paymentMethods: PaymentMethods): Single<BaseResponse<PaymentMethods>> =
        service.addPaymentMethod(paymentMethods).subscribeOnIO()

    /**
     * Takes the method's id, not the object; the response body is untyped.
     */
    fun deletePaymentMethods(paymentMethodId: Long): Single<BaseResponse<Any>> =
        service.deletePaymentMethods(paymentMethodId).subscribeOnIO()
}
