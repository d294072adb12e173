/*
 * Lets a view act as a LifecycleOwner through a registry the implementer supplies, moved between
 * states by two hooks the implementer must call.
 */
package com.sysarel.customcomponents.lifecycler

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

interface LifecycleOwnerView : LifecycleOwner {
    val lifecycleRegistry: LifecycleRegistry

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    fun onCreateCalled() {
        lifecycleRegistry.currentState = Lifecycle.State.STARTED
    }

    fun onDestroyCalled() {
        lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
    }
}
