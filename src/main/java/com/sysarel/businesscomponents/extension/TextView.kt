/*
 * Turns a text view's text into a bulleted line.
 */
package com.sysarel.businesscomponents.extension

import android.text.SpannableString
import android.text.Spanned
import android.text.style.BulletSpan
import android.widget.TextView

/**
 * Gap between the bullet and the text, in pixels.
 */
private const val BULLET_GAP_WIDTH = 16

/**
 * Shows the view's text as one bullet point.
 */
fun TextView.toBulletFormat() {
    val bulleted = SpannableString(text)
    bulleted.setSpan(BulletSpan(BULLET_GAP_WIDTH), 0, bulleted.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    // Only the current text is bulleted; text set later carries no span.
    text = bulleted
}
