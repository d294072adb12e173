/*
 * Sends analytics to Google Firebase Analytics. record turns an event into a Bundle and logs it
 * under the event's category. startAnalytics and stopAnalytics switch Firebase collection on and
 * off. recordScreen logs a standard screen-view event carrying the screen name.
 */
package com.sysarel.fleetanalytics.implementation.internal

import android.os.Bundle
import com.sysarel.fleetanalytics.analytics.internal.IAnalyticsEvent
import com.sysarel.fleetanalytics.analytics.internal.IWunderAnalytics
import com.google.firebase.analytics.FirebaseAnalytics as GoogleFirebaseAnalytics

internal class FirebaseAnalytics constructor(
    private val firebaseAnalytics: GoogleFirebaseAnalytics
) : IWunderAnalytics {

    companion object {
        private const val ITEM_CATEGORY = "mobile"
    }

    override fun record(event: IAnalyticsEvent) {
        val analyticsEventBundle: Bundle = Bundle().apply {
            putString(GoogleFirebaseAnalytics.Param.ITEM_NAME, event.action)
            putString(GoogleFirebaseAnalytics.Param.ITEM_CATEGORY, ITEM_CATEGORY)
            // Only Boolean, String, Int and Double values are written under VALUE. Any other type,
            // such as Long, is left out of the bundle, but the event is still logged.
            when (val value = event.value) {
                is Boolean -> putBoolean(GoogleFirebaseAnalytics.Param.VALUE, value)
                is String -> putString(GoogleFirebaseAnalytics.Param.VALUE, value)
                is Int -> putInt(GoogleFirebaseAnalytics.Param.VALUE, value)
                is Double -> putDouble(GoogleFirebaseAnalytics.Param.VALUE, value)
            }
        }

        // The category becomes the Firebase event name. A PermissionAction therefore logs as
        // "permissions", with item name "push", "location" or "att".
        firebaseAnalytics.logEvent(event.category, analyticsEventBundle)
    }

    override fun startAnalytics() {
        firebaseAnalytics.setAnalyticsCollectionEnabled(true)
    }

    override fun stopAnalytics() {
        firebaseAnalytics.setAnalyticsCollectionEnabled(false)
    }

    override fun recordScreen(name: String) {
        firebaseAnalytics.logEvent(GoogleFirebaseAnalytics.Event.SCREEN_VIEW, Bundle().apply {
            putString(GoogleFirebaseAnalytics.Param.SCREEN_NAME, name)
        })
    }
}
