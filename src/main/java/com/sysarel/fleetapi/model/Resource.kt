/*
 * Wraps a request's outcome for the screens: a status tag, optional data and an optional
 * Throwable, with a companion factory for each status.
 */
package com.sysarel.fleetapi.model

import com.sysarel.fleetapi.common.FleetError

/**
 * The state of a request as seen by a screen: loading (possibly with earlier data), success with
 * its data, or error with the cause and whatever data is still at hand.
 */
data class Resource<out T>(
    val status: Status,
    val data: T? = null,
    val error: Throwable? = null
) {

    enum class Status {
        SUCCESS,
        ERROR,
        LOADING
    }

    companion object {
        @JvmStatic
        fun <T> success(data: T?): Resource<T> = Resource(Status.SUCCESS, data)

        /**
         * Java callers get error(throwable) and error(throwable, data) through JvmOverloads; a
         * null Throwable is stored as it is, and handleStatus later maps it via ErrorHandler.
         */
        @JvmStatic
        @JvmOverloads
        fun <T> error(throwable: Throwable?, data: T? = null): Resource<T> =
            Resource(Status.ERROR, data, throwable)

        /**
         * A message without a cause is kept as a FleetError carrying that message.
         */
        @JvmStatic
        @JvmOverloads
        fun <T> error(errorMessage: String?, data: T? = null): Resource<T> =
            Resource(Status.ERROR, data, FleetError(message = errorMessage))

        /**
         * loading() alone leaves data null; passing earlier data keeps it available while the
         * request runs.
         */
        @JvmStatic
        @JvmOverloads
        fun <T> loading(data: T? = null): Resource<T> = Resource(Status.LOADING, data)
    }
}
