/*
 * Main-thread guard for hand-written RxJava observables that wrap LiveData, plus the error used
 * when a LiveData delivers null.
 */
package com.sysarel.businesscomponents.util

import android.os.Looper
import io.reactivex.Observer
import io.reactivex.disposables.Disposables

/**
 * True on the main thread; elsewhere the observer gets an error (after an empty subscription) and
 * the caller must not go on.
 */
internal fun Observer<*>.checkMainThread(): Boolean {
    if (Looper.myLooper() != Looper.getMainLooper()) {
        // The Observer contract requires onSubscribe before onError, so an empty disposable is
        // handed over first.
        onSubscribe(Disposables.empty())
        onError(IllegalStateException("Expected to be called on the main thread but was " + Thread.currentThread().name))
        return false
    }
    return true
}

/**
 * A LiveData delivered null where the stream needs a value.
 */
class ReactiveStreamNullElementException(message: String) : NullPointerException(message)
