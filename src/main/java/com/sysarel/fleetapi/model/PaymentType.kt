/*
 * Parcelable value holding an optional id and a name. writeToParcel and CREATOR.createFromParcel
 * must agree on field order, so any new field needs matching write and read steps.
 */
package com.sysarel.fleetapi.model

import android.os.Parcel
import android.os.Parcelable

data class PaymentType(val paymentTypeId: Long? = null, val name: String? = null):Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (paymentTypeId == null) {
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeLong(paymentTypeId)
        }
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentType> {
        override fun createFromParcel(parcel: Parcel): PaymentType {
            // Arguments are evaluated left to right, so the marker is read first. Marker 0 gives a
            // null id, and no long is consumed before the name is read.
            return PaymentType(if (parcel.readInt()== 0) null else parcel.readLong(),
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PaymentType?> {
            return arrayOfNulls(size)
        }
    }
}
