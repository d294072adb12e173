/*
 * Holds eight String values for status states, their backgrounds, a pressed danger shade and text
 * drawn on a status, and writes them to an Android Parcel by hand so the set can be passed between
 * components.
 */
package com.sysarel.uikit.model.colors

import android.os.Parcel
import android.os.Parcelable

data class StatusColors(
    val success: String,
    val successBg: String,
    val warning: String,
    val warningBg: String,
    val danger: String,
    val dangerBg: String,
    val dangerPressed: String,
    val textOnStatus: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in declaration order, and createFromParcel reads them back in that same
     * order, so any field that is added, removed or reordered must be changed in both methods.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(success)
        parcel.writeString(successBg)
        parcel.writeString(warning)
        parcel.writeString(warningBg)
        parcel.writeString(danger)
        parcel.writeString(dangerBg)
        parcel.writeString(dangerPressed)
        parcel.writeString(textOnStatus)
    }

    companion object CREATOR : Parcelable.Creator<StatusColors> {
        override fun createFromParcel(parcel: Parcel): StatusColors {
            // Each readString() result is forced non-null with !!, so a null string in the Parcel
            // throws NullPointerException.
            return StatusColors(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<StatusColors?> {
            return arrayOfNulls(size)
        }
    }
}
