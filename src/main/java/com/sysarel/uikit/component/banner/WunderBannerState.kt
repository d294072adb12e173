/*
 * Swipeable state for a banner that starts collapsed; show and hide animate it to expanded or
 * collapsed with the shared tween animation.
 */
package com.sysarel.uikit.component.banner

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableState

import com.sysarel.uikit.provider.AnimationProvider

@ExperimentalMaterialApi
internal class WunderBannerState : SwipeableState<BannerState>(BannerState.COLLAPSED) {

  suspend fun show() = animateTo(BannerState.EXPANDED, AnimationProvider.tweenFloatAnimation)

  suspend fun hide() = animateTo(BannerState.COLLAPSED, AnimationProvider.tweenFloatAnimation)
}
