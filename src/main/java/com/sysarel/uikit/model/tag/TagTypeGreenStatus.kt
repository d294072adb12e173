/*
 * Green status palette: successBg at rest with a success-colored border; when pressed it fills
 * with success and switches the content to textOnStatus. The disabled state uses the same
 * disabledSurface and textInactive values as the other tag types, and each getter rereads
 * uiKit.colorProvider on access.
 */
package com.sysarel.uikit.model.tag

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.sysarel.uikit.UiKit

class TagTypeGreenStatus(private val uiKit: UiKit) : TagType {
    override val backgroundColorEnabled: Color
        get() = Color(uiKit.colorProvider.successBg)
    override val contentColorEnabled: Color
        get() = Color(uiKit.colorProvider.textPrimary)
    /**
     * Pressed fill uses success, the same value borderColorEnabled returns.
     */
    override val backgroundColorPressed: Color
        get() = Color(uiKit.colorProvider.success)
    override val contentColorPressed: Color
        get() = Color(uiKit.colorProvider.textOnStatus)
    override val backgroundColorDisabled: Color
        get() = Color(uiKit.colorProvider.disabledSurface)
    override val contentColorDisabled: Color
        get() = Color(uiKit.colorProvider.textInactive)
    override val borderColorDisabled: Color
        get() = Color(uiKit.colorProvider.disabledSurface)
    override val borderColorEnabled: Color
        get() = Color(uiKit.colorProvider.success)
    override val borderWidth: Dp
        get() = 1.dp
}
