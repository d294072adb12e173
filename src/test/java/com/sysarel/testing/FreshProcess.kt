package com.sysarel.testing

import android.content.Context
import app.pushnotification.PushNotificationWrapper
import com.sysarel.fleetapi.common.UrlChangeHandler
import com.sysarel.fleetapi.persistence.AppDatabase

/**
 * What a new process starts without: Robolectric keeps the static state of the classes it loaded
 * from one test to the next, so the test applications drop the per-process database and the base
 * URL read from the settings of an earlier test, and the push services, user and segments that the
 * push wrapper keeps.
 */
object FreshProcess {
    fun reset(context: Context) {
        AppDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        UrlChangeHandler.init(context)
        PushNotificationWrapper::class.java.declaredFields.forEach { field ->
            field.isAccessible = true
            when (val value = field.get(PushNotificationWrapper)) {
                is MutableCollection<*> -> value.clear()
                is MutableMap<*, *> -> value.clear()
                is Long? -> if (field.name == "userId") field.set(PushNotificationWrapper, null)
            }
        }
    }
}
