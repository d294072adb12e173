/*
 * Text tag format; its isClickable getter returns false on every read.
 */
package com.sysarel.uikit.model.tag

class TagFormatText : TagFormat {
    override val isClickable: Boolean
        get() = false
}
