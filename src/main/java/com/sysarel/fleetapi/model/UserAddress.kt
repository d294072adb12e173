/*
 * Holds an address record of thirteen nullable string fields and makes it Parcelable.
 * writeToParcel writes the fields in declaration order, and createFromParcel reads them back by
 * position in that same order, so the two methods must stay in step.
 */
package com.sysarel.fleetapi.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Every field, including isDefault, is a nullable String, so each one goes through writeString and
 * readString without a separate presence flag.
 */
@Suppress("PropertyName") data class UserAddress(
        val addressId: String? = null,

        val city: String? = null,

        val companyName: String? = null,

        val country: String? = null,

        val customerId: String? = null,

        val firstName: String? = null,

        val houseNumber: String? = null,

        val isDefault: String? = null,

        val lastName: String? = null,

        val street: String? = null,

        val taxId: String? = null,

        val title: String? = null,

        val zipCode: String? = null) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Reordering, adding or removing a line here needs the same change in createFromParcel, or
     * values will land in the wrong fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(addressId)
        dest.writeString(city)
        dest.writeString(companyName)
        dest.writeString(country)
        dest.writeString(customerId)
        dest.writeString(firstName)
        dest.writeString(houseNumber)
        dest.writeString(isDefault)
        dest.writeString(lastName)
        dest.writeString(street)
        dest.writeString(taxId)
        dest.writeString(title)
        dest.writeString(zipCode)
    }

    companion object CREATOR : Parcelable.Creator<UserAddress> {

        override fun createFromParcel(parcel: Parcel): UserAddress {
            // The readString calls carry no field names: the first fills addressId and the last
            // fills zipCode, mirroring the write sequence exactly.
            return UserAddress(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<UserAddress?> {
            return arrayOfNulls(size)
        }
    }
}
