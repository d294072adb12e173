package com.sysarel.customcomponents.optionview

/**
 * One row of an [OptionView]: the texts at its left and right, whether it is checked, and the
 * object it stands for ([item]).
 */
open class OptionItem(
    val item: Any? = null,
    val titleLeft: String? = null,
    val subtitleLeft: String? = null,
    val titleRight: String? = null,
    val subtitleRight: String? = null,
    var checked: Boolean = false
)
