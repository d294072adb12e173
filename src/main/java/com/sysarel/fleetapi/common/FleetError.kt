package com.sysarel.fleetapi.common

/**
 * An error of the fleet back end in one shape, whatever format the body had: v4 status, errors
 * and messages (by field or type), or v3 code, error and key. It is a Throwable, so it can stand
 * as the error of a Resource.
 */
data class FleetError(
    val status: String? = null,
    override val message: String? = null,
    val error: String? = null,
    val messages: Map<String, String>? = null,
    val type: String? = null,
    val code: Int? = null,
    val key: String? = null,
    val title: String? = null
) : Exception(message)
