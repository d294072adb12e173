/*
 * Fetches the terms for a location and records acceptance of a terms version for that location,
 * passing both through subscribeOnIO. Unlike the fetch, acceptance yields a plain User rather than
 * a BaseResponse wrapper.
 */
package com.sysarel.fleetapi.repository

import com.sysarel.fleetapi.extension.subscribeOnIO
import com.sysarel.fleetapi.model.Terms
import com.sysarel.fleetapi.model.User
import com.sysarel.fleetapi.model.base.BaseResponse
import com.sysarel.fleetapi.service.TermsService

import io.reactivex.Single

import javax.inject.Inject

class TermsRepository @Inject constructor(private val service: TermsService) {

    /**
     * get Terms For Location
     */
    fun getTermsForLocation(locationId: Long): Single<BaseResponse<Terms>> =
            service.getTermsForLocation(locationId).subscribeOnIO()

    /**
     * accept Terms
     */
    fun acceptTerms(versionId: Long, locationId: Long): Single<User> =
            service.acceptTerms(versionId, locationId).subscribeOnIO()
}
