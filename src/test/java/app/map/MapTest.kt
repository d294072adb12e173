/*
 * Checks the map's content from the backend's data: vehicle and point-of-interest markers,
 * territory polygons, the city marker when zoomed out, a vehicle's card with the walking route,
 * and a point of interest's detail. Markers are found by coordinate through OnMap.markerAt, which
 * gives null where none stands. Each test therefore waits for a known vehicle marker before
 * reading the map.
 */
package app.map

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.MainActivity
import app.R
import app.testing.AppRun
import app.testing.OnMap
import app.testing.StandInApplication
import com.google.android.gms.maps.model.LatLng
import com.sysarel.fleetapi.model.Territory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class MapTest {

    /** The stand-in's vehicles, territories and points of interest on the map; zoomed out, the city. */
    @Test
    fun theMapShowsVehiclesTerritoriesAndPointsOfInterestAndZoomedOutTheCities() {
        val main = AppRun.launch() as MainActivity
        OnMap.closeIntro(main)
        val map = OnMap.map(main)
        AppRun.idleUntil { OnMap.markerAt(map, 52.5208, 13.4094) != null }

        // the available vehicles in view (Berlin-Mitte at zoom 13), not the unavailable one, and both points of interest
        for ((lat, lon) in listOf(52.5208 to 13.4094, 52.5163 to 13.3777, 52.5225 to 13.402, 52.5075 to 13.3904, 52.5232 to 13.411, 52.5251 to 13.3694)) {
            assertNotNull("marker at $lat,$lon", OnMap.markerAt(map, lat, lon))
        }
        // The vehicle at this coordinate is the unavailable one, so no marker may stand there.
        assertNull(OnMap.markerAt(map, 52.501, 13.418))
        // Every marker, vehicle or point of interest, has its own icon set.
        assertTrue(map.markers.all { it.icon != null })
        // the business area's outline and the no-parking and low-speed zones, which a tap explains
        val territories = map.polygons.mapNotNull { it.tag as? Territory }
        // The list is compared in order, so only these three polygons may carry a Territory tag,
        // in this order.
        assertEquals(listOf("Berlin business area", "Tiergarten", "Museum Island"), territories.map { it.title })
        // The tap falls inside the Tiergarten zone; its explanation may show as text anywhere in
        // the window.
        map.clickAt(LatLng(52.514, 13.356))
        AppRun.idle(2)
        assertTrue(texts(main.window.decorView).contains("Tiergarten"))

        // zoomed out: the city instead of the vehicles, and the city picker; a tap on the city zooms in again
        OnMap.pinchTo(main, map, 9f)
        // At zoom 9, the city's marker stands at its own coordinate.
        val city = OnMap.markerAt(map, 52.5219, 13.4132)
        assertNotNull(city)
        // The vehicle markers go away while the city marker shows.
        AppRun.idleUntil { OnMap.markerAt(map, 52.5208, 13.4094) == null }
        assertTrue(texts(main.findViewById(R.id.location_picker)).contains("Berlin"))
        map.clickMarker(city!!)
        AppRun.idleUntil { OnMap.markerAt(map, 52.5208, 13.4094) != null }
        // The city tap sets the zoom to exactly 11, compared as a float.
        assertEquals(11f, map.cameraPosition.zoom)
    }

    /** A tap on a vehicle's marker shows its card (vehicle, price, range) and the route line to it. */
    @Test
    fun aTapOnAVehicleShowsItsCard() {
        val main = AppRun.launch() as MainActivity
        OnMap.closeIntro(main)
        val map = OnMap.map(main)
        AppRun.idleUntil { OnMap.markerAt(map, 52.5208, 13.4094) != null }
        map.clickMarker(OnMap.markerAt(map, 52.5208, 13.4094)!!)
        AppRun.idle()
        // vehicle, plate and type, its range, the price per minute (and parked), where it stands
        val card = texts(main.findViewById(R.id.placeholder_card))
        for (text in listOf("City EV", "B-ZP 1001", "Compact car", "82%", "0.29 €", "0.10 €/min", "Alexanderplatz 3")) {
            // Texts are matched as substrings, since one line may hold more than the checked
            // value.
            assertTrue("$text in $card", card.any { it.contains(text) })
        }
        // the user's position known, the walking route from it to the vehicle (the directions server's) is drawn
        OnMap.standAt(main, 52.5163, 13.3777)
        // The route is drawn only once the position is known.
        AppRun.idleUntil { map.polylines.isNotEmpty() }
        val route = map.polylines.single().points
        assertEquals(LatLng(52.5163, 13.3777), route.first())
        assertEquals(LatLng(52.5208, 13.4094), route.last())
        // More than four points means a route from the directions server, not just its two ends.
        assertTrue(route.size > 4)
    }

    /** A tap on a point of interest opens its detail. */
    @Test
    fun aTapOnAPointOfInterestOpensItsDetail() {
        val main = AppRun.launch() as MainActivity
        OnMap.closeIntro(main)
        val map = OnMap.map(main)
        AppRun.idleUntil { OnMap.markerAt(map, 52.5232, 13.411) != null }
        map.clickMarker(OnMap.markerAt(map, 52.5232, 13.411)!!)
        AppRun.idle(3)
        assertEquals(R.id.pointOfInterestDetailFragment, AppRun.panelDestination(main))
        val detail = texts(main.findViewById(R.id.nav_host_fragment_panel))
        assertTrue(detail.contains("Charging hub Alexanderplatz"))
        assertTrue(detail.contains("Karl-Liebknecht-Straße 8"))
        assertTrue(detail.contains("Fast chargers for the cars of the fleet."))
        main.findViewById<View>(R.id.pointOfInterestDetailButtonBack).performClick()
        AppRun.idle(2)
        assertEquals(R.id.basePanelFragment, AppRun.panelDestination(main))
    }

    private fun texts(view: View): List<String> = when {
        // Reads texts the same way as in FindVehicleTest: only shown views count, text views give
        // their text, and groups give their children's texts depth first.
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
