/*
 * Runs ConfigService.getConfig through getResult, so the config call answers a Resource instead of
 * a Response or an exception.
 */
package com.sysarel.fleetapi.repository.config

import com.sysarel.fleetapi.repository.base.BaseRemoteDataSource
import com.sysarel.fleetapi.service.ConfigService
import javax.inject.Inject

class ConfigRemoteDataSource @Inject constructor(
    private val service: ConfigService
) : BaseRemoteDataSource() {

    suspend fun getConfig() = getResult { service.getConfig() }
}
