package com.sysarel.fleetanalytics.extension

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
    // Invalid urls never reach the custom tab; the callback gets a MalformedURLException with no
    // message instead.
    if (URLUtil.isValidUrl(url)) {
        val intentBuilder = CustomTabsIntent.Builder()
        intentBuilder.build().launchUrl(this, Uri.parse(url))
    } else {
        errorCallback(MalformedURLException())
    }
}
