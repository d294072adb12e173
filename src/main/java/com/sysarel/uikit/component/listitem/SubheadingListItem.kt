/*
 * Shows a subheading row that can open and close an animated list of paragraph items beneath it.
 * WunderListItemSubheading keeps the open flag in remembered state and flips it on click. It
 * passes the flag and the items to DropdownMenu, which animates the list in and out and draws each
 * entry with WunderListItemParagraph. Colors and typography come from the view model's uiKit, and
 * the colors animate between pressed or unpressed and enabled or disabled values. While loading,
 * shimmer placeholders take the place of the text and the chevron.
 */
package com.sysarel.uikit.component.listitem

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.sysarel.uikit.R
import com.sysarel.uikit.UiKit
import com.sysarel.uikit.UiKitViewModel
import com.sysarel.uikit.component.ShimmerAnimation
import com.sysarel.uikit.model.tag.TagTypeTransparent
import com.sysarel.uikit.model.typography.toTextStyle
import com.sysarel.uikit.provider.AnimationProvider

@ExperimentalAnimationApi
@Composable
fun WunderListItemSubheading(
	subheading: String,
	modifier: Modifier = Modifier,
	dropdownMenuItems: List<ListItemParagraphData> = emptyList(),
	isEnabled: Boolean = true,
	isLoading: Boolean = false,
) {
	val viewModel: UiKitViewModel = viewModel()
	// Resolved on first access, then shared by the color targets, the text style and the default
	// tag type of the dropdown entries.
	val uiKit by lazy { viewModel.uiKit }

	// Starts collapsed and is changed only by the Surface click handler; the chevron rotation and
	// DropdownMenu both read it.
	var showItems by remember {
		mutableStateOf(false)
	}

	// Shared with clickable so that collectIsPressedAsState sees the presses on this row.
	val interactionSource = remember { MutableInteractionSource() }
	val pressed by interactionSource.collectIsPressedAsState()
	// Because indication is null below, this animation toward disabledSurface is the only visual
	// press feedback.
	val backgroundColor by animateColorAsState(
		targetValue = if (pressed) Color(uiKit.colorProvider.disabledSurface) else Color(uiKit.colorProvider.primarySurface)
	)

	val contentColor by animateColorAsState(
		targetValue = if (isEnabled) Color(uiKit.colorProvider.textPrimary) else Color(uiKit.colorProvider.textInactive)
	)

	// The click toggles the list only when there are items, the row is enabled and nothing is
	// loading; with an empty list a click does nothing, so showItems stays false.
	Surface(
		modifier = modifier.fillMaxWidth().clickable(
			interactionSource = interactionSource,
			indication = null,
			enabled = dropdownMenuItems.isNotEmpty() && isEnabled && isLoading.not(),
			onClick = { showItems = showItems.not() },
		),
		color = backgroundColor
	) {
		Column(
			modifier = Modifier.fillMaxSize(),
			verticalArrangement = Arrangement.Top,
			horizontalAlignment = Alignment.Start
		) {
			Row(
				modifier = Modifier.fillMaxWidth(),
				horizontalArrangement = Arrangement.Start,
				verticalAlignment = Alignment.Top
			) {
				// The end padding is 12dp when a chevron follows, because the chevron adds its own
				// 16dp end padding.
				if (isLoading) {
					ShimmerAnimation(
						modifier = Modifier
							.padding(
								start = 16.dp,
								top = 24.dp,
								end = if (dropdownMenuItems.isEmpty()) 16.dp else 12.dp,
								bottom = 8.dp
							)
							.height(24.dp)
							.width(138.dp)
					)
				} else {
					// weight(1f) gives the text all the width the chevron leaves, which pins the
					// chevron to the row's end.
					Text(
						modifier = Modifier
							.padding(
								start = 16.dp,
								top = 24.dp,
								end = if (dropdownMenuItems.isEmpty()) 16.dp else 12.dp,
								bottom = 8.dp
							)
							.fillMaxWidth()
							.weight(1f).semantics {
								// Publishes the current animated colors in the semantics tree
								// under these keys.
								listItemBackgroundColorKey = backgroundColor
								listItemContentColorKey = contentColor
							},
						text = subheading,
						color = contentColor,
						style = uiKit.typographyProvider.headingSubSectionSemibold.toTextStyle()
					)
				}
				if (dropdownMenuItems.isNotEmpty()) {
					// Remembered without keys, so the same padded 24dp modifier is reused by the
					// icon shimmer and the chevron.
					val iconModifier = remember {
						Modifier
							.padding(top = 24.dp, end = 16.dp, bottom = 8.dp)
							.size(24.dp)
					}
					if (isLoading) {
						// The text shimmer has a fixed 138dp width, so this spacer pushes the icon
						// placeholder to the end of the row.
						Spacer(modifier = Modifier.weight(1f))
						ShimmerAnimation(
							modifier = iconModifier
						)
					} else {
						// Turns linearly from 0 to 180 degrees when the list opens, so the down
						// chevron points up; closing turns it back.
						val rotationAngle by animateFloatAsState(
							targetValue = if (showItems) 180f else 0f,
							animationSpec = tween(
								durationMillis = AnimationProvider.DURATION_IN_MS,
								easing = LinearEasing
							)
						)

						Image(
							painter = painterResource(R.drawable.icon_navigation_chevron_down),
							contentDescription = stringResource(R.string.description_wunder_list_item_subheading_dropdown),
							modifier = iconModifier
								.rotate(rotationAngle),
							colorFilter = ColorFilter.tint(contentColor)
						)
					}
				}
			}

			// Placed inside the Column under the row, so opening the list pushes the content below
			// it downward.
			DropdownMenu(showItems, dropdownMenuItems, uiKit)
		}
	}
}

/**
 * Expands and fades in on show and shrinks and fades out on hide, with separate tween specs for
 * size and alpha.
 */
@ExperimentalAnimationApi
@Composable
private fun DropdownMenu(
	showItems: Boolean,
	dropdownMenuItems: List<ListItemParagraphData>,
	uiKit: UiKit
) {
	AnimatedVisibility(
		visible = showItems,
		enter = expandVertically(
			animationSpec = AnimationProvider.tweenSizeAnimation
		) + fadeIn(
			animationSpec = AnimationProvider.tweenFloatAnimation
		),
		exit = shrinkVertically(
			animationSpec = AnimationProvider.tweenSizeAnimation
		) + fadeOut(
			animationSpec = AnimationProvider.tweenFloatAnimation
		)
	) {
		Column(
			modifier = Modifier.wrapContentWidth(),
			verticalArrangement = Arrangement.Top,
			horizontalAlignment = Alignment.Start
		) {
			// Each entry's fields are forwarded in list order; a null tagType falls back to a
			// transparent tag built from uiKit.
			dropdownMenuItems.forEach {
				WunderListItemParagraph(
					modifier = it.modifier,
					onClick = it.onClick,
					iconStartRes = it.iconStartRes,
					label = it.label,
					subline = it.subline,
					tagText = it.tagText,
					tagType = it.tagType ?: TagTypeTransparent(uiKit),
					labelEnd = it.labelEnd,
					sublineEnd = it.sublineEnd,
					iconEndRes = it.iconEndRes,
					isEnabled = it.isEnabled,
					isLoading = it.isLoading
				)
			}
		}
	}
}
