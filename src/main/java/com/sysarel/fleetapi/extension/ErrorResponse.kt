/*
 * Turns a parsed error body into a FleetError for the screens.
 */
package com.sysarel.fleetapi.extension

import com.sysarel.fleetapi.common.ErrorResponse
import com.sysarel.fleetapi.common.FleetError

/**
 * Null when the body had none of the fields, so that the caller falls back to its default.
 */
fun ErrorResponse.toFleetError(): FleetError? =
    if (message == null && error == null && code == null) {
        null
    } else {
        // A body with only error "Busy" yields message and error both "Busy"; a body with only key
        // set still counts as empty and gives null.
        FleetError(
            message = message ?: error,
            error = error ?: name,
            code = code,
            key = key
        )
    }
