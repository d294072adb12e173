package app.testing

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import app.LaunchActivity
import app.MainActivity
import app.R
import app.util.HashUtil
import java.util.function.BiFunction
import com.sysarel.businesscomponents.twofactorauth.TwoFactorAuthEmailDialog
import stubs.fleetbackend.FleetBackend
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The app as its launcher starts it: LaunchActivity launched with the given intent, then the
 * activity it starts, set up and shown. Needs StandInApplication as the application.
 */
object AppRun {

    fun launch(intent: Intent = Intent(Intent.ACTION_MAIN)): Activity {
        val launch = Robolectric.buildActivity(LaunchActivity::class.java, intent).setup().get()
        val next = checkNotNull(shadowOf(launch).nextStartedActivity) { "LaunchActivity started nothing" }
        val activity = Class.forName(next.component!!.className).asSubclass(Activity::class.java)
        val shown = Robolectric.buildActivity(activity, next).setup().get()
        idle()
        return shown
    }

    /** Lets the back end answer and the main looper run what the answers post. */
    fun idle(rounds: Int = 10) {
        repeat(rounds) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        }
    }

    /**
     * Signs the seed's customer in as a user does: the intro's "Log in", e-mail and password on
     * the login screen, then the e-mailed code typed into the code dialog.
     */
    fun signIn(main: MainActivity) {
        val email = "tess.tester@example.com"
        val password = "Test1234!"
        FleetBackend.setCredentialEncoder(BiFunction { e, p -> HashUtil.encrypt(main, e, p) })
        val root = main.window.decorView
        root.findViewById<View>(R.id.button_login).performClick()
        idle()
        root.findViewById<View>(R.id.inputEmail).findViewById<EditText>(R.id.input_field).setText(email)
        root.findViewById<View>(R.id.inputPassword).findViewById<EditText>(R.id.input_field).setText(password)
        root.findViewById<View>(R.id.buttonLogin).performClick()
        idle()
        val dialog = main.supportFragmentManager.fragments.filterIsInstance<TwoFactorAuthEmailDialog>().single()
        val code = checkNotNull(FleetBackend.lastCode(email)) { "no sign-in code was sent" }
        code.forEachIndexed { i, digit -> dialog.requireView().findViewWithTag<EditText>("editText$i").setText(digit.toString()) }
        // the code is shown as confirmed for a moment before the dialog closes and the login screen is left
        repeat(10) { if (main.supportFragmentManager.fragments.any { it is TwoFactorAuthEmailDialog }) idle() }
        idle()
        FleetBackend.setCredentialEncoder(null)
    }
}
