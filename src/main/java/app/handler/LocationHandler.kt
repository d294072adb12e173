/*
 * Loads locations from the fleet API and wraps each one in a LocationDTO. It keeps the full list,
 * plus the subset flagged for the location selector. Both lists change only inside the subscribe
 * callback of requestLocation.
 */
package app.handler

import app.dto.LocationDTO
import com.sysarel.fleetapi.api.FleetAPI
import com.sysarel.fleetapi.extension.observeOnMain
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class LocationHandler @Inject constructor(
    private val api: FleetAPI
) {

    companion object {
        private const val REQUEST_RETRY_DELAY = 3L
    }

    var locationsList: List<LocationDTO> = listOf()
        private set

    var locationsPickerList: List<LocationDTO> = listOf()
        private set

    fun requestLocation(
        onSuccess: () -> Unit = {},
        onError: (error: Throwable) -> Unit
    ): Disposable {
        // On any error, the request is resubscribed after a 3-second delay, with no limit on
        // retries.
        val disposable = api.location.locations
            .observeOnMain()
            .retryWhen { errors ->
                errors.delay(REQUEST_RETRY_DELAY, TimeUnit.SECONDS)
            }
            .flatMap { locations ->
                return@flatMap Single.just(locations.map {
                    LocationDTO(it)
                })
            }
            .subscribe({ locations ->
                locationsList = locations
                // For example, if two of five locations have showInLocationSelector set, the
                // picker list holds only those two.
                locationsPickerList = locations.filter { location ->
                    location.showInLocationSelector
                }
                onSuccess()
            }, { throwable ->
                onError(throwable)
            })
        // The caller owns the returned subscription and must dispose it to stop the retries.
        return disposable
    }

}
