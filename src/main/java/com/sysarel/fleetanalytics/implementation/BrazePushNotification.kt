/*
 * Hooks Braze push and in-app messaging into the app. register configures Braze to handle push
 * deep links automatically, then passes the Firebase messaging token to Braze. enable toggles the
 * current user's push subscription and the in-app message manager for the stored activity.
 * register must run first, since enable and the lazy Braze instance both read the activity field.
 * The user-id and segment methods do nothing here.
 */
package com.sysarel.fleetanalytics.implementation

import android.app.Activity
import android.content.Context
import com.appboy.enums.NotificationSubscriptionType
import com.braze.Braze
import com.braze.configuration.BrazeConfig
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import com.google.firebase.messaging.FirebaseMessaging
import com.sysarel.fleetanalytics.R
import com.sysarel.fleetanalytics.pushnotification.FleetPushNotification

object BrazePushNotification : FleetPushNotification {

    lateinit var activity: Activity
    /**
     * Resolved once, on first access, from the activity stored at that time.
     */
    private val brazeSdk: Braze by lazy {
        Braze.getInstance(activity)
    }

    override fun register(activity: Activity, onRegistered: (Boolean) -> Unit) {
        this.activity = activity
        val context: Context = this.activity
        val brazeConfig =
            BrazeConfig.Builder().setApiKey(this.activity.getString(R.string.braze_api_key)).setCustomEndpoint(this.activity.getString(R.string.braze_endpoint))
                .setHandlePushDeepLinksAutomatically(true).build()
        Braze.configure(context, brazeConfig)
        // sending registered device token to Braze server for push notification delivery
        FirebaseMessaging.getInstance().token.addOnCompleteListener {
            if (it.isSuccessful) {
                brazeSdk.setRegisteredPushToken(it.result)
            }
            // Runs on both success and failure once the token task completes, so the caller learns
            // the outcome asynchronously. On failure no token reaches Braze.
            onRegistered.invoke(it.isSuccessful)
        }
    }

    override fun enable(enabled: Boolean) {
        val sdkInstance = BrazeInAppMessageManager.getInstance()
        if (enabled) {
            // With no current user the subscription change is skipped, but the in-app manager is
            // still registered.
            brazeSdk.currentUser?.setPushNotificationSubscriptionType(NotificationSubscriptionType.SUBSCRIBED)
            sdkInstance.registerInAppMessageManager(activity)
            sdkInstance.ensureSubscribedToInAppMessageEvents(activity)
        } else {
            brazeSdk.currentUser?.setPushNotificationSubscriptionType(NotificationSubscriptionType.UNSUBSCRIBED)
            sdkInstance.unregisterInAppMessageManager(activity)
        }
    }

    override fun setUserID(userID: Long?) {
        // not required for braze
    }

    override fun addSegment(segment: Pair<String, String>) {
        // not required for braze
    }

    override fun removeSegment(segmentKey: String) {
        // not required for braze
    }
}
