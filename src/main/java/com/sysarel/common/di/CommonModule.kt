/*
 * Provides one SharedPreferences store, one UiKit and one WunderLogger backed by a Timber
 * processor as Dagger singletons, so every injection point shares the same instances.
 */
package com.sysarel.common.di

import android.content.Context
import android.content.SharedPreferences

import com.sysarel.lib_logger.TimberLoggerProcessor
import com.sysarel.lib_logger.WunderLogger
import com.sysarel.uikit.UiKit

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Singleton

@Module
class CommonModule {

    @Singleton
    @Provides
    fun provideSharedPreferences(@ApplicationContext context: Context): SharedPreferences {
        // Because the file is named after the package, every caller reads and writes the same
        // private store.
        return context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
    }

    @Provides
    @Singleton
    fun provideUiKit(@ApplicationContext context: Context): UiKit {
        return UiKit(context)
    }

    @Provides
    @Singleton
    fun provideLogger(): WunderLogger {
        return WunderLogger(TimberLoggerProcessor())
    }
}
