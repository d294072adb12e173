/*
 * Exercises the support dialog behind the map top bar's right button: its hotline, mail and help
 * entries, and how a refused call permission is handled. Started activities are read from the
 * application's Robolectric shadow, and each entry is tapped from a freshly opened dialog.
 */
package app.handler

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import app.MainActivity
import app.R
import app.features.CallFeature
import app.testing.AppRun
import app.testing.Screen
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
class SupportPromptTest {

    @Test
    fun theTopBarsServiceButtonOffersTheHotlineAMailAndTheHelpPages() {
        val main = AppRun.launch() as MainActivity
        val app = shadowOf(main.application)
        // Granted before the tap so that the hotline starts the call at once.
        app.grantPermissions(Manifest.permission.CALL_PHONE)
        AppRun.toMap(main)
        val service = main.findViewById<View>(R.id.topbar_main).findViewById<View>(R.id.toolbar_button_right)
        service.performClick()
        AppRun.idle(2)
        val hotline = main.getString(R.string.support_alert_button_call)
        val mail = main.getString(R.string.support_alert_button_mail)
        val faq = main.getString(R.string.support_alert_button_faq)
        // The message lists every text in the dialog, so a failure shows what was offered.
        assertTrue(Screen.texts(Screen.dialog()).toString(), listOf(hotline, mail, faq).all { Screen.has(Screen.dialog(), it) })

        Screen.tap(Screen.dialog(), hotline)
        AppRun.idle(2)
        val call = app.nextStartedActivity
        assertEquals(Intent.ACTION_CALL, call.action)
        // Everything except plus signs and digits is removed first, so the URI scheme and any
        // spacing in the number do not matter.
        assertTrue(call.dataString, call.dataString!!.replace(Regex("[^+0-9]"), "").endsWith("49301234567"))

        service.performClick()
        AppRun.idle(2)
        Screen.tap(Screen.dialog(), mail)
        AppRun.idle(2)
        // Mail goes through a chooser, and the message itself is the chooser's EXTRA_INTENT.
        val chooser = app.nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val message = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // single fails unless exactly one recipient is set.
        assertEquals("support@fleet.frontend.example", message.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())

        service.performClick()
        AppRun.idle(2)
        Screen.tap(Screen.dialog(), faq)
        AppRun.idle(3)
        assertEquals(R.id.webFragment, AppRun.panelNav(main).currentDestination?.id)
    }

    @Test
    fun aRefusedCallPermissionIsAskedForAgainAtTheNextHotlineTap() {
        val main = AppRun.launch() as MainActivity
        val app = shadowOf(main.application)
        AppRun.toMap(main)
        val service = main.findViewById<View>(R.id.topbar_main).findViewById<View>(R.id.toolbar_button_right)
        val hotline = main.getString(R.string.support_alert_button_call)
        service.performClick()
        AppRun.idle(2)
        Screen.tap(Screen.dialog(), hotline)
        AppRun.idle(2)
        // single requires exactly one CallFeature fragment, the one the hotline tap added.
        val feature = main.supportFragmentManager.fragments.filterIsInstance<CallFeature>().single()
        // Delivers the refusal directly, as the system permission dialog would.
        feature.onRequestPermissionsResult(0, arrayOf(Manifest.permission.CALL_PHONE), intArrayOf(PackageManager.PERMISSION_DENIED))
        AppRun.idle(2)
        // Only now is the permission granted, so the call below shows that the earlier refusal did
        // not block a new attempt.
        app.grantPermissions(Manifest.permission.CALL_PHONE)
        service.performClick()
        AppRun.idle(2)
        Screen.tap(Screen.dialog(), hotline)
        AppRun.idle(2)
        assertEquals(Intent.ACTION_CALL, app.nextStartedActivity?.action)
    }
}
