/*
 * Maps each ButtonType color to a token from uiKit's color provider, wrapping the provider value
 * in a new Color on every read. The normal states use interaction and interactionPressed, and the
 * destructive states use danger and dangerPressed. Both disabled variants share disabledSurface
 * with textInactive, so a disabled destructive button looks the same as a disabled normal one.
 */
package com.sysarel.uikit.model.button

import androidx.compose.ui.graphics.Color
import com.sysarel.uikit.UiKit

class ButtonTypePrimary(
    private val uiKit: UiKit,
) : ButtonType {
    override val backgroundColorEnabled: Color
        get() = Color(uiKit.colorProvider.interaction)
    /**
     * The content color stays textOnInteraction in both the enabled and pressed states, so
     * pressing changes only the background.
     */
    override val contentColorEnabled: Color
        get() = Color(uiKit.colorProvider.textOnInteraction)
    override val backgroundColorPressed: Color
        get() = Color(uiKit.colorProvider.interactionPressed)
    override val contentColorPressed: Color
        get() = Color(uiKit.colorProvider.textOnInteraction)
    override val backgroundColorDisabled: Color
        get() = Color(uiKit.colorProvider.disabledSurface)
    override val contentColorDisabled: Color
        get() = Color(uiKit.colorProvider.textInactive)
    override val backgroundColorEnabledDestructive: Color
        get() = Color(uiKit.colorProvider.danger)
    /**
     * textOnStatus is the content color over danger in both the enabled and pressed destructive
     * states.
     */
    override val contentColorEnabledDestructive: Color
        get() = Color(uiKit.colorProvider.textOnStatus)
    override val backgroundColorPressedDestructive: Color
        get() = Color(uiKit.colorProvider.dangerPressed)
    override val contentColorPressedDestructive: Color
        get() = Color(uiKit.colorProvider.textOnStatus)
    override val backgroundColorDisabledDestructive: Color
        get() = Color(uiKit.colorProvider.disabledSurface)
    override val contentColorDisabledDestructive: Color
        get() = Color(uiKit.colorProvider.textInactive)
}
