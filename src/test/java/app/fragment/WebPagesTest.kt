/*
 * Checks which pages the app opens in its web screen and how that screen's Chrome client answers
 * camera requests. The first test follows the side menu's help entry and the login screen's
 * password recovery, reading the loaded address from the WebView's Robolectric shadow. The second
 * test calls the client's onPermissionRequest directly with a hand-made request.
 */
package app.fragment

import android.net.Uri
import android.view.View
import android.webkit.PermissionRequest
import android.webkit.WebView
import app.MainActivity
import app.R
import app.testing.AppRun
import app.testing.OnMap
import app.testing.StandInApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class WebPagesTest {

    /**
     * Only the last URL passed to the WebView's load calls, as Robolectric records it.
     */
    private fun shownPage(main: MainActivity): String =
        shadowOf(main.findViewById<WebView>(R.id.web_content)).lastLoadedUrl

    @Test
    fun theMenusHelpPageAndTheLoginsPasswordRecoveryOpenInTheWebScreen() {
        val main = AppRun.launch() as MainActivity
        // Puts the user at this position, which the help page's query is expected to carry;
        // 13.4050 as a Double prints as 13.405.
        OnMap.standAt(main, 52.5200, 13.4050)
        val nav = AppRun.panelNav(main)
        AppRun.openMenu(main)
        AppRun.menuEntry(main, main.getString(R.string.main_menu_button_faq)).performClick()
        AppRun.idle(3)
        assertEquals(R.id.webFragment, nav.currentDestination?.id)
        val help = shownPage(main)
        assertEquals("/help", Uri.parse(help).path)
        // signed out, the position as two parameters: lon not run into lat's value
        assertEquals("13.405", Uri.parse(help).getQueryParameter("lon"))
        // The top bar's left button leads back to the base panel.
        AppRun.topbarLeft(main)
        assertEquals(R.id.basePanelFragment, nav.currentDestination?.id)

        AppRun.openMenu(main)
        AppRun.menuEntry(main, main.getString(R.string.main_menu_button_login)).performClick()
        AppRun.idle(3)
        main.findViewById<View>(R.id.buttonRecoverPassword).performClick()
        AppRun.idle(3)
        assertEquals(R.id.webFragment, nav.currentDestination?.id)
        assertEquals("/password-recovery", Uri.parse(shownPage(main)).path)
    }

    @Test
    fun onlyTheOwnFrontendPagesGetTheCameraTheyAskFor() {
        val main = AppRun.launch() as MainActivity
        AppRun.openMenu(main)
        AppRun.menuEntry(main, main.getString(R.string.main_menu_button_faq)).performClick()
        AppRun.idle(3)
        val pages = shadowOf(main.findViewById<WebView>(R.id.web_content)).webChromeClient
        fun ask(origin: String): Boolean? {
            // Stays null if the client neither grants nor denies, and the !! below then fails.
            var granted: Boolean? = null
            pages.onPermissionRequest(object : PermissionRequest() {
                override fun getOrigin() = Uri.parse(origin)
                override fun getResources() = arrayOf(RESOURCE_VIDEO_CAPTURE)
                override fun grant(resources: Array<out String>?) { granted = true }
                override fun deny() { granted = false }
            })
            // Gives an answer posted to the main looper time to arrive.
            AppRun.idle(2)
            return granted
        }
        // The front end's own origin gets the video capture, and another origin is denied.
        assertTrue(ask("https://zipp.frontend.vendorweb.example/")!!)
        assertFalse(ask("https://pages.outside.example/")!!)
    }
}
