/*
 * Holds a leg's steps and writes them to a Parcel as a count followed by each step.
 * createFromParcel reads them back in the same order.
 */
package com.sysarel.directionsapi.model

import android.os.Parcel
import android.os.Parcelable

data class RouteLeg(val steps: List<RouteStep>) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writing and reading must use the same field order, or everything after this point in the
        // parcel is misread.
        dest.writeInt(steps.size)
        steps.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RouteLeg> = object : Parcelable.Creator<RouteLeg> {
            override fun createFromParcel(source: Parcel): RouteLeg {
                val size = source.readInt()
                // Each step consumes its own count and intersections before the next step starts.
                val list = MutableList<RouteStep>(size) {
                    RouteStep.CREATOR.createFromParcel(source)
                }
                return RouteLeg(list)
            }

            override fun newArray(size: Int): Array<RouteLeg?> {
                return arrayOfNulls<RouteLeg>(size)
            }
        }
    }

}
