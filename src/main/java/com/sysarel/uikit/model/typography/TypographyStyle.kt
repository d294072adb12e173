/*
 * Holds one design text style as raw values. At construction it derives the Compose font style,
 * weight and family from its font and weight strings.
 */
package com.sysarel.uikit.model.typography

import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight

data class TypographyStyle(
    val font: String,
    val size: Int,
    val weight: String,
    val lineHeight: Int,
    val letterSpacing: Double,
    val paragraphSpacing: Int,
    val underlined: Boolean
) {

    /**
     * Any weight string containing "italic", such as "bold italic", gives Italic.
     */
    val fontStyle: FontStyle = if (weight.contains(FONT_STYLE_ITALIC)) {
        FontStyle.Italic
    } else {
        FontStyle.Normal
    }

    /**
     * Order matters because matching is by substring. "semibold" is tested before "bold", which it
     * contains, so "semibold" gives SemiBold rather than Bold. An unmatched weight gives Normal.
     */
    val fontWeight: FontWeight = when {
        weight.contains(WEIGHT_NORMAL) -> FontWeight.Normal
        weight.contains(WEIGHT_SEMIBOLD) -> FontWeight.SemiBold
        weight.contains(WEIGHT_BLACK) -> FontWeight.Black
        weight.contains(WEIGHT_BOLD) -> FontWeight.Bold
        else -> FontWeight.Normal
    }

    /**
     * Both branches return interFonts, so any font name renders with Inter.
     */
    val fonts: FontFamily = if (font == FONT_INTER) {
        interFonts
    } else {
        interFonts
    }
}
