/*
 * Pairs a terms release id with its list of Template entries and writes both into a Parcel,
 * placing each template's own Parcel layout directly inside this one.
 */
package com.sysarel.fleetapi.model

import android.os.Parcel
import android.os.Parcelable

data class Terms(
    val termsReleaseId: Long? = null,
    val templates: List<Template>? = null
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (termsReleaseId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(termsReleaseId)
        }
        // A null list writes only 0, while an empty list writes 1 then size 0, so the reader can
        // tell the two apart. Two templates give 1, 2, then two template blocks.
        if (templates == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // size followed by each template, without per-item presence markers
            parcel.writeInt(templates.size)
            for (template in templates) {
                template.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Terms> {
        override fun createFromParcel(parcel: Parcel): Terms {
            val termsReleaseId = if (parcel.readInt() == 0) null else parcel.readLong()
            var templates: ArrayList<Template>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                // Capacity is set to size up front, and each template is read with
                // Template.CREATOR in list order, matching the loop in writeToParcel.
                templates = ArrayList(size)
                repeat(size) {
                    templates.add(Template.CREATOR.createFromParcel(parcel))
                }
            }
            return Terms(termsReleaseId, templates)
        }

        override fun newArray(size: Int): Array<Terms?> {
            return arrayOfNulls(size)
        }
    }
}
