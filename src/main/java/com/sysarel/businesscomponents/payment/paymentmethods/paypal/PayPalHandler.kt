/*
 * Drives adding a PayPal account as a payment method, as a process-wide singleton. init() binds
 * the handler to an activity and gets a PayPalViewModel from that activity's store.
 * addPayPalPaymentMethod() stores the callbacks and asks the view model for a Braintree client
 * secret. The client-secret observer then opens the PayPal vault flow through PayPalWrapper. That
 * flow's success builds a PaymentMethods and asks the view model to create it, and the creation
 * observer calls successCallback. Every error path funnels through handleError into the current
 * failureCallback. Because the activity, view model and callbacks are shared object state, each
 * call overwrites the previous one.
 */
package com.sysarel.businesscomponents.payment.paymentmethods.paypal

import android.content.Intent
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelLazy
import com.sysarel.fleetapi.common.ErrorHandler
import com.sysarel.fleetapi.common.FleetError
import com.sysarel.fleetapi.extension.handleStatus
import com.sysarel.fleetapi.model.PaymentTypes
import com.sysarel.fleetapi.model.PaymentMethods
import com.sysarel.payment.paypal.PayPalResponse
import com.sysarel.payment.paypal.PayPalWrapper

object PayPalHandler {

    /**
     * Must be set by init(); the default callbacks and both observers use it.
     */
    private lateinit var activity: AppCompatActivity
    private var viewModel: PayPalViewModel? = null
    /**
     * Records which activity the observers are registered on, so that calling init() again with
     * the same activity does not register them twice.
     */
    private var observedActivity: AppCompatActivity? = null

    private var successCallback: () -> Unit = {
        Toast.makeText(activity, "Added payment method successfully", Toast.LENGTH_SHORT)
            .show()
    }
    private var failureCallback: (FleetError) -> Unit = {
        Toast.makeText(activity, "Payment method creation failed", Toast.LENGTH_SHORT).show()
    }

    private const val PAYPAL_PAYMENT_METHOD = "PayPal"
    private const val PAYPAL_BRAINTREE_IDENTIFIER = ".braintree"

    fun init(activity: AppCompatActivity) {
        // Activity is replaced on every init, and the ViewModel and its observers are bound again
        // whenever a different activity is passed in.
        this.activity = activity
        setupViewModel(activity)
    }

    fun addPayPalPaymentMethod(
        successCallback: () -> Unit = {
            Toast.makeText(activity, "Added payment method successfully", Toast.LENGTH_SHORT)
                .show()
        },
        failureCallback: (FleetError) -> Unit = {
            Toast.makeText(activity, "Payment method creation failed", Toast.LENGTH_SHORT).show()
        }
    ) {
        this.successCallback = successCallback
        this.failureCallback = failureCallback

        // fetchPayPalClientSecret returns Unit, so the elvis branch runs only when viewModel is
        // null. That happens when init() has not been called, and the error goes to the
        // failureCallback just stored.
        viewModel?.fetchPayPalClientSecret() ?: handleError(IllegalStateException("init() method must be called."))

    }

    private fun setupViewModel(activity: AppCompatActivity) {
        if (viewModel != null && observedActivity === activity) {
            return
        }
        observedActivity = activity

        // The instance comes from the activity's ViewModelStore, so repeated inits with the same
        // store get the same PayPalViewModel back.
        viewModel = ViewModelLazy(
            PayPalViewModel::class,
            { activity.viewModelStore },
            { activity.defaultViewModelProviderFactory },
            { activity.defaultViewModelCreationExtras },
        ).value

        viewModel?.apply {
            // Observers are tied to the activity's lifecycle, so they only receive results while
            // it is started and are removed when it is destroyed.
            clientSecretLiveData.observe(this@PayPalHandler.activity) { resource ->
                resource.handleStatus(
                    {
                        PayPalWrapper.requestVaultAccount(
                            this@PayPalHandler.activity,
                            it?.data?.clientSecret.orEmpty(),
                            payPalSuccessCallback,
                            payPalFailureCallback
                        )
                    },
                    { handleError(it) }
                )
            }

            createPaymentMethodLiveData.observe(this@PayPalHandler.activity) { resource ->
                resource.handleStatus(
                    { successCallback() },
                    { handleError(it) }
                )
            }
        }
    }

    /**
     * With applicationId "com.example.app", only data strings starting with
     * "com.example.app.braintree" match. A null intent or null data string gives false.
     */
    fun isPayPalIntent(intent: Intent?, applicationId: String): Boolean {
        return intent?.dataString?.startsWith(applicationId + PAYPAL_BRAINTREE_IDENTIFIER) ?: false
    }

    /**
     * The PayPal result is turned into a payment method of the PayPal type, named "PayPal", whose
     * token is the account's nonce.
     */
    private val payPalSuccessCallback: (PayPalResponse) -> Unit = {
        val paymentMethod = PaymentMethods(
            name = PAYPAL_PAYMENT_METHOD,
            paymentType = PaymentTypes.PAYPAL.paymentTypeId,
            token = it.nonce
        )
        viewModel?.createPaymentMethod(paymentMethod)
    }

    /**
     * SDK-side failures from the PayPal flow are reported the same way as API failures.
     */
    private val payPalFailureCallback: (Exception) -> Unit = {
        handleError(it)
    }

    /**
     * Exceptions become a FleetError titled with their localized message, or a fallback text if
     * that is null. Any other value is handed to ErrorHandler.handleResponse, and a null is
     * replaced with a plain Any().
     */
    private fun handleError(error: Any?) {
        val fleetError = if (error is Exception) {
            FleetError(
                title = error.localizedMessage ?: "An unknown error occurred"
            )
        } else {
            ErrorHandler.handleResponse(error ?: Any())
        }

        failureCallback(fleetError)
    }

}
