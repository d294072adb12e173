/*
 * Stores one intersection's location as a list of doubles and is the innermost level of the
 * Directions, Route, RouteLeg, RouteStep chain. It writes a length and then each value, and reads
 * them back in that same order.
 */
package com.sysarel.directionsapi.model

import android.os.Parcel
import android.os.Parcelable

data class RouteIntersection(val location: List<Double>) : Parcelable {


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The length lets the reader stop at the right place, so the next intersection's data
        // follows directly. An empty list writes just 0.
        dest.writeInt(location.size)
        location.forEach {
            dest.writeDouble(it)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RouteIntersection> = object : Parcelable.Creator<RouteIntersection> {
            override fun createFromParcel(source: Parcel): RouteIntersection {
                val size = source.readInt()
                // Reads exactly size doubles; for a two-value location the parcel holds 2 followed
                // by the two values.
                val location = MutableList<Double>(size) {
                    source.readDouble()
                }
                return RouteIntersection(location)
            }

            override fun newArray(size: Int): Array<RouteIntersection?> {
                return arrayOfNulls<RouteIntersection>(size)
            }
        }
    }
}
