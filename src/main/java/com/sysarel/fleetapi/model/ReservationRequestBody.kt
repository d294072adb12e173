/*
 * Holds the mutable fields of a reservation request (car, PIN, address, booked add-on ids, licence
 * and cleanliness flags, user) and makes them Parcelable. writeToParcel and the private
 * constructor share one fixed field order. Each nullable number or list gets a presence marker,
 * while pin relies on the Parcel's own string null handling.
 */
package com.sysarel.fleetapi.model

import android.os.Parcel
import android.os.Parcelable

data class ReservationRequestBody(
    var carId: Long? = null,
    var pin: String? = null,
    var addressId: Long? = null,
    var bookFleetAddons: List<Long>? = null,
    var isDriversLicenceWithUser: Boolean = false,
    var isCarClean: Boolean = false,
    var userId: Long? = null
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReservationRequestBody> = object: Parcelable.Creator<ReservationRequestBody> {
            override fun createFromParcel(source: Parcel): ReservationRequestBody
                = ReservationRequestBody(source)
            override fun newArray(size: Int): kotlin.Array<ReservationRequestBody?> = arrayOfNulls(size)
        }
    }

    // Nullable values are preceded by a marker int: 0 for null, 1 for present
    private constructor(source: Parcel) : this(
        if (source.readInt() == 0) null else source.readLong(),
        source.readString(),
        if (source.readInt() == 0) null else source.readLong(),
        if (source.readInt() == 0) null else ArrayList<Long>().apply {
            repeat(source.readInt()) {
                add(source.readLong())
            }
        },
        source.readInt() != 0,
        source.readInt() != 0,
        if (source.readInt() == 0) null else source.readLong()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (carId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // A var property cannot be smart-cast after the null check, so !! reasserts it; the
            // same holds for the other nullable fields below.
            dest.writeLong(carId!!)
        }
        dest.writeString(pin)
        if (addressId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(addressId!!)
        }
        if (bookFleetAddons == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(bookFleetAddons!!.size)
            bookFleetAddons!!.forEach {
                dest.writeLong(it)
            }
        }
        // Booleans travel as plain ints, 1 or 0, with no marker, and the constructor treats any
        // nonzero value as true.
        dest.writeInt(if (isDriversLicenceWithUser) 1 else 0)
        dest.writeInt(if (isCarClean) 1 else 0)
        if (userId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(userId!!)
        }
    }
}
