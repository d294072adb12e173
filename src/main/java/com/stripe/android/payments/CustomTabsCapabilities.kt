/*
 * Checks whether a custom tabs service in the Chrome package can be bound, returning false instead
 * of propagating any error.
 */
package com.stripe.android.payments

import android.content.ComponentName
import android.content.Context
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsServiceConnection

internal class CustomTabsCapabilities(private val context: Context) {
    @Suppress("TooGenericExceptionCaught")
    fun isSupported(): Boolean {
        // Returns whatever bindCustomTabsService reports for the Chrome package; any Throwable
        // raised while binding becomes false.
        return try {
            CustomTabsClient.bindCustomTabsService(
                context, CHROME_PACKAGE, NoopCustomTabsServiceConnection()
            )
        } catch (e: Throwable) {
            false
        }
    }

    /**
     * The callbacks are ignored because only the bind result is used.
     */
    @Suppress("EmptyClassBlock")
    private class NoopCustomTabsServiceConnection : CustomTabsServiceConnection() {
        override fun onCustomTabsServiceConnected(
            componentName: ComponentName,
            customTabsClient: CustomTabsClient
        ) {
        }

        override fun onServiceDisconnected(name: ComponentName) {
        }
    }

    private companion object {
        private const val CHROME_PACKAGE = "com.android.chrome"
    }
}
