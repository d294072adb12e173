/*
 * Pairs a light and a dark StaticColors scheme, and writes the light scheme to the Parcel before
 * the dark one.
 */
package com.sysarel.uikit.model.colors

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class WFStaticColors(
    val lightScheme: StaticColors,
    val darkScheme: StaticColors
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each scheme writes only its own fields, with no type header, so the matching reader must
     * call the StaticColors creator directly.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        lightScheme.writeToParcel(parcel, flags)
        darkScheme.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<WFStaticColors> {
        /**
         * The two reads run in write order, so the first scheme read is the light one and the
         * second is the dark one.
         */
        override fun createFromParcel(parcel: Parcel): WFStaticColors {
            return WFStaticColors(
                parcelableCreator<StaticColors>().createFromParcel(parcel),
                parcelableCreator<StaticColors>().createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<WFStaticColors?> {
            return arrayOfNulls(size)
        }
    }
}
