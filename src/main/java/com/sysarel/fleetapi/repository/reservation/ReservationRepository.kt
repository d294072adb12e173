/*
 * Splits reservation access in two. The reads return LiveData through cachedResource and store the
 * answers in ReservationDao. Every command returns whatever the data source call returns,
 * untouched and not cached.
 */
package com.sysarel.fleetapi.repository.reservation

import androidx.lifecycle.LiveData
import com.sysarel.fleetapi.common.FleetError
import com.sysarel.fleetapi.model.Reservation
import com.sysarel.fleetapi.model.ReservationRequestBody
import com.sysarel.fleetapi.model.Resource
import com.sysarel.fleetapi.persistence.dao.ReservationDao
import com.sysarel.fleetapi.repository.base.cachedResource
import javax.inject.Inject

/**
 * Reservations: reads go through the database (the last answer stays at hand), commands go
 * straight to the back end.
 */
class ReservationRepository @Inject constructor(
    private val remoteDataSource: ReservationRemoteDataSource,
    private val dao: ReservationDao
) {

    /**
     * A v3 answer carrying an error code is an error, not a reservation.
     */
    @JvmOverloads
    fun getReservation(userId: Long, reservationId: Long, refreshHardwareAuth: Boolean = false): LiveData<Resource<Reservation>> =
        cachedResource(
            databaseQuery = { dao.getByUserId(reservationId, userId) },
            networkCall = {
                val result = remoteDataSource.getReservation(userId, reservationId, refreshHardwareAuth)
                val reservation = result.data
                if (reservation?.code != null) {
                    // Message and error are both filled from the answer's error text. As an error
                    // this fails cachedResource's success check, so nothing is saved and the
                    // stored reservation is emitted with this FleetError.
                    Resource.error(FleetError(message = reservation.error, error = reservation.error,
                        code = reservation.code, key = reservation.key))
                } else {
                    // No code means the data source's Resource passes on as it is, success or
                    // failure; a successful answer is then stored by dao.save.
                    result
                }
            },
            saveCallResult = { dao.save(it) }
        )

    /**
     * Reads every stored reservation of the user; the list from the back end is handed to dao.save
     * as a whole.
     */
    fun getReservationHistory(userId: Long): LiveData<Resource<List<Reservation>>> =
        cachedResource(
            databaseQuery = { dao.getAllForUserId(userId) },
            networkCall = { remoteDataSource.getReservationHistory(userId) },
            saveCallResult = { dao.save(it) }
        )

    /**
     * userPosition may be null and is passed on as it is.
     */
    fun endReservation(userId: Long, reservationId: Long, userPosition: LatLng?) =
        remoteDataSource.endReservation(userId, reservationId, userPosition)

    /**
     * Needs both ids, like the other v3 lock commands.
     */
    fun disableCentralLock(userId: Long, reservationId: Long) =
        remoteDataSource.disableCentralLock(userId, reservationId)

    /**
     * lock true locks, false unlocks; the same rule holds for the saddle and tailbox calls below.
     */
    fun setCableLock(userId: Long, reservationId: Long, lock: Boolean) =
        remoteDataSource.setCableLock(userId, reservationId, lock)

    fun setSaddleLock(userId: Long, reservationId: Long, lock: Boolean) =
        remoteDataSource.setSaddleLock(userId, reservationId, lock)

    fun setTailboxLock(userId: Long, reservationId: Long, lock: Boolean) =
        remoteDataSource.setTailboxLock(userId, reservationId, lock)

    /**
     * Takes only the reservation id; unlike the v3 commands it needs no userId.
     */
    fun greet(reservationId: Long) = remoteDataSource.greet(reservationId)

    /**
     * requestBody carries the one-time code when opening asks for one; requestOtp sends that code.
     */
    fun open(userId: Long, reservationId: Long, requestBody: ReservationRequestBody) =
        remoteDataSource.open(userId, reservationId, requestBody)

    /**
     * No reservation id: the body names the vehicle.
     */
    fun quickRental(requestBody: ReservationRequestBody) = remoteDataSource.quickRental(requestBody)

    /**
     * Asks for the code that open then needs; only the reservation id is sent.
     */
    fun requestOtp(reservationId: Long) = remoteDataSource.requestOtp(reservationId)
}
