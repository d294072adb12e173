/*
 * Bundles the email, password and optional promotion code, language id and location id for a
 * registration, and round-trips them through a Parcel in the fixed order email, password,
 * promotionCode, languageId, locationId.
 */
package com.sysarel.fleetapi.model

import android.os.Parcel
import android.os.Parcelable

data class RegistrationData(val email: String,
                            val password: String,
                            val promotionCode: String? = null,
                            val languageId: Int? = null,
                            val locationId: Int? = null): Parcelable {
    /**
     * email and password are required, so reading a null string at either position makes !! throw
     * a NullPointerException instead of building an object.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(email)
        parcel.writeString(password)
        // writeString stores null itself, so promotionCode needs no separate presence int, unlike
        // the two Int ids that follow.
        parcel.writeString(promotionCode)
        if (languageId == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(languageId)
        }
        if (locationId == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(locationId)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RegistrationData> {
        override fun createFromParcel(parcel: Parcel): RegistrationData {
            return RegistrationData(parcel)
        }

        override fun newArray(size: Int): Array<RegistrationData?> {
            return arrayOfNulls(size)
        }
    }
}
