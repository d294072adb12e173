/*
 * Drawable tinting helper, callable from Java as DrawableKt.setColorFilter(drawable, color); it
 * replaces any colour filter the drawable already has.
 */
@file:JvmName("DrawableKt")

package com.sysarel.customcomponents.extension

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt

/**
 * Tints the drawable with [color], keeping its shape (SRC_IN).
 */
fun Drawable.setColorFilter(@ColorInt color: Int) {
    colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
}
