/*
 * Saves a custom server address, reduced to protocol and host, in the DEBUG_MENU preferences, and
 * derives API base URLs from it. init must run to load the saved value into the in-memory url that
 * getUrl and getV3Url read.
 */
package com.sysarel.fleetapi.common

import android.content.Context
import android.content.SharedPreferences
import java.net.URL

object UrlChangeHandler {
    private const val CUSTOM_URL_KEY: String = "CUSTOM_URL"
    private const val DEBUG_MENU_KEY: String = "DEBUG_MENU"
    private const val V4_EXTENSION = "/api/v4/"
    private const val V3_EXTENSION = "/api/prod/v3.02"
    private const val PROTOCOL = "://"
    private var url: String? = null

    fun getUrl() = url

    fun getBaseUrl(apiInstance: String): String {
        // trim acts on the pattern, so apiInstance is inserted unchanged before the v4 path.
        return String.format("https://%s$V4_EXTENSION".trim(), apiInstance)
    }

    fun getV3Url(baseUrl: String): String {
        return try {
            // Reads the in-memory url, not baseUrl. If init found nothing, the URL constructor
            // fails and baseUrl is returned.
            val url = URL(url)
            url.protocol + PROTOCOL + url.host + V3_EXTENSION
        } catch (e: Exception) {
            baseUrl
        }
    }

    /**
     * Only the stored value changes, and getUrl keeps the old value until init runs again.
     */
    fun setUrl(url: String, context: Context) {
        setSharedPreferencesValue(url, context)
    }

    fun resetUrl(context: Context) {
        getSharedPreferences(context).edit().remove(CUSTOM_URL_KEY).apply()
    }

    fun init(context: Context) {
        url = getCustomUrl(context)?.plus(V4_EXTENSION)
    }

    fun getCustomUrl(context: Context): String? {
        return getSharedPreferences(context).getString(CUSTOM_URL_KEY, null)
    }

    private fun getSharedPreferences(context: Context): SharedPreferences =
        context.getSharedPreferences(DEBUG_MENU_KEY, 0)

    private fun setSharedPreferencesValue(value: String, context: Context) {
        getSharedPreferences(context)
            .edit()
            .putString(CUSTOM_URL_KEY, toFleetUrl(value))
            .apply()
    }

    /**
     * Drops port, path and query. An unparsable value gives null.
     */
    private fun toFleetUrl(value: String): String? = try {
        val url = URL(value)
        url.protocol + PROTOCOL + url.host
    } catch (e: Exception) {
        null
    }
}
