/*
 * Holds the configuration in force and replaces it from fetches. fetchRemoteConfig observes the
 * API's live data until the first result that is no longer loading, then removes its observer.
 * Each call therefore settles at most once, with exactly one of its two callbacks.
 */
package com.sysarel.businesscomponents.configuration

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.sysarel.fleetapi.api.FleetAPI
import com.sysarel.fleetapi.common.FleetError
import com.sysarel.fleetapi.model.Resource
import com.sysarel.fleetapi.model.config.FleetConfig

/**
 * The fleet's remote configuration (feature switches and texts of every screen). Until a fetch
 * succeeds it is the configuration shipped with the app (defaultConfig); a failed fetch falls back
 * to the one stored by the last successful fetch, else to the shipped one.
 */
class CustomerConfiguration(
    private val fleetAPI: FleetAPI,
    private val defaultConfig: FleetConfig
) {

    /**
     * The configuration in force; read synchronously by the screens.
     */
    var remoteConfig: FleetConfig = defaultConfig
        private set

    /**
     * Fetches the configuration (through fleetAPI.config, stored for offline use). On success it is
     * in force and handed to onSuccess; on failure the fallback is in force and onError gets the
     * cause. Call on the main thread; the callbacks run there.
     */
    fun fetchRemoteConfig(onError: (Throwable) -> Unit, onSuccess: (FleetConfig) -> Unit) {
        val config: LiveData<Resource<FleetConfig>> = fleetAPI.config.getConfig()
        // observeForever needs no lifecycle owner, so the observer has to remove itself; every
        // call adds its own observer.
        config.observeForever(object : Observer<Resource<FleetConfig>> {
            override fun onChanged(value: Resource<FleetConfig>) {
                val fetched = value.data
                when {
                    // Loading updates are skipped and the observer stays registered.
                    value.status == Resource.Status.LOADING -> return
                    // A success without data falls through to the error branch and its fallback.
                    value.status == Resource.Status.SUCCESS && fetched != null -> {
                        config.removeObserver(this)
                        remoteConfig = fetched
                        onSuccess(fetched)
                    }
                    else -> {
                        config.removeObserver(this)
                        // An error result may still carry data, which is taken as the stored
                        // configuration; without it, the shipped one is used.
                        remoteConfig = fetched ?: defaultConfig
                        // A missing error is replaced by a FleetError, so onError always receives
                        // a cause.
                        onError(value.error ?: FleetError(message = "No configuration received"))
                    }
                }
            }
        })
    }
}
