/*
 * Drives a Payfort payment in two rounds through the shared PaymentViewModel.
 * requestOneTimePayment builds and signs an SDK-token request, and paymentLiveData brings the
 * answer to onSdkTokenResponse, which starts the SDK checkout. The checkout's result comes back
 * through the static setStatus. The instance is its own lifecycle owner: it is started with
 * onCreateCalled in init and ended with onDestroy, and the paymentLiveData observer is bound to
 * that lifecycle.
 */
package com.sysarel.payment.payfort

import android.app.Activity
import android.content.Intent
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleRegistry
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import com.payfort.sdk.android.FortSdk
import com.sysarel.payment.LifecycleOwnerView
import com.sysarel.payment.PaymentViewModel
import com.sysarel.payment.base.OneTimePaymentMethod
import com.sysarel.paymentapi.model.PaymentData
import com.sysarel.paymentapi.model.PaymentResponse

/**
 * One-time payment through the Payfort SDK: an SDK token for this device is asked for first (signed
 * with the SHA request phrase), then the purchase goes to the SDK's checkout with that token. The
 * checkout answers to the activity's onActivityResult with REQUEST_CODE, which hands it to setStatus.
 */
class PayfortPayment(
    private val activity: AppCompatActivity,
    private val successCallback: (PaymentResponse) -> Unit = {},
    private val failureCallback: (String?) -> Unit = {}
) : OneTimePaymentMethod<PayfortPaymentData, PayfortConfig>, LifecycleOwnerView {

    // What the host forwards from onActivityResult: the result Intent, which may be null, and its
    // result code.
    data class Status(val intentData: Intent?, val resultCode: Int)

    override val lifecycleRegistry: LifecycleRegistry by lazy { LifecycleRegistry(this) }

    // activity.viewModels() scopes the view model to the activity, so every PayfortPayment of that
    // activity shares it and its paymentLiveData.
    private val viewModel: PaymentViewModel by activity.viewModels()

    // Set by init; calling requestOneTimePayment before init throws
    // UninitializedPropertyAccessException.
    private lateinit var payfortConfig: PayfortConfig

    /**
     * The payment waiting for its SDK token. The view model is shared by the activity and keeps its
     * last response, so a response with nothing waiting is not acted on.
     */
    private var pendingPayment: PayfortPaymentData? = null

    init {
        onCreateCalled()
        // Registered at construction. Any response delivered before a payment is requested finds
        // pendingPayment null and is ignored.
        viewModel.paymentLiveData.observe(this) { response -> onSdkTokenResponse(response) }
    }

    override fun init(paymentConfig: PayfortConfig) {
        payfortConfig = paymentConfig
    }

    override fun requestOneTimePayment(paymentData: PayfortPaymentData) {
        // Set before the token request goes out so the answer finds it. A second call before that
        // answer replaces the payment, and only one checkout follows.
        pendingPayment = paymentData
        // The checkout's answer arrives through the companion, so it reports to this payment's
        // callbacks.
        resultSuccessCallback = successCallback
        resultFailureCallback = failureCallback

        // Asks for an SDK token, not a payment; deviceId comes from FortSdk for this activity.
        val sdkTokenRequest = PaymentData(
            accessCode = payfortConfig.accessCode,
            deviceId = FortSdk.getDeviceId(activity),
            language = payfortConfig.languageCode,
            merchantIdentifier = payfortConfig.merchantIdentifier,
            serviceCommand = SERVICE_COMMAND_SDK_TOKEN,
            shaRequestPhrase = payfortConfig.shaRequestPhrase
        )
        // generateSignature receives the request with every field except the signature already
        // set.
        sdkTokenRequest.signature = viewModel.generateSignature(sdkTokenRequest)
        // Nothing is returned here; the answer arrives later through paymentLiveData.
        viewModel.getPaymentResponse(sdkTokenRequest)
    }

    private fun onSdkTokenResponse(response: PaymentResponse) {
        // Consumes the pending payment so one token answer starts at most one checkout, and a
        // replayed answer starts none.
        val payment = pendingPayment ?: return
        pendingPayment = null

        val sdkToken = response.sdkToken
        if (sdkToken == null) {
            // Payfort refused the token request (e.g. a wrong signature): no checkout is started.
            failureCallback(response.responseMessage)
            return
        }
        // The caller's response template is copied with the purchase command, the e-commerce ECI
        // and the fresh token; its other fields stay as the caller set them.
        val fortRequest = viewModel.buildFortRequest(
            PayfortPaymentData(
                payment.paymentResponse.copy(command = COMMAND_PURCHASE, eci = ECI_ECOMMERCE, sdkToken = sdkToken)
            )
        )
        // Returns at once; the purchase outcome is known only when the host passes the activity
        // result to setStatus.
        FortSdk.startPayment(activity, fortRequest, REQUEST_CODE)
    }

    // Call from the host's teardown; it ends the lifecycle that the paymentLiveData observer is
    // bound to.
    fun onDestroy() = onDestroyCalled()

    companion object {
        /**
         * Must match the request code the host Activity checks before forwarding its result to
         * setStatus.
         */
        const val REQUEST_CODE = 54

        // Fixed Payfort values: the token request's service command, and the purchase's command
        // and ECI.
        private const val SERVICE_COMMAND_SDK_TOKEN = "SDK_TOKEN"
        private const val COMMAND_PURCHASE = "PURCHASE"
        private const val ECI_ECOMMERCE = "ECOMMERCE"

        // Turns the checkout's response map into a PaymentResponse by round-tripping through JSON;
        // the naming policy maps keys like response_message onto fields like responseMessage.
        private val gson = GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .create()

        // Static, so these callbacks outlive any instance. Each requestOneTimePayment overwrites
        // them, and setStatus reports to whichever payment requested last. Both start as no-ops,
        // so a result that arrives before any request is dropped.
        private var resultSuccessCallback: (PaymentResponse) -> Unit = {}
        private var resultFailureCallback: (String?) -> Unit = {}

        /**
         * Feed the Activity result for REQUEST_CODE in here. RESULT_OK with the checkout's response
         * is a payment; anything else calls failureCallback and then the payment's failure callback
         * with Payfort's message.
         */
        fun setStatus(status: Status, failureCallback: () -> Unit) {
            // A missing Intent, a missing extra or an extra that is not a map all give a null
            // response, which counts as failure even with RESULT_OK.
            val response = (status.intentData?.getSerializableExtra(FortSdk.EXTRA_RESPONSE) as? Map<*, *>)
                ?.let { gson.fromJson(gson.toJson(it), PaymentResponse::class.java) }
            if (status.resultCode == Activity.RESULT_OK && response != null) {
                // On success the host's failureCallback is not called.
                resultSuccessCallback(response)
            } else {
                // E.g. RESULT_CANCELED with a response map: the host callback runs first, then the
                // payment's callback with that map's message, or with null when no map came back.
                failureCallback()
                resultFailureCallback(response?.responseMessage)
            }
        }
    }
}
