package com.sysarel.fleetapi.model.base

/**
 * Envelope of every v4 answer: status (e.g. "OK", "CREATED", "ERROR"), the error keys, the
 * messages by field or type, and the payload. An error body carries status, errors and messages
 * and no data.
 */
data class BaseResponse<out T>(
    val status: String? = null,
    val errors: List<String>? = null,
    val messages: Map<String, String>? = null,
    val data: T
)
