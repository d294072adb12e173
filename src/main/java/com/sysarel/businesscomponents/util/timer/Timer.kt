/*
 * Holds the state shared by the ascending and descending timers: a Compose state with the current
 * seconds and the coroutine job that drives it. Subclasses call hasError first and then launch the
 * job. Pause cancels the job but keeps it, while stop also clears it so the next start recomputes
 * from startTime.
 */
package com.sysarel.businesscomponents.util.timer

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.sysarel.lib_logger.WunderLogger
import java.util.Calendar
import kotlinx.coroutines.Job

abstract class Timer(private val log: WunderLogger) {

    enum class Error {
        IS_ALREADY_RUNNING,
        START_TIME_IN_FUTURE,
        NO_DURATION,
        ALREADY_FINISHED
    }

    private var isRunning = false

    protected var job: Job? = null
    protected var resetTimeInSec: Long = 0

    fun isRunning(): Boolean {
        // Reports only whether the job is active, so a paused timer, whose job is cancelled,
        // counts as not running.
        return job?.isActive ?: false
    }
    /**
     * Compose observes this value, so each tick a subclass writes recomposes its readers.
     */
    val timeInSeconds = mutableStateOf(0L)

    abstract fun start(startTime: Calendar? = null, durationInSec: Long?, onError: (Error) -> Unit)

    fun pause() {
        job?.cancel()
        job?.cancel()
    }
    fun reset() {
        // Restores the last duration given to the descending timer, and 0 otherwise.
        timeInSeconds.value = resetTimeInSec
    }
    fun stop() {
        job?.cancel()
        job = null
    }

    protected fun hasError(startTime: Calendar?, onError: (Error) -> Unit): Boolean {
        if (isRunning()) {
            log.error("Could not start Timer. Already running.")
            onError(Error.IS_ALREADY_RUNNING)
            return true
        }
        // A future start time is rejected only for a fresh start, and resuming a paused job
        // ignores it.
        if (startTime != null && Calendar.getInstance().before(startTime) && job == null) {
            log.error("Could not start Timer. Start time is in future.")
            onError(Error.START_TIME_IN_FUTURE)
            return true
        }
        return false
    }
}
