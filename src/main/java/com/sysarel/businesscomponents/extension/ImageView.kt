/*
 * Glide helpers for image views. Remote urls use Glide's caches, while local files skip both
 * caches so a changed file shows.
 */
package com.sysarel.businesscomponents.extension

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import java.io.File

/**
 * Loads a remote image into the view; a null url clears it.
 */
fun ImageView.loadImage(url: String?) {
    // The request follows the lifecycle of the view's context. AUTOMATIC lets Glide choose what to
    // keep on disk for remote data.
    Glide.with(context)
        .load(url)
        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
        .into(this)
}

/**
 * Loads a picture file into the view; the file is read again on every call (no disk cache), as
 * a retaken picture keeps its name.
 */
fun ImageView.loadFileAsImage(file: File?) {
    Glide.with(context)
        .load(file)
        .diskCacheStrategy(DiskCacheStrategy.NONE)
        .skipMemoryCache(true)
        .into(this)
}
