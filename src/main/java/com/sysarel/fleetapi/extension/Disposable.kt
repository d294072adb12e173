/*
 * Registers an RxJava subscription with a composite; a composite that is already disposed disposes
 * the subscription at once.
 */
package com.sysarel.fleetapi.extension

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Hands the subscription to the composite, which disposes it together with the others.
 */
fun Disposable.disposeWith(compositeDisposable: CompositeDisposable) {
    compositeDisposable.add(this)
}
