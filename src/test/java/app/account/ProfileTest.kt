/*
 * Checks that the profile menu entry opens a WebView page on the configured back end with the
 * signed-in user's v1 token in its query, and that the page's start_payment bridge event takes the
 * app to its own payment profile overview.
 */
package app.account

import android.webkit.WebView
import app.CarSharingApplication
import app.MainActivity
import app.R
import app.communication.WebViewJSInterface
import app.testing.AppRun
import app.testing.StandInApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.fleetbackend.FleetBackend

/** The profile ("quick access") web page of the signed-in user. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class ProfileTest {

    @Test
    fun theProfilePageOpensWithTheUsersTokenAndHandsThePaymentOverToTheApp() {
        val main = AppRun.launch() as MainActivity
        AppRun.signIn(main)
        val user = CarSharingApplication.userDataProvider().currentUser

        AppRun.openMenuItem(main, main.getString(R.string.main_menu_button_profile))
        assertEquals(R.id.webFragment, AppRun.panelDestination(main))
        val web = main.findViewById<WebView>(R.id.web_content)
        // the page of the server the app is set to (the stand-in), with the user's token
        assertEquals(FleetBackend.url + "/customer/quick-access/?accessToken=" + user.accessTokenV1, shadowOf(web).lastLoadedUrl)

        // the page's "payment" button: the app's own payment profiles of this user
        startPayment(main)
        // The navigation that the bridge call triggers happens later, so the test waits for the
        // destination.
        AppRun.idleUntil { AppRun.panelDestination(main) == R.id.paymentProfileOverviewFragment }
    }

    /** The page calls the bridge ("android") on the WebView's own thread. */
    private fun startPayment(main: MainActivity) {
        // Robolectric's shadow returns the object the app registered under the name android, so
        // the test can call it just as the page would.
        val bridge = shadowOf(main.findViewById<WebView>(R.id.web_content)).getJavascriptInterface("android") as WebViewJSInterface
        // join makes the bridge call return before the test continues, and keeps it off the main
        // thread.
        Thread { bridge.sendHandoverEvent("""{"eventName":"start_payment"}""") }.apply { start(); join() }
    }
}
