/*
 * Starts the app signed out and checks that the verification banner is hidden. It then signs in
 * the seeded customer, leaves the intro, waits for the banner with the approved text, and taps it
 * to close it.
 */
package app.view

import android.view.View
import android.widget.TextView
import app.MainActivity
import app.R
import app.testing.AppRun
import app.testing.OnMap
import app.testing.StandInApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class VerificationBannerTest {

    /** Signed out no banner; the seeded customer's approved verification is announced once, a tap closes it. */
    @Test
    fun theBannerAnnouncesTheApprovedVerificationUntilTheUserClosesIt() {
        val main = AppRun.launch() as MainActivity
        // The banner is reached as the image's grandparent, since the test looks it up by the
        // image's id.
        val banner = main.findViewById<View>(R.id.verification_banner_image).parent.parent as UserVerificationBannerView
        assertEquals(View.GONE, banner.visibility)
        AppRun.signIn(main)
        OnMap.closeIntro(main)
        // The banner appears only after the signed-in state has been processed, hence waiting
        // rather than a fixed idle.
        AppRun.idleUntil { banner.isShown }
        assertEquals(main.getString(R.string.user_verification_banner_state_verified), banner.findViewById<TextView>(R.id.description).text.toString())
        // The click goes to the banner view itself; two idle rounds let the close take effect.
        banner.performClick()
        AppRun.idle(2)
        assertEquals(View.GONE, banner.visibility)
    }
}
