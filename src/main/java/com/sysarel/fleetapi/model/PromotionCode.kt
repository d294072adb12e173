/*
 * Represents a promotion code result with a validity flag, a type, optional plans and an optional
 * linked location, and serializes it into a Parcel. Each nullable member is written behind a
 * presence int, and Plan and PromotionCodeLocation data is nested inline.
 */
package com.sysarel.fleetapi.model

import android.os.Parcel
import android.os.Parcelable

data class PromotionCode(val valid: Boolean? = null,
                         val type: String? = null,
                         val plans: List<Plan>? = null,
                         val linkedLocation: PromotionCodeLocation? = null): Parcelable {
    /**
     * valid keeps three states: the first int says whether a value exists, and the second holds 0
     * for false or any other int for true.
     */
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readString(),
            if (parcel.readInt() == 0) null else
                mutableListOf<Plan>().apply {
                    repeat(parcel.readInt()) {
                        add(Plan.CREATOR.createFromParcel(parcel))
                    }
                },
            when {
                parcel.readInt() == 0 -> null
                else -> PromotionCodeLocation.CREATOR.createFromParcel(parcel)
            }) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (valid == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (valid) 1 else 0)
        }
        parcel.writeString(type)
        // A null list writes only 0, while an empty list writes 1 and then a size of 0, so the two
        // stay distinct after reading.
        if (plans == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(plans.size)
            for (plan in plans)
                plan.writeToParcel(parcel, flags)
        }
        if (linkedLocation == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            linkedLocation.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PromotionCode> {
        override fun createFromParcel(parcel: Parcel): PromotionCode {
            return PromotionCode(parcel)
        }

        override fun newArray(size: Int): Array<PromotionCode?> {
            return arrayOfNulls(size)
        }
    }
}
