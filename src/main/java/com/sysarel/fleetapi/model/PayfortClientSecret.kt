/*
 * PayfortClientSecret wraps a PayfortPayload and adds no data of its own. Parcelling is delegated
 * entirely to the payload's writeToParcel and CREATOR.
 */
package com.sysarel.fleetapi.model

import android.os.Parcel
import android.os.Parcelable

data class PayfortClientSecret(
        val clientSecret: PayfortPayload
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            // Nothing is written around the payload, so createFromParcel can pass the parcel
            // straight to PayfortPayload.CREATOR.
            clientSecret.writeToParcel(this, flags)
        }
    }

    override fun describeContents() = 0

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PayfortClientSecret> = object : Parcelable.Creator<PayfortClientSecret> {

            override fun createFromParcel(parcel: Parcel) = PayfortClientSecret(
                    PayfortPayload.CREATOR.createFromParcel(parcel))

            override fun newArray(size: Int): Array<PayfortClientSecret?> = arrayOfNulls(size)
        }
    }
}
