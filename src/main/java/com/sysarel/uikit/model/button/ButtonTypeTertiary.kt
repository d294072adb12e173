/*
 * Maps each button state (enabled, pressed, disabled), plain and destructive, to a Compose Color
 * built from uiKit.colorProvider. Every getter reads the provider again on each access, so no
 * color is cached here. Destructive states keep the plain backgrounds and switch content to
 * danger, except when disabled.
 */
package com.sysarel.uikit.model.button

import androidx.compose.ui.graphics.Color

import com.sysarel.uikit.UiKit

class ButtonTypeTertiary(
    private val uiKit: UiKit
) : ButtonType {
    override val backgroundColorEnabled: Color
        get() = Color(uiKit.colorProvider.primarySurface)

    override val contentColorEnabled: Color
        get() = Color(uiKit.colorProvider.textPrimary)

    override val backgroundColorPressed: Color
        get() = Color(uiKit.colorProvider.secondarySurface)

    override val contentColorPressed: Color
        get() = Color(uiKit.colorProvider.textPrimary)

    /**
     * Disabled gets its own disabledSurface background, unlike the primarySurface used when
     * enabled.
     */
    override val backgroundColorDisabled: Color
        get() = Color(uiKit.colorProvider.disabledSurface)

    override val contentColorDisabled: Color
        get() = Color(uiKit.colorProvider.textInactive)

    override val backgroundColorEnabledDestructive: Color
        get() = Color(uiKit.colorProvider.primarySurface)

    override val contentColorEnabledDestructive: Color
        get() = Color(uiKit.colorProvider.danger)

    override val backgroundColorPressedDestructive: Color
        get() = Color(uiKit.colorProvider.secondarySurface)

    override val contentColorPressedDestructive: Color
        get() = Color(uiKit.colorProvider.danger)

    /**
     * Disabled destructive matches plain disabled exactly, so a disabled button shows no danger
     * color.
     */
    override val backgroundColorDisabledDestructive: Color
        get() = Color(uiKit.colorProvider.disabledSurface)

    override val contentColorDisabledDestructive: Color
        get() = Color(uiKit.colorProvider.textInactive)
}
