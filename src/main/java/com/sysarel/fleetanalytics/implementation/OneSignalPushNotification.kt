/*
 * Routes push notifications through OneSignal. register initialises it with the activity and the
 * app id from resources, sets tapped notifications to open their launch URL in a custom tab, and
 * reports success at once. The other methods map enabling, the external user id and tags directly
 * onto OneSignal calls.
 */
package com.sysarel.fleetanalytics.implementation

import android.app.Activity
import com.onesignal.OneSignal
import com.sysarel.fleetanalytics.R
import com.sysarel.fleetanalytics.extension.showWebPage
import com.sysarel.fleetanalytics.pushnotification.FleetPushNotification

object OneSignalPushNotification : FleetPushNotification {

    override fun register(activity: Activity, onRegistered: (Boolean) -> Unit) {
        // OneSignal Initialization
        OneSignal.initWithContext(activity)
        OneSignal.setAppId(activity.getString(R.string.onesignal_app_id))

        // Override the notification opened handler to open URLs in the custom web view
        OneSignal.setNotificationOpenedHandler { result ->
            result.notification.launchURL?.let {
                // Invalid URLs go to the default error callback, which ignores them.
                activity.showWebPage(it)
            }
        }
        onRegistered.invoke(true)
    }

    override fun enable(enabled: Boolean) {
        OneSignal.disablePush(!enabled)
    }

    override fun setUserID(userID: Long?) {
        // A null id removes the external user id instead of setting one.
        userID?.let {
            OneSignal.setExternalUserId(it.toString())
        } ?: kotlin.run {
            OneSignal.removeExternalUserId()
        }
    }

    override fun addSegment(segment: Pair<String, String>) {
        OneSignal.sendTag(segment.first, segment.second)
    }

    override fun removeSegment(segmentKey: String) {
        OneSignal.deleteTag(segmentKey)
    }
}
