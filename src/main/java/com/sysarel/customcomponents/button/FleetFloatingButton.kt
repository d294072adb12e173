/*
 * A floating action button that, whenever it is enabled or disabled, fades its background tint
 * toward either a remembered enabled color or the inactive background color, and swaps the icon
 * tint. Both constructors work out the enabled color once. setEnabled starts the fade and then
 * passes the state to the superclass.
 */
package com.sysarel.customcomponents.button

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.core.graphics.ColorUtils
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.sysarel.customcomponents.R
import com.sysarel.customcomponents.extension.colorRes

class FleetFloatingButton : FloatingActionButton {
  constructor(context: Context) : super(context) {
    initialBackgroundColor = context.colorRes(R.color.primary)
    // The checks run in order and a later one wins: the platform tint list beats the support tint
    // list, which beats the primary color.
    supportBackgroundTintList?.let {
      initialBackgroundColor = it.defaultColor
    }
    backgroundTintList?.let {
      initialBackgroundColor = it.defaultColor
    }
  }

  constructor(context: Context, attributes: AttributeSet) : super(context, attributes) {
    initialBackgroundColor = context.colorRes(R.color.primary)
    supportBackgroundTintList?.let {
      initialBackgroundColor = it.defaultColor
    }
    backgroundTintList?.let {
      initialBackgroundColor = it.defaultColor
    }
  }

  /**
   * Kotlin runs this initializer before the secondary constructor bodies, so the constructors
   * replace the 0.
   */
  private var initialBackgroundColor: Int = 0

  override fun setEnabled(enabled: Boolean) {
    if (enabled) {
      animateBackgroundColorChange(initialBackgroundColor)
      supportImageTintList = null
    } else {
      animateBackgroundColorChange(context.colorRes(R.color.fab_inactive_background))
      supportImageTintList =
        ColorStateList.valueOf(context.colorRes(R.color.fab_inactive_icon))
    }
    super.setEnabled(enabled)
  }

  private fun animateBackgroundColorChange(afterColor: Int) {
    val animator = ValueAnimator.ofFloat(MIN_ALPHA, MAX_ALPHA)
    // If no support tint list is set yet, the fade starts at the target color, so no change is
    // visible.
    var tintList = supportBackgroundTintList ?: ColorStateList.valueOf(afterColor)
    var actualColor: Int
    animator.apply {
      duration = ANIMATION_DURATION_MILLISECONDS
      removeAllUpdateListeners()
      addUpdateListener {
        // Each frame blends from the previous frame's color rather than the original one. From 0
        // toward 100, frames at 0.25 and then 0.5 give 25 and then 62.5, and the color still lands
        // on the target at fraction 1.
        val startColor = tintList.defaultColor
        val fraction = it.animatedValue as Float
        actualColor = ColorUtils.blendARGB(startColor, afterColor, fraction)
        tintList = ColorStateList.valueOf(actualColor)
        supportBackgroundTintList = ColorStateList.valueOf(actualColor)
      }
      cancel()
      start()
    }
  }

  companion object {
    private const val ANIMATION_DURATION_MILLISECONDS = 333L
    private const val MIN_ALPHA = 0F
    private const val MAX_ALPHA = 1F
  }
}
