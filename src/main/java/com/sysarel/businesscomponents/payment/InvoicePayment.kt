/*
 * Runs a one-time invoice payment through Payfort and reports the outcome through the two
 * callbacks. The object is its own lifecycle owner. Init starts that lifecycle and observes the
 * activity-scoped PaymentViewModel, checkAuthorization asks the view model for payment data, and
 * the observer then configures PayfortPayment and starts the payment. Calling onDestroy ends the
 * lifecycle and releases PayfortPayment.
 */
package com.sysarel.businesscomponents.payment

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleRegistry
import com.sysarel.customcomponents.lifecycler.LifecycleOwnerView
import com.sysarel.fleetapi.common.FleetError
import com.sysarel.fleetapi.extension.handleStatus
import com.sysarel.payment.payfort.PayfortConfig
import com.sysarel.payment.payfort.PayfortPayment
import com.sysarel.payment.payfort.PayfortPaymentData
import com.sysarel.paymentapi.model.PaymentResponse

class InvoicePayment(
    private val activity: AppCompatActivity,
    private val successCallback: (paymentResponse: PaymentResponse) -> Unit = { },
    private val failureCallback: (error: FleetError, isRetriable: Boolean) -> Unit = { _, _ -> }
) : LifecycleOwnerView {

    companion object {
        /**
         * This message is sent when no payment data or gateway comes back. It is the only failure
         * flagged as retriable.
         */
        private const val AUTHORIZATION_NOT_REQUIRED_ERROR = "Authorization not required"
    }

    override val lifecycleRegistry: LifecycleRegistry by lazy {
        LifecycleRegistry(this)
    }

    // Obtained from the activity, so the instance and its LiveData are shared with anything else
    // that uses this activity's PaymentViewModel.
    private val viewModel: PaymentViewModel by activity.viewModels()

    // Payfort failures are wrapped in a FleetError and flagged as not retriable.
    private val payfortPayment: PayfortPayment =
        PayfortPayment(
            activity = activity,
            successCallback = { successCallback(it) },
            failureCallback = { failureCallback(FleetError(error = it), false) },
        )

    init {
        onCreateCalled()
        // The second handleStatus lambda sends fetch errors to failureCallback as not retriable.
        viewModel.payfortPaymentLiveData.observe(this) { resource ->
            resource.handleStatus(
                {
                    it?.run {
                        paymentGateway?.run {
                            payfortPayment.run {
                                // All four gateway fields are required. If any of them is null, no
                                // payment starts and neither callback fires.
                                if(
                                    accessCode != null &&
                                    merchantIdentifier != null &&
                                    shaRequestPhrase != null &&
                                    languageCode != null
                                ) {
                                    // PayfortPayment is configured again before each request,
                                    // using the latest gateway data.
                                    init(
                                        PayfortConfig(
                                            accessCode = accessCode!!,
                                            merchantIdentifier = merchantIdentifier!!,
                                            shaRequestPhrase = shaRequestPhrase!!,
                                            languageCode = languageCode!!
                                        )
                                    )
                                    // Here it still refers to the PaymentData, because the nested
                                    // run blocks bind this, not it.
                                    requestOneTimePayment(it.toPayfortPaymentData())
                                }
                            }
                        }
                    }
                        // No payment data or gateway: no authorization is needed
                        ?: this.failureCallback(FleetError(error = AUTHORIZATION_NOT_REQUIRED_ERROR), true)
                },
                { failureCallback(it, false) }
            )
        }
    }

    // Only starts the fetch. The result arrives later through the observer set up in init.
    fun checkAuthorization() =
        viewModel.fetchPayfortPaymentResponse()

    fun onDestroy() {
        onDestroyCalled()
        payfortPayment.onDestroy()
    }


    // Amount, currency and invoice id come from the first invoice only, and the token comes from
    // the first payment method. first() throws on an empty paymentMethods list, and also on an
    // invoices list that is empty but not null.
    private fun PaymentViewModel.PaymentData.toPayfortPaymentData() =
        PayfortPaymentData(
            paymentResponse = PaymentResponse(
                amount = invoices?.first()?.isoTotalPrice?.toString(),
                currency = invoices?.first()?.currencyCode,
                language = languageCode,
                customerEmail = user?.email,
                tokenName = paymentMethods.first().token,
                merchantExtra = viewModel.generateMerchantExtra(user?.userId),
                invoiceId = invoices?.first()?.invoiceId,

            )
        )

}
