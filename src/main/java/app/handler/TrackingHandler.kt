/*
 * Reports app opens to the backend and app start or resume events to analytics. trackAppOpen sends
 * coordinates and an optional user id, then delivers the reply or error on the main thread. Its
 * subscription is kept in a CompositeDisposable that dispose() clears. trackAppLifecycle runs
 * synchronously and notifies both the injected AnalyticsWrapper and the TrackingManager passed
 * with each call.
 */
package app.handler

import app.tracking.AnalyticsWrapper
import app.tracking.TrackingManager
import com.google.android.gms.maps.model.LatLng
import com.sysarel.fleetapi.api.FleetAPI
import com.sysarel.fleetapi.extension.disposeWith
import com.sysarel.fleetapi.model.base.DefaultV3Response
import com.sysarel.lib_logger.WunderLogger
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class TrackingHandler @Inject constructor(
    private val api: FleetAPI,
    private val analytics: AnalyticsWrapper,
    private val log: WunderLogger
) {
    private val compositeDisposable = CompositeDisposable()

    fun dispose() {
        // clear() disposes the current subscriptions but leaves the container usable for later
        // ones.
        compositeDisposable.clear()
    }

    @JvmOverloads
    fun trackAppOpen(
        lat: Double, lon: Double, userId: Long?,
        onSuccess: (response: DefaultV3Response) -> Unit = {},
        onError: (throwable: Throwable) -> Unit = {}
    ) {
        api.log
            .trackAppOpen(lat, lon, userId)
            .observeOn(AndroidSchedulers.mainThread())
            .toObservable()
            .subscribe({
                onSuccess(it)
            }, {
                // Each failure is both handed to the caller and logged, while successes are not
                // logged.
                onError(it)
                log.error(it)
            }).disposeWith(compositeDisposable)
    }


    fun trackAppLifecycle(
        isOnStart: Boolean,
        location: LatLng?,
        trackingManager: TrackingManager
    ) {
        // isOnStart true records a start and false records a resume. Coordinates are sent only
        // when location is non-null, and trackingManager is notified in every case.
        if (isOnStart) {
            when {
                location != null -> analytics.trackAppStarted(
                    location.latitude, location.longitude
                )
                else -> analytics.trackAppStarted()
            }

            trackingManager.trackAppStarted()
        } else {
            when {
                location != null -> analytics.trackAppResumed(location.latitude, location.longitude)
                else -> analytics.trackAppResumed()
            }

            trackingManager.trackAppResumed()
        }
    }
}
