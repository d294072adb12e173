/*
 * Carries one rental add-on (id, title and optional description, price, price type and type id)
 * between Android components by flattening it into a Parcel. writeToParcel writes the six strings
 * in field order and the private constructor reads them back in that same order, so both must
 * change together.
 */
package com.sysarel.fleetapi.model

import android.os.Parcel
import android.os.Parcelable

data class RentAddon(val addonId: String, val title: String,
                     val description: String? = null, val price: String? = null,
                     val priceType: String? = null,
                     val addonTypeId: String? = null):
    Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RentAddon> = object: Parcelable.Creator<RentAddon> {
            override fun createFromParcel(source: Parcel): RentAddon = RentAddon(source)
            override fun newArray(size: Int): kotlin.Array<RentAddon?> = arrayOfNulls(size)
        }
    }

    /**
     * The first two reads use !! because addonId and title are non-null; a parcel holding null in
     * either slot throws here.
     */
    private constructor(source: Parcel) : this(
        source.readString()!!,
        source.readString()!!,
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(addonId)
        dest.writeString(title)
        dest.writeString(description)
        dest.writeString(price)
        dest.writeString(priceType)
        dest.writeString(addonTypeId)
    }
}
