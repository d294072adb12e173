package app.controller

import android.content.Intent
import android.view.View
import app.MainActivity
import app.R
import app.testing.AppRun
import app.testing.Screen
import app.testing.StandInApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class ServiceNotificationTest {

    @Test
    fun afterSignInTheNewsPopUpShowsAndItsLinkOpensThePage() {
        val main = AppRun.launch() as MainActivity
        AppRun.signIn(main)
        // the news come from the back end after the sign-in
        AppRun.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val popup = Screen.dialog()
        assertTrue(Screen.texts(popup).toString(), Screen.has(popup, "Welcome to the fleet") && Screen.has(popup, "E-bikes are now available in Prenzlauer Berg."))
        popup.findViewById<View>(R.id.alert_button_read_more).performClick()
        AppRun.idle(2)
        // The application's shadow records the intent the button started, and nextStartedActivity
        // returns it.
        val page = shadowOf(main.application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, page.action)
        assertEquals("https://zipp.frontend.vendorweb.example/news/1", page.dataString)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }
}
