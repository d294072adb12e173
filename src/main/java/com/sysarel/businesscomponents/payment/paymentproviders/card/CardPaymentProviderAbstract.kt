/*
 * Card counterpart of the other provider contracts. Its separate validation callback lets a form
 * mark each bad field.
 */
package com.sysarel.businesscomponents.payment.paymentproviders.card

import com.sysarel.businesscomponents.payment.paymentproviders.BillingDetails
import com.sysarel.fleetapi.model.PaymentMethods

/**
 * A provider that turns a card into a payment method. validationErrorCallback gets the card's
 * validation first; callback then gets the payment method to register, or the error.
 */
interface CardPaymentProviderAbstract {
    /**
     * callback carries the outcome as two nullable values, a payment method or an exception.
     */
    fun createCard(
        card: CardFleet,
        billingDetails: BillingDetails,
        callback: (PaymentMethods?, Exception?) -> Unit,
        validationErrorCallback: (CardValidation) -> Unit
    )
}
