/*
 * Counts seconds upward in a coroutine launched on the given scope and writes each tick into the
 * shared timeInSeconds state from Timer. A fresh start seeds the count from how long ago startTime
 * was. After pause the count resumes where it stopped. Reaching durationInSec calls onFinished and
 * then stop.
 */
package com.sysarel.businesscomponents.util.timer

import com.sysarel.lib_logger.WunderLogger
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AscendingTimer(
    private val log: WunderLogger,
    private val scope: CoroutineScope,
    private val stepsInSeconds: Long = 1,
    private val onFinished: () -> Unit = {}
) : Timer(log) {

    override fun start(startTime: Calendar?, durationInSec: Long?, onError: (Error) -> Unit) {
        if (hasError(startTime, onError)) return

        // Only a fresh or stopped timer is seeded. After pause the job is cancelled but kept, so
        // the existing count carries on.
        if (job == null) {
            val time = if (startTime != null) {
                TimeUnit.MILLISECONDS.toSeconds(
                    Calendar.getInstance().timeInMillis - startTime.timeInMillis
                )
            } else {
                0L
            }
            if (durationInSec != null) {
                // Example: startTime 90 s ago with durationInSec 60 gives time 90, which is
                // already past the end, so nothing is launched.
                if (time >= durationInSec) {
                    log.error("Timer is over already.")
                    onError(Error.ALREADY_FINISHED)
                    return
                }
                timeInSeconds.value = time
            } else {
                timeInSeconds.value = time
            }
        }
        job = scope.launch {
            while (durationInSec == null || timeInSeconds.value < durationInSec) {
                // Each pass adds exactly 1 whatever stepsInSeconds is, so with steps of 2 the
                // count rises by one every two seconds.
                delay(TimeUnit.SECONDS.toMillis(stepsInSeconds))
                timeInSeconds.value += 1
            }
            onFinished()
            stop()
        }
    }
}
