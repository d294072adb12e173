/*
 * Renders in-app message image URLs into image views with Glide. A request listener logs failures
 * and otherwise leaves display to Glide.
 */
package com.sysarel.fleetanalytics

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.braze.images.IBrazeImageLoader
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.sysarel.lib_logger.WunderLogger
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Inject

/**
 * Loads the images of Braze in-app messages with Glide. Braze builds it with no context, so the
 * logger is injected through the entry point the first time a context comes along.
 */
class GlideBrazeImageLoader : IBrazeImageLoader {

    /**
     * Installed in the singleton component, so it is looked up with the application context, as
     * renderUrlIntoInAppMessageView does.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface GlideBrazeImageLoaderEntryPoint {
        fun inject(glideBrazeImageLoader: GlideBrazeImageLoader)
    }

    @Inject
    lateinit var log: WunderLogger

    override fun renderUrlIntoInAppMessageView(context: Context, imageUrl: String, imageView: ImageView) {
        // Because of this check, injection happens once per loader; later renders reuse the logger
        // that is already set.
        if (!::log.isInitialized) {
            EntryPoints.get(context.applicationContext, GlideBrazeImageLoaderEntryPoint::class.java).inject(this)
        }
        // Glide.with(context) ties the request to that context's lifecycle, so a destroyed
        // activity ends the load.
        Glide.with(context)
            .load(imageUrl)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                    log.warning("In-app message image could not be loaded: $imageUrl", e)
                    // false lets Glide show its error placeholder, if any.
                    return false
                }

                // Returning false leaves Glide to set the loaded drawable into imageView itself.
                override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean = false
            })
            .into(imageView)
    }
}
