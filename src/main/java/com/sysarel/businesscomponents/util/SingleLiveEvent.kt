/*
 * MutableLiveData that drops repeated deliveries to lifecycle observers. setValue raises a pending
 * flag, and the wrapper registered by observe passes a value on only while it can clear that flag,
 * so each value is consumed once.
 */
package com.sysarel.businesscomponents.util

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A LiveData for one-off results: a value set once reaches the lifecycle observers once, not again
 * to an observer that registers later (e.g. after a configuration change). Observers registered
 * with observeForever (zips, tests) see every value as usual.
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {

    /**
     * The flag is shared by all lifecycle observers: the first one to receive a value takes it.
     * With two observers, only one of them sees each value.
     */
    private val pending = AtomicBoolean(false)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // When the wrapper is registered again, the stored value is replayed to it, but pending is
        // already false, so the value is dropped.
        super.observe(owner) { value ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(value)
            }
        }
    }

    @MainThread
    override fun setValue(value: T?) {
        // Raised before super.setValue so the wrappers see it during the dispatch that setValue
        // starts. postValue is covered as well, since it ends in setValue on the main thread.
        pending.set(true)
        super.setValue(value)
    }
}
