/*
 * Builds a credit-card entry form that fetches gateway credentials for the credit-card payment
 * type, turns them into a card payment provider, and registers a new card in two stages. On a
 * click, the provider first validates and tokenizes the typed card. The returned method is then
 * saved through the activity's shared PaymentCardViewModel. Each outcome reaches the host only
 * through resultCallback. The host must call init with the user's email before the add button is
 * clicked, and it forwards activity results through setupIntent. Field edits keep the add button's
 * enabled state and the CVC limit in step with the entered data.
 */
package com.sysarel.businesscomponents.payment.card

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import com.stripe.android.model.CardBrand
import com.sysarel.businesscomponents.R
import com.sysarel.businesscomponents.databinding.CreateCreditCardBinding
import com.sysarel.businesscomponents.payment.paymentproviders.BillingDetails
import com.sysarel.businesscomponents.payment.paymentproviders.PaymentProviderFactory
import com.sysarel.businesscomponents.payment.paymentproviders.StripePaymentProvider
import com.sysarel.businesscomponents.payment.paymentproviders.card.CardFleet
import com.sysarel.businesscomponents.payment.paymentproviders.card.CardPaymentProviderAbstract
import com.sysarel.customcomponents.edittext.FleetEditText
import com.sysarel.customcomponents.extension.getActivity
import com.sysarel.customcomponents.lifecycler.LifecycleOwnerConstraintView
import com.sysarel.fleetapi.common.ErrorHandler
import com.sysarel.fleetapi.common.FleetError
import com.sysarel.fleetapi.extension.handleStatus
import com.sysarel.fleetapi.model.PaymentMethods
import com.sysarel.fleetapi.model.PaymentTypes

class CreateCreditCard : LifecycleOwnerConstraintView {

    /**
     * Set only by the credentials success handler. It stays null until that response arrives, or
     * when the factory cannot build a provider for the payload.
     */
    var paymentProvider: CardPaymentProviderAbstract? = null
        private set
    /**
     * Taken from the id of the payload's second element and copied into every payment method built
     * after tokenization.
     */
    private var gatewayId: Long? = null
    /**
     * Holds the tokenized method between the provider callback and the view-model save. The save's
     * success handler ignores its own payload and reports this value instead.
     */
    private var createdPaymentMethod: PaymentMethods? = null
    private val binding: CreateCreditCardBinding
    private lateinit var userEmail: String

    /**
     * Resolved lazily from the hosting activity's ViewModelStore, so the host must be a
     * ComponentActivity. The view shares the model with anything else the activity owns.
     */
    private val viewModel: PaymentCardViewModel by (getActivity() as ComponentActivity).viewModels()

    /**
     * Each call here passes either an error or a payment method, never both. It can pass null for
     * both when the provider fails without an exception. The default does nothing.
     */
    var resultCallback: (error: FleetError?, paymentMethod: PaymentMethods?) -> Unit =
        { _, _ -> }

