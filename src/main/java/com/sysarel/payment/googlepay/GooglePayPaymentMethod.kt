/*
 * Declares the Google Pay contract on a Stripe config: init takes the config and a callback that
 * receives State outcomes, and visibilitySubject emits Boolean values.
 */
package com.sysarel.payment.googlepay

import com.sysarel.payment.base.OneTimePaymentMethod
import com.sysarel.payment.base.ResponseState
import com.sysarel.payment.stripe.StripePaymentConfig
import com.sysarel.payment.stripe.StripePaymentData
import io.reactivex.subjects.Subject

interface GooglePayPaymentMethod : OneTimePaymentMethod<StripePaymentData, StripePaymentConfig> {

    fun init(paymentConfig: StripePaymentConfig, callback: (State) -> Unit)

    fun requestOneTimePayment()

    val visibilitySubject: Subject<Boolean>

    sealed class State {
        data class Success(val responseState: ResponseState) : State()
        // The message is nullable, so consumers must handle an Error with no text.
        data class Error(val message: String?) : State()
    }
}
