/*
 * Draws a top app bar in Compose with a start icon button, a title and an optional end action,
 * which is either an icon button or a text button. Both colors come from the UiKit held by
 * UiKitViewModel. They are also written into two custom semantics properties on the Surface, so
 * they can be read back from the semantics tree. The Surface spans the full width and carries the
 * elevation, while a ConstraintLayout inside it places the title between the two actions.
 */
package com.sysarel.uikit.component

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.lifecycle.viewmodel.compose.viewModel
import com.sysarel.uikit.UiKit
import com.sysarel.uikit.UiKitViewModel

/**
 * This key and the ToolbarContentColorKey below pair a semantics key with a delegated receiver
 * property, so the Surface's semantics block can set each color by assignment.
 */
val ToolbarBackgroundColorKey = SemanticsPropertyKey<Color>("ToolbarBackgroundColor")
var SemanticsPropertyReceiver.toolbarBackgroundColor by ToolbarBackgroundColorKey

val ToolbarContentColorKey = SemanticsPropertyKey<Color>("ToolbarContentColor")
var SemanticsPropertyReceiver.toolbarContentColor by ToolbarContentColorKey

@Composable
fun WunderToolbar(
    title: String,
    @DrawableRes iconStartRes: Int,
    modifier: Modifier = Modifier,
    actionStartOnClick: () -> Unit,
    @DrawableRes iconEndRes: Int? = null,
    textEnd: String? = null,
    actionEndOnClick: () -> Unit = {},
    elevation: Dp = 0.dp
) {
    // The ConstraintLayout is held between these two heights, so the toolbar grows past 56 dp only
    // when content needs it, up to 80 dp.
    val toolbarMinHeight = 56.dp
    val toolbarMaxHeight = 80.dp
    val iconSize = 24.dp
    val viewModel: UiKitViewModel = viewModel()
    // The delegate reads viewModel.uiKit on first access, which happens at once on the next line;
    // a new lazy is built on every recomposition.
    val uiKit: UiKit by lazy {
        viewModel.uiKit
    }
    val backgroundColor = Color(uiKit.colorProvider.primarySurface)
    val contentColor = Color(uiKit.colorProvider.textPrimary)
    val horizontalPadding = 16.dp
    val verticalPadding = 8.dp
    val noPadding = 0.dp
    // Biases split the free space along a linked axis: 0f pins a child to the start or top, and 1f
    // pins it to the end.
    val alignStart = 0f
    val alignTop = 0f
    val alignEnd = 1f
    // Either argument is enough to count as an end action. For example, textEnd "Save" with no
    // icon gives true, so the title stops 16 dp before the text button.
    val hasActionEnd = iconEndRes != null || textEnd != null

    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .semantics {
                toolbarBackgroundColor = backgroundColor
                toolbarContentColor = contentColor
            },
        color = backgroundColor,
        contentColor = contentColor,
        elevation = elevation
    ) {
        // The caller's modifier goes on the ConstraintLayout, not the Surface, so caller padding
        // sits inside the colored background.
        ConstraintLayout(
            modifier = modifier
                .heightIn(toolbarMinHeight, toolbarMaxHeight)
                .fillMaxWidth()
        ) {
            //region CREATE REFERENCES
            val (iconStartRef, titleRef, iconEndRef) = createRefs()
            //endregion

            //region TOOLBAR START ACTION
            IconButton(
                modifier = Modifier
                    .constrainAs(iconStartRef) {
                        // Linking to all four parent edges with both biases at 0 puts the button
                        // at the top-start corner, pushed 8 dp down by topMargin.
                        linkTo(
                            start = parent.start,
                            top = parent.top,
                            end = parent.end,
                            bottom = parent.bottom,
                            topMargin = verticalPadding,
                            horizontalBias = alignStart,
                            verticalBias = alignTop
                        )
                    },
                onClick = actionStartOnClick
            ) {
                Icon(
                    painter = painterResource(id = iconStartRes),
                    contentDescription = null,
                    modifier = Modifier.size(iconSize),
                    tint = contentColor
                )
            }
            //endregion

            Text(
                text = title,
                color = contentColor,
                modifier = Modifier
                    .constrainAs(titleRef) {
                        // Top and bottom are tied to the start icon, so the title is centered
                        // vertically on it. Horizontally it spans from the icon to the end action,
                        // or to the parent edge with no margin when there is no end action.
                        linkTo(
                            start = iconStartRef.end,
                            top = iconStartRef.top,
                            end = if (hasActionEnd) iconEndRef.start else parent.end,
                            bottom = iconStartRef.bottom,
                            startMargin = horizontalPadding,
                            endMargin = if (hasActionEnd) horizontalPadding else noPadding,
                            horizontalBias = alignStart
                        )
                        // The title's width equals that span minus its margins, so a long title is
                        // kept inside the span instead of running under the end action.
                        width = Dimension.fillToConstraints
                    }
            )

            //region TOOLBAR END ACTION
            val iconEndModifier = Modifier
                .constrainAs(iconEndRef) {
                    // This mirrors the start icon but uses bias 1f, so the end action sits at the
                    // top-end corner.
                    linkTo(
                        start = parent.start,
                        top = parent.top,
                        end = parent.end,
                        bottom = parent.bottom,
                        topMargin = verticalPadding,
                        horizontalBias = alignEnd,
                        verticalBias = alignTop
                    )
                }

            // When both are given, the icon is shown and textEnd serves only as its content
            // description.
            if (iconEndRes != null) {
                IconButton(
                    modifier = iconEndModifier,
                    onClick = actionEndOnClick
                ) {
                    Icon(
                        painter = painterResource(id = iconEndRes),
                        contentDescription = textEnd,
                        modifier = Modifier.size(iconSize),
                        tint = contentColor
                    )
                }
            } else if (textEnd != null) {
                TextButton(
                    modifier = iconEndModifier,
                    contentPadding = PaddingValues(horizontal = horizontalPadding),
                    onClick = actionEndOnClick
                ) {
                    Text(
                        text = textEnd,
                        color = Color(uiKit.colorProvider.textPrimary)
                    )
                }
            }
            //endregion
        }
    }
}
