/*
 * Bundles an enabled flag with three URL strings so they can travel inside an Android Parcel. The
 * flag is written first as int 1 or 0, then the strings in declaration order, and createFromParcel
 * reads them back in exactly that order.
 */
package com.sysarel.fleetapi.model.config

import android.os.Parcel
import android.os.Parcelable

data class DftConfig(
    val enabled: Boolean = false,
    val privacyUrl: String = "",
    val demographicSurveyUrl: String = "",
    val demographicPrivacyUrl: String = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (enabled) 1 else 0)
        parcel.writeString(privacyUrl)
        parcel.writeString(demographicSurveyUrl)
        parcel.writeString(demographicPrivacyUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DftConfig> {
        override fun createFromParcel(parcel: Parcel): DftConfig {
            // The !! calls cannot fail for parcels written by this class, because all three
            // strings are non-null and default to empty.
            return DftConfig(
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<DftConfig?> {
            return arrayOfNulls(size)
        }
    }
}
