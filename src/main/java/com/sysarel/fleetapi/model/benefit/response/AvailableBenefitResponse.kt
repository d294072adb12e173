/*
 * Carries one benefit offer, made of a required id and type plus optional price, pass,
 * subscription and credit fields, and lets Android pass it between components as a Parcelable.
 * writeToParcel writes every property in a fixed order, and Creator.createFromParcel reads them
 * back in exactly that order, so the two must always be edited together. Each nullable number or
 * enum is preceded by an int flag, where 0 means null and 1 means a value follows. Nullable
 * strings are written directly, because writeString handles null itself. Enums travel as their
 * constant name and are rebuilt with valueOf.
 */
package com.sysarel.fleetapi.model.benefit.response

import android.os.Parcel
import android.os.Parcelable
import com.sysarel.fleetapi.model.benefit.BenefitType
import com.sysarel.fleetapi.model.benefit.pass.PassTimeUnit
import com.sysarel.fleetapi.model.benefit.plan.BillingCycle
import com.sysarel.fleetapi.model.benefit.plan.CreditMode
import com.sysarel.fleetapi.model.benefit.plan.SubscriptionCycle

/**
 * Only id and type have no default, so the class can be built from any subset of the optional
 * fields, each left null otherwise. Being a data class, equals, hashCode and copy cover every
 * constructor property.
 */
data class AvailableBenefitResponse(
        val id: Long,
        val type: BenefitType,
        val price: String? = null,
        val title: String? = null,
        val description: String? = null,
        val longDescription: String? = null,
        val credits: Long? = null,
        val discountPercentage: String? = null,
        val freeUnlocksUnlimited: Int? = null,
        val freeUnlocks: Int? = null,
        val nonrecurringFee: String? = null,
        val timeUnit: PassTimeUnit? = null,
        val timeAmount: Int? = null,
        val currencyCode: String? = null,
        val taxRate: Double? = null,
        val created_at: String? = null,
        val updated_at: String? = null,
        val passId: Long? = null,
        val recurringFee: Double? = null,
        val subscriptionId: Long? = null,
        val billingCycle: BillingCycle? = null,
        val subscriptionCycle: SubscriptionCycle? = null,
        val creditMode: CreditMode? = null) : Parcelable {

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents() = 0

    /**
     * The with(dest) receiver lets each write call target dest without repeating it.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeLong(id)
        // The type is stored by name, and the reader restores it with BenefitType.valueOf, which
        // throws if the name matches no constant.
        writeString(type.name)
        writeString(price)
        writeString(title)
        writeString(description)
        writeString(longDescription)
        // For example, credits = 5 writes int 1 then long 5, while a null credits writes only int
        // 0 and the reader then skips readLong.
        if (credits == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeLong(credits)
        }
        writeString(discountPercentage)
        if (freeUnlocksUnlimited == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(freeUnlocksUnlimited)
        }
        if (freeUnlocks == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(freeUnlocks)
        }
        writeString(nonrecurringFee)
        if (timeUnit == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // timeUnit is smart-cast to non-null inside this branch, so its name can be written.
            writeString(timeUnit.name)
        }
        if (timeAmount == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(timeAmount)
        }
        writeString(currencyCode)
        if (taxRate == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeDouble(taxRate)
        }
        writeString(created_at)
        writeString(updated_at)
        if (passId == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeLong(passId)
        }
        if (recurringFee == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeDouble(recurringFee)
        }
        if (subscriptionId == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeLong(subscriptionId)
        }
        if (billingCycle == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeString(billingCycle.name)
        }
        if (subscriptionCycle == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeString(subscriptionCycle.name)
        }
        if (creditMode == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeString(creditMode.name)
        }
        // Makes the with block end in Unit, which matches the Unit return of writeToParcel.
        Unit
    }

    /**
     * Rebuilds instances from parcels produced by writeToParcel.
     */
    class Creator : Parcelable.Creator<AvailableBenefitResponse> {
        /**
         * Arguments are evaluated left to right, so each read here matches the corresponding write
         * above. A single missing or extra read shifts every later field and corrupts or crashes
         * the decode.
         */
        override fun createFromParcel(source: Parcel): AvailableBenefitResponse = AvailableBenefitResponse(
                source.readLong(),
                BenefitType.valueOf(source.readString()!!),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readInt().let {
                    // Any nonzero flag means the writer stored a value, so the long that follows
                    // is consumed. A zero flag yields null and reads nothing more.
                    if (it != 0) source.readLong() else null
                },
                source.readString(),
                source.readInt().let {
                    if (it != 0) source.readInt() else null
                },
                source.readInt().let {
                    if (it != 0) source.readInt() else null
                },
                source.readString(),
                source.readInt().let {
                    // The enum is rebuilt from its stored name, and a name not in PassTimeUnit
                    // throws IllegalArgumentException.
                    if (it != 0) PassTimeUnit.valueOf(source.readString()!!) else null
                },
                source.readInt().let {
                    if (it != 0) source.readInt() else null
                },
                source.readString(),
                source.readInt().let {
                    if (it != 0) source.readDouble() else null
                },
                source.readString(),
                source.readString(),
                source.readInt().let {
                    if (it != 0) source.readLong() else null
                },
                source.readInt().let {
                    if (it != 0) source.readDouble() else null
                },
                source.readInt().let {
                    if (it != 0) source.readLong() else null
                },
                source.readInt().let {
                    if (it != 0) BillingCycle.valueOf(source.readString()!!) else null
                },
                source.readInt().let {
                    if (it != 0) SubscriptionCycle.valueOf(source.readString()!!) else null
                },
                source.readInt().let {
                    if (it != 0) CreditMode.valueOf(source.readString()!!) else null
                }
        )

        /**
         * Supplies a typed array of nulls so the framework can unparcel arrays of this type.
         */
        override fun newArray(size: Int): Array<AvailableBenefitResponse?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AvailableBenefitResponse> = Creator()
    }
}
