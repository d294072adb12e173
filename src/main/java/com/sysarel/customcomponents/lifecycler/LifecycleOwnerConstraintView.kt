/*
 * Drives its lifecycle from window attachment. Attaching calls LifecycleOwnerView's
 * onCreateCalled() and detaching calls onDestroyCalled(), each after the ConstraintLayout's own
 * handling.
 */
package com.sysarel.customcomponents.lifecycler

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleRegistry

/**
 * A ConstraintLayout that is its own [LifecycleOwnerView]: started when attached to a window and
 * destroyed when detached, so what it observes follows the view being on screen.
 */
open class LifecycleOwnerConstraintView : ConstraintLayout, LifecycleOwnerView {

    /**
     * Built on first access rather than at construction.
     */
    override val lifecycleRegistry: LifecycleRegistry by lazy { LifecycleRegistry(this) }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        onCreateCalled()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        onDestroyCalled()
    }
}
