/*
 * Parcelable wrapper carrying a single promotion code string for a request.
 */
package com.sysarel.fleetapi.repository

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PromotionCodeRequest(val promotionCode: String) : Parcelable
