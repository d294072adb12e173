/*
 * Declares the Retrofit calls behind ReservationRepository. Only the two reads are suspend
 * functions returning a Response, the shape getResult takes; every command returns a Single. The
 * v3 paths carry both userId and reservationId and answer a bare Reservation, while the v4 calls
 * need only the reservation id and answer a BaseResponse. endReservation is overloaded, with and
 * without a position body, on the same path.
 */
package com.sysarel.fleetapi.service

import com.sysarel.fleetapi.model.Reservation
import com.sysarel.fleetapi.model.ReservationRequestBody
import com.sysarel.fleetapi.model.base.BaseResponse
import com.sysarel.fleetapi.repository.reservation.LatLng
import com.sysarel.fleetapi.repository.reservation.Lock
import com.sysarel.fleetapi.service.BaseService.Companion.V3
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Reservation calls. The user-scoped ones are legacy v3 calls answering the bare Reservation
 * (code/error/key set on failure); the one-time code and the greeting are v4.
 */
interface ReservationService : BaseService {

    /**
     * refreshHardwareAuth asks for a fresh hardware authorisation (hardwareAuth/openPin).
     */
    @GET("${V3}users/{userId}/reservations/{reservationId}")
    suspend fun getReservation(
        @Path("userId") userId: Long,
        @Path("reservationId") reservationId: Long,
        @Query("refreshHardwareAuth") refreshHardwareAuth: Boolean
    ): Response<Reservation>

    /**
     * Answers the bare list without a BaseResponse wrapper, so it can be stored as it comes.
     */
    @GET("${V3}users/{userId}/reservations")
    suspend fun getReservationHistory(@Path("userId") userId: Long): Response<List<Reservation>>

    /**
     * Ends the rental where the user stands.
     */
    @POST("${V3}users/{userId}/reservations/{reservationId}/end")
    fun endReservation(
        @Path("userId") userId: Long,
        @Path("reservationId") reservationId: Long,
        @Body userPosition: LatLng
    ): Single<Reservation>

    /**
     * Ends the rental without a user position.
     */
    @POST("${V3}users/{userId}/reservations/{reservationId}/end")
    fun endReservation(
        @Path("userId") userId: Long,
        @Path("reservationId") reservationId: Long
    ): Single<Reservation>

    /**
     * Opens the reserved vehicle; the body's otp carries the one-time code when the back end asked
     * for one (error codes 10500/10501 ask for it, 10502 rejects it).
     */
    @POST("${V3}users/{userId}/reservations/{reservationId}/car/open")
    fun open(
        @Path("userId") userId: Long,
        @Path("reservationId") reservationId: Long,
        @Body requestBody: ReservationRequestBody
    ): Single<Reservation>

    /**
     * Reserves and opens a vehicle in one step (body carId).
     */
    @POST("${V3}reservations/quickRental/")
    fun quickRental(@Body requestBody: ReservationRequestBody): Single<Reservation>

    /**
     * Sends the one-time code for opening by SMS.
     */
    @POST("reservations/{reservationId}/otp")
    fun requestOtp(@Path("reservationId") reservationId: Long): Single<BaseResponse<Unit>>

    /**
     * Makes the vehicle greet (lights/horn) so the user finds it.
     */
    @POST("reservations/{reservationId}/greet")
    fun greet(@Path("reservationId") reservationId: Long): Single<BaseResponse<Any>>

    /**
     * Switches off the reserved vehicle's central lock; it sends no body and answers a bare
     * Reservation.
     */
    @POST("${V3}users/{userId}/reservations/{reservationId}/central-lock/disable")
    fun disableCentralLock(
        @Path("userId") userId: Long,
        @Path("reservationId") reservationId: Long
    ): Single<Reservation>

    /**
     * PUT with a Lock body: Lock(true) locks the cable lock and Lock(false) unlocks it.
     */
    @PUT("${V3}users/{userId}/reservations/{reservationId}/cable-lock")
    fun setCableLock(
        @Path("userId") userId: Long,
        @Path("reservationId") reservationId: Long,
        @Body lock: Lock
    ): Single<Reservation>

    /**
     * Same pattern as the cable lock, for the saddle.
     */
    @PUT("${V3}users/{userId}/reservations/{reservationId}/saddle-lock")
    fun setSaddleLock(
        @Path("userId") userId: Long,
        @Path("reservationId") reservationId: Long,
        @Body lock: Lock
    ): Single<Reservation>

    /**
     * Same pattern as the cable lock, for the tailbox.
     */
    @PUT("${V3}users/{userId}/reservations/{reservationId}/tailbox-lock")
    fun setTailboxLock(
        @Path("userId") userId: Long,
        @Path("reservationId") reservationId: Long,
        @Body lock: Lock
    ): Single<Reservation>
}
