/*
 * Checks that WunderAnalytics hands every event and screen to each added service, and that the
 * Firebase service logs only between startAnalytics and stopAnalytics. It also checks how an
 * event's category, action and value map onto Firebase event names and parameters. The Braze tests
 * register BrazeAnalytics or BrazePushNotification with a built activity first. They then read the
 * user, events, push state and in-app message manager back from the Braze instance for that
 * activity.
 */
package com.sysarel.fleetanalytics

import android.app.Activity
import android.app.Application
import android.os.Looper
import com.appboy.enums.NotificationSubscriptionType
import com.braze.Braze
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import com.sysarel.fleetanalytics.analytics.internal.IAnalyticsEvent
import com.sysarel.fleetanalytics.implementation.BrazeAnalytics
import com.sysarel.fleetanalytics.implementation.BrazePushNotification
import com.sysarel.fleetanalytics.implementation.internal.AnalyticsPermissionAction
import com.sysarel.fleetanalytics.implementation.internal.FirebaseAnalytics
import com.sysarel.fleetanalytics.implementation.internal.PermissionAction
import com.sysarel.fleetanalytics.implementation.internal.WunderAnalytics
import com.google.firebase.analytics.FirebaseAnalytics as GoogleFirebaseAnalytics
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FleetAnalyticsTest {

    @Test
    fun eventsReachEveryServiceAndFirebaseOnlyWhileAnalyticsRuns() {
        val firebase = GoogleFirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication())
        // The Firebase instance is shared with anything logged earlier in the run, so only events
        // after this count.
        val before = firebase.loggedEvents.size
        val recorded = mutableListOf<String>()
        val analytics = WunderAnalytics()
        analytics.addService(FirebaseAnalytics(firebase))
        // A service whose start and stop do nothing, so it records every action and screen name,
        // including those sent after stopAnalytics.
        analytics.addService(object : com.sysarel.fleetanalytics.analytics.internal.IWunderAnalytics {
            override fun startAnalytics() {}
            override fun stopAnalytics() {}
            override fun record(event: IAnalyticsEvent) { recorded += event.action }
            override fun recordScreen(name: String) { recorded += name }
        })

        analytics.startAnalytics()
        // A permission event with category permissions, action push and a Boolean value true.
        analytics.record(PermissionAction(AnalyticsPermissionAction.Push(true)))
        analytics.record(object : IAnalyticsEvent {
            override val category = "trip"
            override val action = "distance"
            override val value: Any = 12L
        })
        analytics.recordScreen("Map")
        // From here on, only the recording service still takes events.
        analytics.stopAnalytics()
        analytics.record(PermissionAction(AnalyticsPermissionAction.Location(false)))

        // All four reach the recording service, the location event after stopAnalytics included.
        assertEquals(listOf("push", "distance", "Map", "location"), recorded)
        val events = firebase.loggedEvents.drop(before)
        // A category becomes the Firebase event name and a screen becomes SCREEN_VIEW. The
        // location event sent after stopAnalytics is missing.
        assertEquals(listOf("permissions", "trip", GoogleFirebaseAnalytics.Event.SCREEN_VIEW), events.map { it.name })
        val permission = events[0].params
        assertEquals("push", permission.getString(GoogleFirebaseAnalytics.Param.ITEM_NAME))
        // The action goes to ITEM_NAME, while ITEM_CATEGORY carries mobile, since the category is
        // already used as the event name.
        assertEquals("mobile", permission.getString(GoogleFirebaseAnalytics.Param.ITEM_CATEGORY))
        assertEquals(true, permission.getBoolean(GoogleFirebaseAnalytics.Param.VALUE))
        // A Long is not one of the value types passed on: the event goes without its value.
        assertEquals(false, events[1].params.containsKey(GoogleFirebaseAnalytics.Param.VALUE))
        assertEquals("Map", events[2].params.getString(GoogleFirebaseAnalytics.Param.SCREEN_NAME))
    }

    @Test
    fun brazeGetsTheUserAndOnlyThePropertyTypesItTakes() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The user id and event below are read back from Braze.getInstance for this same activity.
        BrazeAnalytics.register(activity)
        BrazeAnalytics.setUserId("42")
        // A fixed Date, compared by equality below.
        val at = Date(0)

        // Seven properties of seven types; the list under extras is the only one Braze properties
        // do not take.
        BrazeAnalytics.logEvent("reserved", mapOf("count" to 2, "at" to at, "price" to 1.5, "extras" to listOf("a"), "ok" to true, "car" to "B-1", "km" to 3L))

        val braze = Braze.getInstance(activity)
        assertEquals("braze-api-key", Braze.getConfiguration().apiKey)
        assertEquals("42", braze.currentUser?.userId)
        val event = braze.customEvents.last()
        assertEquals("reserved", event.name)
        // extras is dropped, while the Int, Date, Double, Boolean, String and Long values keep
        // their types and values.
        assertEquals(mapOf("count" to 2, "at" to at, "price" to 1.5, "ok" to true, "car" to "B-1", "km" to 3L), event.properties.properties)
    }

    @Test
    fun pushRegistersTheFirebaseTokenAndSubscribesTheUserWhenEnabled() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val registered = mutableListOf<Boolean>()
        // The callback collects the values pushed through enable.
        BrazePushNotification.register(activity) { registered += it }
        // Runs the work that register posted to the main looper before the user is changed.
        shadowOf(Looper.getMainLooper()).idle()
        val braze = Braze.getInstance(activity)
        // The push subscription is read from the current user, so a user is set before enabling.
        braze.changeUser("7")

        BrazePushNotification.enable(true)
        assertEquals(listOf(true), registered)
        // Enabling registers a non-empty push token with Braze and subscribes the user.
        assertEquals(true, braze.registeredPushToken?.isNotEmpty())
        assertEquals(NotificationSubscriptionType.SUBSCRIBED, braze.currentUser?.pushNotificationSubscriptionType)
        // Enabling also binds the in-app message manager to the registered activity, and disabling
        // unbinds it again.
        assertSame(activity, BrazeInAppMessageManager.getInstance().activity)

        BrazePushNotification.enable(false)
        assertEquals(NotificationSubscriptionType.UNSUBSCRIBED, braze.currentUser?.pushNotificationSubscriptionType)
        assertNull(BrazeInAppMessageManager.getInstance().activity)
    }
}
