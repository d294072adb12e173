/*
 * Drives the real app under Robolectric: it launches LaunchActivity, follows the activity that one
 * starts, and keeps the started activity's controller. The kept controller lets later lifecycle
 * steps be replayed, such as a browser covering the app and a deep link coming back. The back end
 * answers on other threads, so every step ends with idle or idleUntil, which sleep and advance the
 * main looper until the posted work has run. On top of these sit user-level steps: sign-in with
 * the mailed code, the side menu, the payment relay screen, the browser return and lookups of the
 * panel navigation.
 */
package app.testing

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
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
import android.view.ViewGroup
import androidx.navigation.Navigation
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import stubs.fleetbackend.FleetBackend
import java.util.function.BiFunction
import java.time.Duration
import java.net.HttpURLConnection
import java.net.URL
import java.util.WeakHashMap

/**
 * The app as its launcher starts it: LaunchActivity launched with the given intent, then the
 * activity it starts, set up and shown. Needs StandInApplication as the application.
 */
object AppRun {

    /** The activities launch() showed, with their controllers (a deep link reaches a running activity through its lifecycle). */
    private val controllers = WeakHashMap<Activity, ActivityController<out Activity>>()

    fun launch(intent: Intent = Intent(Intent.ACTION_MAIN)): Activity {
        // LaunchActivity is set up only to find out what it starts. The started activity's class
        // is built with that same intent, set up, and its controller recorded for browserReturns.
        // launch then waits until the remote config id is non-zero, that is, until the back end's
        // configuration has arrived.
        val launch = Robolectric.buildActivity(LaunchActivity::class.java, intent).setup().get()
        val next = checkNotNull(shadowOf(launch).nextStartedActivity) { "LaunchActivity started nothing" }
        val activity = Class.forName(next.component!!.className).asSubclass(Activity::class.java)
        val controller = Robolectric.buildActivity(activity, next).setup()
        val shown = controller.get()
        controllers[shown] = controller
        idle()
        // started: the back end's configuration is in force
        idleUntil { (shown.application as StandInApplication).configuration.remoteConfig.id != 0 }
        return shown
    }

