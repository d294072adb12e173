/*
 * Describes one template version with its ids, content and language fields, and makes it
 * Parcelable. writeToParcel and createFromParcel must keep the same field order and the same int,
 * long or string type for each slot. Terms writes Template objects inline through writeToParcel
 * and reads them back through this CREATOR.
 */
package com.sysarel.fleetapi.model

import android.os.Parcel
import android.os.Parcelable

data class Template(
    val templateVersionId: Long? = null,
    val templateId: Int? = null,
    val languageId: Int? = null,
    val content: String? = null,
    val locationId: Int? = null,
    val frontendUrl: String? = null,
    val createdAt: String? = null,
    val languageCode: String? = null
) : Parcelable {

    /**
     * Nullable numbers get a 0 or 1 presence flag before the value. Here the properties are vals,
     * so the null check smart-casts them and no !! is needed. templateVersionId is the only field
     * written as a long.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (templateVersionId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(templateVersionId)
        }
        if (templateId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(templateId)
        }
        if (languageId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(languageId)
        }
        parcel.writeString(content)
        if (locationId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(locationId)
        }
        parcel.writeString(frontendUrl)
        parcel.writeString(createdAt)
        parcel.writeString(languageCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Template> {
        override fun createFromParcel(parcel: Parcel): Template {
            // When a reader sees flag 0 it skips the value read, so a null templateId leaves the
            // stream at the languageId flag.
            return Template(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Template?> {
            return arrayOfNulls(size)
        }
    }
}
