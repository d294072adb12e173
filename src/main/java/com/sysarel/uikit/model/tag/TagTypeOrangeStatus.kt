/*
 * Orange status palette built the same way as the green and red types, but from warningBg at rest
 * and warning for the border and the pressed fill. Content is textPrimary normally and
 * textOnStatus when pressed, and each getter reads uiKit.colorProvider afresh.
 */
package com.sysarel.uikit.model.tag

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.sysarel.uikit.UiKit

class TagTypeOrangeStatus(private val uiKit: UiKit) : TagType {
    override val backgroundColorEnabled: Color
        get() = Color(uiKit.colorProvider.warningBg)
    override val contentColorEnabled: Color
        get() = Color(uiKit.colorProvider.textPrimary)
    /**
     * Uses warning, the same value borderColorEnabled returns.
     */
    override val backgroundColorPressed: Color
        get() = Color(uiKit.colorProvider.warning)
    override val contentColorPressed: Color
        get() = Color(uiKit.colorProvider.textOnStatus)
    override val backgroundColorDisabled: Color
        get() = Color(uiKit.colorProvider.disabledSurface)
    override val contentColorDisabled: Color
        get() = Color(uiKit.colorProvider.textInactive)
    override val borderColorDisabled: Color
        get() = Color(uiKit.colorProvider.disabledSurface)
    override val borderColorEnabled: Color
        get() = Color(uiKit.colorProvider.warning)
    override val borderWidth: Dp
        get() = 1.dp
}
