/*
 * Registers card, SEPA direct debit, iDEAL and Bancontact payment methods with Stripe by
 * confirming a setup intent against the client secret. Each create call stores the caller's
 * onResult, builds PaymentMethodCreateParams and starts confirmation, which returns at once. The
 * outcome arrives later: the host activity must pass its activity result to setupIntent, which
 * hands it to the shared apiCallback. That callback turns the confirmed intent into a display name
 * and token and reports them to whichever onResult was stored last. Only one request can be
 * pending at a time, because onResult, returnUrl and stripeCard are single fields.
 */
package com.sysarel.businesscomponents.payment.paymentproviders

import android.app.Activity
import android.content.Intent

import com.stripe.android.ApiResultCallback
import com.stripe.android.PaymentConfiguration
import com.stripe.android.SetupIntentResult
import com.stripe.android.Stripe
import com.stripe.android.model.Card
import com.stripe.android.model.ConfirmSetupIntentParams
import com.stripe.android.model.PaymentMethod
import com.stripe.android.model.PaymentMethodCreateParams
import com.sysarel.businesscomponents.payment.paymentproviders.card.CardFleet
import com.sysarel.businesscomponents.payment.paymentproviders.card.CardPaymentProviderAbstract
import com.sysarel.businesscomponents.payment.paymentproviders.card.CardValidation
import com.sysarel.businesscomponents.payment.paymentproviders.sepa.SepaFleet
import com.sysarel.businesscomponents.payment.paymentproviders.sepa.SepaPaymentProviderAbstract
import com.sysarel.fleetapi.model.PaymentMethods

