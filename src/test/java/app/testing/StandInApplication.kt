/*
 * Prepares the process before CarSharingApplication starts. It grants the location permissions,
 * clears the previous process state, starts FleetBackend and resets it to its seed, and writes the
 * server URL through UrlChangeHandler. super.onCreate must run last, because it reads that stored
 * URL.
 */
package app.testing

import android.Manifest
import app.CarSharingApplication
import com.sysarel.fleetapi.common.UrlChangeHandler
import com.sysarel.testing.FreshProcess
import org.robolectric.Shadows.shadowOf
import stubs.fleetbackend.FleetBackend

/**
 * The app itself, started against the stand-in back end: the server is started (back at its seed)
 * and its URL stored through the debug menu's own setting before the app reads that setting and
 * builds its API client. The user has allowed the location (the system's permission dialog is not
 * the app's).
 */
class StandInApplication : CarSharingApplication() {
    /** The remote configuration in force (the shipped one, id 0, until the back end's is fetched). */
    val configuration get() = remoteConfig

    override fun onCreate() {
        // Granted before anything else, so the app never reaches the system permission request.
        shadowOf(this).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // The reset comes before the server and URL are set, so it cannot erase the URL written
        // next.
        FreshProcess.reset(this)
        FleetBackend.start()
        FleetBackend.reset()
        UrlChangeHandler.setUrl(FleetBackend.url, this)
        super.onCreate()
    }

    /** The process ends with the test: the next test (whatever its application) starts without this one's state. */
    override fun onTerminate() {
        super.onTerminate()
        // Runs after the app's own teardown, so nothing written during teardown remains.
        FreshProcess.reset(this)
    }
}
