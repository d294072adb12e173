@file:JvmName("EditTextKt")

package com.sysarel.customcomponents.extension

import android.graphics.drawable.Drawable
import android.os.Build
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.DrawableRes

/**
 * Sets the cursor drawable.
 */
fun EditText.setCursorDrawable(@DrawableRes drawableRes: Int) {
    // Before API 29 there is no public setter, so the private TextView field is written by
    // reflection and any failure is ignored, leaving the cursor unchanged.
    if (Build.VERSION.SDK_INT < 29) { // below Android Q the field is set through reflection
        try {
            val mCursorDrawableRes = TextView::class.java.getDeclaredField("mCursorDrawableRes")
            mCursorDrawableRes.isAccessible = true
            mCursorDrawableRes.set(
                this, drawableRes
            )
        } catch (_: Exception) {
        }
    } else {
        textCursorDrawable = this.context.getDrawableFromResources(drawableRes)
    }
}

/**
 * Gets the cursor drawable.
 */
fun EditText.getCursorDrawable(): Drawable? {
    // Before API 29 the private resource id is read by reflection; a missing field or unreadable
    // value gives null.
    return if (Build.VERSION.SDK_INT < 29) { // below Android Q the field is read through reflection
        try {
            val mCursorDrawableRes = TextView::class.java.getDeclaredField("mCursorDrawableRes")
            mCursorDrawableRes.isAccessible = true
            // The stored value is a resource id, so it is resolved into a new drawable instead of
            // returning a shared instance.
            this.context.getDrawableFromResources(mCursorDrawableRes[this] as Int)
        } catch (e: Exception) {
            null
        }
    } else {
        textCursorDrawable
    }
}
