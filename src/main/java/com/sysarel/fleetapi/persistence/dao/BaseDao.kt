/*
 * Declares the suspend insert, delete and update that every DAO inherits, so each entity's DAO
 * adds only its own queries.
 */
package com.sysarel.fleetapi.persistence.dao

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update

/**
 * The writes every DAO has; a saved row replaces the row with the same primary key.
 */
interface BaseDao<T> {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun save(obj: T)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun save(entities: List<T>)

    /**
     * Delete and update find their row by the entity's primary key.
     */
    @Delete
    suspend fun delete(obj: T)

    @Update
    suspend fun update(obj: T)
}
