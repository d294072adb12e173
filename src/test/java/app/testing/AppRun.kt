package app.testing

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.LaunchActivity
import app.MainActivity
import app.R
import app.panelview.PanelControllerMainMenuItem
import app.util.HashUtil
import com.sysarel.customcomponents.otpview.OtpView
import stubs.fleetbackend.FleetBackend
import java.util.function.BiFunction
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
     * Signs the seed's customer in as a user does: the intro's "Log in" (or the menu's entry),
     * e-mail and password in the login form, then the code the back end mailed typed into the
     * two-factor dialog. The back end checks the password as the app hashes it.
     */
    fun signIn(main: MainActivity) {
        val email = "tess.tester@example.com"
        val app = main.application
        FleetBackend.setCredentialEncoder(BiFunction { e, p -> HashUtil.encrypt(app, e, p) })
        val root = main.window.decorView
        val intoLogin = root.findViewById<View>(R.id.button_login)
        if (intoLogin != null && intoLogin.isShown) {
            intoLogin.performClick()
        } else {
            openMenu(main)
            menuEntry(main, main.getString(R.string.main_menu_button_login)).performClick()
        }
        idle(3)
        root.findViewById<View>(R.id.inputEmail).findViewById<EditText>(R.id.input_field).setText(email)
        root.findViewById<View>(R.id.inputPassword).findViewById<EditText>(R.id.input_field).setText("Test1234!")
        root.findViewById<View>(R.id.buttonLogin).performClick()
        idle()
        val code = checkNotNull(FleetBackend.lastCode(email)) { "no sign-in code was mailed" }
        val dialog = main.supportFragmentManager.findFragmentByTag("tag") as DialogFragment
        val otp = dialog.requireDialog().findViewById<OtpView>(com.sysarel.businesscomponents.R.id.otpView)
        code.forEachIndexed { i, digit -> otp.findViewWithTag<EditText>("editText$i").setText(digit.toString()) }
        idle(30)
        // only the v3 login reads the password; later calls carry the session's tokens
        FleetBackend.setCredentialEncoder(null)
        check(dialog.dialog == null) { "the code was not taken" }
        check(panelNav(main).currentDestination?.id != R.id.loginFragment) { "not signed in" }
    }

    /** The panel screens' navigation (its current destination is the panel screen shown). */
    fun panelNav(main: MainActivity): NavController =
        (main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_panel) as NavHostFragment).navController

    /** The main top bar's left button (menu, back or close, as the screen set it). */
    fun topbarLeft(main: MainActivity) {
        main.findViewById<View>(R.id.topbar_main).findViewById<View>(R.id.toolbar_button_left).performClick()
        idle(3)
    }

    /** The side menu opened from the map. */
    fun openMenu(main: MainActivity) {
        toMap(main)
        topbarLeft(main)
    }

    /** Back to the map: the intro or the panel screens left with the top bar's button. */
    fun toMap(main: MainActivity) {
        repeat(5) { if (panelNav(main).currentDestination?.id != R.id.basePanelFragment) topbarLeft(main) }
    }

    /** The side menu's entry with this caption (the menu must be open). */
    fun menuEntry(main: MainActivity, caption: String): View {
        val list = main.findViewById<RecyclerView>(R.id.button_list)
        val seen = mutableListOf<String>()
        for (i in 0 until list.adapter!!.itemCount) {
            list.scrollToPosition(i)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            val row = list.findViewHolderForAdapterPosition(i)?.itemView as PanelControllerMainMenuItem? ?: continue
            if (row.caption.text.toString() == caption) return row
            seen += row.caption.text.toString()
        }
        throw AssertionError("no menu entry \"$caption\" in $seen")
    }
}
