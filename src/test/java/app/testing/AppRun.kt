package app.testing

import android.app.Activity
import android.content.Intent
import android.os.Looper
import app.LaunchActivity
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
}
