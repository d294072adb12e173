/*
 * Keeps the last keyboard state and compares it on every global layout of the activity's root
 * view, calling back only on a change. The lifecycle observer removes that layout listener when
 * the activity is destroyed. init reports the state and registers the listener right away.
 */
package com.sysarel.customcomponents.util

import android.view.ViewTreeObserver
import androidx.activity.ComponentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.sysarel.customcomponents.extension.getRootView
import com.sysarel.customcomponents.extension.isKeyboardOpen

/**
 * Tells [callback] whether the soft keyboard of [activity] is open: once with the state at
 * creation, then at each layout that changes it (see [isKeyboardOpen]). It stops listening when
 * the activity is destroyed.
 */
class KeyboardEventListener(
    private val activity: ComponentActivity,
    private val callback: (isOpen: Boolean) -> Unit
) : DefaultLifecycleObserver {

    /**
     * Seeded at construction, so the first layout fires only if the state differs from what init
     * already reported.
     */
    private var lastState: Boolean = activity.isKeyboardOpen()

    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        val isOpen = activity.isKeyboardOpen()
        if (isOpen != lastState) {
            lastState = isOpen
            callback(isOpen)
        }
    }

    init {
        callback(lastState)
        activity.getRootView().viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        activity.lifecycle.addObserver(this)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        activity.getRootView().viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        activity.lifecycle.removeObserver(this)
    }
}
