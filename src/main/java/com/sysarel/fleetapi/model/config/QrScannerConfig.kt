/*
 * Stores two display switches and parcels them as two ints, 1 for true and 0 for false. It reads
 * them back in the same order.
 */
package com.sysarel.fleetapi.model.config

import android.os.Parcel
import android.os.Parcelable

data class QrScannerConfig(
    val enabled: Boolean = false,
    val prominentButton: Boolean = false
) : Parcelable {
    /**
     * The order is enabled then prominentButton. Swapping the reads would exchange the two values.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (enabled) 1 else 0)
        parcel.writeInt(if (prominentButton) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<QrScannerConfig> {
        override fun createFromParcel(parcel: Parcel): QrScannerConfig {
            return QrScannerConfig(parcel)
        }

        override fun newArray(size: Int): Array<QrScannerConfig?> {
            return arrayOfNulls(size)
        }
    }
}
