/*
 * Maps each ButtonType color to a token from uiKit's color provider, rereading it on every access.
 * The background stays secondarySurface when enabled, and the destructive variant differs only by
 * using danger as its content color.
 */
package com.sysarel.uikit.model.button

import androidx.compose.ui.graphics.Color
import com.sysarel.uikit.UiKit

class ButtonTypeSecondary(
    private val uiKit: UiKit,
) : ButtonType {
    override val backgroundColorEnabled: Color
        get() = Color(uiKit.colorProvider.secondarySurface)
    override val contentColorEnabled: Color
        get() = Color(uiKit.colorProvider.textPrimary)
    /**
     * Pressed reuses disabledSurface, the disabled background, so only the content color tells
     * pressed (textPrimary) from disabled (textInactive).
     */
    override val backgroundColorPressed: Color
        get() = Color(uiKit.colorProvider.disabledSurface)
    override val contentColorPressed: Color
        get() = Color(uiKit.colorProvider.textPrimary)
    override val backgroundColorDisabled: Color
        get() = Color(uiKit.colorProvider.disabledSurface)
    override val contentColorDisabled: Color
        get() = Color(uiKit.colorProvider.textInactive)
    override val backgroundColorEnabledDestructive: Color
        get() = Color(uiKit.colorProvider.secondarySurface)
    /**
     * The destructive style keeps the neutral secondarySurface background and shows danger through
     * the content color instead.
     */
    override val contentColorEnabledDestructive: Color
        get() = Color(uiKit.colorProvider.danger)
    override val backgroundColorPressedDestructive: Color
        get() = Color(uiKit.colorProvider.disabledSurface)
    override val contentColorPressedDestructive: Color
        get() = Color(uiKit.colorProvider.danger)
    /**
     * A disabled destructive button drops the danger color, so it matches the plain disabled state
     * exactly.
     */
    override val backgroundColorDisabledDestructive: Color
        get() = Color(uiKit.colorProvider.disabledSurface)
    override val contentColorDisabledDestructive: Color
        get() = Color(uiKit.colorProvider.textInactive)
}
