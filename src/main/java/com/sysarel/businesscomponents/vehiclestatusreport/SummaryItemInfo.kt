/*
 * Holds one summary entry with an id, optional texts and an optional file, and moves it through a
 * Parcel. The fields are written and read in the same order.
 */
package com.sysarel.businesscomponents.vehiclestatusreport

import android.os.Parcel
import android.os.Parcelable
import java.io.File

data class SummaryItemInfo(
        val id: Int,
        var title: String? = null,
        var subtitle: String? = null,
        var hint: String? = null,
        var file: File? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(title)
        parcel.writeString(subtitle)
        parcel.writeString(hint)
        // File is Serializable, so it is written with Java serialization. Null is allowed here and
        // comes back as null.
        parcel.writeSerializable(file)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SummaryItemInfo> {
        override fun createFromParcel(parcel: Parcel): SummaryItemInfo {
            return SummaryItemInfo(
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readSerializable() as File?)
        }

        override fun newArray(size: Int): Array<SummaryItemInfo?> {
            return arrayOfNulls(size)
        }
    }

}
