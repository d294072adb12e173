/*
 * Holds four on/off switches for card widget sections and makes them Parcelable. Each flag is
 * written as int 1 or 0 in declaration order and read back in that order. Adding or reordering a
 * field therefore means changing writeToParcel and createFromParcel together.
 */
package com.sysarel.fleetapi.model.config

import android.os.Parcel
import android.os.Parcelable

data class CardWidgetConfig(
    val address: Boolean = true,
    val damageReport: Boolean = true,
    val paymentProfile: Boolean = true,
    val safetyInstructions: Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (address) 1 else 0)
        parcel.writeInt(if (damageReport) 1 else 0)
        parcel.writeInt(if (paymentProfile) 1 else 0)
        parcel.writeInt(if (safetyInstructions) 1 else 0)
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CardWidgetConfig> {
        override fun createFromParcel(parcel: Parcel): CardWidgetConfig {
            return CardWidgetConfig(
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<CardWidgetConfig?> {
            return arrayOfNulls(size)
        }
    }
}
