@file:JvmName("LifecycleOwnerKt")

package com.sysarel.customcomponents.extension

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/**
 * True while the owner is started or resumed, i.e. while it is on screen.
 */
fun LifecycleOwner.isLifecycleRunning(): Boolean =
    lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
