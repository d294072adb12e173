/*
 * Describes a tag's colors for the enabled, pressed and disabled states, plus one border width, as
 * Compose Color and Dp values. Only enabled and disabled border colors are declared; there is no
 * pressed border color.
 */
package com.sysarel.uikit.model.tag

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

interface TagType {
    val backgroundColorEnabled: Color
    val contentColorEnabled: Color
    val backgroundColorPressed: Color
    val contentColorPressed: Color
    val backgroundColorDisabled: Color
    val contentColorDisabled: Color
    val borderColorDisabled: Color
    val borderColorEnabled: Color
    val borderWidth: Dp
}
