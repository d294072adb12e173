package com.sysarel.fleetapi.model.base

/**
 * A v3 answer with no payload of its own, only the inline error fields.
 */
data class DefaultV3Response(
    override val code: Int? = null,
    override val error: String? = null,
    override val key: String? = null
) : DefaultV3ErrorResponse(code, error, key)
