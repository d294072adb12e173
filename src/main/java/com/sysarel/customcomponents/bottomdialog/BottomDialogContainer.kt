/*
 * Bottom-anchored panel. show and hide both cancel any running animation first. Each then either
 * jumps to its end state or animates translationY for 300 ms with a fast-out-slow-in curve. Both
 * directions move by slideDistance(), so once laid out the panel travels exactly its own height.
 */
package com.sysarel.customcomponents.bottomdialog

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.interpolator.view.animation.FastOutSlowInInterpolator

/**
 * A dialog panel at the bottom of the screen, meant to be added to the activity's content frame:
 * it lays itself out full width at the bottom, and slides up when shown and down when hidden.
 */
open class BottomDialogContainer : FrameLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    init {
        // Used when the panel is added without params of its own: full width, its own height,
        // pinned to the bottom of a FrameLayout parent.
        layoutParams = LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            Gravity.BOTTOM
        )
    }

    /**
     * Makes the panel visible; with [animate] it slides in from below the screen edge.
     */
    fun show(animate: Boolean) {
        // Cancelling first drops a running hide, whose end action would otherwise set GONE after
        // this call made the panel visible.
        animate().cancel()
        visibility = VISIBLE
        if (animate) {
            // Starts one slide distance below its resting place. For example, a 400 px tall panel
            // starts at translationY 400 and rises to 0.
            translationY = slideDistance()
            animate()
                .translationY(0f)
                .setDuration(ANIMATION_DURATION)
                .setInterpolator(FastOutSlowInInterpolator())
                .start()
        } else {
            translationY = 0f
        }
    }

    /**
     * Removes the panel from sight (GONE); with [animate] it first slides out below the screen
     * edge.
     */
    fun hide(animate: Boolean) {
        animate().cancel()
        // A panel that is not visible has nothing to slide out, so it goes GONE at once.
        if (animate && visibility == VISIBLE) {
            animate()
                .translationY(slideDistance())
                .setDuration(ANIMATION_DURATION)
                .setInterpolator(FastOutSlowInInterpolator())
                .withEndAction { visibility = GONE }
                .start()
        } else {
            visibility = GONE
        }
    }

    // Before its first layout the panel has no height, so it slides the screen's height.
    private fun slideDistance(): Float =
        (if (height > 0) height else resources.displayMetrics.heightPixels).toFloat()

    companion object {
        private const val ANIMATION_DURATION = 300L
    }
}
