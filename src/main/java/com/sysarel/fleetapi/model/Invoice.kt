/*
 * Holds an invoice's fields as an immutable value that Android can pass between components by
 * flattening it into a Parcel. writeToParcel and the private Parcel constructor must use the same
 * field order. Each nullable non-string field is preceded by an int flag: 0 for null, 1 for a
 * value. Strings are written directly. CREATOR rebuilds instances through that constructor.
 */
package com.sysarel.fleetapi.model

import android.os.Parcel
import android.os.Parcelable

data class Invoice(
    val invoiceId: Long? = null,
    val invoiceDate: String? = null,
    val totalPrice: String? = null,
    val currencyCode: String? = null,
    val status: Status? = null,
    val isoTotalPrice: Int? = null,
    val isoMinorUnitDecimals: Int? = null
) : Parcelable {

    /**
     * A flag of 0 returns null without reading a value. A null invoiceId therefore takes up a
     * single int, and the next read is invoiceDate.
     */
    private constructor(source: Parcel) : this(
        if(source.readInt() == 0) null else source.readLong(),
        source.readString(),
        source.readString(),
        source.readString(),
        if (source.readInt() == 0) null else Status.valueOf(source.readString()!!),
        if(source.readInt() == 0) null else source.readInt(),
        if(source.readInt() == 0) null else source.readInt()
        )


    override fun writeToParcel(dest: Parcel, flags: Int): Unit = with(dest) {
        if(invoiceId == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            invoiceId?.let {  writeLong(it) }
        }
        writeString(invoiceDate)
        writeString(totalPrice)
        writeString(currencyCode)
        // Writing the enum's name rather than its ordinal keeps the value readable even if Status
        // constants are reordered.
        if(status == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            status?.let {
                writeString(it.name)
            }
        }
        if(isoTotalPrice == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            isoTotalPrice?.let {  writeInt(it) }
        }
        if(isoMinorUnitDecimals == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            isoMinorUnitDecimals?.let {  writeInt(it) }
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Invoice> = object : Parcelable.Creator<Invoice> {
            override fun createFromParcel(source: Parcel): Invoice = Invoice(source)
            override fun newArray(size: Int): Array<Invoice?> = arrayOfNulls(size)
        }
    }
}
