package com.sysarel.testing

import android.content.Context
import com.sysarel.fleetapi.common.UrlChangeHandler
import com.sysarel.fleetapi.persistence.AppDatabase

/**
 * What a new process starts without: Robolectric keeps the static state of the classes it loaded
 * from one test to the next, so the test applications drop the per-process database and the base
 * URL read from the settings of an earlier test.
 */
object FreshProcess {
    fun reset(context: Context) {
        AppDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        UrlChangeHandler.init(context)
    }
}
