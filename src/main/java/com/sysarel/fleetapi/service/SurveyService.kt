/*
 * Retrofit endpoints that list checkpoint surveys, read the demographic survey status, and submit
 * checkpoint answers or trip survey data. Both submissions return an untyped BaseResponse payload.
 */
package com.sysarel.fleetapi.service

import com.sysarel.fleetapi.model.CheckpointSurvey
import com.sysarel.fleetapi.model.DemographicSurveyStatus
import com.sysarel.fleetapi.model.TripSurveyData
import com.sysarel.fleetapi.model.base.BaseResponse
import com.sysarel.fleetapi.model.tracking.CheckpointAnswer
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface SurveyService {

    @GET("surveys")
    fun getCheckpointSurveys(): Single<BaseResponse<List<CheckpointSurvey>>>

    /**
     * This path has its own dft/v1 prefix, but like the other paths here it has no leading slash,
     * so it is still resolved relative to the Retrofit base URL.
     */
    @GET("dft/v1/demographic-surveys/status")
    fun getDemographicSurveyStatus(): Single<BaseResponse<DemographicSurveyStatus>>

    @POST("surveys/submit/{surveyId}")
    fun sendCheckpointSurveyAnswer(@Path("surveyId") surveyId: Long, @Body checkpointAnswer: CheckpointAnswer): Single<BaseResponse<Any>>

    /**
     * The trip survey is keyed by reservation id, not by survey id.
     */
    @POST("dft/v1/reservations/{reservationId}/trip-survey")
    fun sendTripSurveyData(@Path("reservationId") reservationId: Long, @Body tripSurveyData: TripSurveyData): Single<BaseResponse<Any>>
}
