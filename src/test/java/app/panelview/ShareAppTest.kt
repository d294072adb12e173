/*
 * Launches MainActivity under StandInApplication and checks the menu's share button. The button is
 * hidden before sign-in. After sign-in, clicking it starts a chooser that wraps an ACTION_SEND
 * intent, and that intent's text holds the signed-in user's referral code.
 */
package app.panelview

import android.content.Intent
import android.view.View
import app.MainActivity
import app.R
import app.testing.AppRun
import app.testing.StandInApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class ShareAppTest {

    @Test
    fun theMenusShareButtonSendsTheUsersReferralCodeOnlyOnceSignedIn() {
        val main = AppRun.launch() as MainActivity
        AppRun.openMenu(main)
        assertEquals(View.GONE, main.findViewById<View>(R.id.button_share).visibility)
        // Leaves the menu for the map so that the menu can be opened again after signing in.
        AppRun.toMap(main)

        AppRun.signIn(main)
        AppRun.openMenu(main)
        main.findViewById<View>(R.id.button_share).performClick()
        // Robolectric records started activities on the application, so the next one is the
        // chooser that the click launched.
        val chooser = shadowOf(main.application).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT), send.getStringExtra(Intent.EXTRA_TEXT)!!.contains("TESS10"))
    }
}
