/*
 * Light tag palette: a secondarySurface background with textPrimary content and border, which
 * turns to disabledSurface when pressed while the content stays textPrimary. Colors are built from
 * uiKit.colorProvider on every read rather than stored in the instance.
 */
package com.sysarel.uikit.model.tag

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.sysarel.uikit.UiKit

class TagTypeLightBackground(private val uiKit: UiKit) : TagType {
    override val backgroundColorEnabled: Color
        get() = Color(uiKit.colorProvider.secondarySurface)
    override val contentColorEnabled: Color
        get() = Color(uiKit.colorProvider.textPrimary)
    /**
     * Pressed and disabled share this background, so only the content color (textPrimary versus
     * textInactive) tells them apart.
     */
    override val backgroundColorPressed: Color
        get() = Color(uiKit.colorProvider.disabledSurface)
    override val contentColorPressed: Color
        get() = Color(uiKit.colorProvider.textPrimary)
    override val backgroundColorDisabled: Color
        get() = Color(uiKit.colorProvider.disabledSurface)
    override val contentColorDisabled: Color
        get() = Color(uiKit.colorProvider.textInactive)
    override val borderColorDisabled: Color
        get() = Color(uiKit.colorProvider.disabledSurface)
    override val borderColorEnabled: Color
        get() = Color(uiKit.colorProvider.textPrimary)
    override val borderWidth: Dp
        get() = 1.dp
}
