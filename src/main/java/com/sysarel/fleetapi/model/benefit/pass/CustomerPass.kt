/*
 * Holds one customer's pass, with optional price, allowance, ownership and time-period fields, and
 * moves it through an Android Parcel. writeToParcel writes the fields in one fixed order, and
 * CREATOR.createFromParcel reads them back in that same order, so the two must always change
 * together. Each nullable number and the enum are preceded by an int flag: 0 means null, 1 means a
 * value follows. Nullable strings rely on writeString/readString to carry null themselves.
 */
package com.sysarel.fleetapi.model.benefit.pass

import android.os.Parcel
import android.os.Parcelable
import com.sysarel.fleetapi.model.benefit.CustomerBenefit

/**
 * Only id is required; every other property defaults to null. As a data class, equals, hashCode
 * and copy cover all of these constructor properties.
 */
data class CustomerPass(
    override val id: Long,
    override val price: String? = null,
    override val title: String? = null,
    override val description: String? = null,
    override val longDescription: String? = null,
    override val credits: Long? = null,
    override val discountPercentage: String? = null,
    override val freeUnlocks: Int? = null,
    override val freeUnlocksUnlimited: Int? = null,
    override val customerId: Long? = null,
    override val locationId: Long? = null,
    override val discountId: Int? = null,

    override val expirationTime: String? = null,

    override val timeUnit: PassTimeUnit? = null,

    override val timeAmount: Int? = null,

    override val nonrecurringFee: String? = null,

    override val currencyCode: String? = null,

    override val taxRate: Double? = null,

    val passId: Long? = null,

    val customerPassId: Long? = null,

    val activationDate: String? = null
 ) : Parcelable, CustomerBenefit, PassCustomer {

    /**
     * Named CREATOR so that the Parcelable lookup for a static CREATOR field finds this companion.
     */
    companion object CREATOR : Parcelable.Creator<CustomerPass> {
        override fun createFromParcel(parcel: Parcel): CustomerPass {
            // Arguments are read positionally in constructor order. For a flagged field the flag
            // int is consumed first, and the value is read only when the flag is not 0; for
            // example, credits reads readInt()==1 and then readLong(). timeUnit is rebuilt from
            // its written name with valueOf, which throws on a name that matches no constant.
            return CustomerPass(
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else PassTimeUnit.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString()
            )
        }

        /**
         * Returns an array of the requested size filled with nulls.
         */
        override fun newArray(size: Int): Array<CustomerPass?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The flags argument is not used. Every write here has a matching read in createFromParcel at
     * the same position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(price)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(longDescription)
        // With credits = 5 this writes 1 and then 5L; with null it writes only 0, so the reader
        // must skip readLong.
        if(credits == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(credits)
        }
        parcel.writeString(discountPercentage)
        if(freeUnlocks == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(freeUnlocks)
        }
        if(freeUnlocksUnlimited == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(freeUnlocksUnlimited)
        }
        if(customerId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(customerId)
        }
        if(locationId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(locationId)
        }
        if(discountId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(discountId)
        }
        parcel.writeString(expirationTime)
        // The enum is written by name, so renaming a PassTimeUnit constant changes what is written
        // and what valueOf expects.
        if(timeUnit == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(timeUnit.name)
        }
        if(timeAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(timeAmount)
        }
        parcel.writeString(nonrecurringFee)
        parcel.writeString(currencyCode)
        if(taxRate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(taxRate)
        }
        if(passId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(passId)
        }
        if(customerPassId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(customerPassId)
        }
        // activationDate is the last value written and matches the reader's final readString.
        parcel.writeString(activationDate)
    }

}
