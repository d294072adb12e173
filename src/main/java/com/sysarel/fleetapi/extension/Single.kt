/*
 * Wraps RxJava Single results in Resource callbacks and sets the threads they run on. The
 * callbacks fire on whichever scheduler the chain last observes on, so observeOnMain must come
 * before toResource for main-thread delivery.
 */
package com.sysarel.fleetapi.extension

import com.sysarel.fleetapi.model.Resource
import com.sysarel.fleetapi.model.base.DefaultV3ErrorResponse

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

fun <T : Any> Single<T>.toResource(onResult: (data: Resource<T>) -> Unit): Disposable =
    subscribe(
        { onResult(Resource.success(it)) },
        { onResult(Resource.error(throwable = it)) }
    )

fun <T : DefaultV3ErrorResponse> Single<T>.toResourceV3(onResult: (data: Resource<T>) -> Unit): Disposable =
    subscribe(
        {
            // A successful emission whose error field is non-null is still reported as
            // Resource.error; only a null error yields success.
            it.error?.let {
                // Inside let, it is the error, so that error becomes the message.
                onResult(Resource.error(errorMessage = it))
            } ?: run {
                // Here it is the whole response again, because run takes no parameter.
                onResult(Resource.success(it))
            }
        },
        { onResult(Resource.error(throwable = it)) }
    )

fun <T : Any> Single<T>.subscribeOnIO(): Single<T> {
    return this.subscribeOn(Schedulers.io())
}

fun <T : Any> Single<T>.observeOnMain(): Single<T> {
    return this.observeOn(AndroidSchedulers.mainThread())
}
