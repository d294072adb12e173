/*
 * Shows one multiple-choice survey question, saves the chosen answer into survey data held by a
 * view model scoped to the host activity, and sends the questionnaire. Each constructor inflates
 * the layout and registers a LiveData observer with this view as lifecycle owner, and the
 * lifecycle is driven from window attach and detach. Call load after construction to fill in the
 * question and wire the buttons; results come back through onNext, onError and onClickHelp.
 */
package com.sysarel.businesscomponents.survey

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleRegistry
import com.sysarel.businesscomponents.R
import com.sysarel.businesscomponents.databinding.DftSurveyBinding
import com.sysarel.customcomponents.extension.getActivity
import com.sysarel.fleetapi.common.ErrorHandler
import com.sysarel.fleetapi.extension.handleStatus
import com.sysarel.payment.LifecycleOwnerView

class DftSurvey : ConstraintLayout, LifecycleOwnerView {

    var onNext: () -> Unit = {}
    var onError: (String) -> Unit = {}
    var onClickHelp: () -> Unit = {}

    override val lifecycleRegistry: LifecycleRegistry by lazy { LifecycleRegistry(this) }
    /**
     * Scoped to the host activity, so every DftSurvey in that activity shares one SurveyViewModel
     * and its tripSurveyData, letting answers from several steps add up. The cast throws if
     * getActivity does not return a ComponentActivity.
     */
    private val viewModel by (getActivity() as ComponentActivity).viewModels<SurveyViewModel>()
    internal val binding: DftSurveyBinding

    constructor(context: Context) : super(context) {
        View.inflate(context, R.layout.dft_survey, this)
        binding = DftSurveyBinding.bind(this)

        // Loading shows the spinner on Continue; success and error both clear it before calling
        // back.
        viewModel.multipleChoiceSurveyLiveData.observe(this) {
            it.handleStatus(
                success = {
                    binding.surceyMultipleChoiceButtonContinue.isLoading = false
                    onNext()
                },
                error = {
                    binding.surceyMultipleChoiceButtonContinue.isLoading = false
                    if (it != null) {
                        // If the error can't be mapped, the unknown-network string is used; a null
                        // error only stops loading and never calls onError.
                        val error = ErrorHandler.handleResponse(it,
                            context.getString(R.string.error_message_network_unknown))
                        onError(error.message.orEmpty())
                    }
                },
                loading = {
                    binding.surceyMultipleChoiceButtonContinue.isLoading = true
                }
            )
        }
    }

    /**
     * Repeats the first constructor so views inflated from XML get the same binding and observer.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        View.inflate(context, R.layout.dft_survey, this)
        binding = DftSurveyBinding.bind(this)

        viewModel.multipleChoiceSurveyLiveData.observe(this) {
            it.handleStatus(
                success = {
                    binding.surceyMultipleChoiceButtonContinue.isLoading = false
                    onNext()
                },
                error = {
                    binding.surceyMultipleChoiceButtonContinue.isLoading = false
                    if (it != null) {
                        val error = ErrorHandler.handleResponse(it,
                            context.getString(R.string.error_message_network_unknown))
                        onError(error.message.orEmpty())
                    }
                },
                loading = {
                    binding.surceyMultipleChoiceButtonContinue.isLoading = true
                }
            )
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Lifecycle events come from window attachment, so the observer's updates follow whether
        // the view is on screen.
        this.onCreateCalled()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        this.onDestroyCalled()
    }

    /**
     * Calling this again replaces all three listeners, so only the latest questionSet and
     * reservationId are used.
     */
    fun load(questionSet: QuestionSet, reservationId: Long) {
        binding.surveyMultipleChoice.question = context.getString(viewModel.getQuestion(questionSet))
        binding.surveyMultipleChoice.answers = viewModel.getAnswers(questionSet)
            .map { context.getString(it) }

        binding.surveyMultipleChoiceButtonPrivacy.setOnClickListener {
            onClickHelp()
        }

        binding.surceyMultipleChoiceButtonContinue.setOnClickListener {
            // Stores the current value in the tripSurveyData field for this question set only,
            // leaving answers from other steps as they were.
            when(questionSet) {
                QuestionSet.ALTERNATIVE_TRANSPORT -> {
                    viewModel.tripSurveyData.alternativeTransportMode = binding.surveyMultipleChoice.value
                }

                QuestionSet.TRAVEL_REASON ->
                    viewModel.tripSurveyData.travelReason = binding.surveyMultipleChoice.value

                QuestionSet.SAFETY_LEVEL ->
                    viewModel.tripSurveyData.safetyLevel =  binding.surveyMultipleChoice.value

                else -> {
                    // do nothing
                }
            }

            // Sends the whole accumulated tripSurveyData on every Continue click; the observer
            // above handles the result.
            viewModel.sendQuestionnaire(reservationId)
        }

        // Continue is enabled only for a non-zero value, so a value of 0 disables it and a value
        // of 2 enables it.
        binding.surveyMultipleChoice.onValueChangeListener = {
            binding.surceyMultipleChoiceButtonContinue.isEnabled = it != 0
        }
    }

    enum class QuestionSet {
        ALTERNATIVE_TRANSPORT, TRAVEL_REASON, SAFETY_LEVEL
    }
}
