/*
 * Wraps the Google Pay button in a view that is its own lifecycle owner, so LiveData observers and
 * Rx subscriptions follow window attachment. Calling init() asks the view model for Stripe keys. A
 * response with an API key sets up Stripe and the Google Pay method. A Google Pay token is saved
 * as a PaymentMethods record, and the save result arrives on paymentLiveData. That result is
 * pushed to sendPaymentDataSubject as true or false. The view starts hidden and shows or hides as
 * the payment method's visibilitySubject emits, and the button is disabled on click and re-enabled
 * by each result.
 */
package com.sysarel.businesscomponents.payment

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleRegistry
import com.stripe.android.PaymentConfiguration
import com.sysarel.businesscomponents.R
import com.sysarel.businesscomponents.databinding.PayWithGooglepayButtonBinding
import com.sysarel.customcomponents.extension.getActivity
import com.sysarel.customcomponents.extension.hide
import com.sysarel.customcomponents.extension.show
import com.sysarel.customcomponents.lifecycler.CompositeLifecycleDisposable
import com.sysarel.customcomponents.lifecycler.LifecycleOwnerView
import com.sysarel.customcomponents.lifecycler.plusAssign
import com.sysarel.fleetapi.model.PaymentMethods
import com.sysarel.fleetapi.model.Resource
import com.sysarel.payment.googlepay.GooglePayPayment
import com.sysarel.payment.googlepay.GooglePayPaymentMethod
import com.sysarel.payment.stripe.StripePaymentConfig
import com.sysarel.payment.stripe.StripeResponseState
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject

class PaymentButton : ConstraintLayout, LifecycleOwnerView {

    /**
     * Emits true when the payment method is saved, and false when the save fails or Google Pay
     * reports an error other than cancellation or no data; as a PublishSubject it does not replay
     * past values to new subscribers.
     */
    val sendPaymentDataSubject: PublishSubject<Boolean> = PublishSubject.create<Boolean>()
    /**
     * Property initializers run before the constructor bodies, so the view's context must resolve
     * to an Activity at construction time or this cast throws.
     */
    var paymentType: PaymentType.GooglePay = PaymentType.GooglePay(getActivity() as Activity)

    companion object {
        private const val GOOGLE_PAY_NAME = "Google Pay"
        private const val CARD_BRAND = "brand"
        private const val CARD_LAST4 = "last4"
    }

    /**
     * Inflation runs inside the constructor because googlePayButtonBinding is a val that must be
     * assigned here; the view stays hidden until visibilitySubject emits true.
     */
    constructor(context: Context) : super(context) {
        View.inflate(
            context,
            paymentType.paymentLayout, this
        )
        googlePayButtonBinding = PayWithGooglepayButtonBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
        googlePayButtonBinding.root.setOnClickListener { view ->
            onPayClicked(view)
        }
        hide()
    }

    constructor(
        context: Context,
        attrs: AttributeSet
    ) : super(context, attrs) {
        View.inflate(
            context,
            paymentType.paymentLayout, this
        )
        googlePayButtonBinding = PayWithGooglepayButtonBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
        googlePayButtonBinding.root.setOnClickListener { view ->
            onPayClicked(view)
        }
        hide()
    }

    override val lifecycleRegistry: LifecycleRegistry by lazy {
        LifecycleRegistry(this)
    }

    private val disposable = CompositeLifecycleDisposable(this)

    private var visibilityDisposable: Disposable? = null

    /**
     * Resolved from the host activity, so every PaymentButton in the same activity shares one
     * PaymentViewModel.
     */
    internal val viewModel: PaymentViewModel by (getActivity() as ComponentActivity).viewModels()

    internal val googlePayButtonBinding: PayWithGooglepayButtonBinding

    /**
     * Disabling blocks repeated payment requests; the Google Pay callback or onPaymentLiveData
     * turns the button back on.
     */
    private fun onPayClicked(view: View) {
        paymentType.paymentMethod.requestOneTimePayment()
        googlePayButtonBinding.root.isEnabled = false
    }

    fun init() {
        viewModel.fetchStripeClientSecret()
        // Each emission with an API key runs Stripe setup and Google Pay init again, and
        // resubscribes to visibility and payment results.
        viewModel.paymentResponseLiveData.observe(this) { response ->
            response.data?.apiKey?.let { publishableKey ->
                PaymentConfiguration.init(context, publishableKey)
                paymentType.paymentMethod.init(StripePaymentConfig(publishableKey)) { state ->
                    if (state is GooglePayPaymentMethod.State.Success) {
                        googlePayButtonBinding.root.isEnabled = true
                        val source = (state.responseState as StripeResponseState).source
                        // The Stripe source id becomes the token, and the gateway id comes from
                        // the same response that supplied the key.
                        viewModel.addPaymentMethod(
                            PaymentMethods(
                                name = GOOGLE_PAY_NAME,
                                paymentType = 1,
                                customerId = 2,
                                gatewayId = response.data?.gatewayId,
                                token = source.id
                            )
                        )
                    } else if (state is GooglePayPaymentMethod.State.Error) {
                        // Cancellations and empty results are not reported as failures
                        if (!state.message.equals("canceled") && !state.message.equals("null_data")) {
                            sendPaymentDataSubject.onNext(false)
                        }
                        // Re-enabled on every error, including cancellations that send nothing to
                        // sendPaymentDataSubject.
                        googlePayButtonBinding.root.isEnabled = true
                    }
                }
            }

            // Subscribed inside the observer; the previous subscription and paymentLiveData
            // observers are dropped first, so only one of each stays active.
            visibilityDisposable?.dispose()
            val visibilitySubscription = paymentType.paymentMethod.visibilitySubject.subscribe { visible ->
                onVisibilityChanged(visible)
            }
            visibilityDisposable = visibilitySubscription
            disposable += visibilitySubscription

            viewModel.paymentLiveData.removeObservers(this)
            viewModel.paymentLiveData.observe(this, ::onPaymentLiveData)
        }
    }

    private fun onVisibilityChanged(visible: Boolean) {
        if (visible) show() else hide()
    }

    /**
     * Only Resource.Status.SUCCESS counts as success; every other status emits false and lets the
     * user try again.
     */
    private fun onPaymentLiveData(resource: Resource<*>) {
        if (resource.status == Resource.Status.SUCCESS) {
            sendPaymentDataSubject.onNext(true)
        } else {
            sendPaymentDataSubject.onNext(false)
            googlePayButtonBinding.root.isEnabled = true
        }
    }

    sealed class PaymentType {
        /**
         * The layout and payment method default from the activity, so only the activity has to be
         * supplied.
         */
        data class GooglePay(
            val activity: Activity,
            val paymentLayout: Int = R.layout.pay_with_googlepay_button,
            val paymentMethod: GooglePayPaymentMethod = GooglePayPayment(activity)
        ) : PaymentType()
    }

    /**
     * Attaching to a window drives the lifecycle into its created state, which the observers
     * registered in init() depend on.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        onCreateCalled()
    }

    /**
     * Detaching ends the lifecycle, which removes the LiveData observers bound to this view.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        onDestroyCalled()
    }

    @Deprecated(
        message = "Use Google Pay instead for GPay payment option",
        ReplaceWith("Google Pay")
    )
    /**
     * Joins brand and last four digits with a space, e.g. "visa" and "4242" give "visa 4242".
     */
    private fun getCardName(
        cardBrand: String,
        cardLast4: String
    ): String {
        return "$cardBrand $cardLast4"
    }
}
