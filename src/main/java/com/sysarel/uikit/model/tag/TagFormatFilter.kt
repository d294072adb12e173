/*
 * Filter tag format; its isClickable getter returns true on every read.
 */
package com.sysarel.uikit.model.tag

class TagFormatFilter : TagFormat {
    override val isClickable: Boolean
        get() = true
}
