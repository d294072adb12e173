package com.sysarel.payment.paypal

import androidx.appcompat.app.AppCompatActivity

/**
 * The activity that runs the PayPal flow, the Braintree client token, and where the result goes.
 */
data class PayPalConfig(
    val activity: AppCompatActivity,
    val token: String,
    val successCallback: (PayPalResponse) -> Unit,
    val failureCallback: (Exception) -> Unit
)
