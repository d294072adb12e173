/*
 * Normalises any error value into a FleetError that a screen can show directly.
 */
package com.sysarel.businesscomponents.extension

import android.content.Context
import com.sysarel.businesscomponents.R
import com.sysarel.fleetapi.common.ErrorHandler
import com.sysarel.fleetapi.common.FleetError

/**
 * The error as a FleetError to show: a FleetError as it is (the default message where it has
 * none), a failed call read from its error body, anything else with the default message.
 */
fun Any.getFleetError(context: Context): FleetError {
    // Looked up on each call, so it follows the context's current resources.
    val defaultMessage = context.getString(R.string.default_error_message)
    // An empty message counts as missing, and copy keeps the rest of the error. Every other value
    // goes to ErrorHandler, with the default as its fallback.
    return when (this) {
        is FleetError -> if (message.isNullOrEmpty()) copy(message = defaultMessage) else this
        else -> ErrorHandler.handleResponse(this, defaultMessage)
    }
}
