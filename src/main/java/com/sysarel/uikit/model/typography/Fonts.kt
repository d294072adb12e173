/*
 * Builds one Compose FontFamily from eight bundled Inter font resources. Each resource is paired
 * with its weight and style, so Compose can choose a face from those two values when text is
 * drawn.
 */
package com.sysarel.uikit.model.typography

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight

import com.sysarel.uikit.R

/**
 * Covers Black, Bold, Normal and SemiBold, each upright and italic. Any other requested weight is
 * resolved by Compose's font matching among these eight faces. TypographyStyle.fonts returns this
 * family for every font name.
 */
val interFonts = FontFamily(
    Font(
        R.font.inter_black,
        weight = FontWeight.Black
    ),
    Font(
        R.font.inter_black_italic,
        weight = FontWeight.Black,
        style = FontStyle.Italic
    ),
    Font(
        R.font.inter_bold,
        weight = FontWeight.Bold
    ),
    Font(
        R.font.inter_bold_italic,
        weight = FontWeight.Bold,
        style = FontStyle.Italic
    ),
    Font(
        R.font.inter_regular,
        weight = FontWeight.Normal
    ),
    Font(
        R.font.inter_regular_italic,
        weight = FontWeight.Normal,
        style = FontStyle.Italic
    ),
    Font(
        R.font.inter_semibold,
        weight = FontWeight.SemiBold
    ),
    Font(
        R.font.inter_semibold_italic,
        weight = FontWeight.SemiBold,
        style = FontStyle.Italic
    )
)
