package com.sysarel.testing

import android.content.Context
import com.sysarel.fleetapi.common.UrlChangeHandler
import com.sysarel.fleetapi.persistence.AppDatabase

/**
 * What a new process starts without: Robolectric keeps the static state of the classes it loaded
 * from one test to the next, so the test applications drop the per-process database and the base
 * URL read from the settings of an earlier test, and the log readers of an earlier start end.
 */
object FreshProcess {
    fun reset(context: Context) {
        AppDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        UrlChangeHandler.init(context)
        // the log readers an earlier start set going (LogHandler.startLogger: one logcat per level, each
        // read on a thread of Dispatchers.IO until it ends) end with their process; left running, every
        // start keeps six of IO's 64 threads for good
        ProcessHandle.current().children()
            .filter { it.info().commandLine().orElse("").contains("logcat") }
            .forEach { reader -> reader.descendants().forEach { it.destroy() }; reader.destroy() }
    }
}
