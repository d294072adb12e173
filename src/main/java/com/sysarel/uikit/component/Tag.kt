/*
 * Draws a small Compose tag whose background, content and border colors come from a TagType and
 * animate between pressed, disabled and enabled states. One remembered MutableInteractionSource is
 * passed to the clickable modifier and also read back as the pressed state that picks the colors.
 * The animated colors are also written into custom semantics properties, so UI tests can read them
 * from the node. When clicking is allowed, a click flips remembered visibility state, which
 * AnimatedVisibility uses to animate the tag out, and then calls onClick.
 */
package com.sysarel.uikit.component

import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.sysarel.uikit.R
import com.sysarel.uikit.UiKitViewModel
import com.sysarel.uikit.model.tag.TagFormat
import com.sysarel.uikit.model.tag.TagFormatText
import com.sysarel.uikit.model.tag.TagType
import com.sysarel.uikit.model.typography.toTextStyle

/**
 * Semantics key that carries the tag's current animated background color, so tests can assert on
 * it without inspecting pixels.
 */
val TagBackgroundColorKey =
    SemanticsPropertyKey<Color>("TagBackgroundColor")
/**
 * The delegate lets a semantics block set the key by plain assignment, as the modifier chain below
 * does.
 */
var SemanticsPropertyReceiver.tagBackgroundColor by TagBackgroundColorKey
val TagContentColorKey =
    SemanticsPropertyKey<Color>("TagContentColor")
var SemanticsPropertyReceiver.tagContentColor by TagContentColorKey
val TagBorderColorKey =
    SemanticsPropertyKey<Color>("TagBorderColor")
var SemanticsPropertyReceiver.tagBorderColor by TagBorderColorKey

@Composable
@ExperimentalAnimationApi
fun WunderTag(
    text: String,
    type: TagType,
    modifier: Modifier = Modifier,
    format: TagFormat = TagFormatText(),
    @DrawableRes iconMiddleRes: Int? = null,
    @DrawableRes iconRightRes: Int? = null,
    elevation: Dp = 0.dp,
    onClick: () -> Unit = {},
    isEnabled: Boolean = true
) {
    // viewModel() resolves against the nearest ViewModelStoreOwner, so tags under the same owner
    // share one UiKitViewModel.
    val uiKitViewModel: UiKitViewModel = viewModel()
    // The lazy is rebuilt on each recomposition and reads uiKit when the shape or typography is
    // first used.
    val uiKit by lazy { uiKitViewModel.uiKit }

    // Remembered so the same source, and with it the press state, survives recomposition.
    val source = remember { MutableInteractionSource() }
    val isPressed by source.collectIsPressedAsState()
    val backgroundColor by animateColorAsState(
        targetValue = when {
            isPressed -> type.backgroundColorPressed
            !isEnabled -> type.backgroundColorDisabled
            else -> type.backgroundColorEnabled
        }
    )
    val contentColor by animateColorAsState(
        targetValue = when {
            isPressed -> type.contentColorPressed
            !isEnabled -> type.contentColorDisabled
            else -> type.contentColorEnabled
        }
    )

    // The border has no pressed variant and only switches between the enabled and disabled colors.
    val strokeColor by animateColorAsState(
        targetValue = if (isEnabled) type.borderColorEnabled else type.borderColorDisabled
    )

    // Starts visible and is kept per call site, and the click handler is the only code that
    // changes it.
    var visible by remember { mutableStateOf(true) }

    AnimatedVisibility(visible = visible, modifier = modifier) {
        // Both flags must allow it. For example, a clickable format with isEnabled = false gives
        // false, so taps and presses are ignored.
        val clickable = format.isClickable && isEnabled

        Surface(
            modifier = Modifier
                .wrapContentSize()
                .clickable(
                    interactionSource = source,
                    indication = null,
                    enabled = clickable
                ) {
                    // Clicking the tag toggles its visibility before notifying the caller
                    visible = !visible
                    onClick()
                }
                .semantics {
                    tagBackgroundColor = backgroundColor
                    tagBorderColor = strokeColor
                    tagContentColor = contentColor
                },
            shape = uiKit.shapeProvider.tagShape,
            color = backgroundColor,
            contentColor = contentColor,
            border = BorderStroke(type.borderWidth, strokeColor),
            elevation = elevation,
        ) {
            Row(
                modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                if (iconMiddleRes != null) {
                    // Tinting with contentColor makes the icon follow the same pressed, disabled
                    // and enabled colors as the text.
                    Image(
                        painter = painterResource(iconMiddleRes),
                        contentDescription = stringResource(R.string.description_wunder_tag_icon_middle),
                        modifier = Modifier
                            .padding(end = 4.dp)
                            .size(width = 20.dp, height = 16.dp),
                        colorFilter = ColorFilter.tint(contentColor)
                    )
                }

                Text(
                    text = text,
                    color = contentColor,
                    style = uiKit.typographyProvider.captionRegular.toTextStyle()
                )

                if (iconRightRes != null) {
                    Image(
                        painter = painterResource(iconRightRes),
                        contentDescription = stringResource(R.string.description_wunder_tag_icon_right),
                        modifier = Modifier
                            .padding(start = 4.dp)
                            .size(width = 20.dp, height = 16.dp),
                        colorFilter = ColorFilter.tint(contentColor)
                    )
                }
            }
        }
    }
}
