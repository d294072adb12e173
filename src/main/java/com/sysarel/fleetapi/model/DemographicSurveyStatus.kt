/*
 * Parcelable wrapper around one optional status flag that defaults to null.
 */
package com.sysarel.fleetapi.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DemographicSurveyStatus(
        val status: Boolean? = null): Parcelable
