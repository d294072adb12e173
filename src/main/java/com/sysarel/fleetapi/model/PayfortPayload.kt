/*
 * Carries the fields of a payment request, mapped to JSON keys for Gson, and passes them between
 * Android components through a Parcel. writeToParcel and CREATOR.createFromParcel handle the same
 * six strings, and both must use the same order.
 */
package com.sysarel.fleetapi.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PayfortPayload(
        @SerializedName("service_command") val serviceCommand: String,
        @SerializedName("access_code") val accessCode: String,
        @SerializedName("merchant_identifier") val merchantIdentifier: String,
        @SerializedName("merchant_reference") val merchantReference: String,
        val language: String,
        val signature: String
): Parcelable {
        /**
         * Writes the six strings in constructor order. createFromParcel reads them back by
         * position, so reordering or adding a field means changing both methods.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(serviceCommand)
                parcel.writeString(accessCode)
                parcel.writeString(merchantIdentifier)
                parcel.writeString(merchantReference)
                parcel.writeString(language)
                parcel.writeString(signature)
        }

        override fun describeContents(): Int {
                return 0
        }

        /**
         * Naming the companion CREATOR exposes it as the static CREATOR field that the Android
         * Parcelable framework looks up.
         */
        companion object CREATOR : Parcelable.Creator<PayfortPayload> {
                override fun createFromParcel(parcel: Parcel): PayfortPayload {
                        // Every property is non-null, so each !! throws a NullPointerException if
                        // its slot holds a null string.
                        return PayfortPayload(
                                parcel.readString()!!,
                                parcel.readString()!!,
                                parcel.readString()!!,
                                parcel.readString()!!,
                                parcel.readString()!!,
                                parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<PayfortPayload?> {
                        return arrayOfNulls(size)
                }
        }



}
