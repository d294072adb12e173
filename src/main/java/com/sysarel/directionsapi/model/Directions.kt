/*
 * Wraps one Route so the whole route tree can travel in a Parcel. It writes no data of its own, so
 * its parcel content is exactly the Route's.
 */
package com.sysarel.directionsapi.model

import android.os.Parcel
import android.os.Parcelable

data class Directions(val route: Route) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        route.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Directions> = object : Parcelable.Creator<Directions> {
            override fun createFromParcel(source: Parcel): Directions {
                // Reads from where writeToParcel began, because no header comes before the route.
                val route = Route.CREATOR.createFromParcel(source)
                return Directions(route)
            }

            override fun newArray(size: Int): Array<Directions?> {
                return arrayOfNulls(size)
            }
        }
    }
}
