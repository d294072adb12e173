/*
 * Holds an optional client secret and writes it to, and reads it back from, an Android Parcel as a
 * single nullable string.
 */
package com.sysarel.fleetapi.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Client secret
 */
data class ClientSecret (

  val clientSecret: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(clientSecret)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ClientSecret> {
        override fun createFromParcel(parcel: Parcel): ClientSecret {
            // readString returns null where writeString wrote null, so a missing secret is
            // restored as null.
            return ClientSecret(parcel.readString())
        }

        override fun newArray(size: Int): Array<ClientSecret?> {
            return arrayOfNulls(size)
        }
    }
}
