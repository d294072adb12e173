/*
 * Declares the v4 payment calls. They cover gateway lookup, one setup call per provider (Stripe,
 * Braintree, PayFort) whose answer configures that provider's client, and listing, storing and
 * deleting payment methods.
 */
package com.sysarel.fleetapi.service

import com.sysarel.fleetapi.model.ClientSecret
import com.sysarel.fleetapi.model.PayfortClientSecret
import com.sysarel.fleetapi.model.PaymentGateway
import com.sysarel.fleetapi.model.PaymentMethods
import com.sysarel.fleetapi.model.base.BaseResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Every call answers a Single of a BaseResponse. paymentTypeId is the only optional parameter, and
 * Retrofit leaves a null query out of the URL.
 */
interface PaymentService : BaseService {

    /**
     * Every gateway of the instance with the payment types it offers.
     */
    @GET("payment-gateways")
    fun fetchPaymentGateways(): Single<BaseResponse<List<PaymentGateway>>>

    /**
     * One gateway by its provider name (e.g. "stripe").
     */
    @GET("payment-gateways/{name}")
    fun fetchPaymentGateway(@Path("name") name: String): Single<BaseResponse<PaymentGateway>>

    /**
     * A Stripe setup intent for the given payment type (credit card when null); data.clientSecret
     * is the intent's secret.
     */
    @POST("payments/stripe/setup-intents")
    fun fetchStripeSetup(@Query("paymentTypeId") paymentTypeId: Long?): Single<BaseResponse<ClientSecret>>

    /**
     * A Braintree client token in data.clientSecret.
     */
    @POST("payments/braintree/client-tokens")
    fun fetchBraintreeSetup(): Single<BaseResponse<ClientSecret>>

    /**
     * The signed PayFort parameters for tokenizing a card.
     */
    @POST("payments/payfort/setup")
    fun fetchPayfortSetup(): Single<BaseResponse<PayfortClientSecret>>

    /**
     * Lists the stored payment methods; each entry is the same PaymentMethods type that
     * addPaymentMethod sends and answers.
     */
    @GET("payment-methods")
    fun fetchPaymentMethods(): Single<BaseResponse<List<PaymentMethods>>>

    /**
     * Stores a payment method (its gateway token); a stored one answers status "CREATED".
     */
    @POST("payment-methods")
    fun addPaymentMethod(@Body paymentMethods: PaymentMethods): Single<BaseResponse<PaymentMethods>>

    /**
     * The path id names the method to remove; the answer's data is typed Any and is not read as a
     * method.
     */
    @DELETE("payment-methods/{paymentMethodId}")
    fun deletePaymentMethods(@Path("paymentMethodId") paymentMethodId: Long): Single<BaseResponse<Any>>
}
