/*
 * Reports a saved card to onResult as a PaymentMethods entry that pairs a masked display name with
 * the token from the payment response, always as a success.
 */
package com.sysarel.businesscomponents.payment.paymentproviders

import com.sysarel.businesscomponents.payment.paymentproviders.card.CardFleet
import com.sysarel.businesscomponents.util.CardValidator
import com.sysarel.fleetapi.model.PaymentMethods
import com.sysarel.paymentapi.model.PaymentResponse

internal class InvoicePaymentResultHandler(
    private val onResult: (PaymentMethods?, Exception?) -> Unit,
    private val card: CardFleet
) : (PaymentResponse?) -> Unit {
    override operator fun invoke(response: PaymentResponse?) {
        // The name joins the card type's cardName, a bullet mask and the last four digits of the
        // number (for example "Visa •••• 4242"). The token is null when the response is null.
        val cardInfo = PaymentMethods(
            name = CardValidator.getCardType(card.number)
                ?.cardName + " •••• " + card.number.takeLast(4),
            token = response?.tokenName
        )
        onResult(cardInfo, null)
    }
}
