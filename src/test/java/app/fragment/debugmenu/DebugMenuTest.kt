/*
 * Exercises the debug menu reached from the main menu: its log history, the export of one tab's
 * lines, and the base URL screen, whose stored value is read back through UrlChangeHandler. The
 * debug screens are driven through ComposeScreen by their visible texts, while the log history's
 * buttons are plain views found by id. Reset URL is checked along its whole chain: sign-out, a
 * cleared custom URL, and a process restart that reopens LaunchActivity.
 */
package app.fragment.debugmenu

import android.util.Log
import android.content.Intent
import app.LaunchActivity
import app.MainActivity
import app.R
import app.testing.AppRun
import app.testing.ComposeScreen
import app.testing.StandInApplication
import com.sysarel.fleetapi.common.UrlChangeHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubs.fleetbackend.FleetBackend

@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class DebugMenuTest {

    @Test
    fun theMenusDebugEntryExportsTheLogHistoryAndStoresANewBaseUrl() {
        val main = AppRun.launch() as MainActivity
        val nav = AppRun.panelNav(main)
        AppRun.openMenu(main)
        AppRun.menuEntry(main, main.getString(R.string.main_menu_button_debug)).performClick()
        AppRun.idle(3)
        assertEquals(R.id.debugMenuFragment, nav.currentDestination?.id)

        // The line is logged after the debug menu is open, and the loop idles at length before the
        // history is shown, so the history can hold the line.
        Log.e("DebugMenuTest", "a line for the log history")
        AppRun.idle(20)
        val screen = main.window.decorView
        ComposeScreen.tap(screen, "Log History")
        AppRun.idle(3)
        assertEquals(R.id.logHistoryFragment, nav.currentDestination?.id)
        // Picks the tab whose label ends in " Error", the level of the line logged above.
        ComposeScreen.click(screen, ComposeScreen.texts(screen).first { it.endsWith(" Error") })
        AppRun.idle(3)
        // the error tab's lines, shared with the export button
        main.findViewById<android.view.View>(R.id.logHistoryButtonExport).performClick()
        // The export starts a chooser, and the share intent it wraps is in EXTRA_INTENT.
        val export = shadowOf(main.application).nextStartedActivity.getParcelableExtra<android.content.Intent>(android.content.Intent.EXTRA_INTENT)!!
        // Lines appear in logcat's level/tag: message form.
        assertTrue(export.getStringExtra(android.content.Intent.EXTRA_TEXT)!!.contains("E/DebugMenuTest: a line for the log history"))

        main.findViewById<android.view.View>(R.id.logHistoryButtonBack).performClick()
        AppRun.idle(3)
        ComposeScreen.tap(screen, "Change base url")
        AppRun.idle(3)
        assertEquals(R.id.changeBaseUrlFragment, nav.currentDestination?.id)
        // the field starts with the stored URL (the stand-in's); a value that is no URL can't be set
        assertTrue(ComposeScreen.texts(screen).any { it.contains(FleetBackend.url) })
        // A value that is not a URL leaves the set button disabled.
        ComposeScreen.type(screen, "Base url", "no url")
        AppRun.idle(2)
        assertFalse(ComposeScreen.isEnabled(screen, "Set Base URL"))
        ComposeScreen.type(screen, "Base url", "https://fleet.example.org:8443/api")
        AppRun.idle(2)
        ComposeScreen.tap(screen, "Set Base URL")
        AppRun.idle()
        // Only the scheme and host are stored; the port and the path are dropped.
        assertEquals("https://fleet.example.org", UrlChangeHandler.getCustomUrl(main))
    }

    @Test
    fun resetUrlLogsOutForgetsTheCustomUrlAndRestartsTheAppFromItsLauncher() {
        val main = AppRun.launch() as MainActivity
        AppRun.signIn(main)
        AppRun.openMenu(main)
        AppRun.menuEntry(main, main.getString(R.string.main_menu_button_debug)).performClick()
        AppRun.idle(3)
        val screen = main.window.decorView
        ComposeScreen.tap(screen, "Change base url")
        AppRun.idle(3)
        ComposeScreen.tap(screen, "Reset URL")
        AppRun.idle()
        // Reset also signs the user out.
        assertFalse(app.CarSharingApplication.userDataProvider().isLoggedIn)
        assertNull(UrlChangeHandler.getCustomUrl(main))

        // the restart dialog can't be dismissed: its one button restarts the process
        ComposeScreen.tap(ShadowDialog.getLatestDialog().window!!.decorView, "Restart now")
        // The restart goes through ProcessPhoenix's activity, which must resolve in the app's
        // manifest.
        val restart = shadowOf(main.application).nextStartedActivity
        assertEquals("com.jakewharton.processphoenix.ProcessPhoenix", restart.component!!.className)
        assertNotNull(main.packageManager.resolveActivity(restart, 0))
        // The restart carries exactly one intent to start afterwards, and it targets the launcher
        // activity.
        val next = restart.getParcelableArrayListExtra<Intent>("phoenix_restart_intents")!!.single()
        assertEquals(LaunchActivity::class.java.name, next.component!!.className)
    }
}
