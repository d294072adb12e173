/*
 * Loads an Image into an ImageView, choosing the path by its subtype: local drawables are set
 * directly and remote sources go through Glide.
 */
@file:JvmName("ImageViewKt")

package com.sysarel.customcomponents.extension

import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.sysarel.customcomponents.R
import com.sysarel.customcomponents.util.Image

/**
 * Loads [image] into the [ImageView]: remote images by using glide, local images as a drawable.
 */
@JvmOverloads
fun ImageView.loadImage(
    image: Image?,
    @DrawableRes errorImgResId: Int = R.drawable.ic_fallback_img,
    @DrawableRes fallbackImgResId: Int = R.drawable.ic_fallback_img,
) {
    when (image) {
        is Image.RemoteImage -> {
            // Glide shows errorImgResId when the load fails and fallbackImgResId when the source
            // is null; both default to the same drawable.
            Glide.with(this.context).load(image.source)
                .diskCacheStrategy((DiskCacheStrategy.AUTOMATIC)).error(errorImgResId)
                .fallback(fallbackImgResId).into(this)
        }

        is Image.LocalImage -> setImageDrawable(image.source)

        null -> setImageResource(fallbackImgResId)
    }
}
