/*
 * Holds the fields of a card payment request. Each field defaults to null so callers set only the
 * ones they need. Because it is Parcelable, it can travel in an Intent or a Bundle.
 */
package com.sysarel.paymentapi.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

/**
 * signature is the only var, so it can be set after the other fields are known. shaRequestPhrase
 * becomes a transient JVM field, which Gson leaves out when serializing.
 */
@Keep
@Parcelize
data class PaymentData(
        val accessCode: String? = null,
        val cardHolderName: String? = null,
        val cardNumber: String? = null,
        val cardSecurityCode: String? = null,
        val deviceId: String? = null,
        val expiryDate: String? = null,
        val language: String? = null,
        val merchantIdentifier: String? = null,
        val merchantReference: String? = null,
        var signature: String? = null,
        val serviceCommand: String? = null,

        @Transient val shaRequestPhrase: String? = null
) : Parcelable
