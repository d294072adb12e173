/*
 * Defines the text keys that TypographyStyle looks for in its font and weight strings, plus file
 * names for the eight Inter fonts.
 */
package com.sysarel.uikit.model.typography

const val FONT_INTER = "Inter"
/**
 * Weight keys are found by substring, so a weight such as "semibold italic" yields both SemiBold
 * and Italic.
 */
const val WEIGHT_NORMAL = "regular"
const val WEIGHT_BLACK = "black"
const val WEIGHT_BOLD = "bold"
const val WEIGHT_SEMIBOLD = "semibold"
const val FONT_STYLE_ITALIC = "italic"
const val INTER_REGULAR_FILE = "inter_regular.ttf"
const val INTER_REGULAR_ITALIC_FILE = "inter_regular_italic.otf"
const val INTER_BOLD_FILE = "inter_bold.ttf"
const val INTER_BOLD_ITALIC_FILE = "inter_bold_italic.otf"
const val INTER_BLACK_FILE = "inter_black.ttf"
const val INTER_BLACK_ITALIC_FILE = "inter_black_italic.otf"
const val INTER_SEMIBOLD_FILE = "inter_semibold.ttf"
const val INTER_SEMIBOLD_ITALIC_FILE = "inter_semibold_italic.otf"
