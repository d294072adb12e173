/*
 * Draws a Compose button whose background and content colors come from a ButtonType, chosen by the
 * enabled, destructive, pressed and loading flags, animated, and published through two custom
 * semantics keys. Press state flows from one interaction source into the color choice. The
 * resulting content color then tints the icons, the text and the Lottie loading animation. While
 * loading (enabled, not wrap-content) a looping animation replaces the icon-and-text row;
 * otherwise the row and an optional right icon are drawn, sized as a square, wrap-content or
 * full-width button.
 */
package com.sysarel.uikit.component

import androidx.annotation.DrawableRes
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionResult
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.airbnb.lottie.compose.rememberLottieDynamicProperties
import com.airbnb.lottie.compose.rememberLottieDynamicProperty
import com.sysarel.uikit.R
import com.sysarel.uikit.UiKitViewModel
import com.sysarel.uikit.model.button.ButtonSize
import com.sysarel.uikit.model.button.ButtonSizeTextLarge
import com.sysarel.uikit.model.button.ButtonType
import com.sysarel.uikit.model.button.ButtonTypePrimary
import com.sysarel.uikit.model.typography.toTextStyle

/**
 * Semantics key holding the animated background color, so the current color can be read from the
 * node's semantics tree.
 */
val ButtonBackgroundColorKey = SemanticsPropertyKey<Color>("ButtonBackgroundColor")

/**
 * Delegated extension property; assigning it writes the value under ButtonBackgroundColorKey, as
 * done in the semantics lambda below.
 */
var SemanticsPropertyReceiver.buttonBackgroundColor by ButtonBackgroundColorKey

/**
 * Same pattern as the background key, for the color used by text, icons and the spinner.
 */
val ButtonContentColorKey = SemanticsPropertyKey<Color>("ButtonContentColor")

var SemanticsPropertyReceiver.buttonContentColor by ButtonContentColorKey

/**
 * A null or empty text makes the button icon-only, and a null type falls back to ButtonTypePrimary
 * built from the view model's uiKit.
 */
