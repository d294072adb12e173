/*
 * Counts seconds down to zero in a coroutine on the given scope and shares timeInSeconds and the
 * pause and stop handling of Timer. A fresh start needs a duration and subtracts the time already
 * elapsed since startTime. Reaching zero calls onFinished and then stop.
 */
package com.sysarel.businesscomponents.util.timer

import com.sysarel.lib_logger.WunderLogger
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DescendingTimer(
    private val log: WunderLogger,
    private val scope: CoroutineScope,
    private val stepsInSeconds: Long = 1,
    private val onFinished: () -> Unit = {}
) : Timer(log) {

    override fun start(startTime: Calendar?, durationInSec: Long?, onError: (Error) -> Unit) {
        // This is recorded before the error checks, so reset restores the last requested duration
        // even when start is refused.
        if (durationInSec != null) {
            resetTimeInSec = durationInSec
        }
        if (hasError(startTime, onError)) return

        if (job == null) {
            if (durationInSec == null) {
                log.error("Could not start Timer. There is no duration.")
                onError(Error.NO_DURATION)
                return
            }
            val time = if (startTime != null) {
                // Example: durationInSec 300 with startTime 120 s ago gives 180 seconds left,
                // while 300 s or more ago gives zero or less.
                durationInSec - TimeUnit.MILLISECONDS.toSeconds(
                    Calendar.getInstance().timeInMillis - startTime.timeInMillis
                )
            } else {
                durationInSec
            }
            if (time <= 0) {
                log.error("Timer is over already.")
                onError(Error.ALREADY_FINISHED)
                return
            }
            timeInSeconds.value = time
        }
        job = scope.launch {
            while (timeInSeconds.value > 0) {
                // Decrementing before the delay makes the value drop at once on start. The loop
                // then ends right after reaching zero, unlike the ascending timer's
                // delay-then-count order.
                timeInSeconds.value -= 1
                delay(TimeUnit.SECONDS.toMillis(stepsInSeconds))
            }
            onFinished()
            stop()
        }
    }
}
