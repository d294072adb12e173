/*
 * Drives the creation of an iDEAL payment method, working through the PaymentCardViewModel shared
 * by the host activity. A call to the public createIdealPayment stores the billing inputs and
 * requests credentials. The credentials observer then builds a StripePaymentProvider and runs the
 * private createIdealPayment, which asks the provider for a method and submits it through the view
 * model. A second observer reports how that submission ended. Every failure, and the final
 * success, ends in resultCallback, and setupIntent passes activity results on to the provider.
 */
package com.sysarel.businesscomponents.payment.card

import android.content.Intent
import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleRegistry
import com.sysarel.businesscomponents.R
import com.sysarel.businesscomponents.payment.paymentproviders.BillingDetails
import com.sysarel.businesscomponents.payment.paymentproviders.IdealFleet
import com.sysarel.businesscomponents.payment.paymentproviders.IdealPaymentProviderAbstract
import com.sysarel.businesscomponents.payment.paymentproviders.StripePaymentProvider
import com.sysarel.customcomponents.lifecycler.LifecycleOwnerView
import com.sysarel.fleetapi.common.ErrorHandler
import com.sysarel.fleetapi.common.FleetError
import com.sysarel.fleetapi.extension.handleStatus
import com.sysarel.fleetapi.model.PaymentMethods
import com.sysarel.fleetapi.model.PaymentTypes

class CreateIdealPayment(private val activity: FragmentActivity) : LifecycleOwnerView {
    private lateinit var userName: String
    private lateinit var userEmail: String
    private lateinit var returnUrl: String

    override val lifecycleRegistry by lazy { LifecycleRegistry(this) }

    /**
     * Scoped to the activity, so every viewModels() user in the same activity shares this view
     * model and its LiveData.
     */
    private val viewModel: PaymentCardViewModel by activity.viewModels()

    /**
     * Receives either an error or the created method, and never both non-null from the calls
     * below. It does nothing until a caller replaces it.
     */
    var resultCallback: (FleetError?, PaymentMethods?) -> Unit = { _, _ -> }

    var paymentProvider: IdealPaymentProviderAbstract? = null
        private set

    private var gatewayId: Long? = null
    private var createdPaymentMethod: PaymentMethods? = null

    init {
        // Advances this view's own lifecycle before the observers below are attached, since
        // LiveData only delivers values to an active owner.
        onCreateCalled()
        viewModel.getPaymentCredentialsLiveData.observe(this) { resource ->
            resource.handleStatus(
                {
                    // Recorded before the null checks, so the gateway id is kept even when the key
                    // or secret is missing.
                    gatewayId = it?.second?.id
                    try {
                        // requireNotNull throws IllegalArgumentException on null. For a non-Stripe
                        // gateway the view model posts a null secret, so that case lands in the
                        // catch and reports the generic error.
                        val key = requireNotNull(it?.second?.apiKey)
                        val clientSecret = requireNotNull(it?.first)
                        paymentProvider = StripePaymentProvider(activity, key, clientSecret)
                        createIdealPayment()
                    } catch (e: IllegalArgumentException) {
                        resultCallback(
                            FleetError(
                                message = activity.getString(R.string.default_error_message),
                                title = activity.getString(R.string.alert_error_title)
                            ), null
                        )
                    }
                },
                { error -> resultCallback(error, null) }
            )
        }
        // Fires after viewModel.createPaymentMethod. The response body is ignored, and the locally
        // stored createdPaymentMethod is returned instead.
        viewModel.createPaymentMethodLiveData.observe(this) { resource ->
            resource.handleStatus(
                { resultCallback(null, createdPaymentMethod) },
                { error -> resultCallback(error, null) }
            )
        }
    }

    private companion object {
        @Deprecated("required if chaning payment providers")
        private const val DEFAULT_PAYMENT_METHOD = 1
    }

    private fun createIdealPayment() {
        paymentProvider?.let { paymentProvider ->
            val ideal = IdealFleet()
            val billingDetails = BillingDetails(
                email = userEmail,
                name = userName
            )
            paymentProvider.createIdeal(ideal, billingDetails, returnUrl) { paymentMethod, error ->
                paymentMethod?.let {
                    it.copy(
                        gatewayId = gatewayId,
                        isDefault = DEFAULT_PAYMENT_METHOD,
                        paymentType = PaymentTypes.IDEAL.paymentTypeId
                    ).apply {
                        // Stored before the request, so the createPaymentMethodLiveData observer
                        // can hand it to resultCallback on success.
                        createdPaymentMethod = this
                        viewModel.createPaymentMethod(this)
                    }
                } ?: run {
                    // Reached when the provider returns no method. If the error is also null, the
                    // caller gets resultCallback(null, null).
                    resultCallback(error?.let { it -> ErrorHandler.handleResponse(it) }, null)
                }
            }
        }
    }

    /**
     * Must be called before any credentials result arrives, because the private overload reads
     * these lateinit fields.
     */
    fun createIdealPayment(
        userEmail: String,
        userName: String,
        returnUrl: String
    ) {
        this.userEmail = userEmail
        this.userName = userName
        this.returnUrl = returnUrl
        viewModel.getPaymentCredentials(paymentType = PaymentTypes.IDEAL)
    }

    /**
     * Does nothing until credentials have produced a provider, and does nothing for any provider
     * that is not a StripePaymentProvider.
     */
    fun setupIntent(requestCode: Int, data: Intent) {
        (paymentProvider as? StripePaymentProvider)?.setupIntent(requestCode, data)
    }

    /**
     * Pairs with onCreateCalled in init, ending the lifecycle that the LiveData observers are tied
     * to.
     */
    fun onDestroy() {
        onDestroyCalled()
    }
}
