/*
 * Supplies constant Dp values for ButtonSize; iconTextPadding is zero and the Lottie size matches
 * the 24dp icon.
 */
package com.sysarel.uikit.model.button

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Immutable
class ButtonSizeIconSmall : ButtonSize {
    /**
     * 32dp equals the 24dp icon plus 4dp vertical padding above and below.
     */
    override val buttonHeight: Dp
        get() = 32.dp
    override val iconSize: Dp
        get() = 24.dp
    override val verticalPadding: Dp
        get() = 4.dp
    override val horizontalPadding: Dp
        get() = 4.dp
    override val iconTextPadding: Dp
        get() = 0.dp
    override val lottieAnimationSize: Dp
        get() = 24.dp
}
