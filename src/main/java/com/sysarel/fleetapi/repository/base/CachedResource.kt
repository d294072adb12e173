/*
 * Builds the offline-first read that the repositories share. A coroutine LiveData runs the network
 * call on Dispatchers.IO, writes a good answer through saveCallResult, and then keeps the database
 * query as its live source.
 */
package com.sysarel.fleetapi.repository.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import com.sysarel.fleetapi.model.Resource
import kotlinx.coroutines.Dispatchers

/**
 * A read that goes to the network and keeps its answer in the database: loading first, then, when
 * the call succeeds, the answer is stored and the stored rows are emitted as success (and again
 * whenever the table changes); when it fails, the rows already stored are emitted with the error.
 */
internal fun <T, A> cachedResource(
    databaseQuery: () -> LiveData<T>,
    networkCall: suspend () -> Resource<A>,
    saveCallResult: suspend (A) -> Unit
): LiveData<Resource<T>> = liveData(Dispatchers.IO) {
    emit(Resource.loading())
    val response = networkCall()
    val data = response.data
    if (response.status == Resource.Status.SUCCESS && data != null) {
        // Saving before emitSource means the first database emission already holds the fresh rows.
        saveCallResult(data)
        emitSource(databaseQuery().map { Resource.success(it) })
    } else {
        val error = response.error
        // Even on failure the stored rows reach the observer, paired with the error; an empty
        // table yields whatever the query gives for no rows.
        emitSource(databaseQuery().map { Resource.error(error, it) })
    }
}
