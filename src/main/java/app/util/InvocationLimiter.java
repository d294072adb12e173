package app.util;

import android.os.Handler;
import android.os.Looper;

/**
 * Invocation limiter for UI related code
 * Sets a threshold below which method invocation is not executed
 */
public class InvocationLimiter {

    private final long limitThresholdMilliseconds;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable action;

    /**
     * The threshold is the quiet period in milliseconds that must pass after the last call before
     * the action runs.
     */
    public InvocationLimiter(Runnable action, long thresholdMilliseconds) {
        this.limitThresholdMilliseconds = thresholdMilliseconds;
        this.action = action;
    }

    /**
     * Debounces calls: every call cancels what is pending and schedules again, so a burst of calls
     * 100 ms apart with a 300 ms threshold runs the action once, 300 ms after the last call. The
     * action always runs on the main thread, whatever thread calls invoke.
     */
    public synchronized void invoke() {
        // Passing null removes every callback and message on this private handler, which here only
        // ever holds the pending action.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(() -> {
            // A null action is accepted, and a call then only resets the timer.
            if (action != null) {
                action.run();
            }
        }, limitThresholdMilliseconds);
    }
}
