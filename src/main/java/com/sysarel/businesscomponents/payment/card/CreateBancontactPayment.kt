/*
 * Creates a Bancontact payment method in two stages. The public call stores the user's email, name
 * and return URL, then asks the activity-scoped view model for payment credentials. When the
 * credentials arrive, a Stripe provider is built and asked to create the method. The returned
 * method gets gateway and type data added, and is then sent to the backend through the same view
 * model. Both view-model results are observed on this object's own lifecycle, and outcomes are
 * reported through resultCallback.
 */
package com.sysarel.businesscomponents.payment.card

import android.content.Intent
import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.Observer
import com.sysarel.businesscomponents.R
import com.sysarel.businesscomponents.payment.paymentproviders.BancontactPaymentProviderAbstract
import com.sysarel.businesscomponents.payment.paymentproviders.BillingDetails
import com.sysarel.businesscomponents.payment.paymentproviders.StripePaymentProvider
import com.sysarel.customcomponents.lifecycler.LifecycleOwnerView
import com.sysarel.fleetapi.common.ErrorHandler
import com.sysarel.fleetapi.common.FleetError
import com.sysarel.fleetapi.extension.handleStatus
import com.sysarel.fleetapi.model.PaymentMethods
import com.sysarel.fleetapi.model.PaymentTypes

class CreateBancontactPayment(private val activity: FragmentActivity) : LifecycleOwnerView {

    private val viewModel: PaymentCardViewModel by activity.viewModels()
    var paymentProvider: BancontactPaymentProviderAbstract? = null
        private set
    private var createdPaymentMethod: PaymentMethods? = null
    var resultCallback: (FleetError?, paymentMethod: PaymentMethods?) -> Unit =
        { _, _ -> }
    /**
     * Filled from the credentials response and copied onto the created method, so it can be null
     * if the response had no gateway.
     */
    private var gatewayId: Long? = null

    /**
     * These must be set by the public createBancontactPayment before the internal overload reads
     * them, or reading them throws.
     */
    private lateinit var returnUrl: String
    private lateinit var userEmail: String
    private lateinit var userName: String

    override val lifecycleRegistry: LifecycleRegistry by lazy { LifecycleRegistry(this) }

    init {
        onCreateCalled()
        viewModel.getPaymentCredentialsLiveData.observe(this, Observer {
            // In the success value, first holds the client secret and second holds the gateway id
            // and API key.
            it.handleStatus(success = {
                gatewayId = it?.second?.id
                val apiKey = it?.second?.apiKey
                val clientSecret = it?.first
                if (apiKey != null && clientSecret != null) {
                    paymentProvider = StripePaymentProvider(activity, apiKey, clientSecret)
                    createBancontactPayment()
                } else {
                    // Both the API key and the client secret are needed to build the provider. If
                    // either is missing, this reports a generic error rather than passing the call
                    // on with no provider.
                    resultCallback(
                        FleetError(
                            message = activity.getString(R.string.default_error_message),
                            title = activity.getString(R.string.alert_error_title)
                        ), null
                    )
                }
            },
                error = { resultCallback(it, null) }
            )
        })

        // On success this reports the method saved in createdPaymentMethod, not anything taken
        // from the backend response.
        viewModel.createPaymentMethodLiveData.observe(this, Observer {
            it.handleStatus(
                success = { resultCallback(null, createdPaymentMethod) },
                error = { resultCallback(it, null) }
            )
        })
    }

    // Creates the payment method at the provider, then registers it with the backend.
    internal fun createBancontactPayment() {
        paymentProvider?.createBancontact(
            BillingDetails(email = userEmail, name = userName),
            returnUrl
        ) { paymentMethod, error ->
            if (paymentMethod != null) {
                // The method from the provider is copied so that the default flag, the gateway id
                // and the Bancontact type id are set before it goes to the backend.
                val gatewayPaymentMethod =
                    paymentMethod.copy(
                        isDefault = DEFAULT_PAYMENT_METHOD,
                        gatewayId = gatewayId,
                        paymentType = PaymentTypes.BANCONTACT.paymentTypeId
                    )
                // Kept so the createPaymentMethodLiveData observer can hand it to resultCallback
                // once the backend call succeeds.
                createdPaymentMethod = gatewayPaymentMethod
                viewModel.createPaymentMethod(gatewayPaymentMethod)
            } else {
                // If the provider gives neither a method nor an error, the callback receives null
                // for both.
                resultCallback(error?.let { ErrorHandler.handleResponse(it) }, null)
            }
        }
    }

    fun createBancontactPayment(
        userEmail: String,
        userName: String,
        returnUrl: String
    ) {
        this.userEmail = userEmail
        this.userName = userName
        this.returnUrl = returnUrl
        // The flow continues in the getPaymentCredentialsLiveData observer set up in init.
        viewModel.getPaymentCredentials(PaymentTypes.BANCONTACT)
    }

    fun setupIntent(requestCode: Int, data: Intent) {
        val paymentProvider = paymentProvider
        // Only a Stripe provider receives activity results; with no provider yet, the intent is
        // ignored.
        if (paymentProvider is StripePaymentProvider) {
            paymentProvider.setupIntent(requestCode, data)
        }
    }

    fun onDestroy() {
        onDestroyCalled()
    }

    private companion object {
        /**
         * Passed as isDefault, so each new Bancontact method is created as the default.
         */
        const val DEFAULT_PAYMENT_METHOD = 1
    }
}
