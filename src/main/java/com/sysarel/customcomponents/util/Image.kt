/*
 * Two-case sealed type, so a when over Image must handle both cases; either source may be null.
 */
package com.sysarel.customcomponents.util

import android.graphics.drawable.Drawable

/**
 * An image for [com.sysarel.customcomponents.extension.loadImage]: a remote one is fetched from its
 * URL, a local one is a drawable that is shown as it is.
 */
sealed class Image {
    data class RemoteImage(val source: String?) : Image()

    data class LocalImage(val source: Drawable?) : Image()
}
