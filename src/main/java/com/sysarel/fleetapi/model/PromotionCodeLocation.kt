/*
 * Wraps one required location id and parcels it as a single int with no presence marker, which is
 * why PromotionCode writes its own flag before embedding it.
 */
package com.sysarel.fleetapi.model

import android.os.Parcel
import android.os.Parcelable

data class PromotionCodeLocation(val locationId: Int): Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readInt()) {
    }

    /**
     * Nothing else is written, so the reader consumes exactly one int.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(locationId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PromotionCodeLocation> {
        override fun createFromParcel(parcel: Parcel): PromotionCodeLocation {
            return PromotionCodeLocation(parcel)
        }

        override fun newArray(size: Int): Array<PromotionCodeLocation?> {
            return arrayOfNulls(size)
        }
    }
}
