package com.sysarel.fleetapi.service

import com.sysarel.fleetapi.model.Vehicle
import com.sysarel.fleetapi.model.base.BaseResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Vehicle queries; suspend calls whose Response is turned into a Resource by
 * BaseRemoteDataSource.getResult.
 */
interface VehicleService : BaseService {

    /**
     * The vehicles inside the box given by its south-west and north-east corners (decimal
     * degrees as text); a missing corner value is left out of the query.
     */
    @GET("vehicles")
    suspend fun getVehicles(
        @Query("swLat") swLat: String?,
        @Query("swLon") swLon: String?,
        @Query("neLat") neLat: String?,
        @Query("neLon") neLon: String?
    ): Response<BaseResponse<List<Vehicle>>>

    /**
     * The vehicles near a point, nearest first.
     */
    @GET("vehicles/nearest")
    suspend fun getNearestVehicles(
        @Query("lat") lat: String,
        @Query("lon") lon: String
    ): Response<BaseResponse<List<Vehicle>>>

    /**
     * One vehicle; includeFleetAddons asks for its bookable addons, forceRefresh for state read
     * from the vehicle's hardware rather than the server's cache.
     */
    @GET("vehicles/{vehicleId}")
    suspend fun getVehicleById(
        @Path("vehicleId") vehicleId: Long,
        @Query("includeFleetAddons") includeFleetAddons: Boolean,
        @Query("forceRefresh") forceRefresh: Boolean
    ): Response<BaseResponse<Vehicle>>
}
