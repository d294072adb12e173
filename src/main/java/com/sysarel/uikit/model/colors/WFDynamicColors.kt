/*
 * Pairs a light and a dark DynamicColors scheme and parcels the pair by having each scheme write
 * itself, light first, then dark.
 */
package com.sysarel.uikit.model.colors

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class WFDynamicColors(
    val lightScheme: DynamicColors,
    val darkScheme: DynamicColors
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * No class name is written before each scheme, so reading must call the DynamicColors creator
     * directly rather than readParcelable.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        lightScheme.writeToParcel(parcel, flags)
        darkScheme.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<WFDynamicColors> {
        /**
         * The first scheme read becomes lightScheme, which matches the write order.
         */
        override fun createFromParcel(parcel: Parcel): WFDynamicColors {
            return WFDynamicColors(
                parcelableCreator<DynamicColors>().createFromParcel(parcel),
                parcelableCreator<DynamicColors>().createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<WFDynamicColors?> {
            return arrayOfNulls(size)
        }
    }
}
