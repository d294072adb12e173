/*
 * Forwards survey calls to SurveyService: reading the demographic survey status and the checkpoint
 * survey list, and posting trip survey data for a reservation and a checkpoint answer for a
 * survey. Each method returns the service's Single unchanged except for subscribeOnIO, and the
 * repository keeps no state between calls. Callers pick the reservation or survey id; the
 * repository passes it through without checking it.
 */
package com.sysarel.fleetapi.repository

import com.sysarel.fleetapi.extension.subscribeOnIO
import com.sysarel.fleetapi.model.CheckpointSurvey
import com.sysarel.fleetapi.model.DemographicSurveyStatus
import com.sysarel.fleetapi.model.TripSurveyData
import com.sysarel.fleetapi.model.base.BaseResponse
import com.sysarel.fleetapi.model.tracking.CheckpointAnswer
import com.sysarel.fleetapi.service.SurveyService

import io.reactivex.Single

import javax.inject.Inject

class SurveyRepository @Inject constructor(private val service: SurveyService) {

    /**
     * get demographic survey status
     */
    fun getSurveyStatus(): Single<BaseResponse<DemographicSurveyStatus>> =
            service.getDemographicSurveyStatus().subscribeOnIO()

    /**
     * send trip survey data for a reservation
     */
    fun sendSurveyData(reservationId: Long, surveyData: TripSurveyData): Single<BaseResponse<Any>> =
            service.sendTripSurveyData(reservationId, surveyData).subscribeOnIO()

    /**
     * get checkpoint surveys
     */
    fun getCheckpointSurveys(): Single<BaseResponse<List<CheckpointSurvey>>> = service.getCheckpointSurveys().subscribeOnIO()

    /**
     * send checkpoint answer
     */
    fun sendCheckpointAnswer(surveyId: Long, checkpointAnswer: CheckpointAnswer): Single<BaseResponse<Any>> =
            service.sendCheckpointSurveyAnswer(surveyId, checkpointAnswer).subscribeOnIO()
}
