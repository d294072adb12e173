/*
 * Tokenizes a card through Payfort in two steps. getToken stores the card and billing details and
 * asks the activity-scoped PaymentViewModel for a client secret. The observer registered at
 * construction turns a successful secret into PaymentData for PayfortTokenPayment. The outcome
 * reaches the caller's callbacks, and every outcome, including a failed secret fetch, ends this
 * instance through onDestroy.
 */
package com.sysarel.businesscomponents.payment

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleRegistry
import com.sysarel.businesscomponents.extension.removeEmptySpaces
import com.sysarel.businesscomponents.payment.paymentproviders.BillingDetails
import com.sysarel.businesscomponents.payment.paymentproviders.card.CardFleet
import com.sysarel.businesscomponents.util.FleetFormat
import com.sysarel.customcomponents.lifecycler.LifecycleOwnerView
import com.sysarel.fleetapi.common.FleetError
import com.sysarel.fleetapi.extension.handleStatus
import com.sysarel.payment.payfort.PayfortTokenPayment
import com.sysarel.paymentapi.model.PaymentData
import com.sysarel.paymentapi.model.PaymentResponse

class TokenPayment(
    private val activity: AppCompatActivity,
    private val successCallback: ((paymentResponse: PaymentResponse?) -> Unit) = {},
    internal val failureCallback: ((FleetError) -> Unit) = {}
) : LifecycleOwnerView {
    override val lifecycleRegistry: LifecycleRegistry by lazy { LifecycleRegistry(this) }

    // Delegating to the activity's viewModels() gives every TokenPayment on the same activity the
    // same view model and the same clientSecretLiveData.
    private val viewModel: PaymentViewModel by activity.viewModels()

    // Wraps the caller's callbacks so each Payfort outcome also ends this instance; a Payfort
    // failure message is wrapped in a FleetError.
    internal val payfortPayment = PayfortTokenPayment(
        activity = activity,
        successCallback = { paymentResponse ->
            successCallback(paymentResponse)
            onDestroy()
        },
        failureCallback = { message ->
            failureCallback(FleetError(message = message))
            onDestroy()
        }
    )

    // Read only in the success branch of the observer, so getToken must assign both fields before
    // a client secret is delivered.
    internal lateinit var card: CardFleet
    internal lateinit var billingDetails: BillingDetails

    init {
        onCreateCalled()

        viewModel.clientSecretLiveData.observe(this) {
            it.handleStatus(
                success = { response ->
                    payfortPayment.getToken(
                        paymentData = PaymentData(
                            accessCode = response?.data?.clientSecret?.accessCode,
                            cardHolderName = billingDetails.name,
                            cardNumber = card.number.removeEmptySpaces(),
                            cardSecurityCode = card.cvc,
                            expiryDate = "${card.expYear}${FleetFormat.formatMonth(card.expMonth)}",
                            language = response?.data?.clientSecret?.language,
                            merchantIdentifier = response?.data?.clientSecret?.merchantIdentifier,
                            merchantReference = response?.data?.clientSecret?.merchantReference,
                            signature = response?.data?.clientSecret?.signature,
                            serviceCommand = response?.data?.clientSecret?.serviceCommand
                        )
                    )
                },
                error = { error ->
                    failureCallback(error)
                    // Ends this TokenPayment as the Payfort outcomes do, so it does not take (and
                    // tokenize its own card with) the client secret a later TokenPayment asks for.
                    onDestroy()
                }
            )
        }
    }

    fun getToken(cardFleet: CardFleet, fleetBillingDetails: BillingDetails) {
        card = cardFleet
        billingDetails = fleetBillingDetails

        // The result does not return here; it arrives through the clientSecretLiveData observer
        // registered in init.
        viewModel.fetchPayfortClientSecret()
    }

    // Every outcome path calls this, and a caller may also call it to abandon the payment.
    fun onDestroy() = onDestroyCalled()
}
