/*
 * Timber calls isLoggable first and calls log only for WARN and above. log tags the report and
 * records it as an exception.
 */
package app.util;

import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import timber.log.Timber;

/**
 * Sends the app's warnings and errors logged through Timber to the crash reports: the throwable
 * when there is one, else the message as an exception of its own. Lower priorities are not
 * reported.
 */
public class FirebaseCrashReportTree extends Timber.Tree {

    @Override
    protected boolean isLoggable(String tag, int priority) {
        return priority >= Log.WARN;
    }

    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
        FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
        // A null tag leaves the key from the previous report in place.
        if (tag != null) {
            crashlytics.setCustomKey("tag", tag);
        }
        // An Exception built here has a stack trace that starts in this method, not at the logging
        // call.
        crashlytics.recordException(t != null ? t : new Exception(message));
    }
}
