/*
 * Loads points of interest and unwraps the response's data, so subscribers get a plain list. Each
 * read of the property builds a new IO-scheduled Single.
 */
package com.sysarel.fleetapi.repository

import com.sysarel.fleetapi.extension.subscribeOnIO
import com.sysarel.fleetapi.model.PointOfInterest
import com.sysarel.fleetapi.service.PointsOfInterestService
import io.reactivex.Single
import javax.inject.Inject

class PointsOfInterestRepository @Inject constructor(private val service: PointsOfInterestService) {

    /**
     * An answer without data is an empty list.
     */
    val pointsOfInterest: Single<List<PointOfInterest>>
        get() = service.getPointsOfInterest().map { it.data ?: emptyList() }.subscribeOnIO()
}
