/*
 * Solid tag palette: the enabled state uses textPrimary for both background and border with
 * textNegative content, while pressed and disabled fall back to disabledSurface. Each getter
 * builds a new Color from uiKit.colorProvider on every read, so nothing is cached in the instance.
 */
package com.sysarel.uikit.model.tag

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.sysarel.uikit.UiKit

class TagTypeFullBackground(private val uiKit: UiKit) : TagType {
    override val backgroundColorEnabled: Color
        get() = Color(uiKit.colorProvider.textPrimary)
    override val contentColorEnabled: Color
        get() = Color(uiKit.colorProvider.textNegative)
    override val backgroundColorPressed: Color
        get() = Color(uiKit.colorProvider.disabledSurface)
    override val contentColorPressed: Color
        get() = Color(uiKit.colorProvider.textNegative)
    override val backgroundColorDisabled: Color
        get() = Color(uiKit.colorProvider.disabledSurface)
    override val contentColorDisabled: Color
        get() = Color(uiKit.colorProvider.textInactive)
    override val borderColorDisabled: Color
        get() = Color(uiKit.colorProvider.disabledSurface)
    override val borderColorEnabled: Color
        get() = Color(uiKit.colorProvider.textPrimary)
    /**
     * Zero width, unlike the 1.dp returned by the other TagType classes here.
     */
    override val borderWidth: Dp
        get() = 0.dp
}
