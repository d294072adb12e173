/*
 * Turns a fleet-api Polygon into an ordered list of map LatLng points, skipping any coordinate
 * that lacks an index, latitude or longitude. Each point is inserted at its own index while
 * per-axis minimum and maximum corners are tracked. The finished list is reversed unless
 * isClockwise() reports it clockwise.
 */
package app.model

import com.google.android.gms.maps.model.LatLng
import com.sysarel.fleetapi.model.Polygon
import kotlin.ranges.coerceAtLeast
import kotlin.ranges.coerceAtMost

class PolygonViewModel(
    polygon: Polygon
) {
    val coordinates: ArrayList<LatLng> = ArrayList()

    private var minCoordinate: LatLng? = null

    private var maxCoordinate: LatLng? = null

    init {
        for (coordinate in polygon.coordinates) {
            if (coordinate.index != null
                && coordinate.lat != null
                && coordinate.lon != null) {
                // add(index, …) needs index ≤ current size, so indices must arrive without gaps,
                // e.g. 0,1,2; an index past the end throws IndexOutOfBoundsException.
                addCoordinate(coordinate.index!!, LatLng(coordinate.lat!!, coordinate.lon!!))
            }
        }

        if (!isClockwise()) {
            invert()
        }
    }

    /**
     * Sums lon_i·lat_j − lon_j·lat_i around the closed ring, with j wrapping to 0 after the last
     * point; a positive total counts as clockwise, and an empty list gives 0, so false.
     */
    fun isClockwise(): Boolean {
        val vertices = coordinates.size
        var sum = 0.0

        for (i in 0 until vertices) {
            val j = (i + 1) % vertices
            sum += (coordinates[i].longitude * coordinates[j].latitude) - (coordinates[j].longitude * coordinates[i].latitude)
        }

        return sum > 0
    }

    private fun addCoordinate(index: Int, coordinate: LatLng) {
        coordinates.add(index, coordinate)

        minCoordinate = if (minCoordinate == null) {
           coordinate
        }
        else {
            LatLng(minCoordinate!!.latitude.coerceAtMost(coordinate.latitude),
                minCoordinate!!.longitude.coerceAtMost(coordinate.longitude))
        }

        maxCoordinate = if (maxCoordinate == null) {
            coordinate
        }
        else {
            LatLng(maxCoordinate!!.latitude.coerceAtLeast(coordinate.latitude),
                maxCoordinate!!.longitude.coerceAtLeast(coordinate.longitude))
        }
    }

    fun invert() {
        coordinates.reverse()
    }
}
