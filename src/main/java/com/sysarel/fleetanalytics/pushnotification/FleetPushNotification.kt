/*
 * Contract for push notifications: registration reports a Boolean result through a callback, and
 * the user ID, enabled state and key/value segments can be changed.
 */
package com.sysarel.fleetanalytics.pushnotification

import android.app.Activity

interface FleetPushNotification {
    fun register(activity: Activity, onRegistered: (Boolean) -> Unit)
    fun setUserID(userID: Long?)
    fun enable(enabled: Boolean)
    fun addSegment(segment: Pair<String, String>)
    fun removeSegment(segmentKey: String)
}
