/*
 * Draws a top banner in Jetpack Compose that can be swiped up out of view, and keeps the system
 * status bar colored to match it. The caller passes the label, type, subline and click handlers as
 * MutableState, so changing them recomposes the banner in place. A WunderBannerState drives both
 * the swipe anchors and the vertical offset. Non-permanent types can be swiped or closed and start
 * a timer that calls hide. Permanent types cannot be swiped and take a click on the whole surface
 * instead. The banner's measured height feeds back into the collapsed anchor after layout.
 */
package com.sysarel.uikit.component.banner

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.swipeable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.sysarel.uikit.R
import com.sysarel.uikit.UiKit
import com.sysarel.uikit.UiKitViewModel
import com.sysarel.uikit.model.banner.BannerType
import com.sysarel.uikit.model.typography.toTextStyle
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

/**
 * These custom semantics properties publish the banner's resolved colors and start icon in the
 * semantics tree, where code reading that tree can check them.
 */
val BannerBackgroundColorKey = SemanticsPropertyKey<Color>("BannerBackgroundColor")
var SemanticsPropertyReceiver.bannerBackgroundColor by BannerBackgroundColorKey

val BannerContentColorKey = SemanticsPropertyKey<Color>("BannerContentColor")
var SemanticsPropertyReceiver.bannerContentColor by BannerContentColorKey

/**
 * Holds a drawable resource id, the same one passed to painterResource for the start icon.
 */
val BannerIconStartResKey = SemanticsPropertyKey<Int>("BannerIconStartRes")
var SemanticsPropertyReceiver.bannerIconStartRes by BannerIconStartResKey

