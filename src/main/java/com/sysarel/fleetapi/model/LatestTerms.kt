/*
 * Carries seven nullable fields between Android components as a Parcel. The three strings are
 * written first, then four nullable numbers, each preceded by an int flag of 0 for null or 1 for
 * present. The private constructor reads in exactly that order, so adding or reordering a field
 * means changing both sides together.
 */
package com.sysarel.fleetapi.model

import android.os.Parcel
import android.os.Parcelable

data class LatestTerms(
    val templateLanguageCode: String? = null,
    val frontendUrl: String? = null,
    val content: String? = null,
    val templateVersionId: Int? = null,
    val templateLanguageId: Int? = null,
    val templateVersionCreatedAt: Long? = null,
    val termsReleaseId: Int? = null
) : Parcelable {

    /**
     * Each flag is read before its value. For example, templateVersionId 5 is read as flag 1, then
     * int 5.
     */
    private constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readString(),
        if(source.readInt() == 0) null else source.readInt(),
        if(source.readInt() == 0) null else source.readInt(),
        if(source.readInt() == 0) null else source.readLong(),
        if(source.readInt() == 0) null else source.readInt()
        )


    override fun writeToParcel(dest: Parcel, flags: Int): Unit = with(dest) {
        writeString(templateLanguageCode)
        writeString(frontendUrl)
        writeString(content)
        if(templateVersionId == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            templateVersionId?.let {  writeInt(it) }
        }
        if(templateLanguageId == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            templateLanguageId?.let {  writeInt(it) }
        }
        // templateVersionCreatedAt is written as a long, not an int. The constructor must read it
        // with readLong, or every later field is misread.
        if(templateVersionCreatedAt == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            templateVersionCreatedAt?.let {  writeLong(it) }
        }
        if(termsReleaseId == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            termsReleaseId?.let {  writeInt(it) }
        }
    }

    override fun describeContents() = 0

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<LatestTerms> = object : Parcelable.Creator<LatestTerms> {
            override fun createFromParcel(source: Parcel): LatestTerms = LatestTerms(source)
            override fun newArray(size: Int): Array<LatestTerms?> = arrayOfNulls(size)
        }
    }
}
