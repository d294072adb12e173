/*
 * Reads vehicle types through Room as LiveData, emitted again whenever the vehicletype table
 * changes; a missing id gives null.
 */
package com.sysarel.fleetapi.persistence.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.sysarel.fleetapi.model.VehicleType

@Dao
abstract class VehicleTypeDao : BaseDao<VehicleType> {

    @Query("SELECT * FROM vehicletype WHERE vehicleTypeId = :id")
    abstract fun getById(id: Long): LiveData<VehicleType>

    @Query("SELECT * FROM vehicletype")
    abstract fun getAll(): LiveData<List<VehicleType>>
}
