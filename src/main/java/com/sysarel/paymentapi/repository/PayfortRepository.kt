/*
 * Passes PayfortService calls through and moves subscription, and so each request, onto the io
 * scheduler.
 */
package com.sysarel.paymentapi.repository

import com.sysarel.paymentapi.model.PaymentData
import com.sysarel.paymentapi.model.PaymentResponse
import com.sysarel.paymentapi.service.PayfortService
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/**
 * Payfort calls; requests run on the io scheduler.
 */
class PayfortRepository(private val service: PayfortService) {

    fun getPaymentSdkToken(paymentData: PaymentData): Single<PaymentResponse> =
            service.getPaymentSdkToken(paymentData).subscribeOn(Schedulers.io())

    /**
     * Nothing here moves delivery back to the caller's thread, so a caller that touches the UI
     * needs its own observeOn.
     */
    fun getToken(fields: Map<String, String?>): Single<String> =
            service.getToken(fields).subscribeOn(Schedulers.io())
}
