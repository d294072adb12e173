package app.testing

import android.Manifest
import app.CarSharingApplication
import com.sysarel.fleetapi.common.UrlChangeHandler
import com.sysarel.fleetapi.configuration.ApiConfiguration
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
    override fun onCreate() {
        shadowOf(this).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        FreshProcess.reset(this)
        // the earlier test's process ends: its logcat readers (LogHandler, one per log level, each
        // holding an IO thread while it reads) stop, or they would starve Dispatchers.IO
        ProcessHandle.current().children().forEach { it.destroy() }
        // a new process has no credentials of an earlier test's user
        ApiConfiguration.clearAuthentication()
        FleetBackend.start()
        FleetBackend.reset()
        UrlChangeHandler.setUrl(FleetBackend.url, this)
        super.onCreate()
    }
}
