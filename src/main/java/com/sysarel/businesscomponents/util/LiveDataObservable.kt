/*
 * Bridges a LiveData of Resource values into an RxJava Observable. Each subscriber gets its own
 * observer, registered with observeForever on the main thread. That observer forwards successful
 * values that carry data, turns errors into onError, and removes itself from the LiveData when the
 * subscription is disposed.
 */
package com.sysarel.businesscomponents.util

import androidx.lifecycle.LiveData
import com.sysarel.fleetapi.model.Resource
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable

/**
 * Converts a LiveData to an Observable
 */
internal class LiveDataObservable<T>(private val liveData: LiveData<Resource<T>>,
                                     private val valueIfNull: Resource<out T>? = null) : Observable<Resource<out T>>() {
    private inner class RemoveObserverInMainThread(private val observer: Observer<in Resource<out T>>) : MainThreadDisposable(), androidx.lifecycle.Observer<Resource<out T>?> {
        override fun onChanged(t: Resource<out T>?) {
            if (!isDisposed) {
                // LOADING values, and SUCCESS values without data, emit nothing. A null value
                // emits valueIfNull when one was given, and an error otherwise.
                when {
                    t == null -> {
                        valueIfNull?.also { observer.onNext(valueIfNull)
                        } ?: run {
                            observer.onError(ReactiveStreamNullElementException("convert liveData value t to RxJava onNext(t), t cannot be null"))
                        }
                    }
                    t.status == Resource.Status.SUCCESS -> {
                        t.data?.run { observer.onNext(t) }
                    }
                    t.status == Resource.Status.ERROR && t.status != Resource.Status.LOADING -> {
                        observer.onError(Exception("${t.error}"))
                    }
                }
            }
        }

        override fun onDispose() {
            liveData.removeObserver(this)
        }

    }

    override fun subscribeActual(observer: Observer<in Resource<out T>>) {
        // Returns without registering anything when checkMainThread fails, since observeForever
        // has to be called on the main thread.
        if (!observer.checkMainThread()) return
        val mainObserver = RemoveObserverInMainThread(observer)
        // onSubscribe comes before registration because observeForever can deliver the current
        // LiveData value at once.
        observer.onSubscribe(mainObserver)
        liveData.observeForever(mainObserver)
    }
}
