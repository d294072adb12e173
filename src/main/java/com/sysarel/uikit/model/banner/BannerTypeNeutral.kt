/*
 * Gives the neutral banner a secondarySurface background, textPrimary content and a notification
 * icon, reading uiKit's color provider on every access; it is permanent by default.
 */
package com.sysarel.uikit.model.banner

import androidx.compose.ui.graphics.Color
import com.sysarel.uikit.R
import com.sysarel.uikit.UiKit

class BannerTypeNeutral(
    private val uiKit: UiKit,
    override val isBannerPermanent: Boolean = true,
) : BannerType {

    override val backgroundColor: Color
        get() = Color(uiKit.colorProvider.secondarySurface)
    override val contentColor: Color
        get() = Color(uiKit.colorProvider.textPrimary)
    override val iconStartRes: Int
        get() = R.drawable.icon_detail_notification
}
