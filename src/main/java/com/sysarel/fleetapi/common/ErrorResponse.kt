package com.sysarel.fleetapi.common

/**
 * An error body without the v4 status: the legacy v3 form (code, error, key) or a bare
 * exception (name, message), as the OkHttp client makes for a reset stream.
 */
data class ErrorResponse(
    val name: String? = null,
    val message: String? = null,
    val code: Int? = null,
    val error: String? = null,
    val key: String? = null
)
