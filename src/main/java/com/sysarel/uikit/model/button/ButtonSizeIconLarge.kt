/*
 * Supplies constant Dp values for ButtonSize; iconTextPadding is zero and the Lottie size matches
 * the 48dp icon.
 */
package com.sysarel.uikit.model.button

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Immutable
class ButtonSizeIconLarge : ButtonSize {
    /**
     * 80dp equals the 48dp icon plus 16dp vertical padding above and below.
     */
    override val buttonHeight: Dp
        get() = 80.dp
    override val iconSize: Dp
        get() = 48.dp
    override val verticalPadding: Dp
        get() = 16.dp
    override val horizontalPadding: Dp
        get() = 16.dp
    override val iconTextPadding: Dp
        get() = 0.dp
    override val lottieAnimationSize: Dp
        get() = 48.dp
}
