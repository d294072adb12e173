/*
 * Lets a test put a hand-built component in place of Hilt's, and clears the static state left by
 * earlier tests whenever a test's application is created.
 */
package com.sysarel.testing

import android.app.Application
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager

/**
 * An Application that hands out a test's own singleton component, the way the Hilt application
 * does, so that classes which inject themselves through EntryPoints.get(context, …) run unchanged.
 */
class EntryPointApplication : Application(), GeneratedComponentManager<Any> {

    var component: GeneratedComponent? = null

    override fun onCreate() {
        super.onCreate()
        FreshProcess.reset(this)
    }

    /**
     * Throws IllegalStateException with this message if something asks for the component before
     * the test has set it.
     */
    override fun generatedComponent(): Any = checkNotNull(component) { "the test set no component" }
}
