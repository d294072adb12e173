/*
 * Gathers string helpers for rewriting links, checking QR codes, parsing HTML and digits, and
 * loading images with Glide. Link rewriting uses the url from UrlChangeHandler when one is set.
 * Images load in two ways: asynchronously, with callbacks on the returned CustomTarget, or by
 * blocking a worker thread and falling back to the error drawable.
 */
package com.sysarel.businesscomponents.extension

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Looper
import android.text.Html
import android.text.Spanned
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.sysarel.fleetapi.common.UrlChangeHandler
import java.net.URL

/**
 * Replaces the [QUICK_LOGIN] placeholder with a quick-access link, or rebases the url
 * onto the currently configured host when one is set.
 */
fun String.quickLoginPlaceHolder(instance: String, accessToken: String? = null): String {
    var result = this
    if (result.indexOf("[QUICK_LOGIN]") > -1) {
        val url = URL(UrlChangeHandler.getUrl() ?: String.format("https://%s/api/v4/", instance))
        result = result.replace(
            "[QUICK_LOGIN]",
            url.protocol + "://" + url.host + "/customer/quick-access/?accessToken=" + accessToken,
            true
        )
    } else {
        // With no configured url, the string is returned unchanged.
        val changedUrl = UrlChangeHandler.getUrl()
        if (changedUrl != null) {
            val baseUrl = URL(changedUrl)
            val currentUrl = URL(result)
            // The page moves to the custom server's protocol and host with its path and query (the
            // user's token, location); the port and fragment are dropped.
            result = baseUrl.protocol + "://" + baseUrl.host + currentUrl.path + (currentUrl.query?.let { "?$it" } ?: "")
        }
    }
    return result
}

fun String.qrCodeValidation(urlSchemeActual: String, urlSchemeExpected: String, clientQRCodeUrl: String): String? {
    val startsWithExpected = urlSchemeActual.startsWith(urlSchemeExpected) && this.startsWith(clientQRCodeUrl)
    if (startsWithExpected) {
        val qrCodeToLock = this.replace(clientQRCodeUrl, "", true)
        if (qrCodeToLock.isNotEmpty()) {
            return urlSchemeActual + qrCodeToLock
        }
    }
    return null
}

fun String.fromHtml(): Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
    Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
} else {
    Html.fromHtml(this)
}

fun String.numberfy() = this.filter { it.isDigit() }

fun String.numberfyInARow(length: Int): String? {
    // Matches exactly length digits that start at a word boundary and are not followed by another
    // digit. With length 4, "ab 12345 6789" gives "6789".
    val regex = Regex("\\b[0-9]{$length}(?![0-9])")
    return regex.find(this)?.value
}

fun String.removeEmptySpaces() = this.replace(" ", "")

fun String.getBitmapFromURL(
        context: Context,
        errorPlaceholder: Drawable?,
        onResourceReady: (Bitmap) -> Unit = {},
        onLoadCleared: (Drawable?) -> Unit = {}
): CustomTarget<Bitmap> = Glide.with(context)
        .asBitmap()
        .load(this)
        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
        .error(errorPlaceholder)
        .into(object : CustomTarget<Bitmap>() {
            // Called when Glide delivers the bitmap, and passes it on to the caller's callback.
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                onResourceReady.invoke(resource)
            }

            override fun onLoadCleared(placeholder: Drawable?) {
                onLoadCleared.invoke(placeholder)
            }
        })

fun String.getBitmapFromURLBlocking(
        context: Context,
        errorPlaceholder: Drawable?,
        size: Pair<Int, Int>
): Bitmap? {
    // Calling get() on the submitted request blocks, so a call from the main thread fails at once
    // with an exception.
    if (Looper.myLooper() == Looper.getMainLooper()) {
        throw IllegalThreadStateException("Can not use blocking glide request on main thread.")
    }
    return try {
        Glide.with(context)
                .asBitmap()
                .load(this)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .error(errorPlaceholder)
                .fallback(errorPlaceholder)
                .submit(size.first, size.second).get()
    } catch (e: Exception) {
        // Any failure, including interruption, returns the error drawable converted through
        // asBitmap, or null when errorPlaceholder is null.
        errorPlaceholder?.asBitmap()
    }
}
