/*
 * Tints a SwitchCompat through two ColorStateLists that share one state table. Track and thumb
 * take the same on colour, each has its own grey for off, and disabled states reuse those colours
 * at reduced alpha. Both constructors apply the primary colour, so a switch is tinted even if
 * setTrackColor is never called.
 */
package com.sysarel.customcomponents.switchbutton

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.appcompat.widget.SwitchCompat
import androidx.core.graphics.ColorUtils
import com.sysarel.customcomponents.R
import com.sysarel.customcomponents.extension.colorRes

/**
 * The app's switch: its track and thumb take the track colour (the primary colour unless
 * [setTrackColor] sets another) when on, grey when off, and fade when disabled.
 */
class FleetSwitchButton : SwitchCompat {

    constructor(context: Context) : super(context) {
        setTrackColor(context.colorRes(R.color.primary))
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setTrackColor(context.colorRes(R.color.primary))
    }

    fun setTrackColor(@ColorInt color: Int) {
        val offTrack = context.colorRes(R.color.switch_track_off)
        val offThumb = context.colorRes(R.color.switch_thumb_off)
        trackTintList = ColorStateList(
            STATES,
            intArrayOf(faded(color), faded(offTrack), color, offTrack)
        )
        thumbTintList = ColorStateList(
            STATES,
            intArrayOf(faded(color), faded(offThumb), color, offThumb)
        )
    }

    /**
     * Replaces the alpha byte. For example, opaque 0xFF2196F3 becomes 0x662196F3.
     */
    private fun faded(@ColorInt color: Int) = ColorUtils.setAlphaComponent(color, DISABLED_ALPHA)

    /**
     * A ColorStateList takes the first row that matches. That is why the disabled rows come before
     * the enabled ones, and the empty row catches everything else.
     */
    companion object {
        /**
         * 40% of 255.
         */
        private const val DISABLED_ALPHA = 102

        // disabled on, disabled off, on, off
        private val STATES = arrayOf(
            intArrayOf(-android.R.attr.state_enabled, android.R.attr.state_checked),
            intArrayOf(-android.R.attr.state_enabled),
            intArrayOf(android.R.attr.state_checked),
            intArrayOf()
        )
    }
}