    /**
     * Inflates and binds the layout, then observes both LiveData streams with this view as
     * lifecycle owner. It only then requests credentials, so the observers are in place before any
     * result can be posted.
     */
    constructor(context: Context) : super(context) {
        ConstraintLayout.inflate(context, R.layout.create_credit_card, this)
        binding = CreateCreditCardBinding.bind(this)
        // The payload is a pair: first and second go to the factory, and second also supplies
        // gatewayId. Every branch clears the loading state started in onAttachedToWindow.
        viewModel.getPaymentCredentialsLiveData.observe(this) {
            it.handleStatus(
                success = { payload ->
                    gatewayId = payload?.second?.id
                    paymentProvider = PaymentProviderFactory.create(
                        payload?.second,
                        getActivity() as Activity,
                        payload?.first
                    )
                    if (paymentProvider == null) {
                        // A null provider leaves the form unusable, so the host gets a generic
                        // localized error instead of a silent no-op.
                        resultCallback.invoke(
                            FleetError(
                                title = context.getString(R.string.alert_error_title),
                                message = context.getString(R.string.default_error_message)
                            ),
                            null
                        )
                    }
                    binding.creditCardLoadingView.hideProgress()
                    binding.addCreditCardButton.setLoading(false)
                },
                error = { info ->
                    info?.let {
                        // When the error info is null, no callback fires, but loading is still
                        // cleared.
                        resultCallback.invoke(ErrorHandler.handleResponse(it), null)
                    }
                    binding.creditCardLoadingView.hideProgress()
                    binding.addCreditCardButton.setLoading(false)
                })
        }
        // Fires after createPaymentMethod at the click path. It reports createdPaymentMethod,
        // which was set just before that call.
        viewModel.createPaymentMethodLiveData.observe(this) {
            it.handleStatus(
                success = {
                    resultCallback.invoke(null, createdPaymentMethod)
                    binding.creditCardLoadingView.hideProgress()
                    binding.addCreditCardButton.setLoading(false)
                },
                error = { info ->
                    info?.let {
                        resultCallback.invoke(ErrorHandler.handleResponse(it), null)
                    }
                    binding.creditCardLoadingView.hideProgress()
                    binding.addCreditCardButton.setLoading(false)
                })
        }
        viewModel.getPaymentCredentials(PaymentTypes.CREDIT_CARD)
    }

