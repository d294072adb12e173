/*
 * init must come before requestOneTimePayment, because PayfortPayment reads its stored config when
 * a payment is requested.
 */
package com.sysarel.payment.base

/**
 * A payment method that is set up once with its configuration and then asked for single payments.
 */
interface OneTimePaymentMethod<PaymentData, PaymentConfig> {

    fun init(paymentConfig: PaymentConfig)

    fun requestOneTimePayment(paymentData: PaymentData)
}
