/*
 * Parcelable result of a verification call, with an optional message and code.
 */
package com.sysarel.fleetapi.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class VerificationResponse(val message: String? = null, val success: Boolean = false, val code: Int? = null) : Parcelable
