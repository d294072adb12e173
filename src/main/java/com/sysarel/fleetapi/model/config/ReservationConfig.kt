/*
 * Groups the reservation-flow switches, the duration picker settings and a nested pre-ride
 * question config, and makes them parcelable. The parcel layout is eleven ints, in constructor
 * order, followed by the nested config's own block. Both the constructor and writeToParcel must
 * follow this order exactly.
 */
package com.sysarel.fleetapi.model.config

import android.os.Parcel
import android.os.Parcelable

data class ReservationConfig(
    val afterRentalPicture: Boolean = false,
    val afterRentalPictureSkip: Boolean = false,
    val durationPicker: Boolean = false,
    val durationPickerHoursTotal: Int = 1,
    val durationPickerMinutesSteps: Int = 15,
    val enabled: Boolean = true,
    val rating: Boolean = false,
    val totalCost: Boolean = true,
    val distance: Boolean = true,
    val additionalPricingInfo: Boolean = true,
    val pricingParamsTable: Boolean = true,
    val preRideQuestions: PreRideQuestionsConfig = PreRideQuestionsConfig()
) : Parcelable {
    /**
     * Reads positionally. Each field consumes one int in the same order as writeToParcel, and the
     * nested config reads whatever remains.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        PreRideQuestionsConfig.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (afterRentalPicture) 1 else 0)
        parcel.writeInt(if (afterRentalPictureSkip) 1 else 0)
        parcel.writeInt(if (durationPicker) 1 else 0)
        // The hour total and minute step are written unchanged and are not range-checked. Their
        // defaults are 1 and 15.
        parcel.writeInt(durationPickerHoursTotal)
        parcel.writeInt(durationPickerMinutesSteps)
        parcel.writeInt(if (enabled) 1 else 0)
        parcel.writeInt(if (rating) 1 else 0)
        parcel.writeInt(if (totalCost) 1 else 0)
        parcel.writeInt(if (distance) 1 else 0)
        parcel.writeInt(if (additionalPricingInfo) 1 else 0)
        parcel.writeInt(if (pricingParamsTable) 1 else 0)
        // The nested config is written inline with no type header. For that reason the constructor
        // reads it through PreRideQuestionsConfig.CREATOR and not through a generic Parcelable
        // read, and it must stay last.
        preRideQuestions.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReservationConfig> {
        override fun createFromParcel(parcel: Parcel): ReservationConfig {
            return ReservationConfig(parcel)
        }

        override fun newArray(size: Int): Array<ReservationConfig?> {
            return arrayOfNulls(size)
        }
    }
}
