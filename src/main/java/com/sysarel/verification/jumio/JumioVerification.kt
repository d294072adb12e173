/*
 * Runs a driver-licence ID check through the Jumio Netverify SDK from an AppCompatActivity and
 * reports the outcome through callbacks. initiate stores its arguments, requests any missing
 * permissions, checks the device, configures the SDK and starts its activity. A denied or granted
 * permission request comes back through onRequestPermissionsResult. The host must forward
 * onActivityResult, which hands the result to executeVerification; on success the scan reference
 * goes to the view model. The observers set up in init then call the stored success or failure
 * callback, and onDestroy releases the SDK.
 */
package com.sysarel.verification.jumio

import android.app.Activity
import android.content.Intent
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import com.jumio.MobileSDK
import com.jumio.nv.NetverifyInitiateCallback
import com.jumio.nv.NetverifySDK
import com.jumio.nv.data.document.NVDocumentType
import com.sysarel.fleetapi.extension.handleStatus
import com.sysarel.fleetapi.model.User
import com.sysarel.verification.R
import com.sysarel.verification.VideoVerificationViewModel
import com.sysarel.verification.base.Verification
import com.sysarel.verification.base.VerificationErrorData
import com.sysarel.verification.extension.getJumioDataCenter

@Suppress("TooManyFunctions")
class JumioVerification(
    private val activity: AppCompatActivity,
    private val apiKey: String,
    private val apiSecret: String,
) : Verification<JumioVerificationData> {

    /**
     * Set by executeVerification and read by the init observers when verificationLiveData emits,
     * so whichever callbacks were stored last receive that report.
     */
    internal var failureCallback: (VerificationErrorData) -> Unit = {}
    internal var successCallback: () -> Unit = {}

    private var initializedCallback: (VerificationErrorData) -> Unit = {}
    /**
     * Called with each value emitted by userRefreshLiveData; the default ignores it.
     */
    var userRefreshed: (User) -> Unit = {}

    /**
     * These two fields and initializedCallback are kept so that onRequestPermissionsResult can
     * replay initiate with the same arguments.
     */
    private var verificationType: Verification.VerificationType = Verification.VerificationType.ID_VERIFICATION
    private var userReference: String = ""

    private val viewModel: VideoVerificationViewModel by activity.viewModels()
    /**
     * Stays null until an ID_VERIFICATION initiate reaches SDK creation; onDestroy uses safe
     * calls, so it also works when no SDK was created.
     */
    private var netverifySDK: NetverifySDK? = null

    fun onRequestPermissionsResult(requestCode: Int) {
        // Other request codes are ignored, so the host can forward every permission result here.
        if (requestCode == PERMISSION_REQUEST_CODE_NETVERIFY) {
            // Replays the last initiate call with its stored arguments once the permissions are
            // granted. A denial is reported to initializedCallback instead of requesting again.
            if (!MobileSDK.hasAllRequiredPermissions(activity)) {
                val defaultErrorMessage = activity.getString(R.string.default_error_message)
                initializedCallback(JumioVerificationErrorData(errorMessage = defaultErrorMessage))
                return
            }
            initiate(verificationType, userReference, initializedCallback)
        }
    }

    override fun initiate(
        verificationType: Verification.VerificationType,
        userReference: String,
        initializedCallback: (VerificationErrorData) -> Unit,
    ) {
        this.verificationType = verificationType
        this.userReference = userReference
        this.initializedCallback = initializedCallback

        // Returns without a callback; the flow resumes only when the host forwards the permission
        // result to onRequestPermissionsResult.
        if (!MobileSDK.hasAllRequiredPermissions(activity)) {
            val missingPermissions = MobileSDK.getMissingPermissions(activity)
            ActivityCompat.requestPermissions(
                activity,
                missingPermissions,
                PERMISSION_REQUEST_CODE_NETVERIFY
            )
            return
        }

        // Rooted devices and unsupported platforms cannot run the verification
        if (verificationType == Verification.VerificationType.ID_VERIFICATION) {
            if (NetverifySDK.isRooted(activity) || !NetverifySDK.isSupportedPlatform(activity)) {
                val defaultErrorMessage = activity.getString(R.string.default_error_message)
                this.initializedCallback(JumioVerificationErrorData(errorMessage = defaultErrorMessage))
                return
            }

            try {
                // The data-center string resource is turned into the SDK's data-center value by
                // the getJumioDataCenter extension.
                val dataCenter = activity.getString(R.string.jumio_data_center)
                netverifySDK =
                    NetverifySDK.create(activity, apiKey, apiSecret, dataCenter.getJumioDataCenter())
                netverifySDK?.setEnableVerification(true)
                netverifySDK?.setEnableIdentityVerification(true)
                netverifySDK?.setPreselectedDocumentTypes(
                    arrayListOf(NVDocumentType.DRIVER_LICENSE)
                )
                netverifySDK?.setCustomerInternalReference(userReference)
                // Initiate errors arrive later through initiateCallback, which calls the passed-in
                // lambda; here that lambda is the same one just stored in the field.
                netverifySDK?.initiate(initiateCallback(initializedCallback))

                // The SDK activity is launched right after initiate, without waiting for
                // onNetverifyInitiateSuccess. Its result reaches the host's onActivityResult under
                // NetverifySDK.REQUEST_CODE.
                activity.startActivityForResult(netverifySDK!!.intent, NetverifySDK.REQUEST_CODE)
            } catch (e: Exception) {
                // Catches failures from creating, configuring or launching the SDK and prefers the
                // exception's own message over the default.
                val errorMessage = e.localizedMessage
                if (errorMessage != null) {
                    this.initializedCallback(JumioVerificationErrorData(errorMessage = errorMessage))
                } else {
                    val defaultErrorMessage = activity.getString(R.string.default_error_message)
                    this.initializedCallback(
                        JumioVerificationErrorData(
                            errorMessage = defaultErrorMessage
                        )
                    )
                }
            }
        }
    }

    override fun executeVerification(
        verificationData: JumioVerificationData,
        successCallback: () -> Unit,
        failureCallback: (VerificationErrorData) -> Unit,
    ){
        this.failureCallback = failureCallback
        this.successCallback = successCallback

        when (verificationData.resultCode) {
            Activity.RESULT_CANCELED -> {
                // On cancel the SDK's message is used when present, otherwise the default message;
                // the error code may be null.
                val errorMessage =
                    verificationData.intentData.getStringExtra(NetverifySDK.EXTRA_ERROR_MESSAGE)
                        ?: activity.getString(R.string.default_error_message)
                val errorCode =
                    verificationData.intentData.getStringExtra(NetverifySDK.EXTRA_ERROR_CODE)
                this.failureCallback(
                    JumioVerificationErrorData(
                        errorCode = errorCode,
                        errorMessage = errorMessage
                    )
                )
            }

            Activity.RESULT_OK -> {
                val documentVerificationReference = verificationData.intentData
                    .getStringExtra(NetverifySDK.EXTRA_SCAN_REFERENCE)

                // Success is not reported here: the createVerification result reaches
                // successCallback through the verificationLiveData observer in init.
                if (documentVerificationReference != null) {
                    viewModel.createVerification(documentVerificationReference)
                } else {
                    val defaultErrorMessage = activity.getString(R.string.default_error_message)
                    this.failureCallback(JumioVerificationErrorData(errorMessage = defaultErrorMessage))
                }
            }

            else -> {
                // Any result code other than OK or CANCELED, such as RESULT_FIRST_USER, is treated
                // as a failure with the default message.
                val defaultErrorMessage = activity.getString(R.string.default_error_message)
                this.failureCallback(JumioVerificationErrorData(errorMessage = defaultErrorMessage))
            }
        }
    }

    fun onDestroy() {
        netverifySDK?.destroy()
        netverifySDK?.checkDeallocation {}
    }

    fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
        successCallback: () -> Unit = {},
        failureCallback: (VerificationErrorData) -> Unit = {}
    ) {
        // A null Intent is dropped, and no callback fires at all, not even for a cancel.
        if (requestCode == NetverifySDK.REQUEST_CODE && data != null) {
            // If the caller omits the callbacks, the empty defaults replace the stored ones, so
            // the later view-model report goes nowhere.
            executeVerification(JumioVerificationData(data, resultCode), successCallback, failureCallback)
        }
    }

    // Callback used in Netverify SDK initialization
    private fun initiateCallback(initializedCallback: (VerificationErrorData) -> Unit): NetverifyInitiateCallback {
        return object : NetverifyInitiateCallback {
            /**
             * Nothing to do here, because initiate has already launched the SDK activity.
             */
            override fun onNetverifyInitiateSuccess() {}

            /**
             * The retryPossible flag is not used; every initiate error is passed on as a failure.
             */
            override fun onNetverifyInitiateError(errorCode: String, errorMessage: String, retryPossible: Boolean) {
                initializedCallback(JumioVerificationErrorData(errorCode = errorCode, errorMessage = errorMessage))
            }
        }
    }

    companion object {
        /**
         * The host must pass this code back through onRequestPermissionsResult for the permission
         * flow to continue.
         */
        private const val PERMISSION_REQUEST_CODE_NETVERIFY = 303
    }

    init {
        // The observers read the callback fields when an emission arrives, not when they are
        // registered. Errors from the view model are reduced to the default message, so any detail
        // in the resource is lost.
        viewModel.verificationLiveData.observe(activity) { resource ->
            resource.handleStatus(
                { successCallback() },
                {
                    failureCallback(
                        JumioVerificationErrorData(errorMessage = activity.getString(R.string.default_error_message))
                    )
                }
            )
        }

        viewModel.userRefreshLiveData.observe(activity) {
            // Observation is tied to the activity's lifecycle, so emissions are delivered only
            // while the activity is at least started.
            userRefreshed(it)
        }
    }
}
