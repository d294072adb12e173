/*
 * Parcelable result of a helmet check for a reservation, with a success flag, whose code, error
 * and key are overridden and also passed to DefaultV3ErrorResponse.
 */
package com.sysarel.fleetapi.model

import android.os.Parcelable
import com.sysarel.fleetapi.model.base.DefaultV3ErrorResponse
import kotlinx.parcelize.Parcelize

@Parcelize
data class HelmetCheckResponse(

        val reservationId: Long? = null,

        val success: Boolean? = null,

        override val code: Int? = null,

        override val error: String? = null,

        override val key: String? = null) : DefaultV3ErrorResponse(code, error, key),
        Parcelable
