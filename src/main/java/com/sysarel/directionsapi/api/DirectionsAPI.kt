/*
 * Gives callers a DirectionsRepository from the Hilt singleton component. It is filled in during
 * construction, so it is also set when the object is built by a plain constructor call.
 */
package com.sysarel.directionsapi.api

import android.content.Context
import com.sysarel.directionsapi.repository.DirectionsRepository
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Inject

/*
* Entry point for directions api feature using hilt dependencies
* */
class DirectionsAPI @Inject constructor(@ApplicationContext context: Context) {

    @Inject
    lateinit var directions: DirectionsRepository

    /**
     * The context must reach the Hilt singleton component, which injects directions before any
     * caller can read it.
     */
    init {
        // Initialize dependencies provided by hilt's module
        EntryPoints.get(context, DirectionsAPIEntryPoint::class.java).inject(this)
    }

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface DirectionsAPIEntryPoint {
        fun inject(directionsAPI: DirectionsAPI)
    }
}
