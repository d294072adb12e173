/*
 * Converts any drawable to a Bitmap for APIs that need one.
 */
package com.sysarel.businesscomponents.extension

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

/**
 * The drawable drawn at its intrinsic size (1 px where it has none).
 */
fun Drawable.asBitmap(): Bitmap {
    // This returns the drawable's own bitmap, not a copy, so recycling it also breaks the
    // drawable.
    if (this is BitmapDrawable && bitmap != null) return bitmap
    // Sizes are raised to 1 because createBitmap rejects zero or negative sizes; a color drawable,
    // for example, reports -1.
    val bitmap = Bitmap.createBitmap(
        intrinsicWidth.coerceAtLeast(1),
        intrinsicHeight.coerceAtLeast(1),
        Bitmap.Config.ARGB_8888
    )
    val canvas = Canvas(bitmap)
    setBounds(0, 0, canvas.width, canvas.height)
    draw(canvas)
    return bitmap
}
