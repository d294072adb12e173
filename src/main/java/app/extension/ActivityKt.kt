/*
 * JvmName lets Java call ActivityKt.navigate(activity, hostId, actionId); findNavController throws
 * when that view has no NavController.
 */
@file:JvmName("ActivityKt")

package app.extension

import android.app.Activity
import androidx.annotation.IdRes
import androidx.navigation.Navigation

/**
 * Navigates the NavHost with the given view id in this activity along an action (or to a
 * destination) id.
 */
fun Activity.navigate(@IdRes navHostId: Int, @IdRes actionId: Int) {
    Navigation.findNavController(this, navHostId).navigate(actionId)
}
