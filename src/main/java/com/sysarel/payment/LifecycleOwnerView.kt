/*
 * Lets an implementing view act as a LifecycleOwner through a registry it supplies, with two calls
 * its owner makes to start that lifecycle and to end it.
 */
package com.sysarel.payment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

interface LifecycleOwnerView : LifecycleOwner {
    
    val lifecycleRegistry: LifecycleRegistry
    
    override val lifecycle: Lifecycle get() = lifecycleRegistry
    
    /*
    * Moves the lifecycle to STARTED
    * */
    fun onCreateCalled() {
        // Setting STARTED directly makes the registry deliver ON_CREATE and then ON_START to
        // observers.
        lifecycleRegistry.currentState = Lifecycle.State.STARTED
    }
    
    /*
    * On destroy is called
    * */
    fun onDestroyCalled() {
        lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
    }
}
