/*
 * Exposes a PayfortRepository to code that builds this class by hand, filling the field from the
 * Hilt singleton component.
 */
package com.sysarel.paymentapi.api

import android.content.Context
import com.sysarel.paymentapi.repository.PayfortRepository
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Inject

class PayfortAPI @Inject constructor(context: Context){

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface PayfortAPIEntryPoint {
        fun inject(payfortAPI: PayfortAPI)
    }

    /**
     * Runs at construction, so payment is filled before the object is returned.
     */
    init {
        EntryPoints
            .get(context.applicationContext, PayfortAPIEntryPoint::class.java)
            .inject(this)
    }
    @Inject
    lateinit var payment: PayfortRepository
}
