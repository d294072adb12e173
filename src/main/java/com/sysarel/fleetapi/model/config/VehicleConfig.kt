/*
 * Holds a fleet's vehicle feature flags and distance thresholds and flattens them into a Parcel
 * for passing between Android components. writeToParcel writes eleven ints in constructor order,
 * with booleans stored as 1 or 0, and Creator reads them back by position in the same order.
 * Adding or reordering a field in only one of the two shifts every later value. CREATOR is the
 * static field the Parcelable framework looks up.
 */
package com.sysarel.fleetapi.model.config

import android.os.Parcel
import android.os.Parcelable

/**
 *  Configuration of the vehicle properties of a fleet.
 *
 *  Properties will be set to their default values when not provided.
 *
 *  Default values:
 *      - cableLock: false
 *      - centralLock:false
 *      - helmetCheck: false
 *      - honk: false
 *      - openDistanceCheck: true
 *      - openDistanceCheckMeters: 500
 *      - parkAndUnparkDistanceCheckMeters: 500
 *      - parkDistanceCheck: false
 *      - saddleLock: false
 *      - tailboxLock: false
 *      - unparkDistanceCheck: false
 */
data class VehicleConfig(

    val cableLock: Boolean = false,

    val centralLock: Boolean = false,

    val helmetCheck: Boolean = false,

    val honk: Boolean = false,

    val openDistanceCheck: Boolean = true,

    val openDistanceCheckMeters: Int = 500,

    val parkAndUnparkDistanceCheckMeters: Int = 500,

    val parkDistanceCheck: Boolean = false,

    val saddleLock: Boolean = false,

    val tailboxLock: Boolean = false,

    val unparkDistanceCheck: Boolean = false

) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Flags are stored as ints: true becomes 1 and false becomes 0, so cableLock = true writes
        // 1.
        out.writeInt(if (cableLock) 1 else 0)
        out.writeInt(if (centralLock) 1 else 0)
        out.writeInt(if (helmetCheck) 1 else 0)
        out.writeInt(if (honk) 1 else 0)
        out.writeInt(if (openDistanceCheck) 1 else 0)
        // Unlike the flags, the two meter values are written as raw ints, so a value of 500 is
        // written as 500.
        out.writeInt(openDistanceCheckMeters)
        out.writeInt(parkAndUnparkDistanceCheckMeters)
        out.writeInt(if (parkDistanceCheck) 1 else 0)
        out.writeInt(if (saddleLock) 1 else 0)
        out.writeInt(if (tailboxLock) 1 else 0)
        out.writeInt(if (unparkDistanceCheck) 1 else 0)
    }

    class Creator : Parcelable.Creator<VehicleConfig> {

        override fun createFromParcel(parcel: Parcel): VehicleConfig {
            // Any nonzero int reads back as true, so 1 gives true and 0 gives false. The sixth and
            // seventh reads are used unchanged as the two meter counts.
            return VehicleConfig(
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<VehicleConfig?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<VehicleConfig> = Creator()
    }
}
