package com.sysarel.uikit.model

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Shadow elevation settings.
 */
data class WFElevation(
    val floating: Dp = 4.dp,
    val raised: Dp = 8.dp,
    val active: Dp = 16.dp,
    val overlay: Dp = 24.dp,
    val attention: Dp = 32.dp,
    val sheets: Dp = 22.dp
)
