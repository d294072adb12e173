/*
 * Fetches all territories through a function and the incentive territories through a property.
 * Both are IO-scheduled Singles of bare lists, and the property getter builds a new Single on each
 * read.
 */
package com.sysarel.fleetapi.repository

import com.sysarel.fleetapi.extension.subscribeOnIO
import com.sysarel.fleetapi.model.Territory
import com.sysarel.fleetapi.service.TerritoryService
import io.reactivex.Single
import javax.inject.Inject

class TerritoryRepository @Inject constructor(private val service: TerritoryService) {

    fun getTerritories(): Single<List<Territory>> = service.getTerritories().subscribeOnIO()

    val incentiveTerritories: Single<List<Territory>>
        get() = service.getIncentiveTerritories().subscribeOnIO()
}
