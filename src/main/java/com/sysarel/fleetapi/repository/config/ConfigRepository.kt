/*
 * Serves the instance configuration from ConfigDao, refreshed by one network call each time
 * getConfig builds a new LiveData.
 */
package com.sysarel.fleetapi.repository.config

import androidx.lifecycle.LiveData
import com.sysarel.fleetapi.model.Resource
import com.sysarel.fleetapi.model.config.FleetConfig
import com.sysarel.fleetapi.persistence.dao.ConfigDao
import com.sysarel.fleetapi.repository.base.cachedResource
import javax.inject.Inject

/**
 * The remote app configuration, kept in the database so the last one known is at hand offline.
 */
class ConfigRepository @Inject constructor(
    private val remoteDataSource: ConfigRemoteDataSource,
    private val dao: ConfigDao
) {

    /**
     * The network answer is the BaseResponse wrapper and only its data is saved. When that data is
     * null nothing is written, yet success is still emitted with the stored config.
     */
    fun getConfig(): LiveData<Resource<FleetConfig>> = cachedResource(
        databaseQuery = { dao.getConfig() },
        networkCall = { remoteDataSource.getConfig() },
        saveCallResult = { response -> response.data?.let { dao.save(it) } }
    )
}
