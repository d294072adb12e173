/*
 * Location holds a place's address, contact details, flags, coordinates and list of terms, along
 * with the code, error and key fields passed to DefaultV3ErrorResponse. It is parcelled by hand:
 * writeToParcel writes every field in a fixed order, and CREATOR reads them back in that same
 * order. Adding, removing or reordering a field in one of them requires the same change in the
 * other.
 */
package com.sysarel.fleetapi.model

import android.os.Parcel
import android.os.Parcelable
import com.sysarel.fleetapi.model.base.DefaultV3ErrorResponse

data class Location(
    val locationId: Int,
    val address: String,
    val city: String,
    val title: String,
    val zipCode: String,
    val description: String? = null,
    val imageURL: String? = null,
    val type: String? = null,
    val supportPhoneNumber: String? = null,
    val supportMail: String? = null,
    val acceptTermsRequired: Int? = null,
    val isDefault: Int? = null,
    val showInLocationSelector: Int? = null,
    val lat: Double,
    val lon: Double,
    val latestTerms: List<LatestTerms> = emptyList(),
    override val code: Int? = null,
    override val error: String? = null,
    override val key: String? = null
) : DefaultV3ErrorResponse(code, error, key), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeInt(locationId)
            writeString(address)
            writeString(city)
            writeString(title)
            writeString(zipCode)
            writeString(description)
            writeString(imageURL)
            writeString(type)
            writeString(supportPhoneNumber)
            writeString(supportMail)
            // Each nullable Int is written as a presence flag followed by the value. For example,
            // acceptTermsRequired = 5 writes 1 and then 5, while null writes only 0.
            if (acceptTermsRequired != null) {
                writeInt(1)
                writeInt(acceptTermsRequired)
            } else {
                writeInt(0)
            }
            if (isDefault != null) {
                writeInt(1)
                writeInt(isDefault)
            } else {
                writeInt(0)
            }
            if (showInLocationSelector != null) {
                writeInt(1)
                writeInt(showInLocationSelector)
            } else {
                writeInt(0)
            }
            writeDouble(lat)
            writeDouble(lon)
            // The count goes before the elements so the reader knows how many LatestTerms to
            // rebuild. An empty list writes only 0.
            writeInt(latestTerms.size)
            latestTerms.forEach { it.writeToParcel(parcel, flags) }
            if (code != null) {
                writeInt(1)
                writeInt(code)
            } else {
                writeInt(0)
            }
            // error and key are written with writeString, which accepts null, so they need no
            // presence flag.
            writeString(error)
            writeString(key)
        }
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    override fun describeContents() = 0

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Location> = object : Parcelable.Creator<Location> {

            // The arguments are read in exactly the order writeToParcel wrote them. Kotlin
            // evaluates arguments left to right, which keeps that order.
            override fun createFromParcel(parcel: Parcel) = parcel.run {
                // The four `!!` reads match non-null properties, so a null there means the parcel
                // was not written by writeToParcel. For each nullable Int, takeIf keeps a nonzero
                // flag, and only then does run read the value Int.
                Location(
                    readInt(), readString()!!, readString()!!, readString()!!, readString()!!,
                    readString(), readString(), readString(), readString(), readString(),
                    readInt().takeIf { it != 0 }?.run { readInt() },
                    readInt().takeIf { it != 0 }?.run { readInt() },
                    readInt().takeIf { it != 0 }?.run { readInt() },
                    readDouble(), readDouble(),
                    List(readInt()) { LatestTerms.CREATOR.createFromParcel(this) },
                    readInt().takeIf { it != 0 }?.run { readInt() },
                    readString(), readString()
                )
            }

            // Gives an array of nulls of the requested size for the Parcelable framework to fill.
            override fun newArray(size: Int): Array<Location?> = arrayOfNulls(size)
        }
    }
}
