/*
 * Declares two v3 calls: reading pending service notifications and confirming a reservation's
 * helmet check. Both answer bare types rather than a BaseResponse wrapper, and the helmet check
 * identifies the rental by reservation id alone.
 */
package com.sysarel.fleetapi.service

import com.sysarel.fleetapi.model.HelmetCheckResponse
import com.sysarel.fleetapi.model.ServiceNotification
import com.sysarel.fleetapi.service.BaseService.Companion.V3
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface NotificationService : BaseService {

    /**
     * The service notifications not yet shown to the user.
     */
    @GET("${V3}notifications")
    fun getNotifications(): Single<List<ServiceNotification>>

    /**
     * Confirms that the helmet was taken along for this reservation.
     */
    @POST("${V3}reservations/{reservationId}/helmet-check")
    fun sendHelmetCheck(@Path("reservationId") reservationId: Long): Single<HelmetCheckResponse>
}
