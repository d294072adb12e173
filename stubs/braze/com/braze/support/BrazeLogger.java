/*
 * Stand-in for the Braze Android SDK (push and in-app messages), which no registry serves at a
 * version that fits this code: the SDK's logger, writing to android.util.Log.
 */
package com.braze.support;

import android.util.Log;

public final class BrazeLogger {

    private BrazeLogger() {
    }

    public static String getBrazeLogTag(Class<?> type) {
        return "Braze " + type.getSimpleName();
    }

    public static void e(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
