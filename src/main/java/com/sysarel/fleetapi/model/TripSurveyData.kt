/*
 * Carries three optional survey answers as integer codes, mapped to JSON keys through Gson
 * annotations. They pass between Android components by being written to and read from a Parcel in
 * one fixed field order.
 */
package com.sysarel.fleetapi.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TripSurveyData(
        @SerializedName("travel_reason")
        var travelReason: Int? = null,

        @SerializedName("alternative_transport_mode")
        var alternativeTransportMode: Int? = null,

        @SerializedName("safety_level")
        var safetyLevel: Int? = null) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each nullable field is written as a presence flag: 0 for null, or 1 followed by the
        // value. For example, travelReason = 3 writes 1, 3, and a null travelReason writes only 0.
        if (travelReason == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(travelReason ?: 0)
        }
        if (alternativeTransportMode == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(alternativeTransportMode ?: 0)
        }
        if (safetyLevel == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(safetyLevel ?: 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<TripSurveyData> {

        override fun createFromParcel(parcel: Parcel): TripSurveyData {
            // Kotlin evaluates arguments left to right, so each flag is read just before its
            // value, matching the order writeToParcel used.
            return TripSurveyData(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt())
        }

        override fun newArray(size: Int): Array<TripSurveyData?> {
            return arrayOfNulls(size)
        }
    }

}
