package com.sysarel.paymentapi.service

import com.sysarel.paymentapi.model.PaymentData
import com.sysarel.paymentapi.model.PaymentResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Payfort REST calls. The Payfort client sends paths with "paymentPage" to the checkout host and
 * all others to the payment services host.
 */
interface PayfortService {

    /**
     * SDK token for this device; the JSON answer holds sdk_token on success.
     */
    @POST("FortAPI/paymentApi")
    fun getPaymentSdkToken(@Body paymentData: PaymentData): Single<PaymentResponse>

    /**
     * Tokenizes a card through the payment page; the answer is an HTML page whose script carries
     * the result as JSON.
     */
    @FormUrlEncoded
    @POST("FortAPI/paymentPage")
    fun getToken(@FieldMap fields: Map<String, String?>): Single<String>
}
