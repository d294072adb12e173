/*
 * Holds the survey state for the host activity: the question and answer string resources for each
 * question set, the trip answers to send, and the two network calls whose results are posted as
 * Resource values. getSurveyStatus keeps a show count in SharedPreferences and stops fetching once
 * the count reaches a limit. Each call's subscription is added to compositeDisposable.
 */
package com.sysarel.businesscomponents.survey

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.sysarel.businesscomponents.R
import com.sysarel.businesscomponents.extension.asLiveData
import com.sysarel.businesscomponents.util.SingleLiveEvent
import com.sysarel.fleetapi.api.FleetAPI
import com.sysarel.fleetapi.extension.disposeWith
import com.sysarel.fleetapi.extension.toResource
import com.sysarel.fleetapi.model.DemographicSurveyStatus
import com.sysarel.fleetapi.model.Resource
import com.sysarel.fleetapi.model.TripSurveyData
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class SurveyViewModel @Inject constructor(
    private val api: FleetAPI,
    private val sharedPreferences: SharedPreferences
) : ViewModel() {

    private companion object {
        private const val SURVEY_SHOW_COUNT_KEY = "SURVEY_SHOW_COUNT"
        private const val DEFAULT_COUNT = 0
        private const val DEFAULT_COUNT_LIMIT = 5
    }

    /**
     * Callers fill this object, and sendQuestionnaire sends this same instance.
     */
    val tripSurveyData = TripSurveyData()
    private val compositeDisposable = CompositeDisposable()

    private val demographicSurveyStatusMutableLiveData = SingleLiveEvent<Resource<DemographicSurveyStatus?>>()
    private val multipleChoiceSurveyMutableLiveData = SingleLiveEvent<Resource<Any?>>()

    /**
     * The mutable events stay private, and observers get read-only LiveData views.
     */
    val demographicSurveyStatusLiveData: LiveData<Resource<DemographicSurveyStatus?>> = demographicSurveyStatusMutableLiveData.asLiveData()
    val multipleChoiceSurveyLiveData: LiveData<Resource<Any?>> = multipleChoiceSurveyMutableLiveData.asLiveData()

    /**
     * The when is an expression over the enum, so adding a QuestionSet constant fails to compile
     * until it is mapped here.
     */
    fun getQuestion(questionSet: DftSurvey.QuestionSet): Int =
        when (questionSet) {
            DftSurvey.QuestionSet.ALTERNATIVE_TRANSPORT -> R.string.dft_question_alternative_transport_mode_question
            DftSurvey.QuestionSet.TRAVEL_REASON -> R.string.dft_travel_reason_question
            DftSurvey.QuestionSet.SAFETY_LEVEL -> R.string.dft_safety_level_question
        }

    /**
     * Index 0 of every list is the shared default answer, and real answers start at 1. For
     * example, TRAVEL_REASON gives 7 entries: the default plus 6 reasons.
     */
    fun getAnswers(questionSet: DftSurvey.QuestionSet): List<Int> {
        return when (questionSet) {
            DftSurvey.QuestionSet.ALTERNATIVE_TRANSPORT ->
                listOf(
                    R.string.dft_post_ride_survey_default_answer,
                    R.string.dft_question_alternative_transport_mode_1,
                    R.string.dft_question_alternative_transport_mode_2,
                    R.string.dft_question_alternative_transport_mode_3,
                    R.string.dft_question_alternative_transport_mode_4,
                    R.string.dft_question_alternative_transport_mode_5,
                    R.string.dft_question_alternative_transport_mode_6,
                    R.string.dft_question_alternative_transport_mode_7,
                    R.string.dft_question_alternative_transport_mode_8,
                    R.string.dft_question_alternative_transport_mode_9,
                    R.string.dft_question_alternative_transport_mode_10
                )

            DftSurvey.QuestionSet.TRAVEL_REASON ->
                listOf(
                    R.string.dft_post_ride_survey_default_answer,
                    R.string.dft_travel_reason_answer_1,
                    R.string.dft_travel_reason_answer_2,
                    R.string.dft_travel_reason_answer_3,
                    R.string.dft_travel_reason_answer_4,
                    R.string.dft_travel_reason_answer_5,
                    R.string.dft_travel_reason_answer_6
                )

            DftSurvey.QuestionSet.SAFETY_LEVEL ->
                listOf(
                    R.string.dft_post_ride_survey_default_answer,
                    R.string.dft_safety_level_answer_1,
                    R.string.dft_safety_level_answer_2,
                    R.string.dft_safety_level_answer_3,
                    R.string.dft_safety_level_answer_4,
                    R.string.dft_safety_level_answer_5,
                    R.string.dft_safety_level_answer_6
                )
        }
    }

    fun sendQuestionnaire(reservationId: Long) {
        // Each status is reposted as-is. postValue delivers on the main thread, and if several
        // posts arrive before it runs, only the last is kept.
        api.survey.sendSurveyData(reservationId, tripSurveyData).toResource { resource ->
            when (resource.status) {
                Resource.Status.SUCCESS -> {
                    // A success with null data becomes Any(), so observers always get a non-null
                    // success value.
                    multipleChoiceSurveyMutableLiveData.postValue(Resource.success(resource.data ?: Any()))
                }
                Resource.Status.ERROR -> {
                    multipleChoiceSurveyMutableLiveData.postValue(Resource.error(resource.error, resource.data))
                }
                Resource.Status.LOADING -> {
                    multipleChoiceSurveyMutableLiveData.postValue(Resource.loading(resource.data))
                }
            }
        }.disposeWith(compositeDisposable)
    }

    fun getSurveyStatus(
        showCountLimit: Int = DEFAULT_COUNT_LIMIT,
        onSkip: () -> Unit = {}
    ) {
        // If nothing has been stored yet, the count starts at 0.
        val current = sharedPreferences.getInt(SURVEY_SHOW_COUNT_KEY, DEFAULT_COUNT)
        // With the default limit of 5, stored counts 0 to 4 each fetch and move up by one. Once
        // the count is 5, every later call skips.
        if (current < showCountLimit) {
            // The count goes up before the request, so failed or still-loading requests also use
            // up a showing.
            sharedPreferences.edit()?.putInt(SURVEY_SHOW_COUNT_KEY, current + 1)?.apply()

            api.survey.getSurveyStatus()
                .toResource { resource ->
                    when (resource.status) {
                        Resource.Status.SUCCESS -> {
                            // The response wraps its payload, so the status is the inner data. It
                            // is null if either layer is missing.
                            demographicSurveyStatusMutableLiveData.postValue(Resource.success(resource.data?.data))
                        }

                        Resource.Status.ERROR -> {
                            demographicSurveyStatusMutableLiveData.postValue(
                                Resource.error(
                                    resource.error,
                                    resource.data?.data
                                )
                            )
                        }

                        Resource.Status.LOADING -> {
                            demographicSurveyStatusMutableLiveData.postValue(
                                Resource.loading(
                                    resource.data?.data
                                )
                            )
                        }
                    }
                }
                .disposeWith(compositeDisposable)
        } else {
            // onSkip runs synchronously, and nothing is posted to the LiveData.
            onSkip()
        }

    }
}
