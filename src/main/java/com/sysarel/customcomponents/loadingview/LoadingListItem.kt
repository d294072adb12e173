/*
 * A list row with an icon, a title and a divider that can show a loading animation followed by a
 * one-shot success animation. Callers fill the row through the setters and call enableLoading
 * while work runs. When the work finishes they call onSuccess, which replaces the loading
 * animation with the success animation and returns a subject that reports when it has finished.
 */
package com.sysarel.customcomponents.loadingview

import android.animation.Animator
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.sysarel.customcomponents.R
import com.sysarel.customcomponents.databinding.LoadingListItemBinding
import com.sysarel.customcomponents.extension.hide
import com.sysarel.customcomponents.extension.show
import io.reactivex.subjects.AsyncSubject

class LoadingListItem : ConstraintLayout {
    private val binding: LoadingListItemBinding

    constructor(context: Context) : super(context) {
        ConstraintLayout.inflate(
            this.context,
            R.layout.loading_list_item,
            this
        )
        this.binding = LoadingListItemBinding.bind(this)

        // Both constructors make the row clickable and focusable, so it takes touches and focus
        // without the caller setting this.
        isClickable = true
        isFocusable = true
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        ConstraintLayout.inflate(
            this.context,
            R.layout.loading_list_item,
            this
        )
        this.binding = LoadingListItemBinding.bind(this)

        isClickable = true
        isFocusable = true
    }

    fun setImageDrawable(image: Drawable?) {
        binding.loadingListItemIcon.setImageDrawable(image)
    }

    fun setTitle(title: String) {
        binding.loadingListItemTitle.text = title
    }

    fun hideDivider() {
        binding.loadingListItemDivider.hide()
    }

    fun enableLoading() {
        binding.loadingListItemLoadingAnimation.show()
    }

    fun disableLoading() {
        binding.loadingListItemLoadingAnimation.hide()
    }

    /**
     * AsyncSubject emits only its last value, and only on completion, so a subscriber gets true
     * once the animation is over even if it subscribes afterwards.
     */
    fun onSuccess(): AsyncSubject<Boolean> {
        val successAnimation = AsyncSubject.create<Boolean>()
        disableLoading()

        val successAnimationView = binding.loadingListItemSuccessAnimation
        successAnimationView.show()
        successAnimationView.playAnimation()
        successAnimationView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animation: Animator) {
                successAnimationView.hide()
                successAnimation.onNext(true)
                successAnimation.onComplete()
            }

            // A cancelled animation also emits true, so subscribers cannot tell a cancel from a
            // normal end; in both cases the success view is hidden.
            override fun onAnimationCancel(animation: Animator) {
                successAnimationView.hide()
                successAnimation.onNext(true)
                successAnimation.onComplete()
            }

            override fun onAnimationRepeat(animation: Animator) {}

            override fun onAnimationStart(animation: Animator) {}
        })

        return successAnimation
    }
}
