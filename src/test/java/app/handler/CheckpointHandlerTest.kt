/*
 * Exercises CheckpointHandler directly against a backend connection: the surveys load once, then
 * each lookup by trigger calls one callback for a found survey or another for none. The results
 * are checked right after each call, so lookups answer synchronously once loading is done.
 * Removing a completed survey changes what later lookups of its trigger find.
 */
package app.handler

import app.testing.StandInBackend
import app.testing.StandInBackend.awaitMain
import com.sysarel.fleetapi.model.CheckpointSurvey
import com.sysarel.fleetapi.model.CheckpointTrigger
import com.sysarel.testing.EntryPointApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The in-app checkpoints: loaded from the back end's surveys, offered per trigger, gone once
 * answered.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = EntryPointApplication::class)
class CheckpointHandlerTest {

    @Test
    fun aLoadedSurveyIsOfferedOnItsTriggerUntilItIsCompleted() {
        val api = StandInBackend.connect()
        var loaded: List<CheckpointSurvey>? = null
        CheckpointHandler.init(api, onSuccess = { loaded = it }, onError = { throw AssertionError(it) })
        // Lookups start only after the load's success callback has run.
        awaitMain { loaded != null }

        var offered: CheckpointSurvey? = null
        var none = 0
        CheckpointHandler.getCheckpoint(CheckpointTrigger.APP_STARTED, { offered = it }, { none++ })
        assertEquals("How did you hear about us?", offered!!.question)

        CheckpointHandler.getCheckpoint(CheckpointTrigger.AFTER_RENTAL_PICTURE_SKIPPED, { throw AssertionError("no such survey") }, { none++ })
        assertEquals(1, none)

        CheckpointHandler.removeCompletedCheckpoint(offered!!)
        // Cleared so that assertNull shows the found callback did not run again.
        offered = null
        CheckpointHandler.getCheckpoint(CheckpointTrigger.APP_STARTED, { offered = it }, { none++ })
        assertNull(offered)
        assertEquals(2, none)
    }
}