class StripePaymentProvider(
    private val activity: Activity,
    apiKey: String,
    private val clientSecret: String
) :
    CardPaymentProviderAbstract, SepaPaymentProviderAbstract,
    BancontactPaymentProviderAbstract, IdealPaymentProviderAbstract {

    /**
     * Fixed display names for intents that have no card or SEPA details to build a name from.
     */
    companion object {
        private const val UNDEFINED_PAYMENT_METHOD = "Undefined Payment Method"
        private const val BANCONTACT_PAYMENT_METHOD = "Bancontact"
        private const val IDEAL_PAYMENT_METHOD = "iDEAL"
    }

    private val stripe = Stripe(activity, apiKey)
    /**
     * Only createCard sets this. The card branch of the callback reads it, so a card result that
     * arrives before any createCard call throws UninitializedPropertyAccessException.
     */
    private lateinit var stripeCard: Card
    private lateinit var paymentMethodCreateParams: PaymentMethodCreateParams
    /**
     * Only createIdeal and createBancontact set this. Card and SEPA calls send whatever value is
     * stored, which is null until one of those two has run.
     */
    private var returnUrl: String? = null

    // No-op until a create* call supplies the real result handler
    private var onResult: (PaymentMethods?, Exception?) -> Unit = { _, _ -> }

    init {
        PaymentConfiguration.init(activity, clientSecret)
    }

    /**
     * Built once, but its functions read onResult and stripeCard when a result arrives, so they
     * always see the latest assignments.
     */
    private val apiCallback = getSetupCallback()

    override fun createCard(
        card: CardFleet,
        billingDetails: BillingDetails,
        onResult: (PaymentMethods?, Exception?) -> Unit,
        onValidate: (CardValidation) -> Unit
    ) {
        // Stored first so that the later callback reports to this caller.
        this.onResult = onResult

        stripeCard = Card.create(card.number, card.expMonth, card.expYear, card.cvc)

        // Validation flags go to the caller, but confirmation below goes ahead whatever they say.
        onValidate(
            CardValidation(
                number = stripeCard.validateNumber(),
                expiryDate = stripeCard.validateExpiryDate(),
                cvc = stripeCard.validateCVC()
            )
        )

        // Uses the values held in stripeCard rather than reading CardFleet again.
        val paymentMethodCardParams = PaymentMethodCreateParams.Card.Builder()
            .setNumber(stripeCard.number)
            .setCvc(stripeCard.cvc)
            .setExpiryMonth(stripeCard.expMonth)
            .setExpiryYear(stripeCard.expYear)
            .build()

        // Card billing details carry only the email. The other methods also pass the account
        // holder name.
        paymentMethodCreateParams =
            PaymentMethodCreateParams.create(
                paymentMethodCardParams,
                getBillingDetails(billingDetails.email)
            )

        // Returns right away; success or failure comes back only through setupIntent.
        stripe.confirmSetupIntent(
            activity,
            getConfirmIntentParams(paymentMethodCreateParams)
        )
    }

    override fun createDirectDebit(
        directDebit: SepaFleet,
        billingDetails: BillingDetails,
        onResult: (PaymentMethods?, Exception?) -> Unit
    ) {
        this.onResult = onResult

        // SEPA needs only the IBAN; the name is sent with the billing details.
        val paymentMethodSepaParams = PaymentMethodCreateParams.SepaDebit.Builder()
            .setIban(directDebit.iban)
            .build()

        paymentMethodCreateParams =
            PaymentMethodCreateParams.create(
                paymentMethodSepaParams,
                getBillingDetails(billingDetails.email, billingDetails.name)
            )

        stripe.confirmSetupIntent(
            activity,
            getConfirmIntentParams(paymentMethodCreateParams)
        )
    }

    override fun createIdeal(
        ideal: IdealFleet,
        billingDetails: BillingDetails,
        returnUrl: String,
        onResult: (PaymentMethods?, Exception?) -> Unit
    ) {
        this.returnUrl = returnUrl
        this.onResult = onResult

        // Built with no options set; the payment method gets only type and billing details.
        val idealParams = PaymentMethodCreateParams.Ideal.Builder()
            .build()

        paymentMethodCreateParams =
            PaymentMethodCreateParams.create(
                idealParams,
                getBillingDetails(billingDetails.email, billingDetails.name)
            )

        stripe.confirmSetupIntent(
            activity,
            getConfirmIntentParams(paymentMethodCreateParams)
        )
    }

    override fun createBancontact(
        billingDetails: BillingDetails,
        returnUrl: String,
        onResult: (PaymentMethods?, Exception?) -> Unit
    ) {
        this.returnUrl = returnUrl
        this.onResult = onResult

        paymentMethodCreateParams =
            PaymentMethodCreateParams.createBancontact(
                getBillingDetails(billingDetails.email, billingDetails.name)
            )

        stripe.confirmSetupIntent(
            activity,
            getConfirmIntentParams(paymentMethodCreateParams)
        )
    }

    /**
     * Bundles the method parameters with the client secret and the current returnUrl for a
     * redirect-based confirmation.
     */
    private fun getConfirmIntentParams(
        paymentMethodCreateParams: PaymentMethodCreateParams
    ) = ConfirmSetupIntentParams.create(paymentMethodCreateParams, clientSecret, returnUrl)

    /**
     * accountHolderName defaults to null, so the card path leaves the name unset.
     */
    private fun getBillingDetails(email: String?, accountHolderName: String? = null) =
        PaymentMethod.BillingDetails(email = email, name = accountHolderName)

    /**
     * Call this from the activity's result handler with the unchanged requestCode and data so that
     * Stripe can pass the confirmed intent to apiCallback.
     */
    fun setupIntent(requestCode: Int, data: Intent) {
        stripe.onSetupResult(requestCode, data, apiCallback)
    }

    private fun getSetupCallback(): ApiResultCallback<SetupIntentResult> {
        return object : ApiResultCallback<SetupIntentResult> {
            override fun onSuccess(result: SetupIntentResult) {

                // The first branch that matches wins. A card intent shows the locally created
                // card, such as "Visa •••• 4242". A SEPA intent shows country and last four
                // digits, such as "DE 3000", and any null value prints as "null".
                val paymentMethod = when {
                    result.intent.paymentMethod?.card != null -> {
                        "${stripeCard.brand.displayName} •••• ${stripeCard.last4}"
                    }
                    result.intent.paymentMethod?.sepaDebit != null -> {
                        val sepaDebit = result.intent.paymentMethod?.sepaDebit
                        "${sepaDebit?.country} ${sepaDebit?.last4}"
                    }
                    result.intent.paymentMethod?.ideal != null -> {
                        IDEAL_PAYMENT_METHOD
                    }
                    // Bancontact is matched on the method type, because no Bancontact details
                    // field is checked.
                    result.intent.paymentMethod?.type == PaymentMethod.Type.Bancontact -> {
                        BANCONTACT_PAYMENT_METHOD
                    }
                    else -> {
                        UNDEFINED_PAYMENT_METHOD
                    }
                }

                // The token is the intent's paymentMethodId and may be null; the exception is null
                // on success.
                onResult(PaymentMethods(token = result.intent.paymentMethodId, name = paymentMethod), null)
            }

            override fun onError(e: Exception) {
                // On failure the caller gets no payment method, only the exception.
                onResult(null, e)
            }
        }
    }
}
