/*
 * Holds a fleet's support settings and lets Android pass them between components inside a Parcel.
 * writeToParcel writes the list and then the five strings in constructor order, and Creator reads
 * them back in that same order, so the two must be changed together. CREATOR exposes Creator under
 * the static field name the Parcelable framework looks up.
 */
package com.sysarel.fleetapi.model.config

import android.os.Parcel
import android.os.Parcelable

/**
 *  Configuration of the support properties of a fleet.
 *
 *  Properties will be set to their default values when not provided.
 *
 *  Default values:
 *      - alertActions: "Faq", "Mail", "Hotline"
 *      - customUrl: ""
 *      - privacyUrl: ""
 *      - email: ""
 *      - serviceHotlineNumber: ""
 *      - topBarButtonAction: "Alert"
 */
data class SupportConfig(

        val alertActions: List<String> = listOf("Faq", "Mail", "Hotline"),

        val customUrl: String = "",

        val privacyUrl: String = "",

        val email: String = "",

        val serviceHotlineNumber: String = "",

        val topBarButtonAction: String = "Alert"

) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeStringList(alertActions)
        out.writeString(customUrl)
        out.writeString(privacyUrl)
        out.writeString(email)
        out.writeString(serviceHotlineNumber)
        out.writeString(topBarButtonAction)
    }

    class Creator : Parcelable.Creator<SupportConfig> {

        override fun createFromParcel(parcel: Parcel) : SupportConfig {
            // Each read is forced non-null with !!, so a parcel holding a null list or string
            // throws here instead of falling back to the declared default.
            return SupportConfig(
                    parcel.createStringArrayList()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<SupportConfig?> {
            return arrayOfNulls(size)
        }

    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<SupportConfig> = Creator()
    }
}
