/*
 * Parcelable holder of three optional verification reference strings, which Gson maps from JSON.
 */
package com.sysarel.fleetapi.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class VerificationData(
    @SerializedName("jumioIdScanReference")
    val verificationReference: String? = null,
    val driversLicense: String? = null,
    val faceVerification: String? = null
) : Parcelable
