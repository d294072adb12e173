/*
 * Renders a paragraph-style list row: an optional start icon, a text area with a start column
 * (label and subline), an optional end column and tag, an optional end icon, and an optional
 * divider underneath. All colours come from the colorProvider of the uiKit held by UiKitViewModel.
 * The background follows the press state of one MutableInteractionSource, and the content colour
 * follows isEnabled. The text area is a ConstraintLayout whose columns are bounded by guidelines
 * and filled by the paragraphTag, paragraphContent and loadingContent helpers. While isLoading is
 * true, icons become ShimmerAnimation placeholders, the loading helpers replace the content
 * helpers and clicks are disabled.
 */
package com.sysarel.uikit.component.listitem

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Divider
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.lifecycle.viewmodel.compose.viewModel
import com.sysarel.uikit.R
import com.sysarel.uikit.UiKitViewModel
import com.sysarel.uikit.component.ShimmerAnimation
import com.sysarel.uikit.model.tag.TagType

/**
 * Every parameter has a default, so callers pass only the parts they need. Null or empty texts
 * hide their column, and the row accepts clicks only when clickEnabled below holds.
 */
@ExperimentalAnimationApi
@Composable
fun WunderListItemParagraph(
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    contentDescription: String? = null,
    iconStartRes: Int? = null,
    label: String? = null,
    subline: String? = null,
    tagText: String? = null,
    tagType: TagType? = null,
    labelEnd: String? = null,
    sublineEnd: String? = null,
    iconEndRes: Int? = null,
    isEnabled: Boolean = true,
    isLoading: Boolean = false,
    showDivider: Boolean = true,
) {
    val viewModel: UiKitViewModel = viewModel()
    // Delegated lazily, so viewModel.uiKit is first read by the background colour computation just
    // below.
    val uiKit by lazy { viewModel.uiKit }
    val interactionSource = remember { MutableInteractionSource() }
    // True while a press is held on the row; the same interactionSource is handed to clickable
    // below, which is what feeds this state.
    val pressed: Boolean by interactionSource.collectIsPressedAsState()
    // A press animates the colour to disabledSurface, and release animates it back to
    // primarySurface. Because clickable gets a null indication, this colour change is the only
    // visual press feedback.
    val background by animateColorAsState(
        if (pressed) Color(uiKit.colorProvider.disabledSurface) else Color(
            uiKit.colorProvider.primarySurface
        )
    )
    val colorProvider = uiKit.colorProvider
    // Drives the tint of both icons and is handed to every text helper, so a disabled row greys
    // out as a whole.
    val contentColor by animateColorAsState(
        Color(if (isEnabled) colorProvider.textPrimary else colorProvider.textInactive)
    )

    // A column counts as visible when either of its two texts is non-null and non-empty. For
    // example, a label of "" with a subline of "x" still shows the start column.
    val startColumnVisible =
        !label.isNullOrEmpty() || !subline.isNullOrEmpty()
    val endColumnVisible =
        !labelEnd.isNullOrEmpty() || !sublineEnd.isNullOrEmpty()
    val constsPaddingHorizontal = remember { 16.dp }
    val constsPaddingIconSpacing = remember { 12.dp }
    val constsIconSize = remember { 24.dp }
    val constsMinimumHeight = 72.dp
    // fractions of the guidelines bounding the start and end column
    val constsGuideBegin = remember { 0f }
    val constsGuideEnd = remember { 1f }
    val constsGuideTop = remember { 0f }
    // Clicking is off if the row is disabled, if it is loading, or if there is no handler. A
    // disabled row therefore never fires onClick, even when a handler is given.
    val clickEnabled = isEnabled && !isLoading && onClick != null
    Surface(
        modifier = modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = clickEnabled,
                onClick = { onClick?.invoke() }
            )
            .semantics {
                // Publishes the current animated colours through the custom semantics keys
                // listItemBackgroundColorKey and listItemContentColorKey.
                listItemBackgroundColorKey = background
                listItemContentColorKey = contentColor
                // The description is set only when one is passed; a null value leaves this
                // property untouched.
                contentDescription?.let { description ->
                    this.contentDescription = description
                }
            },
        color = background,
    ) {
        Column(
            modifier = Modifier.wrapContentHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // The 72dp minimum height applies only when a label is present. A row with only
            // sublines or end texts shrinks to its content plus padding.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = if (label.isNullOrEmpty()) Dp.Unspecified else constsMinimumHeight),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                iconStartRes?.let {
                    // Remembered without keys, so this modifier is built once on first
                    // composition; this works because every value it uses is a fixed constant.
                    val iconModifier = remember {
                        Modifier
                            .align(alignment = Alignment.CenterVertically)
                            .padding(
                                start = constsPaddingHorizontal,
                                top = constsPaddingHorizontal,
                                bottom = constsPaddingHorizontal
                            )
                            .size(constsIconSize)
                    }
                    if (isLoading) {
                        ShimmerAnimation(modifier = iconModifier)
                    } else {
                        Image(
                            modifier = iconModifier,
                            painter = painterResource(it),
                            contentDescription = stringResource(R.string.description_wunder_list_item_paragraph_icon_start),
                            colorFilter = ColorFilter.tint(contentColor)
                        )
                    }
                }

                // The weight of 1f gives the text area all width left over by the icons. Each icon
                // carries its own outer 16dp padding, so next to an icon the text uses a 12dp gap,
                // and 16dp where there is no icon.
                val columnModifier = Modifier
                    .weight(1f)
                    .padding(
                        start = if (iconStartRes != null) constsPaddingIconSpacing else constsPaddingHorizontal,
                        top = constsPaddingHorizontal,
                        end = if (iconEndRes != null) constsPaddingIconSpacing else constsPaddingHorizontal,
                        bottom = constsPaddingHorizontal
                    )
                    .align(alignment = Alignment.CenterVertically)
                ConstraintLayout(
                    modifier = columnModifier
                ) {
                    // Only the tag reference gets a constraint from its own branch below, and only
                    // when a tag is shown.
                    val (
                        startColumn,
                        tag,
                        endColumn,
                    ) = createRefs()
                    // start and end column share the width evenly when both are shown
                    val horizontalWeight = when {
                        startColumnVisible && endColumnVisible -> 0.5f
                        else -> 1f
                    }
                    val guideBegin = createGuidelineFromStart(constsGuideBegin)
                    // Worked example: with both columns visible the weight is 0.5, so this
                    // guideline sits at 0 + (1 − 0) × 0.5 = 0.5 of the width. With just one column
                    // it sits at 1.0, the end edge, so the start column spans the full width.
                    val guideCenter = createGuidelineFromStart(
                        constsGuideBegin + (constsGuideEnd - constsGuideBegin) * horizontalWeight
                    )
                    val guideEnd = createGuidelineFromStart(constsGuideEnd)
                    val guideTop = createGuidelineFromTop(constsGuideTop)
                    if (startColumnVisible) {
                        constrain(ref = startColumn) {
                            bottom.linkTo(parent.bottom)
                            width = Dimension.fillToConstraints
                            // The start margin depends on the end icon. With an end icon and a
                            // non-null labelEnd it is 12dp, with an end icon and a null labelEnd
                            // it is 16dp, and without an end icon it is 0dp.
                            start.linkTo(anchor = guideBegin, margin = iconEndRes?.let {
                                if (labelEnd != null) {
                                    constsPaddingIconSpacing
                                } else {
                                    constsPaddingHorizontal
                                }
                            } ?: 0.dp)
                            end.linkTo(anchor = guideCenter)
                            top.linkTo(guideTop)
                        }
                    }
                    if (endColumnVisible) {
                        constrain(ref = endColumn) {
                            bottom.linkTo(parent.bottom)
                            width = Dimension.fillToConstraints
                            // Without a start column, the end column begins at guideBegin and
                            // spans from the start edge to the end edge.
                            start.linkTo(anchor = if (startColumnVisible) guideCenter else guideBegin)
                            // With an end icon and an empty or missing labelEnd, a 16dp end margin
                            // is kept. Otherwise, and whenever there is no end icon, the margin is
                            // 0dp.
                            end.linkTo(anchor = guideEnd, margin = iconEndRes?.let {
                                if (labelEnd.isNullOrEmpty()) constsPaddingHorizontal else 0.dp
                            } ?: 0.dp)
                            top.linkTo(guideTop)
                        }
                    }
                    // Applied even when endColumnVisible is false, so endColumn always carries a
                    // fill-to-constraints width.
                    constrain(ref = endColumn) {
                        this.width = Dimension.fillToConstraints
                    }

                    // A tag is drawn only when both its text and its type are given; if either one
                    // is missing, nothing is drawn.
                    if (tagText != null && tagType != null) {
                        constrain(tag) {
                            start.linkTo(guideBegin, 0.dp)
                        }
                        paragraphTag(
                            contentColor = contentColor,
                            uiKit = uiKit,
                            tagText = tagText,
                            tagType = tagType,
                            isEnabled = isEnabled,
                            isLoading = isLoading
                        )
                    }
                    when {
                        // The start helper runs even when startColumnVisible is false, so it is
                        // left to decide what to draw for null texts.
                        isLoading -> {
                            loadingContentStart(
                                labelStart = label,
                                sublineStart = subline,
                                statusColumn = startColumn,
                                contentColor = contentColor,
                                uiKit = uiKit,
                            )
                            // This checks for null rather than empty, unlike endColumnVisible. An
                            // empty labelEnd with a null sublineEnd still reaches the end helper,
                            // although endColumn then got no position constraints.
                            if (labelEnd != null || sublineEnd != null) {
                                loadingContentEnd(
                                    labelEnd = labelEnd,
                                    sublineEnd = sublineEnd,
                                    statusColumn = endColumn,
                                    contentColor = contentColor,
                                    uiKit = uiKit,
                                )
                            }
                        }
                        else -> {
                            // Receives iconStartRes as well as the texts, so the start content can
                            // take the start icon into account.
                            paragraphContentStart(
                                labelStart = label,
                                sublineStart = subline,
                                statusColumn = startColumn,
                                contentColor = contentColor,
                                uiKit = uiKit,
                                isEnabled = isEnabled,
                                iconStartRes = iconStartRes,
                            )
                            if (labelEnd != null || sublineEnd != null) {
                                paragraphContentEnd(
                                    labelEnd = labelEnd,
                                    sublineEnd = sublineEnd,
                                    statusColumn = endColumn,
                                    contentColor = contentColor,
                                    uiKit = uiKit,
                                    isEnabled = isEnabled,
                                )
                                // Chains the two columns vertically, which happens only in the
                                // non-loading branch and only when end content exists. The loading
                                // layout relies on the column constraints alone.
                                createVerticalChain(startColumn, endColumn)
                            }
                        }
                    }
                }

                iconEndRes?.let {
                    // There is no start padding here, because the text area already ends with a
                    // 12dp gap when an end icon exists.
                    val iconModifier = remember {
                        Modifier
                            .align(alignment = Alignment.CenterVertically)
                            .padding(
                                top = constsPaddingHorizontal,
                                end = constsPaddingHorizontal,
                                bottom = constsPaddingHorizontal
                            )
                            .size(constsIconSize)
                    }
                    if (isLoading) {
                        ShimmerAnimation(modifier = iconModifier)
                    } else {
                        Image(
                            modifier = iconModifier,
                            painter = painterResource(it),
                            contentDescription = stringResource(R.string.description_wunder_list_item_paragraph_icon_end),
                            colorFilter = ColorFilter.tint(contentColor)
                        )
                    }

                }
            }
            // The divider is inset 16dp on both sides and drawn 2dp thick in secondarySurface,
            // below the row, inside the same Column.
            if (showDivider) {
                val context = LocalContext.current
                Divider(
                    modifier = Modifier
                        .padding(start = constsPaddingHorizontal, end = constsPaddingHorizontal)
                        .semantics {
                            // Needs the Context read above, because LocalContext cannot be read
                            // inside the semantics block.
                            dividerSemantics(context)
                        },
                    color = Color(uiKit.colorProvider.secondarySurface),
                    thickness = 2.dp
                )
            }
        }
    }
}
