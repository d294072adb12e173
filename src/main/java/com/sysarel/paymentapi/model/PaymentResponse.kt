package com.sysarel.paymentapi.model

import androidx.annotation.Keep

/**
 * A Payfort answer: the SDK token reply, the tokenization result read from the payment page, or
 * the purchase payload of a one-time payment. The Payfort Gson maps the fields to snake_case keys,
 * e.g. sdkToken to sdk_token.
 */
@Keep
data class PaymentResponse(
        val command: String? = null,
        val amount: String? = null,
        val currency: String? = null,
        val language: String? = null,
        val customerEmail: String? = null,
        val invoiceId: Long? = null,
        val eci: String? = null,
        val sdkToken: String? = null,
        val tokenName: String? = null,
        val merchantExtra: String? = null,
        val responseCode: Int? = null,
        val responseMessage: String? = null
)
