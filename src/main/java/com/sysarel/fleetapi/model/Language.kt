/*
 * An immutable language record that is Parcelable. writeToParcel writes a presence flag, then
 * languageId only when it is non-null, then the two strings. The private constructor reads them
 * back in that same order.
 */
package com.sysarel.fleetapi.model

import android.os.Parcel
import android.os.Parcelable

data class Language(
    val languageId: Int? = null,
    val name: String? = null,
    val code: String? = null
) : Parcelable {

    private constructor(source: Parcel) : this(
        if(source.readInt() == 0) null else source.readInt(),
        source.readString(),
        source.readString()
        )


    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // For example, languageId 3 writes 1 and then 3, while null writes only 0, which the
        // constructor turns back into null.
        writeInt(if(languageId == null) 0 else 1)
        languageId?.let { writeInt(it) }
        writeString(name)
        writeString(code)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Language> = object : Parcelable.Creator<Language> {
            override fun createFromParcel(source: Parcel): Language = Language(source)
            override fun newArray(size: Int): Array<Language?> = arrayOfNulls(size)
        }
    }
}
