/*
 * Reports an app open with latitude, longitude and a user id that may be null, as an IO-scheduled
 * Single carrying a v3 response.
 */
package com.sysarel.fleetapi.repository

import com.sysarel.fleetapi.extension.subscribeOnIO
import com.sysarel.fleetapi.model.base.DefaultV3Response
import com.sysarel.fleetapi.service.LogService
import io.reactivex.Single
import javax.inject.Inject

class LogRepository @Inject constructor(private val service: LogService) {

    fun trackAppOpen(lat: Double, lon: Double, userId: Long?): Single<DefaultV3Response> =
        service.trackAppOpen(lat, lon, userId).subscribeOnIO()
}
