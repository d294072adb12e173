/*
 * Ties RxJava subscriptions to a lifecycle. The constructor registers this object as an observer,
 * add or += collects disposables, and onDestroy stops observing and disposes them all.
 */
package com.sysarel.customcomponents.lifecycler

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Holds subscriptions for as long as [lifecycleOwner] lives: they are all disposed when it is
 * destroyed, and one added after that is disposed at once.
 */
class CompositeLifecycleDisposable(lifecycleOwner: LifecycleOwner) : DefaultLifecycleObserver {

    private val disposables = CompositeDisposable()

    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    fun add(disposable: Disposable) {
        disposables.add(disposable)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        owner.lifecycle.removeObserver(this)
        // dispose() leaves the CompositeDisposable disposed for good, which is why later adds are
        // disposed instead of held.
        disposables.dispose()
    }
}

operator fun CompositeLifecycleDisposable.plusAssign(disposable: Disposable) = add(disposable)
