/*
 * Drives the static PushNotificationWrapper from a plain Robolectric Activity. A user id and
 * segments set before any service is registered are handed to OneSignal when it is added. Segments
 * added afterwards are forwarded at once, and removing the service disables push. All state lives
 * in the wrapper object, so the call order matters: user and segments first, then
 * addPushNotification, then later segments, then removal.
 */
package app.pushnotification

import android.app.Activity
import com.onesignal.OneSignal
import com.sysarel.lib_logger.TimberLoggerProcessor
import com.sysarel.lib_logger.WunderLogger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Segments and the user id given to the wrapper reach a push service added later, and a removed
 * service is switched off.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PushNotificationWrapperTest {

    @Test
    fun aServiceAddedLaterGetsTheUserAndSegmentsAndIsSwitchedOffWhenRemoved() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        PushNotificationWrapper.setUserId(4711L)
        PushNotificationWrapper.addSegment("locationId" to "1")
        PushNotificationWrapper.addSegment("zipCode" to "10178")
        // zipCode is removed before OneSignal is added, so only locationId reaches its tags.
        PushNotificationWrapper.removeSegment("zipCode")

        PushNotificationWrapper.addPushNotification(activity, PushNotificationWrapper.PushConfig.ONE_SIGNAL, WunderLogger(TimberLoggerProcessor()))

        assertEquals("4711", OneSignal.getExternalUserId())
        assertEquals(mapOf("locationId" to "1"), OneSignal.getTags())
        assertFalse(OneSignal.isPushDisabled())

        // Added after the service, this segment goes straight into OneSignal's tags.
        PushNotificationWrapper.addSegment("userId" to "4711")
        assertEquals("4711", OneSignal.getTags()["userId"])

        PushNotificationWrapper.removePushNotification(PushNotificationWrapper.PushConfig.ONE_SIGNAL)
        assertTrue(OneSignal.isPushDisabled())
    }
}
