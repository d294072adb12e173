package com.sysarel.customcomponents.extension

import android.os.Build
import android.view.View
import android.view.View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
import android.view.Window
import android.view.WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
import androidx.annotation.ColorInt

/**
 * Function to set status bar icon color to light by clearing the light status bar flag
 */
fun Window.clearLightStatusBar(){

    // Clears only the light-status-bar bit and leaves all other visibility flags unchanged.
    val newFlags = decorView.systemUiVisibility and SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
    decorView.systemUiVisibility = newFlags
}

/**
 * Function will return whether the light status bar flag (dark icons) is set
 */
fun Window.isLightStatusBar(): Boolean {
    val flag = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    return decorView.systemUiVisibility and flag != 0
}

fun Window.setCustomStatusBarColor(
    @ColorInt color: Int,
    flag: Int? = FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
) {
    // Below API level M nothing happens at all, neither the color nor the flags.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        flag?.let {
            // clear flag if already set, and reset if necessary
            clearFlags(flag)
            this.addFlags(flag)
        }
        this.statusBarColor = color

        // Toggle the status bar dark mode if needed.
        this.apply {
            // The icon style follows the color's lightness: a light color sets the
            // light-status-bar bit, which gives dark icons, and other colors clear it.
            decorView.systemUiVisibility =
                decorView.systemUiVisibility.run {
                    if (color.isLightColor()) this or SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    else this and SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
                }
        }
    }
}

fun Window.setCustomStatusBarColor(
    @ColorInt color: Int
) = setCustomStatusBarColor(color, FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
