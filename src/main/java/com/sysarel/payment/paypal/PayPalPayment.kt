/*
 * Runs a PayPal vault flow through Braintree, tied to an activity's lifecycle, as one shared
 * singleton whose config and clients are replaced on each init. init stores the config, registers
 * for lifecycle events and builds the clients. requestBillingAgreement starts tokenization, but
 * the account only comes back when onResume hands the browser switch result to
 * handleBrowserSwitchResult. That method then reports the outcome through the config's success or
 * failure callback.
 */
package com.sysarel.payment.paypal

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.braintreepayments.api.BraintreeClient
import com.braintreepayments.api.BrowserSwitchResult
import com.braintreepayments.api.PayPalClient
import com.braintreepayments.api.PayPalVaultRequest

object PayPalPayment : PayPalPaymentMethod, LifecycleObserver {

    private var braintreeClient: BraintreeClient? = null

    private var payPalClient: PayPalClient? = null

    /**
     * Read on every path, so calling requestBillingAgreement before init throws
     * UninitializedPropertyAccessException rather than reaching failureCallback.
     */
    private lateinit var payPalConfig: PayPalConfig

    override fun init(paymentConfig: PayPalConfig) {
        payPalConfig = paymentConfig
        // Without this registration onResume never runs, and the result of the browser flow is
        // never collected.
        payPalConfig.activity.lifecycle.addObserver(this)

        val braintreeClient = BraintreeClient(payPalConfig.activity, paymentConfig.token)
        payPalClient = PayPalClient(braintreeClient)
        this.braintreeClient = braintreeClient
    }

    override fun requestBillingAgreement(paymentData: PayPalData) {
        if (payPalClient != null) {
            // This callback only reports a failure to start; on success nothing is called here,
            // since the account arrives later via onResume.
            payPalClient?.tokenizePayPalAccount(payPalConfig.activity, PayPalVaultRequest()) { error ->
                if (error != null) {
                    payPalConfig.failureCallback(error)
                }
            }
        } else {
            payPalConfig.failureCallback(IllegalStateException("PayPalClient could not be initialized"))
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun onResume() {
        // A null result, as when no browser switch is pending, makes handleBrowserSwitchResult do
        // nothing.
        val browserSwitchResult = braintreeClient?.deliverBrowserSwitchResult(payPalConfig.activity)
        handleBrowserSwitchResult(browserSwitchResult)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun onDestroy() {
        payPalConfig.activity.lifecycle.removeObserver(this)
    }

    private fun handleBrowserSwitchResult(browserSwitchResult: BrowserSwitchResult?) {
        if (browserSwitchResult != null) {
            if (payPalClient != null) {
                payPalClient?.onBrowserSwitchResult(browserSwitchResult) { payPalAccount, error ->

                    if (payPalAccount != null) {
                        // The nonce field is filled from payPalAccount.string.
                        payPalConfig.successCallback(
                            PayPalResponse(
                                payPalAccount.firstName,
                                payPalAccount.lastName,
                                payPalAccount.string,
                                payPalAccount.phone,
                                payPalAccount.email
                            )
                        )
                    } else {
                        // If neither an account nor an error is given, a generic exception still
                        // reaches failureCallback.
                        payPalConfig.failureCallback(error ?: IllegalStateException("An unknown error occurred"))
                    }
                }
            } else {
                payPalConfig.failureCallback(IllegalStateException("PayPalClient could not be initialized"))
            }
        }
    }
}
