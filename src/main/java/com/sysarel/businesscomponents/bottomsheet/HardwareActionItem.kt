/*
 * Fills a loading list row from a hardware action: its image, title and accessibility text, with
 * the divider hidden under the final row.
 */
package com.sysarel.businesscomponents.bottomsheet

import com.sysarel.customcomponents.loadingview.LoadingListItem

/**
 * Shows a hardware action in its row; the last row has no divider.
 */
internal fun LoadingListItem.bind(action: HardwareActionsBottomSheet.HardwareAction, isLastItem: Boolean) {
    setImageDrawable(action.drawable)
    setTitle(action.title)
    contentDescription = action.accessibilityID
    if (isLastItem) hideDivider()
}
