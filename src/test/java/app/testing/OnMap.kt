/*
 * Drives the map screen of MainActivity from a test. It can leave the intro, fetch the GoogleMap,
 * feed a GPS position into Robolectric's LocationManager shadow, pinch the camera to a zoom and
 * find markers. Every step that changes something idles the main looper through AppRun afterwards,
 * so callers see the settled screen.
 */
package app.testing

import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import app.MainActivity
import app.R
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import org.robolectric.Shadows.shadowOf

/** The map screen as a user meets it: the map the MapView shows, the device's position, gestures. */
object OnMap {

    /** From the first start's tutorial back to the map (the back key). */
    fun closeIntro(main: MainActivity) {
        // A no-op unless the panel currently shows the intro, so it is safe to call after every
        // launch.
        if (AppRun.panelDestination(main) == R.id.introFragment) {
            main.onBackPressedDispatcher.onBackPressed()
            AppRun.idle(2)
        }
    }

    /** The map the screen's MapView holds. */
    fun map(main: MainActivity): GoogleMap {
        var map: GoogleMap? = null
        // getMapAsync answers through a callback; the local is set when that callback runs, and
        // idleUntil loops until it has.
        main.findViewById<MapView>(R.id.map).getMapAsync { map = it }
        AppRun.idleUntil { map != null }
        return map!!
    }

    /** The device reports this position (its satellite fix). */
    fun standAt(main: MainActivity, latitude: Double, longitude: Double) {
        val manager = main.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // The location goes through the LocationManager shadow, so the app receives it as a GPS
        // fix from its own listeners.
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            this.latitude = latitude
            this.longitude = longitude
            // A 5 m accuracy, with both clocks set to the present moment.
            accuracy = 5f
            time = System.currentTimeMillis()
            elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        })
        AppRun.idle()
    }

    /** A pinch to the zoom level: the finger on the map, then the camera moves as the gesture takes it. */
    fun pinchTo(main: MainActivity, map: GoogleMap, zoom: Float) {
        val touch = main.findViewById<View>(R.id.touch_detection_view)
        // The move happens between a down and an up on the touch detection view, so the app sees
        // the camera change while a finger rests on the map. Both events use time 0 and the point
        // (10, 10).
        touch.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(map.cameraPosition.target, zoom))
        touch.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10f, 10f, 0))
        AppRun.idle()
    }

    /** The marker drawn at this position, if any. */
    fun markerAt(map: GoogleMap, latitude: Double, longitude: Double): Marker? =
        map.markers.firstOrNull { it.position == LatLng(latitude, longitude) }
}
