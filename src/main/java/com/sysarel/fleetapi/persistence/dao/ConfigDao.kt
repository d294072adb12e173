/*
 * Gives the FleetConfig table the BaseDao writes plus one observable read of the stored
 * configuration.
 */
package com.sysarel.fleetapi.persistence.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.sysarel.fleetapi.model.config.FleetConfig

/**
 * ConfigDao_Impl supplies the bodies.
 */
@Dao
abstract class ConfigDao : BaseDao<FleetConfig> {

    /**
     * The stored configuration; null until one has been saved.
     */
    @Query("SELECT * FROM fleetconfig LIMIT 1")
    abstract fun getConfig(): LiveData<FleetConfig>
}
