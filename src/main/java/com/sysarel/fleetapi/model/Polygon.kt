/*
 * Carries a polygon's optional id, its cutout flag and its ordered border points, and flattens
 * them into an Android Parcel and back. The Parcel constructor must read the fields in exactly the
 * order writeToParcel writes them, because Parcel data has no field names.
 */
package com.sysarel.fleetapi.model

import android.os.Parcel
import android.os.Parcelable

data class Polygon(val polygonId: Int? = null,
                   val isCutout: Boolean = false,
                   val coordinates: List<PolygonCoordinate> = emptyList()): Parcelable {
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readInt() != 0,
            mutableListOf<PolygonCoordinate>().apply {
                // Reads the point count that was written first, then hands the parcel to
                // PolygonCoordinate once for each point; a count of 0 yields an empty list.
                repeat(parcel.readInt()) {
                    add(PolygonCoordinate.CREATOR.createFromParcel(parcel))
                }
            }) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (polygonId == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(polygonId)
        }
        parcel.writeInt(if (isCutout) 1 else 0)
        parcel.writeInt(coordinates.size)
        for (coordinate in coordinates) {
            coordinate.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Polygon> {
        override fun createFromParcel(parcel: Parcel): Polygon {
            return Polygon(parcel)
        }

        override fun newArray(size: Int): Array<Polygon?> {
            return arrayOfNulls(size)
        }
    }
}
