/*
 * Draws a 56dp-high section heading row whose background and text colors come from the color
 * provider of the shared UiKitViewModel. While isLoading is true, a fixed-size shimmer placeholder
 * replaces the text, so the row keeps its size until the heading is ready. The text also stores
 * both colors as semantics properties, so they can be read from the semantics tree.
 */
package com.sysarel.uikit.component.listitem

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel

import com.sysarel.uikit.UiKitViewModel
import com.sysarel.uikit.component.ShimmerAnimation
import com.sysarel.uikit.model.typography.toTextStyle

@Composable
public fun WunderListItemHeading(
    heading: String,
    modifier: Modifier = Modifier,
    isLoading: Boolean = false
) {
    val viewModel: UiKitViewModel = viewModel()
    // The lazy delegate only postpones reading viewModel.uiKit, and the next line forces that read
    // right away.
    val uiKit by lazy { viewModel.uiKit }
    val backgroundColor = Color(uiKit.colorProvider.primarySurface)
    val textColor = Color(uiKit.colorProvider.textPrimary)

    // The children's vertical space adds up to the row height: 20dp top padding plus 28dp height
    // plus 8dp bottom padding gives 56dp.
    Surface(
        modifier = modifier
            .height(56.dp),
        color = backgroundColor,
    ) {
        if (isLoading) {
            // The placeholder uses the same padding and height as the text, but a fixed 138dp
            // width instead of fillMaxWidth.
            ShimmerAnimation(
                Modifier
                    .padding(start = 16.dp, top = 20.dp, end = 16.dp, bottom = 8.dp)
                    .height(28.dp)
                    .width(138.dp)
            )
        } else {
            Text(
                text = heading,
                modifier = Modifier
                    .padding(start = 16.dp, top = 20.dp, end = 16.dp, bottom = 8.dp)
                    .fillMaxWidth()
                    .height(28.dp)
                    .semantics {
                        // The colors are attached only in the non-loading branch, so the shimmer
                        // state carries no color semantics.
                        listItemBackgroundColorKey = backgroundColor
                        listItemContentColorKey = textColor
                    },
                color = textColor,
                style = uiKit.typographyProvider.headingSectionSemibold.toTextStyle()
            )
        }
    }
}
