/*
 * Chooses the top bar background and top padding from the remote config flag
 * solidTopbarBackground. When the flag is set, it uses the solid drawable with
 * layout_solid_padding_top; otherwise it uses the faded drawable with no padding.
 * getTopbarBackground and getTopbarPadding read the config CustomerConfiguration already holds.
 * getTopbarBackgroundAsync instead decides from the config that fetchRemoteConfig delivers.
 */
package app.handler

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.res.ResourcesCompat
import app.R
import com.sysarel.businesscomponents.configuration.CustomerConfiguration
import javax.inject.Inject

class TopbarBackgroundHandler @Inject constructor(
    private val configuration: CustomerConfiguration,
    private val context: Context
) {

    fun getTopbarBackground(): Drawable? {
        return if (configuration.remoteConfig.app.solidTopbarBackground) {
            ResourcesCompat.getDrawable(context.resources, R.drawable.background_solid_toolbar, null)
        } else {
            ResourcesCompat.getDrawable(context.resources, R.drawable.background_faded_topbar, null)
        }
    }

    fun getTopbarBackgroundAsync(setTopbar: (background: Drawable?) -> Unit) {
        // Only the second callback receives a config and calls setTopbar. The first callback is
        // empty, so setTopbar runs only on that path.
        configuration.fetchRemoteConfig( {}, {
            setTopbar(
                if (it.app.solidTopbarBackground) {
                    ResourcesCompat.getDrawable(context.resources, R.drawable.background_solid_toolbar, null)
                } else {
                    ResourcesCompat.getDrawable(context.resources, R.drawable.background_faded_topbar, null)
                })
        })
    }

    fun getTopbarPadding(): Float {
        return if (configuration.remoteConfig.app.solidTopbarBackground) {
            // getDimension returns the value already converted to pixels for the current display.
            context.resources.getDimension(R.dimen.layout_solid_padding_top)
        } else {
            0.0F
        }
    }
}
