/*
 * Holds one radio-button list row: id, subline, optional label, selection flag.
 */
package com.sysarel.uikit.component.list

data class RadioButtonItemListData(
    val id: Long,
    val subline: String,
    val label: String? = null,
    val radioButtonSelected: Boolean = false
)
