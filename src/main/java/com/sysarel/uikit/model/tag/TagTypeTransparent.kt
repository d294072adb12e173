/*
 * Outlined tag palette whose enabled background is Color.Transparent rather than a provider color,
 * with textPrimary content and border. Pressed and disabled backgrounds both come from
 * disabledSurface, the pressed content stays textPrimary, and every other getter reads
 * uiKit.colorProvider on each access.
 */
package com.sysarel.uikit.model.tag

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.sysarel.uikit.UiKit

class TagTypeTransparent(private val uiKit: UiKit) : TagType {
    /**
     * A Compose constant, so this value does not depend on colorProvider.
     */
    override val backgroundColorEnabled: Color
        get() = Color.Transparent
    override val contentColorEnabled: Color
        get() = Color(uiKit.colorProvider.textPrimary)
    override val backgroundColorPressed: Color
        get() = Color(uiKit.colorProvider.disabledSurface)
    override val contentColorPressed: Color
        get() = Color(uiKit.colorProvider.textPrimary)
    override val backgroundColorDisabled: Color
        get() = Color(uiKit.colorProvider.disabledSurface)
    override val contentColorDisabled: Color
        get() = Color(uiKit.colorProvider.textInactive)
    override val borderColorEnabled: Color
        get() = Color(uiKit.colorProvider.textPrimary)
    override val borderColorDisabled: Color
        get() = Color(uiKit.colorProvider.disabledSurface)
    override val borderWidth: Dp
        get() = 1.dp
}
