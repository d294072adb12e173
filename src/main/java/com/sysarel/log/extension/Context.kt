/*
 * Shares plain text by wrapping an ACTION_SEND intent in a system chooser that carries the given
 * title.
 */
package com.sysarel.log.extension

import android.content.Context
import android.content.Intent

fun Context.openStringChooser(stringToShare: String, chooserTitle: String = "") {
    
    Intent().setAction(Intent.ACTION_SEND).apply {
        type = "text/plain"
        putExtra(Intent.EXTRA_TEXT, stringToShare)
    }.let {
        startActivity(Intent.createChooser(it, chooserTitle))
    }
}
