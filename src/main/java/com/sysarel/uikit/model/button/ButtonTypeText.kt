/*
 * Maps each enabled, pressed and disabled state, plain and destructive, to a Color that every
 * getter builds from uiKit.colorProvider on each read. Backgrounds are primarySurface in every
 * state except pressed, which uses secondarySurface, so only pressing changes the surface.
 */
package com.sysarel.uikit.model.button

import androidx.compose.ui.graphics.Color

import com.sysarel.uikit.UiKit

class ButtonTypeText(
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
     * Disabled keeps the enabled primarySurface background, so only the textInactive content marks
     * the disabled state.
     */
    override val backgroundColorDisabled: Color
        get() = Color(uiKit.colorProvider.primarySurface)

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
     * Disabled destructive equals plain disabled, so the danger color is dropped once the button
     * is disabled.
     */
    override val backgroundColorDisabledDestructive: Color
        get() = Color(uiKit.colorProvider.primarySurface)

    override val contentColorDisabledDestructive: Color
        get() = Color(uiKit.colorProvider.textInactive)
}
