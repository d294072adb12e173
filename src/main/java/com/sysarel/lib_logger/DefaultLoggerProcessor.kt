/*
 * LoggerProcessor that writes each level straight to Android Logcat under one fixed tag, passing
 * the text and throwable through unchanged.
 */
package com.sysarel.lib_logger

import android.util.Log

class DefaultLoggerProcessor : LoggerProcessor {

    override fun verbose(text: String?, throwable: Throwable?) {
        Log.v(TAG, text, throwable)
    }

    override fun debug(text: String?, throwable: Throwable?) {
        Log.d(TAG, text, throwable)
    }

    override fun info(text: String?, throwable: Throwable?) {
        Log.i(TAG, text, throwable)
    }

    override fun warning(text: String?, throwable: Throwable?) {
        Log.w(TAG, text, throwable)
    }

    override fun error(text: String?, throwable: Throwable?) {
        Log.e(TAG, text, throwable)
    }

    /**
     * One shared tag lets every message from this processor be filtered together in Logcat.
     */
    private companion object {
        private const val TAG = "WunderLogger"
    }
}
