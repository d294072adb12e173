/*
 * Three validity flags, copied from the constructor into read-only properties; true means valid.
 */
package com.sysarel.businesscomponents.payment.paymentproviders.card

/**
 * The provider's verdict on a card's number, expiry date and security code.
 */
class CardValidation(
    number: Boolean,
    expiryDate: Boolean,
    cvc: Boolean
) {
    val isNumberValid: Boolean = number
    val isExpDateValid: Boolean = expiryDate
    val isCvcValid: Boolean = cvc
}
