/*
 * Context extension helpers for resources, the clipboard, the soft keyboard, permissions and dp
 * conversion; they keep no state and do not depend on one another. Several return a
 * caller-supplied default instead of failing when a resource is missing.
 */
@file:JvmName("ContextKt")

package com.sysarel.customcomponents.extension

import android.content.ClipboardManager
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.FontRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

fun Context.colorRes(@ColorRes colorResId: Int) = ContextCompat.getColor(this, colorResId)

/**
 * Gets [Context]'s string resource by id, or [defaultValue] if it is not found.
 */
fun Context.stringRes(@StringRes stringResId: Int, defaultValue: String) = try {
    getString(stringResId)
} catch (_: Resources.NotFoundException) {
    defaultValue
}

/**
 * Gets paste text
 */
fun Context.pasteText(): String? {
    // Yields null when the clipboard service or its primary clip is absent; only the first item's
    // text is read, and an item without text also gives null.
    return ContextCompat.getSystemService(this, ClipboardManager::class.java)?.let { clipboard ->
        clipboard.primaryClip?.run {
            val clipItem = (if (itemCount > 0) getItemAt(0).text?.toString() else null)
            // This return leaves pasteText itself, so the return null below runs only when
            // primaryClip is null.
            return clipItem
        }
        return null
    }
}

/**
 * Gets [Context]'s drawable resource by resources folder.
 */
fun Context.getDrawableFromResources(@DrawableRes drawableRes: Int) =
    ContextCompat.getDrawable(this, drawableRes)

fun Context.getFont(@FontRes fontResId: Int) = ResourcesCompat.getFont(this, fontResId)


/**
 * Hides the keyboard.
 */
fun Context.hideKeyboard(view: View): Boolean {
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    return imm.hideSoftInputFromWindow(view.windowToken, 0)
}

/**
 * Shows the keyboard.
 */
fun Context.showKeyboard() {
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // This is a toggle, so calling it while the keyboard is shown hides it instead.
    imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
}

/**
 * Gets the string from resources folder by key.
 */
fun Context.getStringIdentifier(key: String, defaultValue: String): String {
    // getIdentifier returns 0 when no string resource with that name exists in this package.
    val identifier = this.resources.getIdentifier(key, "string", this.packageName)
    return if (identifier != 0) {
        resources.getString(identifier)
    } else {
        defaultValue
    }
}

/**
 * Checks if the given permissions are granted.
 */
fun Context.permissionsGranted(permissions: Array<String>): Boolean {
    permissions.forEach {
        if (ContextCompat.checkSelfPermission(this, it) != PackageManager.PERMISSION_GRANTED) {
            // Because forEach is inline, this return ends the function at the first denied
            // permission; an empty array goes straight to return true.
            return false
        }
    }
    return true
}

/**
 * Converts dp to px.
 */
fun Context.convertDpToPx(dp: Float): Float {
    // For example, at a display density of 2.0, 200 dp becomes 400 px.
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics
    )
}
