/*
 * LiveData operators for combining and reshaping view model streams, each with a @JvmName
 * top-level twin so Java gets a plain static method. zip, map and getDistinct return
 * MediatorLiveData, so they observe their sources only while the result has an active observer,
 * and each result keeps its own state in its closures. toSingle bridges a Resource stream into
 * RxJava.
 */
package com.sysarel.businesscomponents.extension

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.sysarel.businesscomponents.util.LiveDataObservable
import com.sysarel.fleetapi.model.Resource
import io.reactivex.Single

/**
 * The read-only view of a mutable LiveData, for exposing it without its setters.
 */
fun <T> MutableLiveData<T>.asLiveData(): LiveData<T> = this

/**
 * Renamed because this and the extension would compile to the same static
 * asLiveData(MutableLiveData) signature. The same holds for zipOf, mapOf and flatMapOf.
 */
@JvmName("asLiveDataOf")
fun <T> asLiveData(mutableLiveData: MutableLiveData<T>): LiveData<T> = mutableLiveData.asLiveData()

/**
 * Pairs the latest values of both sources: nothing is emitted until each has emitted once, then a
 * new pair on every change of either.
 */
fun <A, B> LiveData<A>.zip(other: LiveData<B>): LiveData<Pair<A, B>> {
    val result = MediatorLiveData<Pair<A, B>>()
    // The has flags, not null checks, mark arrival, so a source that emits null still counts and
    // the pair then carries null.
    var first: A? = null
    var second: B? = null
    var hasFirst = false
    var hasSecond = false
    fun emit() {
        // The cast is unchecked because the holders are nullable; the flags guarantee that each
        // holder was set by its source.
        @Suppress("UNCHECKED_CAST")
        if (hasFirst && hasSecond) result.value = Pair(first as A, second as B)
    }
    // If a source already holds a value, it is delivered once the result becomes active. For
    // example, zipping two sources that hold 1 and "a" emits (1, "a") at once.
    result.addSource(this) {
        first = it
        hasFirst = true
        emit()
    }
    result.addSource(other) {
        second = it
        hasSecond = true
        emit()
    }
    return result
}

@JvmName("zipOf")
fun <A, B> zip(first: LiveData<A>, second: LiveData<B>): LiveData<Pair<A, B>> = first.zip(second)

/**
 * Each value of the source, transformed (on the main thread, while observed).
 */
fun <T, R> LiveData<T>.map(transform: (T) -> R): LiveData<R> {
    val result = MediatorLiveData<R>()
    // The transform runs for every source value, a repeat of the same value included.
    result.addSource(this) { result.value = transform(it) }
    return result
}

@JvmName("mapOf")
fun <T, R> map(source: LiveData<T>, transform: (T) -> R): LiveData<R> = source.map(transform)

/**
 * Flattens a pair of resources into the list of both, visiting each in order (first, second);
 * the list is what a combined state is resolved from.
 */
fun <A : Resource<*>, B : Resource<*>> Pair<A, B>.flatMap(visit: (Resource<*>) -> Unit): List<Resource<*>> =
    listOf(first, second).onEach(visit)

@JvmName("flatMapOf")
fun <A : Resource<*>, B : Resource<*>> flatMap(pair: Pair<A, B>, visit: (Resource<*>) -> Unit): List<Resource<*>> =
    pair.flatMap(visit)

/**
 * A pair nested from several zips is flattened by the given function, which picks its leaves.
 */
@JvmName("flatMapNested")
fun <A : Pair<*, *>, B> Pair<A, B>.flatMap(flatten: (Pair<A, B>) -> List<Any>): List<Any> = flatten(this)

/**
 * Emits only values that differ from the one emitted before.
 */
fun <T> LiveData<T>.getDistinct(): LiveData<T> {
    val result = MediatorLiveData<T>()
    // emitted lets the first value through even when it is null, which the initial null of last
    // would otherwise block. For example, the values null, null, 2, 2 emit null, 2.
    var emitted = false
    var last: T? = null
    result.addSource(this) {
        // Values are compared with equals, so an equal but new object is dropped.
        if (!emitted || it != last) {
            emitted = true
            last = it
            result.value = it
        }
    }
    return result
}

/**
 * The first successful resource with data; an error resource fails the Single, loading is
 * skipped. Subscribe on the main thread (the LiveData is observed there).
 */
fun <T> LiveData<Resource<T>>.toSingle(): Single<Resource<T>> =
    LiveDataObservable(this).firstOrError().map { it }
