/*
 * Wraps ReservationService calls for reservations and vehicle locks, one method per service call.
 * The command methods return the service call with subscribeOnIO applied. The two reads are
 * suspend functions that pass the service call to the inherited getResult.
 */
package com.sysarel.fleetapi.repository.reservation

import com.sysarel.fleetapi.extension.subscribeOnIO
import com.sysarel.fleetapi.model.ReservationRequestBody
import com.sysarel.fleetapi.repository.base.BaseRemoteDataSource
import com.sysarel.fleetapi.service.ReservationService
import javax.inject.Inject

class ReservationRemoteDataSource @Inject constructor(
    private val service: ReservationService
) : BaseRemoteDataSource() {

    /**
     * Picks the service overload by whether a position is known. With null, the position is left
     * out of the call instead of being sent as null. subscribeOnIO applies to whichever branch's
     * result is chosen.
     */
    fun endReservation(userId: Long, reservationId: Long, userPosition: LatLng?) =
        if (userPosition != null) {
            service.endReservation(userId, reservationId, userPosition)
        } else {
            service.endReservation(userId, reservationId)
        }.subscribeOnIO()

    fun disableCentralLock(userId: Long, reservationId: Long) =
        service.disableCentralLock(userId, reservationId).subscribeOnIO()

    /**
     * Wraps the Boolean in Lock, so locking and unlocking go through one service call. The saddle
     * and tailbox setters below follow the same pattern.
     */
    fun setCableLock(userId: Long, reservationId: Long, lock: Boolean) =
        service.setCableLock(userId, reservationId, Lock(lock)).subscribeOnIO()

    fun setSaddleLock(userId: Long, reservationId: Long, lock: Boolean) =
        service.setSaddleLock(userId, reservationId, Lock(lock)).subscribeOnIO()

    fun setTailboxLock(userId: Long, reservationId: Long, lock: Boolean) =
        service.setTailboxLock(userId, reservationId, Lock(lock)).subscribeOnIO()

    fun greet(reservationId: Long) = service.greet(reservationId).subscribeOnIO()

    fun open(userId: Long, reservationId: Long, requestBody: ReservationRequestBody) =
        service.open(userId, reservationId, requestBody).subscribeOnIO()

    fun quickRental(requestBody: ReservationRequestBody) =
        service.quickRental(requestBody).subscribeOnIO()

    fun requestOtp(reservationId: Long) = service.requestOtp(reservationId).subscribeOnIO()

    /**
     * refreshHardwareAuth defaults to false, so callers that leave it out send false to the
     * service.
     */
    suspend fun getReservation(userId: Long, reservationId: Long, refreshHardwareAuth: Boolean = false) =
        getResult { service.getReservation(userId, reservationId, refreshHardwareAuth) }

    suspend fun getReservationHistory(userId: Long) =
        getResult { service.getReservationHistory(userId) }
}
