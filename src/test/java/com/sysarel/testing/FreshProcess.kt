/*
 * Clears process-wide state that earlier tests left behind; EntryPointApplication calls this
 * whenever a test's application is created. Most of that state sits in private static fields of
 * app and library classes, which are reached by reflection and then nulled, emptied or reset. If a
 * field is renamed, reset() throws NoSuchFieldException and every test's setup fails.
 */
package com.sysarel.testing

import android.content.Context
import app.global.CardPaymentRegistrationProvider
import app.pushnotification.PushNotificationWrapper
import com.onesignal.OneSignal
import com.sysarel.fleetapi.common.UrlChangeHandler
import com.sysarel.fleetapi.configuration.ApiConfiguration
import com.sysarel.fleetapi.persistence.AppDatabase

/**
 * What a new process starts without: Robolectric keeps the static state of the classes it loaded
 * from one test to the next, so the test applications drop the per-process database and the base
 * URL read from the settings of an earlier test, the API credentials of a signed-in user, and the
 * push services' state (the wrapper's services, user and segments; OneSignal's app, user and tags)
 * and the card registration of the payment gateway (CardPaymentRegistrationProvider).
 * The log readers an earlier test's app started (the logcat stand-in's processes, which end with
 * their process) are ended too: each holds a thread of the shared IO dispatcher while it runs.
 */
object FreshProcess {
    fun reset(context: Context) {
        // The field is static, hence the null receiver. Nulling it keeps a database cached by an
        // earlier test's application from being reused.
        AppDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        // Run again with this test's context, so the base URL comes from this application's
        // settings.
        UrlChangeHandler.init(context)
        // Destroys every descendant of the test process, whatever it is running.
        ProcessHandle.current().descendants().forEach { it.destroy() }
        ApiConfiguration.clearAuthentication()
        PushNotificationWrapper::class.java.apply {
            (field("added").get(null) as MutableCollection<*>).clear()
            (field("segments").get(null) as MutableMap<*, *>).clear()
            field("userId").set(null, null)
        }
        CardPaymentRegistrationProvider::class.java.apply { listOf("currentPaymentGateway", "cardPaymentRegistration").forEach { field(it).set(null, null) } }
        OneSignal::class.java.apply {
            listOf("context", "appId", "externalUserId", "notificationOpenedHandler").forEach { field(it).set(null, null) }
            // A primitive boolean, so it is reset with setBoolean; set(null, null) would throw
            // IllegalArgumentException.
            field("pushDisabled").setBoolean(null, false)
            (field("tags").get(null) as MutableMap<*, *>).clear()
        }
    }

    /**
     * getDeclaredField finds only fields declared on the class itself, not inherited ones, and
     * isAccessible lifts the private access check.
     */
    private fun Class<*>.field(name: String) = getDeclaredField(name).apply { isAccessible = true }
}
