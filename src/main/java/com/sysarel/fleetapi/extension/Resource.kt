/*
 * Dispatches a Resource to per-status callbacks; each callback defaults to a no-op, so a caller
 * passes only the branches it needs.
 */
package com.sysarel.fleetapi.extension

import com.sysarel.fleetapi.common.ErrorHandler
import com.sysarel.fleetapi.common.FleetError
import com.sysarel.fleetapi.model.Resource

/**
 * Calls the branch of the resource's status. The error branch gets the cause as a FleetError:
 * as it is when it is one, else read from the error body of the failed call (default message
 * when there is none).
 */
fun <T> Resource<T>.handleStatus(
    success: (T?) -> Unit = {},
    error: (FleetError) -> Unit = {},
    loading: () -> Unit = {}
) {
    when (status) {
        Resource.Status.SUCCESS -> success(data)
        Resource.Status.ERROR -> {
            val cause = this.error
            // A null cause becomes a bare Any(), so handleResponse never receives null.
            error(cause as? FleetError ?: ErrorHandler.handleResponse(cause ?: Any()))
        }
        Resource.Status.LOADING -> loading()
    }
}
