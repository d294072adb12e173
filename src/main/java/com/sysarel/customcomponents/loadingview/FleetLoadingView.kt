/*
 * A loading overlay that is hidden at construction and toggled by showProgress and hideProgress.
 * Each of these fades the background view from its current alpha to a fixed target while starting
 * or stopping the loading animation.
 */
package com.sysarel.customcomponents.loadingview

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.sysarel.customcomponents.R
import com.sysarel.customcomponents.databinding.FleetLoadingScreenBinding
import com.sysarel.customcomponents.extension.hide
import com.sysarel.customcomponents.extension.show

class FleetLoadingView : ConstraintLayout {
    private val binding: FleetLoadingScreenBinding

    constructor(context: Context) : super(context) {
        ConstraintLayout.inflate(
            this.context,
            R.layout.fleet_loading_screen,
            this
        )
        // The binding is a val, so each constructor has to inflate and bind on its own; any change
        // to this setup must be made in both constructors.
        this.binding = FleetLoadingScreenBinding.bind(this)

        hide()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        ConstraintLayout.inflate(
            this.context,
            R.layout.fleet_loading_screen,
            this
        )
        this.binding = FleetLoadingScreenBinding.bind(this)

        hide()
    }

    fun showProgress() {
        show()
        // Starting from the current alpha means a call made during a fade continues from the
        // present value, for example from 0.2 up to 0.5 over the full 333 ms.
        animateAlpha(binding.alphaBackground.alpha, MAX_ALPHA)
        binding.loadingAnimation.playAnimation()
    }

    fun hideProgress() {
        hide()
        animateAlpha(binding.alphaBackground.alpha, MIN_ALPHA)
        binding.loadingAnimation.cancelAnimation()
    }

    private fun animateAlpha(startAlpha: Float, endAlpha: Float) {
        val fadeAnimator = ValueAnimator.ofFloat(startAlpha, endAlpha)
        fadeAnimator.duration = ANIMATION_DURATION
        fadeAnimator.addUpdateListener { animator ->
            binding.alphaBackground.alpha = animator.animatedValue as Float
        }
        fadeAnimator.start()
    }

    companion object {
        private const val ANIMATION_DURATION = 333L
        private const val MAX_ALPHA = 0.5f
        private const val MIN_ALPHA = 0.0f
    }
}
