/*
 * Holds a step's intersections and serializes them as a count followed by each intersection's own
 * count and doubles. It reads them back in the same nested order.
 */
package com.sysarel.directionsapi.model

import android.os.Parcel
import android.os.Parcelable

data class RouteStep(val intersections: List<RouteIntersection>) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Zero intersections writes only 0, and reading that yields an empty list.
        dest.writeInt(intersections.size)
        intersections.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RouteStep> = object : Parcelable.Creator<RouteStep> {
            override fun createFromParcel(source: Parcel): RouteStep {
                val size = source.readInt()
                // The size read just above decides how many intersection records are consumed. A
                // wrong count shifts every later read.
                val list = MutableList<RouteIntersection>(size) {
                    RouteIntersection.CREATOR.createFromParcel(source)
                }
                return RouteStep(list)
            }

            override fun newArray(size: Int): Array<RouteStep?> {
                return arrayOfNulls<RouteStep>(size)
            }
        }
    }

}
