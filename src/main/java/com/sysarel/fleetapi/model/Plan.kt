/*
 * Parcelable plan record with an optional integer id and five nullable strings. writeToParcel and
 * CREATOR.createFromParcel must process the fields in the same order, and the id goes through a
 * presence marker.
 */
package com.sysarel.fleetapi.model

import android.os.Parcel
import android.os.Parcelable

data class Plan(val planId: Int? = null, val planTitle: String? = null,
                var planDescription:String? = null, val nonrecurringFee:String? = null,
                val bonusCredit:String? = null, val discountPercentage:String? = null):Parcelable{
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null id is written as a single 0; otherwise a 1 marker followed by the id
        val id = if (planId == null) {
            0
        }else{
            parcel.writeInt(1)
            planId
        }
        // For a non-null id the 1 marker was already written inside the else branch, so this
        // writes the id itself. For a null id it writes the lone 0.
        parcel.writeInt(id)
        parcel.writeString(planTitle)
        parcel.writeString(planDescription)
        parcel.writeString(nonrecurringFee)
        parcel.writeString(bonusCredit)
        parcel.writeString(discountPercentage)
    }

    override fun describeContents(): Int {
        return 0
    }


    companion object CREATOR : Parcelable.Creator<Plan> {
        override fun createFromParcel(parcel: Parcel): Plan {
            // Marker 0 means no id follows. For example, planId 7 was written as 1 then 7, so the
            // second read returns 7.
            val id = parcel.readInt()
            val planId = if (id == 0) {
                null
            }else{
                parcel.readInt()
            }
            return Plan(planId,parcel.readString(), parcel.readString(),parcel.readString(),parcel.readString(),parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Plan?> {
            return arrayOfNulls(size)
        }
    }

}
