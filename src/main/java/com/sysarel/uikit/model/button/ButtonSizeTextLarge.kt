/*
 * Supplies constant Dp values for ButtonSize, with 8dp between icon and text and a 40dp Lottie
 * animation.
 */
package com.sysarel.uikit.model.button

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Immutable
class ButtonSizeTextLarge : ButtonSize {
    /**
     * 56dp equals the 24dp icon plus 16dp vertical padding above and below.
     */
    override val buttonHeight: Dp
        get() = 56.dp
    override val iconSize: Dp
        get() = 24.dp
    override val verticalPadding: Dp
        get() = 16.dp
    override val horizontalPadding: Dp
        get() = 16.dp
    override val iconTextPadding: Dp
        get() = 8.dp
    override val lottieAnimationSize: Dp
        get() = 40.dp
}
