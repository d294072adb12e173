/*
 * Holds a creation timestamp string and a hash that Gson fills from the JSON key md5Checksum, and
 * flattens both into an Android Parcel and rebuilds them from one. Either value may be null, and
 * both survive the round trip.
 */
package com.sysarel.fleetapi.model.config

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MetadataConfig(
        val createdAt: String? = null,
        @SerializedName("md5Checksum") val hash: String? = null
) : Parcelable {
    /**
     * Reads the two strings in the same order that writeToParcel writes them, so createdAt comes
     * first and hash second.
     */
    private constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(createdAt)
        parcel.writeString(hash)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Parcel looks up.
     */
    companion object CREATOR : Parcelable.Creator<MetadataConfig> {
        override fun createFromParcel(parcel: Parcel): MetadataConfig {
            return MetadataConfig(parcel)
        }

        override fun newArray(size: Int): Array<MetadataConfig?> {
            return arrayOfNulls(size)
        }
    }
}
