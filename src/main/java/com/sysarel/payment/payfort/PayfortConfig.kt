package com.sysarel.payment.payfort

/**
 * The merchant's Payfort setup: access code, merchant id, the SHA request phrase that signs
 * requests, and the language of the payment.
 */
data class PayfortConfig(
    val accessCode: String,
    val merchantIdentifier: String,
    val shaRequestPhrase: String,
    val languageCode: String
)
