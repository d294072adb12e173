/*
 * Robolectric test on StandInApplication: LaunchActivity must finish and request MainActivity, and
 * a MainActivity launched through AppRun must show the map, the panel and card fragments and the
 * expected configuration.
 */
package app

import android.content.Intent
import app.testing.AppRun
import app.testing.StandInApplication
import com.google.android.gms.maps.MapView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class LaunchActivityTest {

    @Test
    fun theLauncherHandsOverToTheMainScreenWithMapPanelAndCardsAndTheBackEndsConfiguration() {
        // setup() drives the activity through create, start, resume and visible, so any finish and
        // startActivity calls made in those steps have already run.
        val launch = Robolectric.buildActivity(LaunchActivity::class.java, Intent(Intent.ACTION_MAIN)).setup()
        assertTrue(launch.get().isFinishing)
        // Robolectric only records started intents, so the target is read from the recorded one;
        // component!! fails the test if that intent names no class.
        assertEquals(MainActivity::class.java.name, shadowOf(launch.get()).nextStartedActivity.component!!.className)

        val main = AppRun.launch() as MainActivity
        assertNotNull(main.findViewById<MapView>(R.id.map))
        val fragments = main.supportFragmentManager
        assertTrue(fragments.findFragmentById(R.id.placeholder_panel) is app.panelview.PanelFragment)
        assertTrue(fragments.findFragmentById(R.id.placeholder_card) is app.cardview.CardFragment)
        // the stand-in's configuration (id 1), not the shipped fallback (id 0)
        assertEquals(1, main.remoteConfig.remoteConfig.id)
    }
}
