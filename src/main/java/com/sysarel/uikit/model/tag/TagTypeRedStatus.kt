/*
 * Red status palette: a dangerBg background at rest, a danger border, and a danger fill with
 * textOnStatus content when pressed. Disabled values are the shared disabledSurface and
 * textInactive, and colors are rebuilt from uiKit.colorProvider on each access.
 */
package com.sysarel.uikit.model.tag

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.sysarel.uikit.UiKit

class TagTypeRedStatus(private val uiKit: UiKit) : TagType {
    override val backgroundColorEnabled: Color
        get() = Color(uiKit.colorProvider.dangerBg)
    override val contentColorEnabled: Color
        get() = Color(uiKit.colorProvider.textPrimary)
    /**
     * Same danger value as borderColorEnabled; the pressed content switches to textOnStatus to go
     * with it.
     */
    override val backgroundColorPressed: Color
        get() = Color(uiKit.colorProvider.danger)
    override val contentColorPressed: Color
        get() = Color(uiKit.colorProvider.textOnStatus)
    override val backgroundColorDisabled: Color
        get() = Color(uiKit.colorProvider.disabledSurface)
    override val contentColorDisabled: Color
        get() = Color(uiKit.colorProvider.textInactive)
    override val borderColorDisabled: Color
        get() = Color(uiKit.colorProvider.disabledSurface)
    override val borderColorEnabled: Color
        get() = Color(uiKit.colorProvider.danger)
    override val borderWidth: Dp
        get() = 1.dp
}
