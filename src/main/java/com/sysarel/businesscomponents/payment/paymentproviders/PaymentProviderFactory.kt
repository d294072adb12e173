/*
 * Chooses the card provider for a gateway by its name, and holds the card provider for
 * PaymentGateways.PAYFORT as a private class. The gateway name is compared with each
 * PaymentGateways entry's providerName: STRIPE gets StripePaymentProvider built with the key and
 * secret, and PAYFORT gets PayfortCardPaymentProvider. That provider first reports a local
 * validation, then tokenizes through TokenPayment, so callers must handle both callbacks and a
 * null provider.
 */
package com.sysarel.businesscomponents.payment.paymentproviders

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import com.sysarel.businesscomponents.payment.TokenPayment
import com.sysarel.businesscomponents.payment.paymentproviders.card.CardFleet
import com.sysarel.businesscomponents.payment.paymentproviders.card.CardPaymentProviderAbstract
import com.sysarel.businesscomponents.payment.paymentproviders.card.CardValidation
import com.sysarel.businesscomponents.util.CardValidator
import com.sysarel.fleetapi.model.PaymentGateway
import com.sysarel.fleetapi.model.PaymentGateways
import com.sysarel.fleetapi.model.PaymentMethods

/**
 * The card provider for the fleet's payment gateway.
 */
object PaymentProviderFactory {

    /**
     * Stripe needs the gateway's publishable key and the setup intent's client secret; Payfort
     * tokenizes the card itself (it needs an AppCompatActivity for its checkout). Any other
     * gateway, or a missing key or secret, gives no provider.
     */
    fun create(
        paymentGateway: PaymentGateway?,
        activity: Activity,
        clientSecret: String?
    ): CardPaymentProviderAbstract? {
        // Read into a local before the when so the STRIPE branch can smart-cast it to non-null.
        val apiKey = paymentGateway?.apiKey
        // Names are compared with equals, so the match is exact and case-sensitive.
        return when (paymentGateway?.name) {
            PaymentGateways.STRIPE.providerName ->
                if (apiKey != null && clientSecret != null) StripePaymentProvider(activity, apiKey, clientSecret) else null
            // An activity that is not an AppCompatActivity gives null instead of failing.
            PaymentGateways.PAYFORT.providerName ->
                (activity as? AppCompatActivity)?.let { PayfortCardPaymentProvider(it) }
            else -> null
        }
    }

    /**
     * Validates the card with the card rules of the app (number by brand and checksum, expiry not
     * passed, security code length of the brand) and has Payfort tokenize it; the token is the
     * payment method.
     */
    private class PayfortCardPaymentProvider(private val activity: AppCompatActivity) : CardPaymentProviderAbstract {

        override fun createCard(
            card: CardFleet,
            billingDetails: BillingDetails,
            callback: (PaymentMethods?, Exception?) -> Unit,
            validationErrorCallback: (CardValidation) -> Unit
        ) {
            // The validation is reported for every card, valid or not, before tokenizing starts.
            // The security code is checked against the length of the brand that getCardType
            // detects from the number.
            validationErrorCallback(
                CardValidation(
                    number = CardValidator.validateCardNumber(card.number),
                    expiryDate = CardValidator.validateExpiryDate(card.expMonth, card.expYear),
                    cvc = CardValidator.validateCVV(card.cvc, CardValidator.getCardType(card.number))
                )
            )
            // TokenPayment runs the checkout on the activity. A token goes to
            // InvoicePaymentResultHandler together with the card, and a failure reaches callback
            // as (null, error).
            TokenPayment(
                activity,
                successCallback = InvoicePaymentResultHandler(callback, card),
                failureCallback = { error -> callback(null, error) }
            ).getToken(card, billingDetails)
        }
    }
}
