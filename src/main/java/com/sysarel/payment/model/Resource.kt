/*
 * Carries a payment result as a status with optional data and message; a success never has a
 * message.
 */
package com.sysarel.payment.model

/**
 * A result with its status; an error keeps its message and whatever data came with it.
 */
data class Resource<out T>(val status: Status, val data: T?, val message: String?) {

    enum class Status {
        SUCCESS,
        ERROR
    }

    companion object {
        fun <T> success(data: T?): Resource<T> = Resource(Status.SUCCESS, data, null)

        /**
         * Note the order: message comes first, then data, the reverse of the constructor.
         */
        fun <T> error(message: String?, data: T?): Resource<T> = Resource(Status.ERROR, data, message)
    }
}
