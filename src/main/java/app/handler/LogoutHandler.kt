/*
 * Wraps the user controller's logout for a screen, running the caller's callback on success and
 * showing an error banner with the no-connection message on the given activity on failure.
 */
package app.handler

import android.app.Activity
import app.R
import app.controller.UserController
import com.sysarel.customcomponents.extension.showNotificationBanner
import com.sysarel.customcomponents.notificationbanner.FleetBanner
import javax.inject.Inject

class LogoutHandler @Inject constructor(private val userController: UserController) {

    fun logout(activity: Activity, onSuccess: () -> Unit) {
        // The first lambda is the success path and the trailing lambda the failure path, so
        // onSuccess is never called from the failure branch.
        userController.logout({ onSuccess() }) {
            activity.showNotificationBanner(
                title = activity.getString(R.string.alert_error_title),
                message = activity.getString(R.string.network_error_message_no_connection),
                type = FleetBanner.BannerType.Error
            )
        }
    }
}
