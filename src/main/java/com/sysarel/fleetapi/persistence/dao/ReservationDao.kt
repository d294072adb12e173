/*
 * Reads reservation rows through Room, each as LiveData that observers receive again whenever the
 * reservation table changes.
 */
package com.sysarel.fleetapi.persistence.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.sysarel.fleetapi.model.Reservation

@Dao
abstract class ReservationDao : BaseDao<Reservation> {

    /**
     * A single-row LiveData holds null when no row has that id.
     */
    @Query("SELECT * FROM reservation WHERE reservationId = :id")
    abstract fun getById(id: Long): LiveData<Reservation>

    @Query("SELECT * FROM reservation")
    abstract fun getAll(): LiveData<List<Reservation>>

    /**
     * The reservation only when it belongs to that user.
     */
    @Query("SELECT * FROM reservation WHERE reservationId = :id AND userId = :userId")
    abstract fun getByUserId(id: Long, userId: Long): LiveData<Reservation>

    /**
     * Gives an empty list, not null, when the user has no reservations.
     */
    @Query("SELECT * FROM reservation WHERE userId = :userId")
    abstract fun getAllForUserId(userId: Long): LiveData<List<Reservation>>
}
