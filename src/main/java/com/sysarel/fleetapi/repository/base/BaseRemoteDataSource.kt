/*
 * Gives remote data sources one way to run a suspend Retrofit call and turn every outcome into a
 * Resource, so callers such as cachedResource only need to check status, data and error.
 */
package com.sysarel.fleetapi.repository.base

import com.sysarel.fleetapi.common.ErrorHandler
import com.sysarel.fleetapi.model.Resource
import kotlinx.coroutines.CancellationException
import retrofit2.Response

/**
 * Base of the data sources whose service calls are suspend functions answering a Response.
 */
abstract class BaseRemoteDataSource {

    /**
     * A successful response with a body becomes a success; an error response becomes an error
     * whose cause is the FleetError read from its body; a failed call (no connection, unreadable
     * body) becomes an error with that exception. Cancellation is passed on.
     */
    protected suspend fun <T> getResult(call: suspend () -> Response<T>): Resource<T> {
        return try {
            val response = call()
            val body = response.body()
            // A 2xx answer with no body (e.g. 204) falls to the error branch, because success
            // requires data.
            if (response.isSuccessful && body != null) {
                Resource.success(body)
            } else {
                Resource.error(ErrorHandler.handleResponse(response))
            }
        } catch (e: CancellationException) {
            // Rethrown so that cancelling the calling coroutine still stops it;
            // CancellationException is an Exception, so the catch below would otherwise swallow it
            // as an error.
            throw e
        } catch (e: Exception) {
            Resource.error(e)
        }
    }
}
