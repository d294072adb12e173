/*
 * Contract for map markers that can render a bitmap and react to clicks.
 */
package com.sysarel.businesscomponents.mapmarker

import android.graphics.Bitmap

interface MapMaker {
    fun getBitmapBlocking(): Bitmap?
    fun onClick(): Boolean
}
