package com.sysarel.uikit.model.banner

import androidx.compose.ui.graphics.Color
import com.sysarel.uikit.R
import com.sysarel.uikit.UiKit

/**
 * Implementation of [BannerType] with `success` color theming.
 *
 * @param isBannerPermanent Whether the banner is permanent.
 */
class BannerTypeSuccess(
    private val uiKit: UiKit,
    override val isBannerPermanent: Boolean = true,
) : BannerType {
    /**
     * Shares textOnStatus content with the error banner; only the background color and the icon
     * differ.
     */
    override val backgroundColor: Color
        get() = Color(uiKit.colorProvider.success)
    override val contentColor: Color
        get() = Color(uiKit.colorProvider.textOnStatus)
    override val iconStartRes: Int
        get() = R.drawable.icon_detail_check
}
