package com.sysarel.businesscomponents.payment.paymentproviders.card

/**
 * A card as typed in: the number (may contain the mask's spaces), the security code, and the
 * expiry month and year as on the card (MM and YY).
 */
data class CardFleet(
    val number: String,
    val cvc: String,
    val expMonth: Int,
    val expYear: Int
)
