/*
 * Turns an Int Unicode code point into its String, using surrogate pairs where needed.
 */
package com.sysarel.log.extension

fun Int.toStringEmoji(): String {
    return String(Character.toChars(this))
}
