package com.sysarel.fleetapi.model.benefit.pass

import android.os.Parcel
import android.os.Parcelable

import com.sysarel.fleetapi.model.benefit.AvailableBenefit

/**
 * A pass available as an upgrade for the user.
 * @param id the unique identifier of this pass
 * @param price the price of this pass
 * @param title a human-friendly name of the pass
 * @param description a human-friendly description of the pass
 * @param longDescription a more detailed human-friendly description of pass
 * @param credits an amount of credits contained in the benefit
 * @param discountPercentage a discount in percent
 * @param freeUnlocksUnlimited indicates if the pass contains unlimited unlocks
 * @param freeUnlocks the number of free unlocks
 * @param nonrecurringFee a non-recurring fee amount
 * @param timeUnit the time-unit of the pass's length
 * @param timeAmount the amount of time the pass is valid for, in [timeUnit]
 * @param currencyCode the currency code of the amounts in this object
 * @param taxRate the tax rate for [price] and any other amount in this object
 * @param passId the pass ID of this [AvailablePass]
 */
data class AvailablePass (
    override val id: Long,
    override val price: String? = null,
    override val title: String? = null,
    override val description: String? = null,
    override val longDescription: String? = null,
    override val credits: Long? = null,
    override val discountPercentage: String? = null,
    override val freeUnlocksUnlimited: Int? = null,
    override val freeUnlocks: Int? = null,
    override val nonrecurringFee: String? = null,
    override val timeUnit: PassTimeUnit? = null,
    override val timeAmount: Int? = null,
    override val currencyCode: String? = null,
    override val taxRate: Double? = null,
    val passId: Long? = null
) : Parcelable, Pass, AvailableBenefit {

    /**
     * No file descriptors are written, so there are no special contents to report.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Strings go through writeString, which carries null itself, so they need no presence flag
     * unlike the numeric fields.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(price)
        out.writeString(title)
        out.writeString(description)
        out.writeString(longDescription)
        // Nullable primitives are written as an int flag (0 for null, 1 for present) followed by
        // the value only when present, because Parcel has no null marker for longs, ints or
        // doubles.
        if (credits == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeLong(credits)
        }
        out.writeString(discountPercentage)
        if (freeUnlocksUnlimited == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(freeUnlocksUnlimited)
        }
        if (freeUnlocks == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(freeUnlocks)
        }
        out.writeString(nonrecurringFee)
        if (timeUnit == null) out.writeInt(0)
        else {
            out.writeInt(1)
            // The enum travels by its constant name, so renaming a PassTimeUnit constant makes
            // valueOf throw when an older parcel is read back.
            out.writeString(timeUnit.name)
        }
        if (timeAmount == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(timeAmount)
        }
        out.writeString(currencyCode)
        if (taxRate == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeDouble(taxRate)
        }
        // passId is written last; any new field must be appended after it here and read after it
        // in Creator to keep both sides aligned.
        if (passId == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeLong(passId)
        }

    }

    class Creator : Parcelable.Creator<AvailablePass> {
        override fun createFromParcel(parcel: Parcel): AvailablePass {
            // Arguments are evaluated in the order written, so this sequence must read fields in
            // exactly the order writeToParcel wrote them; reordering either side shifts every
            // later value.
            return AvailablePass(id = parcel.readLong(), price = parcel.readString(),
                title = parcel.readString(), description = parcel.readString(),
                longDescription = parcel.readString(),
                credits = if (parcel.readInt() != 0) parcel.readLong() else null,
                discountPercentage = parcel.readString(),
                freeUnlocksUnlimited = if (parcel.readInt() != 0) parcel.readInt() else null,
                freeUnlocks = if (parcel.readInt() != 0) parcel.readInt() else null,
                nonrecurringFee = parcel.readString(),
                timeUnit = if (parcel.readInt() != 0) PassTimeUnit.valueOf(parcel.readString()!!) else null,
                timeAmount = if (parcel.readInt() != 0) parcel.readInt() else null,
                currencyCode = parcel.readString(),
                taxRate = if (parcel.readInt() != 0) parcel.readDouble() else null,
                passId =
                    if (parcel.readInt() != 0) parcel.readLong() else null)

        }

        /**
         * Returned slots start as null and are filled by the caller.
         */
        override fun newArray(size: Int): Array<AvailablePass?> {
            return arrayOfNulls<AvailablePass>(size)
        }
    }

    /**
     * Android locates the creator through a static field named CREATOR, which JvmField exposes
     * without a getter.
     */
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AvailablePass> = Creator()
    }

}
