/*
 * Start and end text columns, their shimmer placeholders while loading, the tag and the divider
 * description for WunderListItemParagraph. Each text or shimmer line appears only for a non-null
 * argument, except the end shimmer, so a loading start column has the same number of lines as the
 * loaded one. Colors and text styles come from the UiKit passed in, and typography models become
 * Compose styles through toTextStyle.
 */
package com.sysarel.uikit.component.listitem

import android.content.Context
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.sysarel.uikit.R
import com.sysarel.uikit.UiKit
import com.sysarel.uikit.component.ShimmerAnimation
import com.sysarel.uikit.component.WunderTag
import com.sysarel.uikit.model.tag.TagType
import com.sysarel.uikit.model.typography.toTextStyle

/**
 * The pieces WunderListItemParagraph composes inside its ConstraintLayout. The columns are laid out
 * at the reference the item has constrained (statusColumn); the constraints themselves are set by
 * the item.
 */

/**
 * Start column while loading: a shimmer bar for the label and one for the subline.
 */
@Composable
internal fun ConstraintLayoutScope.loadingContentStart(
    labelStart: String?,
    sublineStart: String?,
    statusColumn: ConstrainedLayoutReference,
    contentColor: Color,
    uiKit: UiKit,
) {
    // The empty block binds this Column to statusColumn without adding constraints of its own.
    Column(
        modifier = Modifier.constrainAs(statusColumn) {},
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Each bar shows only for a non-null text, so a missing subline leaves one bar, just as
        // the loaded column would have one line; the label bar is 122 dp wide and the subline bar
        // 73 dp.
        if (labelStart != null) {
            ShimmerAnimation(Modifier.height(18.dp).width(122.dp).padding(bottom = 2.dp))
        }
        if (sublineStart != null) {
            ShimmerAnimation(Modifier.height(18.dp).width(73.dp).padding(top = 2.dp))
        }
    }
}

/**
 * End column while loading: one shimmer stands in for both end texts.
 */
@Composable
internal fun ConstraintLayoutScope.loadingContentEnd(
    labelEnd: String?,
    sublineEnd: String?,
    statusColumn: ConstrainedLayoutReference,
    contentColor: Color,
    uiKit: UiKit,
) {
    Column(
        modifier = Modifier.constrainAs(statusColumn) {},
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.End
    ) {
        // Drawn even when labelEnd and sublineEnd are both null, so an item without end texts
        // still shows a 65 dp shimmer at the end while loading.
        ShimmerAnimation(Modifier.height(24.dp).width(65.dp))
    }
}

/**
 * Start column: the label in body semibold over the subline in body regular.
 */
@Composable
internal fun ConstraintLayoutScope.paragraphContentStart(
    labelStart: String?,
    sublineStart: String?,
    statusColumn: ConstrainedLayoutReference,
    contentColor: Color,
    uiKit: UiKit,
    isEnabled: Boolean,
    iconStartRes: Int?,
) {
    Column(
        modifier = Modifier.constrainAs(statusColumn) {},
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A null label or subline adds no Text, so the column shrinks to the lines that exist;
        // when both are null it leaves an empty Column at the reference.
        if (labelStart != null) {
            // Label and subline share contentColor and differ only in weight, semibold over
            // regular.
            Text(
                text = labelStart,
                color = contentColor,
                style = uiKit.typographyProvider.bodySemibold.toTextStyle()
            )
        }
        if (sublineStart != null) {
            Text(
                text = sublineStart,
                color = contentColor,
                style = uiKit.typographyProvider.bodyRegular.toTextStyle()
            )
        }
    }
}

/**
 * End column: the end label and subline, aligned to the end.
 */
@Composable
internal fun ConstraintLayoutScope.paragraphContentEnd(
    labelEnd: String?,
    sublineEnd: String?,
    statusColumn: ConstrainedLayoutReference,
    contentColor: Color,
    uiKit: UiKit,
    isEnabled: Boolean,
) {
    // widthIn comes before constrainAs and keeps the end column at least 40 dp wide, even when
    // both texts are null or very short.
    Column(
        modifier = Modifier.widthIn(min = 40.dp).constrainAs(statusColumn) {},
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.End
    ) {
        if (labelEnd != null) {
            // horizontalAlignment right-aligns each Text box in the column; textAlign End is
            // needed as well so that the lines inside a wrapped text also align to the end.
            Text(
                text = labelEnd,
                color = contentColor,
                textAlign = TextAlign.End,
                style = uiKit.typographyProvider.bodySemibold.toTextStyle()
            )
        }
        if (sublineEnd != null) {
            Text(
                text = sublineEnd,
                color = contentColor,
                textAlign = TextAlign.End,
                style = uiKit.typographyProvider.bodyRegular.toTextStyle()
            )
        }
    }
}

/**
 * The tag of the item, or a shimmer of its size while loading.
 */
@OptIn(ExperimentalAnimationApi::class)
@Composable
internal fun ConstraintLayoutScope.paragraphTag(
    contentColor: Color,
    uiKit: UiKit,
    tagText: String,
    tagType: TagType,
    isEnabled: Boolean,
    isLoading: Boolean,
) {
    // While loading, a 20x70 dp shimmer takes the tag's place, and tagText and tagType are not
    // used.
    if (isLoading) {
        ShimmerAnimation(Modifier.height(20.dp).width(70.dp))
    } else {
        WunderTag(
            text = tagText,
            type = tagType,
            isEnabled = isEnabled
        )
    }
}

/**
 * The divider's content description, so accessibility tools and tests can find it.
 */
internal fun SemanticsPropertyReceiver.dividerSemantics(context: Context) {
    // The description is read from resources through the given context, so it follows the device
    // locale.
    contentDescription = context.getString(R.string.description_wunder_divider)
}
