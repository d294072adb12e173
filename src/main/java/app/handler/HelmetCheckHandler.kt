/*
 * Sends a helmet check for a reservation through the injected fleet API and maps the outcome to
 * success or error callbacks. Dependencies are injected in the constructor, so api and log are set
 * before any method call.
 */
package app.handler

import app.injection.ApplicationModule
import com.sysarel.fleetapi.api.FleetAPI
import com.sysarel.lib_logger.WunderLogger
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class HelmetCheckHandler {
    @Inject
    lateinit var api: FleetAPI

    @Inject
    lateinit var log: WunderLogger

    companion object {
        /**
         * Shared by every instance through the companion object; it defaults to a no-op until some
         * caller assigns it.
         */
        var requestNext = {}
    }

    private var disposable: Disposable? = null

    init {
        ApplicationModule.getAggregatorEntryPoint().inject(this)
    }

    fun onDestroy() {
        disposable?.dispose()
    }


    fun sendHelmetCheck(reservationId: Long, onSuccess: () -> Unit = {}, onError: () -> Unit = {}) {
        // Each call replaces the stored subscription, so onDestroy disposes only the most recent
        // request.
        disposable =
            api.notification.sendHelmetCheck(reservationId).observeOn(AndroidSchedulers.mainThread())
                .toObservable()
                .subscribe({ response ->
                    onSuccess()
                }, {
                    // The error is passed on only after onError has run.
                    onError()
                    log.error(it)
                })
    }

}
