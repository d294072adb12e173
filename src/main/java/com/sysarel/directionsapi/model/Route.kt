/*
 * Holds a route's legs and flattens them into a Parcel as a count followed by each leg in order.
 * createFromParcel rebuilds them by reading the same sequence.
 */
package com.sysarel.directionsapi.model

import android.os.Parcel
import android.os.Parcelable

data class Route(val legs: List<RouteLeg>) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count must come first because createFromParcel reads it to know how many legs
        // follow. For example, 2 is written and then two legs.
        dest.writeInt(legs.size)
        legs.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Route> = object : Parcelable.Creator<Route> {
            override fun createFromParcel(source: Parcel): Route {
                val size = source.readInt()
                // Each leg read moves the shared parcel position forward, so legs come back in the
                // order they were written.
                val list = MutableList<RouteLeg>(size) {
                    RouteLeg.CREATOR.createFromParcel(source)
                }
                return Route(list)
            }

            override fun newArray(size: Int): Array<Route?> {
                return arrayOfNulls(size)
            }
        }
    }
}
