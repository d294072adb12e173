/*
 * Carries the button and tag style names as a Parcelable value. writeToParcel writes buttonStyle
 * then tagStyle, and CREATOR reads them back in that same order, so both sides must keep matching
 * field order.
 */
package com.sysarel.uikit.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Default UI values.
 */
data class WFUIConfig(
    val buttonStyle: String,
    val tagStyle: String,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(buttonStyle)
        parcel.writeString(tagStyle)
    }

    companion object CREATOR : Parcelable.Creator<WFUIConfig> {
        override fun createFromParcel(parcel: Parcel): WFUIConfig {
            // Both reads are forced non-null, so a parcel holding a null string throws here.
            return WFUIConfig(buttonStyle = parcel.readString()!!, tagStyle = parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<WFUIConfig?> {
            return arrayOfNulls(size)
        }
    }
}
