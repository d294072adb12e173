/*
 * Choice-mode enum keyed by integer id, with getById mapping a stored id back to a mode. For
 * example, 2 gives MULTIPLE, while 0 or 3 give SINGLE.
 */
package com.sysarel.customcomponents.optionview

/**
 * How many options of an [OptionView] can be checked: one (radio buttons) or any (check boxes).
 * The ids are those of the view's `choiceType` attribute and of the add-on types' select type.
 */
enum class OptionType(val id: Int) {
    SINGLE(1),
    MULTIPLE(2);

    companion object {
        /**
         * An unknown id gives [SINGLE].
         */
        fun getById(id: Int): OptionType = values().firstOrNull { it.id == id } ?: SINGLE
    }
}