    /**
     * Same setup as the single-argument constructor, used when the view is inflated from XML.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        ConstraintLayout.inflate(context, R.layout.create_credit_card, this)
        binding = CreateCreditCardBinding.bind(this)
        viewModel.getPaymentCredentialsLiveData.observe(this) {
            it.handleStatus(
                success = { payload ->
                    gatewayId = payload?.second?.id
                    paymentProvider = PaymentProviderFactory.create(
                        payload?.second,
                        getActivity() as Activity,
                        payload?.first
                    )
                    if (paymentProvider == null) {
                        resultCallback.invoke(
                            FleetError(
                                title = context.getString(R.string.alert_error_title),
                                message = context.getString(R.string.default_error_message)
                            ), null
                        )
                    }
                    binding.creditCardLoadingView.hideProgress()
                    binding.addCreditCardButton.setLoading(false)
                },
                error = { info ->
                    info?.let {
                        resultCallback.invoke(ErrorHandler.handleResponse(it), null)
                    }
                    binding.creditCardLoadingView.hideProgress()
                    binding.addCreditCardButton.setLoading(false)
                })
        }
        viewModel.createPaymentMethodLiveData.observe(this) {
            it.handleStatus(
                success = {
                    resultCallback.invoke(null, createdPaymentMethod)
                    binding.creditCardLoadingView.hideProgress()
                    binding.addCreditCardButton.setLoading(false)
                },
                error = { info ->
                    info?.let {
                        resultCallback.invoke(ErrorHandler.handleResponse(it), null)
                    }
                    binding.creditCardLoadingView.hideProgress()
                    binding.addCreditCardButton.setLoading(false)
                })
        }
        viewModel.getPaymentCredentials(PaymentTypes.CREDIT_CARD)
    }

    /**
     * Shows loading until the credentials response clears it. Edit listeners and the click handler
     * are installed here, on each attach.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        with(binding) {
            creditCardLoadingView.showProgress()
            addCreditCardButton.setLoading(true)

            // A space is allowed because the number mask inserts spaces between groups of four.
            creditCardNumber.setDigits(CREDIT_CARD_AVAILABLE_DIGITS)
            creditCardNumber.addTextMask(CREDIT_CARD_NUMBER_MASK)
            creditCardDate.setDigits(DATE_AVAILABLE_DIGITS)
            creditCardDate.addTextMask(EXPIRATION_DATE_MASK)
            creditCardCvc.setDigits(CVC_AVAILABLE_DIGITS)

            // Each edit first resets its own field to NORMAL, which clears an earlier error, and
            // then recomputes the button state. For number or CVC edits, validateCvc runs
            // afterwards and can disable the button again.
            editTexts.forEach { editText ->
                editText.onTextChangedListener = { text ->
                    // This is onChange listener
                    editText.state = FleetEditText.State.NORMAL
                    isButtonEnabled(
                        creditCardNumber.text, creditCardDate.text, creditCardCvc.text
                    )
                    if (editText.id == creditCardNumber.id || editText.id == creditCardCvc.id) {
                        with(creditCardCvc) {
                            // Spaces are stripped so the brand is detected from digits only. For
                            // example, a number detected as a brand whose maxCvcLength is 4 allows
                            // a four-digit CVC.
                            setMaxLength(CardBrand.fromCardNumber(
                                creditCardNumber.text.filterNot { it.isWhitespace() }
                            ).maxCvcLength)
                        }
                        validateCvc()
                    }
                }
            }
            // The date is read by fixed offsets. For "07/27", month = "07" → 7 and year = "27" →
            // 27, so the year is passed as two digits.
            addCreditCardButton.setOnClickListener {
                creditCardLoadingView.showProgress()
                addCreditCardButton.setLoading(true)
                // With no provider, the click only clears the loading state again and clears focus.
                paymentProvider?.also { provider ->
                    val year = Integer.parseInt(
                        creditCardDate.text.subSequence(
                            CREDIT_CARD_START_RANGE,
                            CREDIT_CARD_END_RANGE
                        ).toString()
                    )

                    val month = Integer.parseInt(
                        creditCardDate.text.subSequence(
                            EXPIRATION_MONTH_START_RANGE,
                            EXPIRATION_MONTH_END_RANGE
                        ).toString()
                    )

                    provider.createCard(
                        card = CardFleet(
                            creditCardNumber.text,
                            creditCardCvc.text,
                            month,
                            year,
                        ),
                        billingDetails = BillingDetails(email = userEmail),
                        callback = { responseCard, exception ->

                            if (responseCard != null) {
                                // Marks the method as credit card, sets isDefault to 1, and
                                // attaches the gateway id before saving. Loading stays on until
                                // the view-model observer clears it.
                                val paymentMethod = responseCard.copy(
                                    paymentType = PaymentTypes.CREDIT_CARD.paymentTypeId,
                                    isDefault = DEFAULT_PAYMENT_METHOD,
                                    gatewayId = gatewayId
                                )
                                createdPaymentMethod = paymentMethod
                                viewModel.createPaymentMethod(paymentMethod)
                            } else {
                                // Uses the exception's message when present, otherwise the
                                // exception alone. With no exception, the error argument is null.
                                resultCallback.invoke(
                                    exception?.let { exc ->
                                        exc.message?.let {
                                            ErrorHandler.handleResponse(exc, it)
                                        } ?: ErrorHandler.handleResponse(exc)
                                    }, null
                                )
                                creditCardLoadingView.hideProgress()
                                addCreditCardButton.setLoading(false)
                            }
                        },
                        validationErrorCallback = { cardValidation ->
                            if (!cardValidation.isNumberValid) {
                                // Both checks can fire for one card, each marking its own field
                                // and clearing loading.
                                creditCardNumber.setErrorMessage(
                                    resources.getString(R.string.payment_profile_add_credit_card_number_error))
                                creditCardNumber.state = FleetEditText.State.ERROR
                                creditCardLoadingView.hideProgress()
                                addCreditCardButton.setLoading(false)
                            }

                            if (!cardValidation.isExpDateValid) {
                                creditCardDate.setErrorMessage(
                                    resources.getString(R.string.payment_profile_add_credit_card_expiration_error))
                                creditCardDate.state = FleetEditText.State.ERROR
                                creditCardLoadingView.hideProgress()
                                addCreditCardButton.setLoading(false)
                            }
                        }
                    )
                } ?: run {
                    creditCardLoadingView.hideProgress()
                    addCreditCardButton.setLoading(false)
                }
                // Runs whatever the outcome, including the no-provider case.
                creditCardNumber.clearFocus()
                creditCardCvc.clearFocus()
                creditCardDate.clearFocus()
            }
        }
    }

    /**
     * Required before a click reaches createCard, because reading the uninitialized lateinit
     * userEmail there throws.
     */
    fun init(userEmail: String) {
        this.userEmail = userEmail
    }

