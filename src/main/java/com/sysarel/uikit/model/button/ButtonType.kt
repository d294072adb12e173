/*
 * Declares twelve colors a button style supplies: a background and a content color for each of the
 * enabled, pressed and disabled states, in both normal and destructive variants.
 */
package com.sysarel.uikit.model.button

import androidx.compose.ui.graphics.Color

interface ButtonType {
    val backgroundColorEnabled: Color
    val contentColorEnabled: Color
    val backgroundColorPressed: Color
    val contentColorPressed: Color
    val backgroundColorDisabled: Color
    val contentColorDisabled: Color
    val backgroundColorEnabledDestructive: Color
    val contentColorEnabledDestructive: Color
    val backgroundColorPressedDestructive: Color
    val contentColorPressedDestructive: Color
    val backgroundColorDisabledDestructive: Color
    val contentColorDisabledDestructive: Color
}