@Composable
fun WunderButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    text: String? = null,
    type: ButtonType? = null,
    size: ButtonSize = ButtonSizeTextLarge(),
    @DrawableRes iconMiddleRes: Int? = null,
    @DrawableRes iconRightRes: Int? = null,
    elevation: Dp = 0.dp,
    isWrapContent: Boolean = false,
    isEnabled: Boolean = true,
    isDestructive: Boolean = false,
    isLoading: Boolean = false,
) {
    val model: UiKitViewModel = viewModel()
    val uiKit by lazy { model.uiKit }
    // Remembered so the same source is shared by clickable, which emits press interactions, and
    // collectIsPressedAsState, which turns them into isPressed.
    val source = remember { MutableInteractionSource() }
    val isPressed by source.collectIsPressedAsState()
    // An empty string counts as icon-only for sizing, yet text?.let below still emits an empty
    // Text for it.
    val isIconOnly = text.isNullOrEmpty()
    val buttonType = type ?: ButtonTypePrimary(uiKit = uiKit)
    // Branch order matters: disabled beats pressed, and a press during loading is ignored. For
    // example, enabled, pressed, loading and not destructive falls through to
    // backgroundColorEnabled.
    val backgroundColor = animateColorAsState(
        when {
            !isEnabled && !isDestructive -> buttonType.backgroundColorDisabled
            !isEnabled && isDestructive -> buttonType.backgroundColorDisabledDestructive
            isPressed && !isLoading && !isDestructive -> buttonType.backgroundColorPressed
            isPressed && !isLoading && isDestructive -> buttonType.backgroundColorPressedDestructive
            !isDestructive -> buttonType.backgroundColorEnabled
            else -> buttonType.backgroundColorEnabledDestructive
        }
    )
    // Same decision table as the background, so both colors always switch together.
    val contentColor = animateColorAsState(
        when {
            !isEnabled && !isDestructive -> buttonType.contentColorDisabled
            !isEnabled && isDestructive -> buttonType.contentColorDisabledDestructive
            isPressed && !isLoading && !isDestructive -> buttonType.contentColorPressed
            isPressed && !isLoading && isDestructive -> buttonType.contentColorPressedDestructive
            !isDestructive -> buttonType.contentColorEnabled
            else -> buttonType.contentColorEnabledDestructive
        }
    )
    val lottieCompositionResult: LottieCompositionResult =
        rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.loading))
    // Set during composition in the spinner branch and cleared in the content branch, so the
    // progress animation runs only while the spinner is shown.
    val isPlaying = remember { mutableStateOf(false) }
    val progress by animateLottieCompositionAsState(
        composition = lottieCompositionResult.value,
        isPlaying = isPlaying.value,
        iterations = LottieConstants.IterateForever,
    )
    // The key path "**" matches every layer, so the whole animation is recolored with the current
    // content color, following its animation.
    val dynProperties = rememberLottieDynamicProperties(
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR,
            value = contentColor.value.toArgb(),
            keyPath = arrayOf("**")
        )
    )
    // While loading, clicks only pass through for wrap-content buttons, which show no spinner.
    val onClickAction = remember(isLoading, isWrapContent, onClick) {
        {
            if (isLoading) {
                if (isWrapContent) {
                    onClick()
                }
            } else {
                onClick()
            }
        }
    }
    // Icon-only buttons use buttonHeight as their width, making them square. Wrap-content keeps
    // the caller's width, and the default fills the width. The height is applied in all three
    // cases.
    val sizeModifier = if (isIconOnly) {
        modifier.width(size.buttonHeight)
    } else if (isWrapContent) {
        modifier
    } else {
        modifier.fillMaxWidth()
    }.height(size.buttonHeight)
    // Keyed on the State holders, which stay the same across recompositions, so the lambda reads
    // .value each time it is applied.
    val semanticsAction: SemanticsPropertyReceiver.() -> Unit =
        remember(backgroundColor, contentColor) {
            {
                buttonBackgroundColor = backgroundColor.value
                buttonContentColor = contentColor.value
            }
        }
    // indication = null removes the ripple, leaving the pressed colors as the only press feedback;
    // enabled = false stops clicks.
    val clickAbleModifier = sizeModifier
        .clickable(
            interactionSource = source,
            indication = null,
            enabled = isEnabled,
            onClick = onClickAction
        )
        .semantics(properties = semanticsAction)
    Surface(
        modifier = clickAbleModifier,
        shape = uiKit.shapeProvider.buttonShape,
        color = backgroundColor.value,
        contentColor = contentColor.value,
        elevation = elevation
    ) {
        // Filling the width only for full-width buttons lets the centered spinner and row center
        // across the whole button.
        Box(modifier = if (isWrapContent || isIconOnly) Modifier else Modifier.fillMaxWidth()) {
            // A disabled or wrap-content button that is loading shows its normal content instead
            // of the spinner.
            if (isLoading && isEnabled && !isWrapContent) {
                isPlaying.value = true
                LottieAnimation(
                    composition = lottieCompositionResult.value,
                    progress = progress,
                    modifier = Modifier
                        .size(size.lottieAnimationSize)
                        .align(Alignment.Center),
                    dynamicProperties = dynProperties
                )
            } else {
                isPlaying.value = false
                // With a right icon, the end padding reserves room for it because that icon is
                // overlaid in the Box. For example, horizontalPadding 16, iconSize 24 and
                // iconTextPadding 8 give an end padding of 48dp.
                Row(
                    modifier = Modifier
                        .padding(
                            start = size.horizontalPadding,
                            top = size.verticalPadding,
                            end = if (iconRightRes != null) size.horizontalPadding + size.iconSize + size.iconTextPadding else size.horizontalPadding,
                            bottom = size.verticalPadding
                        )
                        .align(Alignment.Center),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    iconMiddleRes?.let {
                        Image(
                            painter = painterResource(id = it),
                            contentDescription = stringResource(id = R.string.description_wunder_button_icon_middle),
                            modifier = Modifier.size(size.iconSize),
                            colorFilter = ColorFilter.tint(contentColor.value)
                        )
                    }
                    // The text gets a start gap only when a middle icon precedes it; ellipsis and
                    // one line keep it within the button height.
                    text?.let {
                        Text(
                            text = it,
                            modifier = Modifier.padding(start = if (iconMiddleRes != null) size.iconTextPadding else 0.dp),
                            color = contentColor.value,
                            textAlign = TextAlign.Center,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = uiKit.typographyProvider.headingSubSectionSemibold.toTextStyle()
                        )
                    }
                }
                // Drawn in the Box rather than the Row, pinned to the end. For example, a width of
                // 24 + 16 = 40dp minus the 16dp end padding leaves the image at exactly iconSize.
                iconRightRes?.let {
                    Image(
                        painter = painterResource(id = it),
                        contentDescription = stringResource(id = R.string.description_wunder_button_icon_right),
                        modifier = Modifier
                            .height(size.iconSize)
                            .width(size.iconSize + size.horizontalPadding)
                            .align(Alignment.CenterEnd)
                            .padding(end = size.horizontalPadding),
                        colorFilter = ColorFilter.tint(contentColor.value)
                    )
                }
            }
        }
    }
}
