/*
 * JUnit rule that, while each test runs, makes RxJava's io, computation and new-thread schedulers
 * and RxAndroid's main-thread scheduler run work on the calling thread, so asynchronous chains
 * finish before assertions.
 */
package com.sysarel.common

import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.rules.TestRule
import org.junit.runner.Description
import org.junit.runners.model.Statement

class RxImmediateSchedulerRule : TestRule {

    override fun apply(base: Statement, d: Description) = object : Statement() {

        @Throws(Throwable::class)
        override fun evaluate() {

            RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
            RxJavaPlugins.setComputationSchedulerHandler { Schedulers.trampoline() }
            RxJavaPlugins.setNewThreadSchedulerHandler { Schedulers.trampoline() }
            RxAndroidPlugins.setInitMainThreadSchedulerHandler { Schedulers.trampoline() }

            // Resetting in finally restores the default schedulers even when the test throws, so
            // later tests are not left with trampoline handlers.
            try {
                base.evaluate()
            } finally {
                RxJavaPlugins.reset()
                RxAndroidPlugins.reset()
            }
        }
    }
}
