/*
 * Holds a payment method record in which every field is optional, and converts it to and from a
 * Parcel. writeToParcel writes each nullable number as an int flag, 0 for null or 1 followed by
 * the value, and writes strings directly. createFromParcel must read the fields in exactly that
 * order.
 */
package com.sysarel.fleetapi.model

import android.os.Parcel
import android.os.Parcelable

data class PaymentMethods(
     val id : Long? = null,
     val customerId: Long? = null,
     val name : String? = null,
     val title: String? = null,
     val gatewayId: Long? = null,
     val isDefault: Int? = null,
     val paymentType: Long? = null,
     val expireDate: String? = null,
     val token: String? = null
):Parcelable{
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable numbers are written as a presence flag followed by the value
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id)
        }
        if (customerId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(customerId)
        }
        // Strings need no flag because Parcel.writeString records null itself and readString
        // returns it.
        parcel.writeString(name)
        parcel.writeString(title)
        if (gatewayId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(gatewayId)
        }
        if (isDefault == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // isDefault is an Int, so it is written with writeInt, unlike the Long fields. The
            // reader must use readInt for this slot.
            parcel.writeInt(isDefault)
        }
        if (paymentType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(paymentType)
        }
        parcel.writeString(expireDate)
        parcel.writeString(token)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentMethods> {
        override fun createFromParcel(parcel: Parcel): PaymentMethods {
            // Kotlin evaluates arguments left to right, so each flag is read just before its
            // value, matching the write order. A flag of 0 skips the value read.
            return PaymentMethods(
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    parcel.readString(),
                    parcel.readString())
        }

        /**
         * Parcel uses this when reading typed arrays. Every slot starts as null.
         */
        override fun newArray(size: Int): Array<PaymentMethods?> {
            return arrayOfNulls(size)
        }
    }

}
