/*
 * Checks that the checkpoint survey tied to the app's start appears once after sign-in and, once
 * answered, is not offered on the next start.
 */
package app.handler

import app.MainActivity
import app.R
import app.rental.RentalScreens
import app.testing.AppRun
import app.testing.StandInApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.fleetbackend.FleetBackend

@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class AppStartCheckpointTest {

    /**
     * Runs after the test, also when an assertion failed.
     */
    @After
    fun tearDown() = RentalScreens.endProcess()

    /** The checkpoint survey at the app's start (the first start shows the intro): the start's question answered with a comment, then offered no more. */
    @Test
    fun theStartsCheckpointIsAnsweredOnce() {
        // The first launch only signs in, behind the intro; the second launch is the start whose
        // checkpoint is checked.
        AppRun.signIn(AppRun.launch() as MainActivity)
        val main = AppRun.launch() as MainActivity
        AppRun.idleUntil { AppRun.panelDestination(main) == R.id.inAppCheckpointFragment }
        val s = RentalScreens(main)
        assertTrue(s.composeTexts().contains("How did you hear about us?"))
        s.composeType("From a friend")
        s.composeTap(main.getString(R.string.in_app_checkpoints_button_submit))
        assertEquals(R.id.inAppCheckpointCheckoutFragment, s.panelDestination())
        // The backend keeps the answer under the survey's id, 2, with the typed text as its
        // comment.
        assertEquals("From a friend", FleetBackend.answeredSurveys("tess.tester@example.com")[2L]!!["comment"])

        // A third start after answering lands on the base panel, so the survey is not offered
        // again.
        val again = AppRun.launch() as MainActivity
        AppRun.idle(5)
        assertEquals(R.id.basePanelFragment, AppRun.panelDestination(again))
    }
}
