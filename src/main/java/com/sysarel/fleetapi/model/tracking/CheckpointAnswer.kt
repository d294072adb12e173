/*
 * Parcelable value pairing a star rating with a free-text comment.
 */
package com.sysarel.fleetapi.model.tracking

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CheckpointAnswer(val stars: Int, val comment: String) : Parcelable
