/*
 * Declares whether a tag format accepts clicks; each format class answers through isClickable.
 */
package com.sysarel.uikit.model.tag

interface TagFormat {
    val isClickable: Boolean
}
