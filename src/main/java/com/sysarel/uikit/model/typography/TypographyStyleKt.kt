/*
 * Converts a TypographyStyle into a Compose TextStyle. Its integer size, line height and letter
 * spacing become sp units, and the underlined flag becomes an underline decoration.
 */
@file:JvmName("TypographyStyleKt")

package com.sysarel.uikit.model.typography

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.sp

fun TypographyStyle.toTextStyle() = TextStyle(
    fontSize = this.size.sp,
    fontWeight = this.fontWeight,
    fontStyle = this.fontStyle,
    fontFamily = this.fonts,
    letterSpacing = this.letterSpacing.sp,
    textDecoration = if (this.underlined) TextDecoration.Underline else TextDecoration.None,
    lineHeight = this.lineHeight.sp
)
