/*
 * Declares the two calls of a damage report, which must run in order. sendDamageReports creates
 * the report and answers its damageReportId, and sendImages needs that id in its path, so images
 * cannot be attached before the report exists.
 */
package com.sysarel.fleetapi.service

import com.sysarel.fleetapi.model.DamageReport
import com.sysarel.fleetapi.model.base.BaseResponse
import io.reactivex.Single
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

interface DamageReportService : BaseService {

    /**
     * Creates a damage report; a created one answers status "CREATED" with its damageReportId.
     */
    @POST("damage-reports")
    fun sendDamageReports(@Body damageReport: DamageReport): Single<BaseResponse<DamageReport>>

    /**
     * Attaches photos to a report, one multipart part "images" per file.
     */
    @Multipart
    @POST("damage-reports/{damageReportId}/images")
    fun sendImages(
        @Path("damageReportId") damageReportId: Long,
        @Part images: List<MultipartBody.Part>
    ): Single<BaseResponse<Any>>
}
