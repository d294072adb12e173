/*
 * Declares two Color-typed semantics keys, with extension properties that let a semantics block
 * set a list item's background and content colors by plain assignment.
 */
package com.sysarel.uikit.component.listitem

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

internal val ListItemContentColorKey:SemanticsPropertyKey<Color> = SemanticsPropertyKey("ListItemContentColor")
internal var SemanticsPropertyReceiver.listItemContentColorKey by ListItemContentColorKey

internal val ListItemBackgroundColorKey:SemanticsPropertyKey<Color> = SemanticsPropertyKey("ListItemBackgroundColor")
internal var SemanticsPropertyReceiver.listItemBackgroundColorKey by ListItemBackgroundColorKey
