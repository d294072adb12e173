/*
 * Describes a group of rental add-ons, with its select type, title and optional id and
 * description, and makes it Parcelable together with its nested RentAddon list. The list is stored
 * as a count followed by each add-on's own parcel form, reusing RentAddon's writer and CREATOR.
 */
package com.sysarel.fleetapi.model

import android.os.Parcel
import android.os.Parcelable

data class RentAddonType(val addonTypeId: String? = null,
                         val selectType: String, val title: String,
                         val description: String? = null,
                         val addons: List<RentAddon> = emptyList()):
    Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RentAddonType> = object: Parcelable.Creator<RentAddonType> {
            override fun createFromParcel(source: Parcel): RentAddonType = RentAddonType(source)
            override fun newArray(size: Int): kotlin.Array<RentAddonType?> = arrayOfNulls(size)
        }
    }

    private constructor(source: Parcel) : this(
        source.readString(),
        source.readString()!!,
        source.readString()!!,
        source.readString(),
        ArrayList<RentAddon>().apply {
            // Reads the count written by writeToParcel, then rebuilds that many add-ons in order;
            // a count of 0 yields an empty list, and 2 reads two RentAddon records back to back.
            val count = source.readInt()
            repeat(count) {
                add(RentAddon.CREATOR.createFromParcel(source))
            }
        }
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(addonTypeId)
        dest.writeString(selectType)
        dest.writeString(title)
        dest.writeString(description)
        dest.writeInt(addons.size)
        addons.forEach { it.writeToParcel(dest, flags) }
    }
}