@ExperimentalMaterialApi
@Composable
internal fun WunderBanner(
    label: MutableState<String>,
    type: MutableState<BannerType>,
    modifier: Modifier = Modifier,
    subline: MutableState<String?>? = null,
    onClick: MutableState<() -> Unit> = remember { mutableStateOf({}) },
    onClickLink: MutableState<(() -> Unit)?> = remember { mutableStateOf(null) },
    state: WunderBannerState = WunderBannerState(),
    elevation: Dp? = null
) {

    // Gets the UiKitViewModel for the current ViewModel store owner, so every banner under that
    // owner reads the same theme providers.
    val viewModel = viewModel<UiKitViewModel>()
    // This is a lazy local delegate, so viewModel.uiKit is read only when a branch below first
    // needs it.
    val uiKit by lazy { viewModel.uiKit }

    // The link counts as present whenever a handler is set, whether or not a subline exists to
    // show it.
    val isLinkVisible = onClickLink.value != null
    val coroutineScope = rememberCoroutineScope()
    // An explicit elevation wins; otherwise the theme's raised elevation is used.
    val resolvedElevation = elevation ?: uiKit.elevationProvider.raised
    val systemUiController = rememberSystemUiController()

    // Dark status bar icons are chosen when the color behind them is light. For example, a white
    // background has luminance 1.0, which is above 0.5, so the icons turn dark.
    systemUiController.statusBarDarkContentEnabled =
        if (state.currentValue == BannerState.EXPANDED) {
            type.value.backgroundColor.luminance() > 0.5
        } else {
            Color(uiKit.colorProvider.primarySurface).luminance() > 0.5
        }

    // The status bar falls back to the surface color only once the banner has settled collapsed.
    // While it is dragged or animating, it already shows the banner color, so no band of the other
    // color shows above the moving banner.
    systemUiController.setStatusBarColor(
        color = animateColorAsState(
            if (state.targetValue == BannerState.COLLAPSED && !state.isAnimationRunning) {
                Color(uiKit.colorProvider.primarySurface)
            } else {
                type.value.backgroundColor
            }
        ).value
    )

    // Because the effect sits inside this branch, switching to a permanent type removes it from
    // composition and cancels any pending timer.
    if (!type.value.isBannerPermanent) {
        val isExpanded = state.currentValue == BannerState.EXPANDED
        // The effect is keyed on the expanded flag, so each change of that flag cancels the
        // running delay and starts a fresh 8000 ms countdown. This happens in both states.
        LaunchedEffect(isExpanded) {
            // Hide the banner 8 seconds after its expanded state changes
            delay(8000)
            state.hide()
        }
    }

    BoxWithConstraints(
        modifier = modifier
    ) {
        // The largest allowed height is only the starting anchor, used before the first layout
        // reports the real size.
        val swipeableHeight = constraints.maxHeight.toFloat()
        // This is remembered state, so the onGloballyPositioned write recomposes the banner with
        // new anchors.
        var bannerHeight by remember { mutableStateOf(swipeableHeight) }

        // The shadow drops to 0.dp only when the banner is collapsed and idle, so a hidden banner
        // casts no shadow at the top edge.
        val internalElevation by animateDpAsState(
            if (state.currentValue == BannerState.COLLAPSED && !state.isAnimationRunning) 0.dp else resolvedElevation
        )

        // The offset shifts the surface up by the swipe offset. With a measured height of 120 px,
        // the anchors are 0 → EXPANDED and 120 → COLLAPSED, so collapsed draws it at -120 px, just
        // above its box. reverseDirection makes an upward drag grow the offset, and resistance =
        // null removes resistance past the anchors. Swiping is on only for non-permanent types,
        // and the surface click only for permanent ones.
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .offset { IntOffset(0, -state.offset.value.roundToInt()) }
                .swipeable(
                    state = state,
                    anchors = mapOf(
                        0f to BannerState.EXPANDED,
                        bannerHeight to BannerState.COLLAPSED
                    ),
                    orientation = Orientation.Vertical,
                    enabled = !type.value.isBannerPermanent,
                    reverseDirection = true,
                    resistance = null,
                )
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    enabled = type.value.isBannerPermanent,
                    onClick = onClick.value
                )
                .onGloballyPositioned {
                    // The measured banner height is the anchor of the collapsed state
                    bannerHeight = it.size.height.toFloat()
                }
                .semantics {
                    // These are rewritten on every recomposition, so they follow changes to
                    // type.value.
                    bannerBackgroundColor = type.value.backgroundColor
                    bannerContentColor = type.value.contentColor
                    bannerIconStartRes = type.value.iconStartRes
                }
                ,
            color = type.value.backgroundColor,
            elevation = internalElevation,
        ) {
            // The Row holds the start icon, the text column and the optional close icon, in that
            // order.
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start,
                modifier = Modifier
                    .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 8.dp)
                    .run {
                        // When the kit flag is on, the status bar inset is added below the 8.dp
                        // top padding, so the text clears the status bar that the banner sits
                        // behind.
                        if (UiKit.IS_SYSTEM_BAR_PADDING_ENABLED) {
                            statusBarsPadding()
                        } else {
                            this
                        }
                    }
            ) {
                Image(
                    painter = painterResource(type.value.iconStartRes),
                    contentDescription = stringResource(
                        R.string.description_wunder_banner_icon_start
                    ),
                    modifier = Modifier.size(24.dp),
                    colorFilter = ColorFilter.tint(type.value.contentColor)
                )
                // weight(1f) gives the text all width left over by the two 24.dp icons, which
                // keeps the close icon at the end edge.
                Column(
                    horizontalAlignment = Alignment.Start,
                    verticalArrangement = Arrangement.Top,
                    modifier = Modifier
                        .padding(start = 8.dp, end = 8.dp)
                        .weight(1f)
                ) {
                    // The label is capped at two lines and ellipsized, so a long message cannot
                    // grow the banner and its collapsed anchor without bound.
                    Text(
                        text = label.value,
                        color = type.value.contentColor,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = uiKit.typographyProvider.bodySemibold.toTextStyle(),
                    )
                    // The subline shows only when both the state holder and its value are
                    // non-null.
                    subline?.value?.let {
                        // When a link handler exists, an arrow is appended and the text becomes
                        // clickable. The `?: {}` fallback satisfies the non-null onClick even
                        // while the click is disabled.
                        Text(
                            text = if (isLinkVisible) "$it \u2197" else it,
                            color = type.value.contentColor,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2,
                            style = uiKit.typographyProvider.bodyRegular.toTextStyle(),
                            modifier = Modifier
                                .padding(top = 4.dp)
                                .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null,
                                    enabled = isLinkVisible,
                                    onClick = onClickLink.value ?: {}
                                )
                        )
                    }
                }
                // Only non-permanent banners get a close icon, matching the fact that only they
                // can be swiped away.
                if (!type.value.isBannerPermanent) {
                    Image(
                        painter = painterResource(R.drawable.icon_navigation_close),
                        contentDescription = stringResource(
                            R.string.description_wunder_banner_icon_end
                        ),
                        modifier = Modifier
                            .size(24.dp)
                            .padding(top = 4.dp)
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null,
                                onClick = {
                                    coroutineScope.launch {
                                        // hide is a suspend call, so it runs in the composition's
                                        // coroutine scope, which is cancelled if the banner leaves
                                        // composition.
                                        state.hide()
                                    }
                                }
                            ),
                        colorFilter = ColorFilter.tint(type.value.contentColor)
                    )
                }
            }
        }
    }
}
