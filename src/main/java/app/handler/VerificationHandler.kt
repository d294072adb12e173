/*
 * Holds, as a process-wide singleton, the activity and session for an identity verification flow.
 * initVerification must run first: it stores the activity, builds the session with the API
 * credentials and starts it for userReference. Start-up errors are reported through callback. The
 * host then forwards permission and activity results here, and those calls do nothing while no
 * session exists. Each initVerification call replaces the stored activity and session.
 */
package app.handler

import android.content.Intent
import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import com.sysarel.customcomponents.extension.showNotificationBanner
import com.sysarel.customcomponents.notificationbanner.FleetBanner
import com.sysarel.fleetapi.model.User
import com.sysarel.verification.base.VerificationErrorData
import com.sysarel.verification.jumio.JumioVerification

object VerificationHandler {

    private var activity: AppCompatActivity? = null
    private var videoVerification: JumioVerification? = null

    @JvmOverloads
    fun initVerification(
        activity: AppCompatActivity,
        apiToken: String,
        apiSecret: String,
        userReference: String,
        callback: (success: Boolean, errorData: VerificationErrorData) -> Unit = { _, _ -> }
    ) {
        this.activity = activity
        val videoVerification = JumioVerification(activity, apiToken, apiSecret)

        // The error is copied field by field into a new VerificationErrorData, and success is
        // always false on this path.
        videoVerification.initiate(
            userReference = userReference
        ) { errorData ->
            // The SDK reports here only when initiating fails.
            callback(
                false,
                VerificationErrorData(
                    errorData.errorCode,
                    errorData.errorMessage,
                    errorData.isTerminal
                )
            )
        }

        // The lambda reads onUserRefreshed at refresh time, so a handler assigned after
        // initVerification still receives the user.
        videoVerification.userRefreshed = { onUserRefreshed(it) }

        this.videoVerification = videoVerification
    }

    var onUserRefreshed: (User) -> Unit = {}

    /**
     * Returns null when no session has been initialized; otherwise it returns the session's
     * result.
     */
    fun onRequestPermissions(requestCode: Int): Unit? {
        return videoVerification?.onRequestPermissionsResult(requestCode)
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The trailing lambda is empty, so nothing here reacts to the outcome.
        videoVerification?.onActivityResult(requestCode, resultCode, data) {}
    }

    private fun showBanner(@StringRes title: Int, @StringRes subtitle: Int, success: Boolean = false) {
        activity?.let { activity ->
            val rootView = activity.window.decorView.findViewById<View>(android.R.id.content)

            activity.showNotificationBanner(
                rootView,
                activity.getString(title),
                activity.getString(subtitle),
                if (success)
                    FleetBanner.BannerType.Success
                else
                    FleetBanner.BannerType.Error
            )
        }
    }
}
