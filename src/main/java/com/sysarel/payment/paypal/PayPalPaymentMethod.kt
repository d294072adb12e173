/*
 * Two-step contract: init takes a PayPalConfig before requestBillingAgreement is called, as
 * PayPalWrapper does.
 */
package com.sysarel.payment.paypal

/**
 * PayPal through Braintree: set up with a client token, then asked for a billing agreement.
 */
interface PayPalPaymentMethod {

    fun init(paymentConfig: PayPalConfig)

    fun requestBillingAgreement(paymentData: PayPalData)
}
