/*
 * Gives the error banner a danger background, textOnStatus content and a warning icon, reading
 * uiKit's color provider on every access; it is permanent by default.
 */
package com.sysarel.uikit.model.banner

import androidx.compose.ui.graphics.Color
import com.sysarel.uikit.R
import com.sysarel.uikit.UiKit

class BannerTypeError(
    private val uiKit: UiKit,
    override val isBannerPermanent: Boolean = true,
) : BannerType {
    override val backgroundColor: Color
        get() = Color(uiKit.colorProvider.danger)
    override val contentColor: Color
        get() = Color(uiKit.colorProvider.textOnStatus)
    override val iconStartRes: Int
        get() = R.drawable.icon_detail_warning
}
