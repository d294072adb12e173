package com.sysarel.uikit.model.banner

import androidx.compose.ui.graphics.Color

/**
 * Provides banner colors and icon.
 *
 * This interface defines the colors and icon for each banner type.
 *
 */
interface BannerType {
    /**
     * Each implementation reads its colors from the color provider on every access.
     */
    val backgroundColor: Color
    val contentColor: Color
    /**
     * Drawable resource id of the icon shown at the start of the banner.
     */
    val iconStartRes: Int
    val isBannerPermanent: Boolean
}
