/*
 * Walks the view's context chain to its hosting Activity; callable from Java as
 * ViewActivityKt.getActivity(view).
 */
@file:JvmName("ViewActivityKt")

package com.sysarel.customcomponents.extension

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View

/**
 * The activity that hosts this view, found by unwrapping the view's context; throws when the view
 * has none (e.g. it was built with the application context).
 */
fun View.getActivity(): Activity {
    var context: Context = context
    // Stops at the first context that is not a wrapper, since only wrappers have a base context to
    // unwrap.
    while (context is ContextWrapper) {
        if (context is Activity) {
            return context
        }
        context = context.baseContext
    }
    throw IllegalStateException("The view's context is not an activity")
}
