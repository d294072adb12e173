/*
 * Bridges PaymentViewModel's card tokenization to two callbacks: getToken raises tokenRequested
 * and starts the request, and the observer added in init passes the next tokenLiveData Resource
 * on, then lowers the flag.
 */
package com.sysarel.payment.payfort

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.sysarel.payment.PaymentViewModel
import com.sysarel.payment.model.Resource
import com.sysarel.paymentapi.model.PaymentResponse
import com.sysarel.paymentapi.model.PaymentData

/**
 * Tokenizes a card through Payfort's payment page. The result comes to successCallback (the
 * tokenization response, whose tokenName is the card token) or to failureCallback with Payfort's
 * message.
 */
class PayfortTokenPayment(
    private val activity: AppCompatActivity,
    private val successCallback: (PaymentResponse?) -> Unit = {},
    private val failureCallback: (String?) -> Unit = {}
) : PayfortTokenPaymentMethod {

    // init reads this at once, so the activity must already be attached to its application when
    // this object is built.
    private val viewModel: PaymentViewModel by activity.viewModels()

    /**
     * The view model is shared by the activity and keeps its last result, so only a result that
     * answers this object's own request is passed on.
     */
    private var tokenRequested = false

    init {
        // Runs on the main thread while the activity is started; the observer is removed when the
        // activity is destroyed.
        viewModel.tokenLiveData.observe(activity) { resource ->
            if (tokenRequested) {
                tokenRequested = false
                if (resource.status == Resource.Status.SUCCESS) {
                    successCallback(resource.data)
                } else {
                    failureCallback(resource.message)
                }
            }
        }
    }

    override fun getToken(paymentData: PaymentData) {
        // Raised first, so a result emitted during viewModel.getToken still passes the check.
        tokenRequested = true
        viewModel.getToken(paymentData)
    }
}
