/*
 * Declares the Dp measurements that every button size implementation must supply.
 */
package com.sysarel.uikit.model.button

import androidx.compose.ui.unit.Dp

interface ButtonSize {
    val buttonHeight: Dp
    val iconSize: Dp
    val verticalPadding: Dp
    val horizontalPadding: Dp
    val iconTextPadding: Dp
    val lottieAnimationSize: Dp
}
