/*
 * Exercises the privacy settings panel, both signed in and signed out. The push and analytics
 * switches act locally: they write opt-in flags to the activity's package-named shared
 * preferences, and the push switch disables OneSignal push. The newsletter switch goes to the back
 * end, which newsletterOnTheBackEnd reads through the profile endpoint with the current user's
 * token. Account deletion is requested through an alert dialog. Signed out, the panel shows the
 * consent switches but hides the newsletter and deletion rows.
 */
package app.account

import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.appcompat.app.AlertDialog
import app.CarSharingApplication
import app.MainActivity
import app.R
import app.testing.AppRun
import app.testing.StandInApplication
import com.google.gson.JsonParser
import com.onesignal.OneSignal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubs.fleetbackend.FleetBackend
import java.net.HttpURLConnection
import java.net.URL

/** Privacy settings — push and analytics consent, newsletter, account deletion. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class PrivacyTest {

    /**
     * Each section row holds its own itemSwitch, so the row id decides which switch is returned.
     */
    private fun switchIn(main: MainActivity, section: Int): CompoundButton =
        main.findViewById<ViewGroup>(section).findViewById(R.id.itemSwitch)

    /**
     * Reads newsletterEnabled from the profile JSON. It needs a signed-in user, because it takes
     * the token from currentUser.
     */
    private fun newsletterOnTheBackEnd(): Boolean {
        val user = CarSharingApplication.userDataProvider().currentUser
        val c = URL(FleetBackend.url + "/api/prod/v3.02/users/me").openConnection() as HttpURLConnection
        c.setRequestProperty("Authorization", "Bearer ${user.accessTokenV1}")
        return JsonParser.parseString(c.inputStream.reader().readText()).asJsonObject.get("newsletterEnabled").asBoolean
    }

    @Test
    fun theUserWithdrawsConsentsSubscribesToTheNewsletterAndAsksForDeletion() {
        val main = AppRun.launch() as MainActivity
        AppRun.signIn(main)
        AppRun.openMenuItem(main, main.getString(R.string.main_menu_button_privacy))
        assertEquals(R.id.privacySettingsFragment, AppRun.panelDestination(main))
        // The consent flags are read back from this file. Defaulting to true means a missing key
        // also fails the assertFalse checks below.
        val prefs = main.getSharedPreferences(main.packageName, Context.MODE_PRIVATE)

        switchIn(main, R.id.privacySettingsPush).performClick()
        switchIn(main, R.id.privacySettingsAnalytics).performClick()
        assertFalse(prefs.getBoolean("push_opt_in", true))
        assertFalse(prefs.getBoolean("analytics_opt_in", true))
        // Withdrawing push consent must also switch push off in the OneSignal SDK, not only store
        // the flag.
        assertTrue(OneSignal.isPushDisabled())

        val newsletter = switchIn(main, R.id.privacySettingsNewsletter)
        // The signed-in customer starts unsubscribed, so the single click below subscribes.
        assertFalse(newsletter.isChecked)
        newsletter.performClick()
        // First waits until the back end holds the subscription, then idles two more rounds so the
        // switch shows the answer before it is checked.
        AppRun.idleUntil { newsletterOnTheBackEnd() }
        AppRun.idle(2)
        assertTrue(newsletter.isChecked)

        main.findViewById<View>(R.id.privacySettingsAccountDeletionButton).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppRun.idleUntil { AppRun.shows(main, main.getString(R.string.privacy_settings_request_deletion_success_banner_message)) }
    }

    @Test
    fun signedOutThereIsNoNewsletterOrAccountDeletion() {
        val main = AppRun.launch() as MainActivity
        // The top bar's left button leaves the intro without signing in.
        main.findViewById<View>(R.id.topbar_main).findViewById<View>(R.id.toolbar_button_left).performClick() // leave the intro
        AppRun.idle(2)
        AppRun.openMenuItem(main, main.getString(R.string.main_menu_button_privacy))
        assertEquals(R.id.privacySettingsFragment, AppRun.panelDestination(main))
        assertTrue(switchIn(main, R.id.privacySettingsPush).isShown)
        assertFalse(main.findViewById<View>(R.id.privacySettingsAccountDeletionButton).isShown)
        // The rows are found but not shown, so isShown is what tells them apart here.
        assertFalse(main.findViewById<View>(R.id.privacySettingsNewsletter).isShown)
    }
}
