/*
 * Holds one available plan with its price, texts, credit and unlock counts, subscription terms,
 * currency and tax rate, and lets Android carry it between components as a Parcelable.
 * writeToParcel flattens the fields in declaration order, and the CREATOR companion rebuilds an
 * instance by reading the same sequence back, so the two lists must stay aligned field for field.
 * The Plan interface supplies the five subscription fields, and every property except id is
 * nullable and defaults to null.
 */
package com.sysarel.fleetapi.model.benefit.plan

import android.os.Parcel
import android.os.Parcelable
import com.sysarel.fleetapi.model.benefit.AvailableBenefit

data class AvailablePlan(
    override val id: Long,
    override val price: String? = null,
    override val title: String? = null,
    override val description: String? = null,
    override val longDescription: String? = null,
    override val credits: Long? = null,
    override val discountPercentage: String? = null,
    override val freeUnlocksUnlimited: Int? = null,
    override val freeUnlocks: Int? = null,
    override val subscriptionId: Long? = null,
    override val recurringFee: Double? = null,
    override val billingCycle: BillingCycle? = null,
    override val subscriptionCycle: SubscriptionCycle? = null,
    override val creditMode: CreditMode? = null,
    override val currencyCode: String? = null,
    override val taxRate: Double? = null
) : Parcelable, Plan, AvailableBenefit {

    /**
     * The id is written first and with no flag because it is the only non-null field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        // writeString accepts null, so the String fields need no presence flag.
        parcel.writeString(price)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(longDescription)
        // Nullable primitives get an int presence flag first. For example, credits = 5 writes 1
        // and then 5L, while null writes only 0, and createFromParcel reads that flag to decide
        // whether a long follows.
        if (credits == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(credits)
        }
        parcel.writeString(discountPercentage)
        if (freeUnlocksUnlimited == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(freeUnlocksUnlimited)
        }
        if (freeUnlocks == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(freeUnlocks)
        }
        if (subscriptionId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(subscriptionId)
        }
        if (recurringFee == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(recurringFee)
        }
        // Enums are written as their constant name and restored with valueOf, so a name that no
        // longer matches a constant makes valueOf throw IllegalArgumentException.
        if (billingCycle == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(billingCycle.name)
        }
        if (subscriptionCycle == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(subscriptionCycle.name)
        }
        if (creditMode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(creditMode.name)
        }
        parcel.writeString(currencyCode)
        if (taxRate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(taxRate)
        }
    }

    /**
     * Returns zero because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AvailablePlan> {
        override fun createFromParcel(parcel: Parcel): AvailablePlan {
            // The arguments are positional and must follow the write order exactly, because a
            // missed or extra read shifts every later field.
            return AvailablePlan(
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
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else BillingCycle.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else SubscriptionCycle.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else CreditMode.valueOf(parcel.readString()!!),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble()
            )
        }

        /**
         * Lets the framework allocate a typed array, which it then fills.
         */
        override fun newArray(size: Int): Array<AvailablePlan?> {
            return arrayOfNulls(size)
        }
    }
}