    /** Lets the back end answer and the main looper run what the answers post. */
    fun idle(rounds: Int = 10) {
        // Each round sleeps 100 ms so background threads can answer, then advances the looper
        // clock by 500 ms. The default ten rounds take about one second of real time and five
        // seconds of looper time.
        repeat(rounds) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        }
    }

    /** Runs the main looper until the condition holds (the back end answers on other threads). */
    fun idleUntil(timeoutMs: Long = 15_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        // The condition is checked first, so one already true returns at once. Each miss costs 50
        // ms of sleep and 200 ms of looper time. A miss past the deadline throws
        // IllegalStateException.
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        }
    }

    /** The payment provider's answer, which comes back as the activity result of its relay screen (started for a result). */
    fun providerAnswers(main: Activity) {
        var relay: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        // Drains the started-for-result queue, dropping plain starts with request code -1, until
        // the relay's intent shows up.
        idleUntil { generateSequence { shadowOf(main).nextStartedActivityForResult }.firstOrNull { it.requestCode != -1 }?.also { relay = it } != null }
        // The relay activity is built and set up with that intent. Its result code and data are
        // handed back to main as if it had finished.
        val screen = Robolectric.buildActivity(Class.forName(relay!!.intent.component!!.className).asSubclass(Activity::class.java), relay!!.intent).setup().get()
        shadowOf(main).receiveResult(relay!!.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        idle()
    }

    /** The device has a web browser: an app that opens http and https links. */
    fun installBrowser(context: Context) {
        // Registers an invented browser activity with a VIEW filter for http and https, so the
        // app's lookup of a web link finds a handler.
        val browser = ComponentName("org.example.browser", "org.example.browser.BrowserActivity")
        shadowOf(context.packageManager).addActivityIfNotPresent(browser)
        shadowOf(context.packageManager).addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT); addCategory(Intent.CATEGORY_BROWSABLE); addDataScheme("http"); addDataScheme("https")
        })
    }

    /**
     * The page the app opened in the browser (a payment provider's): the browser covers the activity, loads the page and
     * goes where the page sends it, the app's address (the deep link back), which Android delivers to the running
     * singleTask activity: restarted, given the new intent, resumed.
     */
    fun browserReturns(main: Activity) {
        var opened: Intent? = null
        idleUntil {
            // Other intents started meanwhile are taken from the queue and dropped. Only an http
            // or https VIEW intent ends the wait.
            generateSequence { shadowOf(main.application).nextStartedActivity }
                .firstOrNull { it.action == Intent.ACTION_VIEW && it.data?.scheme in setOf("http", "https") }?.also { opened = it } != null
        }
        // Only activities shown by launch() have a controller; any other activity fails here.
        val controller = checkNotNull(controllers[main]) { "$main was not shown by launch()" }
        // The activity is paused and stopped first, as when the browser covers it.
        controller.pause().stop()
        // The page is fetched without following redirects, so its Location header is the address
        // the browser would go to next.
        val page = URL(opened!!.dataString).openConnection() as HttpURLConnection
        page.instanceFollowRedirects = false
        val back = checkNotNull(page.getHeaderField("Location")) { "${opened!!.data} answered ${page.responseCode} and sends the browser nowhere" }
        page.disconnect()
        // The deep link reaches the running activity through restart, newIntent and resume, in
        // that order.
        controller.restart().newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(back)).addCategory(Intent.CATEGORY_BROWSABLE)).resume()
        idle()
    }

    /** The current destination of the panel's navigation graph. */
    fun panelDestination(main: MainActivity): Int? =
        Navigation.findNavController(main, R.id.nav_host_fragment_panel).currentDestination?.id

    /**
     * Signs the seeded customer in through the screens: the intro's "Log in" (the tutorial shows
     * on a first start; otherwise the menu's "Log in"), e-mail and password, then the code the
     * back end e-mailed typed into the code dialog, and back out of the intro. Returns once the
     * user is signed in and the panel is back at its start.
     */
    fun signIn(main: MainActivity) {
        val email = "tess.tester@example.com"
        // the back end checks the secret the app derives from e-mail and password (Util.encryptCredentials)
        FleetBackend.setCredentialEncoder(BiFunction { e, p -> HashUtil.encrypt(main, e, p) })
        val nav = Navigation.findNavController(main, R.id.nav_host_fragment_panel)
        // The login screen is reached from the intro's button on a first start, and otherwise from
        // the side menu.
        if (nav.currentDestination?.id == R.id.introFragment) {
            main.findViewById<View>(R.id.button_login).performClick()
        } else {
            openMenuItem(main, main.getString(R.string.main_menu_button_login))
        }
        idle(2)
        main.findViewById<View>(R.id.inputEmail).findViewById<EditText>(R.id.input_field).setText(email)
        main.findViewById<View>(R.id.inputPassword).findViewById<EditText>(R.id.input_field).setText("Test1234!")
        main.findViewById<View>(R.id.buttonLogin).performClick()
        typeMailedCode(main, email)
        // Waits until the app reports the user logged in and the panel has left the login screen.
        idleUntil { app.CarSharingApplication.userDataProvider().isLoggedIn && nav.currentDestination?.id != R.id.loginFragment }
        // from the intro, the login returns to the intro (now with "next"); the top bar's back leaves it
        if (nav.currentDestination?.id == R.id.introFragment) {
            main.findViewById<View>(R.id.topbar_main).findViewById<View>(R.id.toolbar_button_left).performClick()
        }
        // Returns only once the panel is back at its base screen.
        idleUntil { nav.currentDestination?.id == R.id.basePanelFragment }
    }

    /** Waits for the code dialog (TwoFactorAuthEmailDialog) and types the code last e-mailed to the address, digit by digit. */
    fun typeMailedCode(main: MainActivity, email: String, code: String? = null) {
        // Waits until the dialog's window is visible, not merely until the fragment is attached.
        idleUntil { codeDialog(main)?.dialog?.window?.decorView?.visibility == View.VISIBLE }
        // A given code takes the place of the last one mailed, which lets a test type a wrong
        // code.
        val digits = code ?: checkNotNull(FleetBackend.lastCode(email)) { "no code mailed to $email" }
        val root = codeDialog(main)!!.requireDialog().window!!.decorView
        digits.forEachIndexed { i, d -> root.findViewWithTag<EditText>("editText$i").setText(d.toString()) }
        idle(2)
    }

    /** Opens the side menu with the top bar's menu button and taps its entry of that caption. */
    fun openMenuItem(main: MainActivity, caption: String) {
        // The left top-bar button opens the side menu.
        main.findViewById<View>(R.id.topbar_main).findViewById<View>(R.id.toolbar_button_left).performClick()
        idle(2)
        val items = mutableListOf<PanelControllerMainMenuItem>()
        // Collects every shown menu item anywhere in the window. It is re-run after each scroll,
        // because the rows on screen change.
        fun walk(v: View) {
            if (v is PanelControllerMainMenuItem && v.isShown) items += v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        // the user scrolls the list down until the entry shows
        val list = main.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.button_list)
        var item: PanelControllerMainMenuItem? = null
        // Positions run from 0 through itemCount inclusive. Each pass first looks among the rows
        // already shown, and scrolls to the next position only on a miss, so the first screenful
        // is checked before any scroll. A missing adapter still gives one pass.
        for (position in 0..(list.adapter?.itemCount ?: 0)) {
            items.clear()
            walk(main.window.decorView)
            item = items.firstOrNull { it.caption.text.toString() == caption }
            if (item != null) break
            list.scrollToPosition(position)
            idle(1)
        }
        // The failure names the captions seen on the last pass.
        checkNotNull(item) { "no menu entry $caption in ${items.map { it.caption.text }}" }
        item.performClick()
        idle(2)
    }

    /** Whether a shown view of the activity's window reads this text (a banner, a label). */
    fun shows(main: Activity, text: String): Boolean {
        // A view matches only if isShown holds for it and its text equals this text exactly.
        // Groups are searched depth-first, and a hidden group hides its whole subtree.
        fun walk(v: View): Boolean = v.isShown && ((v as? android.widget.TextView)?.text?.toString() == text ||
            (v is ViewGroup && (0 until v.childCount).any { walk(v.getChildAt(it)) }))
        return walk(main.window.decorView)
    }

    /** The code dialog, shown from the activity (login) or from a panel screen (registration). */
    fun codeDialog(main: MainActivity): DialogFragment? {
        fun find(fm: androidx.fragment.app.FragmentManager): DialogFragment? =
            fm.findFragmentByTag("tag") as? DialogFragment ?: fm.fragments.firstNotNullOfOrNull { find(it.childFragmentManager) }
        return find(main.supportFragmentManager)
    }

    /** The panel screens' navigation (its current destination is the panel screen shown). */
    fun panelNav(main: MainActivity): NavController =
        (main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_panel) as NavHostFragment).navController

    /** The main top bar's left button (menu, back or close, as the screen set it). */
    fun topbarLeft(main: MainActivity) {
        main.findViewById<View>(R.id.topbar_main).findViewById<View>(R.id.toolbar_button_left).performClick()
        // Idles three rounds, so the screen the button leads to has settled before the next step.
        idle(3)
    }

    /** The side menu opened from the map. */
    fun openMenu(main: MainActivity) {
        toMap(main)
        topbarLeft(main)
    }

    /** Back to the map: the intro or the panel screens left with the top bar's button. */
    fun toMap(main: MainActivity) {
        // Makes at most five presses, each skipped once the base panel screen is current.
        repeat(5) { if (panelNav(main).currentDestination?.id != R.id.basePanelFragment) topbarLeft(main) }
    }

    /** The side menu's entry with this caption (the menu must be open). */
    fun menuEntry(main: MainActivity, caption: String): View {
        val list = main.findViewById<RecyclerView>(R.id.button_list)
        val seen = mutableListOf<String>()
        // Unlike openMenuItem, it scrolls to each adapter position in turn and reads the row the
        // view holder bound there.
        for (i in 0 until list.adapter!!.itemCount) {
            list.scrollToPosition(i)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            // A row with no bound holder after 50 ms of looper time is skipped.
            val row = list.findViewHolderForAdapterPosition(i)?.itemView as PanelControllerMainMenuItem? ?: continue
            if (row.caption.text.toString() == caption) return row
            seen += row.caption.text.toString()
        }
        // Fails with every caption read on the way.
        throw AssertionError("no menu entry \"$caption\" in $seen")
    }
}
