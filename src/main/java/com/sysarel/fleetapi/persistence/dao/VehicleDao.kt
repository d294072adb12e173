/*
 * Stores vehicles through Room, with LiveData reads, a delete-all, and a transactional replace
 * built from deleteAll followed by save.
 */
package com.sysarel.fleetapi.persistence.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.sysarel.fleetapi.model.Vehicle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Dao
abstract class VehicleDao : BaseDao<Vehicle> {

    /**
     * Replaces every stored vehicle with the given ones, in one transaction.
     */
    @Transaction
    open suspend fun deleteAndInsert(entities: List<Vehicle>) {
        // Both steps share one transaction, so observers never see the empty table between delete
        // and insert, and a failing save rolls the delete back.
        deleteAll()
        save(entities)
    }

    /**
     * save for callers outside coroutines (the app's Java code): runs on the IO dispatcher and
     * returns at once.
     */
    fun saveAsync(obj: Vehicle) {
        // The scope is created for each call and kept by no one, so nothing waits for the save or
        // can cancel it.
        CoroutineScope(Dispatchers.IO).launch { save(obj) }
    }

    @Query("DELETE FROM vehicle")
    abstract fun deleteAll()

    @Query("SELECT * FROM vehicle WHERE carId = :id")
    abstract fun getById(id: Long): LiveData<Vehicle>

    @Query("SELECT * FROM vehicle")
    abstract fun getAll(): LiveData<List<Vehicle>>
}
