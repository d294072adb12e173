/*
 * Builds one PayPalConfig from its arguments and runs PayPalPayment's two steps in order within a
 * single call: init, then requestBillingAgreement with an empty PayPalData.
 */
package com.sysarel.payment.paypal

import androidx.appcompat.app.AppCompatActivity

/**
 * One call for vaulting a PayPal account: sets PayPalPayment up with the client token and asks for
 * the billing agreement. The account comes to successCallback once the browser switch returns.
 */
object PayPalWrapper {

    fun requestVaultAccount(
        activity: AppCompatActivity,
        token: String,
        successCallback: (PayPalResponse) -> Unit,
        failureCallback: (Exception) -> Unit
    ) {
        PayPalPayment.init(PayPalConfig(activity, token, successCallback, failureCallback))
        PayPalPayment.requestBillingAgreement(PayPalData())
    }
}
