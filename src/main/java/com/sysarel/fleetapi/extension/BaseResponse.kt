/*
 * Maps a base API response onto a FleetError.
 */
package com.sysarel.fleetapi.extension

import com.sysarel.fleetapi.common.FleetError
import com.sysarel.fleetapi.model.base.BaseResponse

/**
 * The first message entry gives both message and type; with no messages, defaultErrorMessage is
 * used and type is null.
 */
fun BaseResponse<*>.toFleetError(
    defaultErrorMessage: String
) = FleetError(
    status,
    message = messages?.entries?.firstOrNull()?.value ?: defaultErrorMessage,
    error = errors?.firstOrNull(),
    messages = messages,
    type = messages?.entries?.firstOrNull()?.key
)
