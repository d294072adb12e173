/*
 * Draws a list of overlay bitmaps onto a base bitmap. It then sends the result through WebP
 * encoding and decoding, which returns a newly decoded bitmap, or the original if decoding gives
 * null.
 */
package com.sysarel.businesscomponents.extension

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.os.Build
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream

fun Bitmap.mergeWith(bitmaps: List<Bitmap?>): Bitmap {
    if (bitmaps.isEmpty()) {
        return this
    }
    // The canvas draws into the receiver itself, so the receiver must be mutable. Null entries are
    // skipped, and each overlay is drawn at the top-left corner in list order, so later ones cover
    // earlier ones.
    val canvas = Canvas(this)
    bitmaps.forEach {
        it?.let { bitmap ->
            canvas.drawBitmap(bitmap, 0F, 0F, null)
        }
    }
    return this.compress()
}

fun Bitmap.compress(): Bitmap {
    val bos = ByteArrayOutputStream()
    this.compress(
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) Bitmap.CompressFormat.WEBP_LOSSLESS
        else Bitmap.CompressFormat.WEBP,
        50,
        bos
    )
    val decodedByte = BitmapFactory.decodeStream(ByteArrayInputStream(bos.toByteArray()), null, null)
    return decodedByte ?: this
}
