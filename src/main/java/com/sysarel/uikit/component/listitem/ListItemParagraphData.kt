/*
 * Bundles the inputs for one paragraph-style list row as an immutable value; only onClick is
 * required, every text, tag and icon defaults to absent, and isEnabled defaults to false.
 */
package com.sysarel.uikit.component.listitem

import androidx.annotation.DrawableRes
import androidx.compose.ui.Modifier
import com.sysarel.uikit.model.tag.TagType

data class ListItemParagraphData(
    val label: String? = null,
    val onClick: () -> Unit,
    val modifier: Modifier = Modifier,
    @DrawableRes val iconStartRes: Int? = null,
    val subline: String? = null,
    val tagText: String? = null,
    val tagType: TagType? = null,
    val labelEnd: String? = null,
    val sublineEnd: String? = null,
    @DrawableRes val iconEndRes: Int? = null,
    val isEnabled: Boolean = false,
    val isLoading: Boolean = false,
)
