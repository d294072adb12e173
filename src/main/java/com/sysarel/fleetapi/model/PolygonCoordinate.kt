/*
 * Holds one optional border point (index, latitude, longitude) and moves it through a Parcel, so
 * Polygon can embed its points inline in its own parcel.
 */
package com.sysarel.fleetapi.model

import android.os.Parcel
import android.os.Parcelable

/**
 * @property index (optional) Border point index.
 * @property lat (optional) Border point latitude.
 * @property lon (optional) Border point longitude.
 */
data class PolygonCoordinate(val index:	Int? = null,
                             val lat: Double? = null,
                             val lon:	Double? = null): Parcelable {
    /**
     * Each nullable field is preceded by a presence int: 0 means null and no value follows, and
     * any other int means the value is read next.
     */
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            if (parcel.readInt() == 0) null else parcel.readDouble()) {
    }

    /**
     * Example: index 3, lat null and lon 2.5 write the int 1, the int 3, the int 0, the int 1 and
     * then the double 2.5.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (index == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(index)
        }
        if (lat == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeDouble(lat)
        }
        if (lon == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeDouble(lon)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PolygonCoordinate> {
        override fun createFromParcel(parcel: Parcel): PolygonCoordinate {
            return PolygonCoordinate(parcel)
        }

        override fun newArray(size: Int): Array<PolygonCoordinate?> {
            return arrayOfNulls(size)
        }
    }
}
