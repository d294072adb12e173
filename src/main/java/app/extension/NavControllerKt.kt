/*
 * Wraps NavController.navigate in a coroutine on the given lifecycle scope, taking either a
 * destination id or NavDirections; each returns the launched Job, which can be cancelled before it
 * runs.
 */
@file:JvmName("NavControllerKt")

package app.extension

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.navigation.NavController
import androidx.navigation.NavDirections

// Defers the navigation until the lifecycle is resumed
fun NavController.lifeCycleNavigate(
    lifecycle: LifecycleCoroutineScope,
    resId: Int
) = lifecycle.launchWhenResumed { navigate(resId) }

fun NavController.lifeCycleNavigate(
    lifecycle: LifecycleCoroutineScope,
    directions: NavDirections
) = lifecycle.launchWhenResumed { navigate(directions) }
