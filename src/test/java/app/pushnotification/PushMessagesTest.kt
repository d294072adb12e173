/*
 * Launches MainActivity and checks what it sets up for messaging. OneSignal gets the app id from
 * resources and push stays enabled. Braze gets a push token, and the in-app message manager
 * subscribes to its events. After sign-in, OneSignal carries the user's external id and tags for
 * the zip code and the location.
 */
package app.pushnotification

import app.MainActivity
import app.R
import app.testing.AppRun
import app.testing.StandInApplication
import com.braze.Braze
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import com.onesignal.OneSignal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class PushMessagesTest {

    @Test
    fun theMainScreenRegistersForPushAndInAppMessagesAndTheSignedInUserIsKnownToThePushService() {
        val main = AppRun.launch() as MainActivity
        assertEquals(main.getString(R.string.onesignal_app_id), OneSignal.getAppId())
        assertFalse(OneSignal.isPushDisabled())
        assertNotNull(Braze.getInstance(main).registeredPushToken)
        assertTrue(BrazeInAppMessageManager.getInstance().isSubscribedToInAppMessageEvents)

        // The user id and tags are checked only after signIn, because the signed-in user supplies
        // them.
        AppRun.signIn(main)
        assertEquals("4711", OneSignal.getExternalUserId())
        assertEquals("10119", OneSignal.getTags()["zipCode"])
        assertEquals("1", OneSignal.getTags()["locationId"])
    }
}
