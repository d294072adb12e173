@file:JvmName("ActivityKt")

package com.sysarel.customcomponents.extension

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.Window
import com.sysarel.customcomponents.notificationbanner.FleetBanner
import kotlin.math.roundToInt

/**
 * Shows a notification banner attached to [anchorView], which by default is the root view of the activity.
 * @param title The title of the banner.
 * @param message The message of the banner.
 * @param type The type of the banner.
 * @param window The window to show the banner.
 * @param duration The duration of the banner.
 *
 */
@JvmOverloads
fun Activity.showNotificationBanner(
    anchorView: View = findViewById(android.R.id.content),
    title: String,
    message: String,
    type: FleetBanner.BannerType = FleetBanner.BannerType.Success,
    window: Window? = this.window,
    duration: Long = FleetBanner.DURATION_LONG
) : FleetBanner {
    // If no parent suitable for the banner is reachable from the anchor, this throws rather than
    // showing nothing.
    val suitableParent = anchorView.findSuitableParent()
        ?: throw IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.")
    val banner = FleetBanner(
        activity = this,
        currentWindow = window,
        anchorView = suitableParent,
        title = title,
        message = message,
        type = type,
        duration = duration
    )
    // The banner is shown before it is returned, so callers get one that is already displayed and
    // may dismiss it.
    banner.show()
    return banner
}

fun Activity.getRootView(): View {
    return findViewById<View>(android.R.id.content)
}

/**
 * The keyboard counts as open when the visible frame is more than 200dp shorter than the root
 * view; for example 2400px minus 1500px visible gives 900px, above 525px at density 2.625.
 */
fun Activity.isKeyboardOpen(): Boolean {
    val rect = Rect()
    getRootView().getWindowVisibleDisplayFrame(rect)
    return getRootView().rootView.height - rect.height() > convertDpToPx(200F).roundToInt()
}