    /**
     * Compares the raw text, spaces included, with the brand's maxCvcLength. On overflow it marks
     * the CVC field and disables the button. It never resets the field itself; the edit listener
     * does that.
     */
    private fun validateCvc() {
        with(binding) {
            if (creditCardCvc.text.length > CardBrand.fromCardNumber(creditCardNumber.text).maxCvcLength) {
                creditCardCvc.setErrorMessage(
                    resources.getString(R.string.payment_profile_add_credit_card_security_code_error))
                creditCardCvc.state = FleetEditText.State.ERROR
                addCreditCardButton.isEnabled = false
            }
        }
    }

    /**
     * Any field in ERROR disables the button. Otherwise the number needs at least 13 characters,
     * the date exactly 5, and the CVC at least 3. Lengths include mask characters.
     */
    private fun isButtonEnabled(
        cardNumber: String,
        cardDate: String,
        cardCvc: String
    ) {
        var isStateNormal = true
        editTexts.forEach {
            if (it.state == FleetEditText.State.ERROR) {
                isStateNormal = false
            }
        }

        binding.addCreditCardButton.isEnabled =
            isStateNormal
                    && cardNumber.length >= MINIMUM_CREDIT_CARD_NUMBER_LENGTH
                    && cardDate.length == MINIMUM_CREDIT_CARD_DATE_LENGTH
                    && cardCvc.length >= MINIMUM_CREDIT_CARD_DATE_CVV
    }

    /**
     * Recomputed on every access from the container's direct children, keeping only FleetEditText
     * views.
     */
    private val editTexts: Sequence<FleetEditText>
        get() = binding.createCreditCardEditTextContainer.children
            .filter { view ->
                view is FleetEditText
            }.map { view ->
                view as FleetEditText
            }

    /**
     * Forwards the activity result only when the provider is the Stripe one. Otherwise, or before
     * a provider exists, nothing happens.
     */
    fun setupIntent(requestCode: Int, data: Intent) {
        (paymentProvider as? StripePaymentProvider)?.setupIntent(requestCode, data)
    }

    private companion object {
        @Deprecated("Move To Constants")
        private const val CREDIT_CARD_AVAILABLE_DIGITS = "0123456789 "

        @Deprecated("Move To Constants")
        private const val CREDIT_CARD_NUMBER_MASK = "[0000] [0000] [0000] [0000]"

        @Deprecated("Move To Constants")
        private const val DATE_AVAILABLE_DIGITS = "0123456789/"

        /**
         * The mask yields five characters, for example "07/27". That matches
         * MINIMUM_CREDIT_CARD_DATE_LENGTH and the 0–2 and 3–5 ranges used for month and year.
         */
        @Deprecated("Move To Constants")
        private const val EXPIRATION_DATE_MASK = "[00]/[00]"
        // Start index of the second part of the expiration date
        @Deprecated("Move To Constants")
        private const val CREDIT_CARD_START_RANGE = 3

        // End index of the second part of the expiration date
        @Deprecated("Move To Constants")
        private const val CREDIT_CARD_END_RANGE = 5

        @Deprecated("Move To Constants")
        private const val CVC_AVAILABLE_DIGITS = "0123456789"

        // Start range index of Expiration month substring
        @Deprecated("Move To Constants")
        private const val EXPIRATION_MONTH_START_RANGE = 0

        // End range index of Expiration month substring
        @Deprecated("Move To Constants")
        private const val EXPIRATION_MONTH_END_RANGE = 2

        /**
         * The count includes mask spaces. For example, "4242 4242 424" is 13 characters but holds
         * 11 digits.
         */
        @Deprecated("Move To Constants")
        private const val MINIMUM_CREDIT_CARD_NUMBER_LENGTH = 13

        @Deprecated("Move To Constants")
        private const val MINIMUM_CREDIT_CARD_DATE_LENGTH = 5

        @Deprecated("Move To Constants")
        private const val MINIMUM_CREDIT_CARD_DATE_CVV = 3

        /**
         * Passed as isDefault when the tokenized card is copied before saving.
         */
        @Deprecated("Move To Constants")
        private const val DEFAULT_PAYMENT_METHOD = 1
    }
}
