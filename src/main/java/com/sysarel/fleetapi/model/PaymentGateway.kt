/*
 * Holds a payment gateway's id, name, optional credential strings and optional list of
 * PaymentType, and converts it to and from a Parcel. The scalars are written in constructor order.
 * The list follows as a presence flag, a size and each item written by PaymentType itself.
 * createFromParcel reads the same sequence and hands item decoding to PaymentType.CREATOR.
 */
package com.sysarel.fleetapi.model

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

data class PaymentGateway(
        val id: Long,
        val name: String,
        val apiKey: String? = null,
        val accessCode: String? = null,
        val merchantIdentifier: String? = null,
        val shaRequestPhrase: String? = null,
        val paymentTypes: List<PaymentType>? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeString(apiKey)
        parcel.writeString(accessCode)
        parcel.writeString(merchantIdentifier)
        parcel.writeString(shaRequestPhrase)
        // A presence flag precedes the list: 0 for null, 1 followed by size and items
        val paymentTypes = this.paymentTypes
        if (paymentTypes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(paymentTypes.size)
            for (type in paymentTypes) {
                // Each item writes into this same parcel, so its layout must match what
                // PaymentType.CREATOR reads at the same position.
                type.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentGateway> {
        override fun createFromParcel(parcel: Parcel): PaymentGateway {
            val id = parcel.readLong()
            // name is non-null, so a null string here throws. The four strings after it may be
            // null.
            val name = parcel.readString()!!
            val apiKey = parcel.readString()
            val accessCode = parcel.readString()
            val merchantIdentifier = parcel.readString()
            val shaRequestPhrase = parcel.readString()
            val paymentTypes: ArrayList<PaymentType>?
            if (parcel.readInt() == 0) {
                paymentTypes = null
            } else {
                val size = parcel.readInt()
                // The capacity comes from the stored size. For example, size 2 runs the loop twice
                // and reads two PaymentType records in order.
                paymentTypes = ArrayList(size)
                var i = 0
                while (i != size) {
                    paymentTypes.add(PaymentType.CREATOR.createFromParcel(parcel))
                    i++
                }
            }
            return PaymentGateway(id, name, apiKey, accessCode, merchantIdentifier, shaRequestPhrase, paymentTypes)
        }

        override fun newArray(size: Int): Array<PaymentGateway?> {
            return arrayOfNulls(size)
        }
    }

}
