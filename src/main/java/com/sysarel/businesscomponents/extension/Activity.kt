/*
 * Opens web pages from an activity in a custom tab, and launches only urls that URLUtil accepts.
 */
package com.sysarel.businesscomponents.extension

import android.app.Activity
import android.net.Uri
import android.webkit.URLUtil
import androidx.browser.customtabs.CustomTabsIntent
import java.net.MalformedURLException

/**
 * Opens the url in a custom tab, or reports a malformed url to the callback.
 */
@JvmOverloads
fun Activity.showWebPage(url: String, errorCallback: (MalformedURLException) -> Unit = {}) {
    if (URLUtil.isValidUrl(url)) {
        CustomTabsIntent.Builder().build().launchUrl(this, Uri.parse(url))
    } else {
        // With the default callback, a rejected url is silently ignored.
        errorCallback(MalformedURLException(url))
    }
}
