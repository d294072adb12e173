/*
 * Carries a flag and a list of yes/no answers, and moves them through a Parcel as ints. The list
 * is prefixed with its length so that lists of any size round-trip.
 */
package com.sysarel.fleetapi.model.config

import android.os.Parcel
import android.os.Parcelable

data class PreRideQuestionsConfig(
    val enabled: Boolean = true,
    val questions: List<Boolean> = listOf(true, true, true, true)
) : Parcelable {
    /**
     * The first int becomes enabled, where any nonzero value counts as true, and the rest rebuilds
     * the list.
     */
    private constructor(parcel: Parcel) : this(
            parcel.readInt() != 0,
            mutableListOf<Boolean>().apply {
                // The count is read before the entries. For the default value the layout is 1, 4,
                // 1, 1, 1, 1, which is six ints in total.
                val size = parcel.readInt()

                for (i in 0 until size) {
                    this.add(parcel.readInt() != 0)
                }
            }) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (enabled) 1 else 0)
        // With an empty list only the 0 count is written, and the reader then adds nothing.
        parcel.writeInt(questions.size)

        for(ans in questions) {
            parcel.writeInt(if (ans) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PreRideQuestionsConfig> {
        override fun createFromParcel(parcel: Parcel): PreRideQuestionsConfig {
            return PreRideQuestionsConfig(parcel)
        }

        override fun newArray(size: Int): Array<PreRideQuestionsConfig?> {
            return arrayOfNulls(size)
        }
    }
}
