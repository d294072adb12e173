/*
 * Parcelable value holding a PayPal account's names, nonce, phone and optional email.
 */
package com.sysarel.payment.paypal

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PayPalResponse(
    val firstName: String,
    val lastName: String,
    val nonce: String,
    val phone: String,
    val email: String? = null
) : Parcelable
