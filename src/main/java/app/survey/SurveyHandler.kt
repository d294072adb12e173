/*
 * show builds a Flow for one reservation and opens the trip sheet. Each full-screen sheet keeps a
 * reference to that Flow; on its last step it dismisses itself and calls the Flow to open the next
 * sheet. Only those sheets hold the Flow. A sheet that the system recreates has no Flow and
 * dismisses itself at once, which ends the flow without calling passedCallback.
 */
package app.survey

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import app.R
import app.databinding.DemographicsSurveyBinding
import app.databinding.PostRideSurveyBinding
import app.databinding.SurveyConclusionBinding
import com.sysarel.businesscomponents.extension.showWebPage
import com.sysarel.businesscomponents.survey.DftSurvey
import com.sysarel.businesscomponents.survey.SurveyIntroBottomSheet
import com.sysarel.customcomponents.bottomsheet.FullscreenBottomSheet

/**
 * The survey after a ride (remote config dft.enabled): the trip questions (alternative transport,
 * travel reason, safety level, each sent for the reservation), then the offer of the demographic
 * survey (a web page for the user, shown only while the back end's status and the show count
 * allow it), then a thank-you page. The flow ends with passedCallback, also when the user skips
 * it; a failed send is reported to onError and shown on the survey page.
 */
object SurveyHandler {

    private const val TAG = "SURVEY_HANDLER"

    /**
     * The demographic survey page gets the user's id under this query parameter.
     */
    internal const val PARAMETER_UUID = "uuid"

    /**
     * The trip sheet walks this list by index, and its size decides when the trip questions are
     * done.
     */
    internal val QUESTION_SETS = listOf(
        DftSurvey.QuestionSet.ALTERNATIVE_TRANSPORT,
        DftSurvey.QuestionSet.TRAVEL_REASON,
        DftSurvey.QuestionSet.SAFETY_LEVEL
    )

    fun show(
        activity: AppCompatActivity,
        reservationId: Long,
        uuid: String?,
        passedCallback: () -> Unit,
        demographicSurveyUrl: String,
        demographicPrivacyUrl: String,
        onError: (String) -> Unit
    ) {
        // Every call starts an independent flow; nothing prevents two flows for the same
        // reservation.
        Flow(activity, reservationId, uuid, passedCallback, demographicSurveyUrl, demographicPrivacyUrl, onError).start()
    }

    /**
     * appendQueryParameter encodes the id and adds it after any query the page already has; with a
     * null or empty id, or an empty url, the url is returned unchanged.
     */
    internal fun demographicSurveyUrl(url: String, uuid: String?): String =
        if (uuid.isNullOrEmpty() || url.isEmpty()) url
        else Uri.parse(url).buildUpon().appendQueryParameter(PARAMETER_UUID, uuid).build().toString()

    internal class Flow(
        val activity: AppCompatActivity,
        val reservationId: Long,
        val uuid: String?,
        val passedCallback: () -> Unit,
        val demographicSurveyUrl: String,
        val demographicPrivacyUrl: String,
        val onError: (String) -> Unit
    ) {
        fun start() {
            PostRideSurveySheet().also {
                it.flow = this
                it.show(activity.supportFragmentManager, TAG)
            }
        }

        fun onTripSurveyDone() {
            // The demographic survey is offered only when there is a page for it.
            if (demographicSurveyUrl.isEmpty()) {
                showConclusion()
                return
            }

            // The intro sheet leads either to the survey page or, when skipped, straight to the
            // thank-you page; a load error is passed on with the exception's message, or with an
            // empty string when it has none.
            SurveyIntroBottomSheet(activity).apply {
                onNextClick = { showDemographicSurvey() }
                onSkip = { showConclusion() }
                errorCallback = { _, exception -> onError(exception.message.orEmpty()) }
                load()
            }
        }

        fun showDemographicSurvey() {
            DemographicSurveySheet().also {
                it.flow = this
                it.show(activity.supportFragmentManager, TAG)
            }
        }

        fun showConclusion() {
            SurveyConclusionSheet().also {
                it.flow = this
                it.show(activity.supportFragmentManager, TAG)
            }
        }

        fun openPrivacy() {
            // An empty privacy url falls back to the app's own string resource.
            activity.showWebPage(demographicPrivacyUrl.ifEmpty { activity.getString(R.string.url_sub_demographic_privacy) })
        }
    }

    /**
     * The trip questions, one set after the other.
     */
    internal class PostRideSurveySheet : FullscreenBottomSheet() {
        var flow: Flow? = null
        /**
         * Index into QUESTION_SETS of the set on screen. It is kept on the sheet instance, so a
         * view rebuilt for the same sheet reloads the current set rather than the first.
         */
        private var questionIndex = 0

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            PostRideSurveyBinding.inflate(inflater, container, false).root

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            val flow = flow ?: return dismiss()
            val binding = PostRideSurveyBinding.bind(view)

            binding.emptyErrorMessage.visibility = View.GONE
            binding.postRideQuestionnaireComponent.apply {
                // With three sets, index 0 becomes 1 and loads TRAVEL_REASON, then 1 becomes 2 and
                // loads SAFETY_LEVEL, and 2 becomes 3, which reaches the size, so the sheet closes
                // and the Flow moves on.
                onNext = {
                    binding.emptyErrorMessage.visibility = View.GONE
                    questionIndex++
                    if (questionIndex < QUESTION_SETS.size) {
                        load(QUESTION_SETS[questionIndex], flow.reservationId)
                    } else {
                        dismiss()
                        flow.onTripSurveyDone()
                    }
                }
                // A failed send keeps the sheet and the current set on screen, shows the message
                // and also reports it to the caller.
                onError = { message ->
                    binding.emptyErrorMessage.text = message
                    binding.emptyErrorMessage.visibility = View.VISIBLE
                    flow.onError(message)
                }
                onClickHelp = { flow.openPrivacy() }
                load(QUESTION_SETS[questionIndex], flow.reservationId)
            }

            // Skipping here ends the whole flow, with no demographic offer and no thank-you page.
            binding.skipButton.setOnClickListener {
                dismiss()
                flow.passedCallback()
            }
        }
    }

    /**
     * The demographic survey page, with the user's id.
     */
    internal class DemographicSurveySheet : FullscreenBottomSheet() {
        var flow: Flow? = null

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            DemographicsSurveyBinding.inflate(inflater, container, false).root

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            val flow = flow ?: return dismiss()
            val binding = DemographicsSurveyBinding.bind(view)

            binding.emptyErrorMessage.visibility = View.GONE
            // Loaded anew each time the view is created, with the id added as demographicSurveyUrl
            // describes.
            binding.webClient.loadUrl(demographicSurveyUrl(flow.demographicSurveyUrl, flow.uuid))
            // Leaving the survey page goes to the thank-you page, which is where passedCallback is
            // called.
            binding.skipButton.setOnClickListener {
                dismiss()
                flow.showConclusion()
            }
        }
    }

    /**
     * The thank-you page that ends the flow.
     */
    internal class SurveyConclusionSheet : FullscreenBottomSheet() {
        var flow: Flow? = null

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            SurveyConclusionBinding.inflate(inflater, container, false).root

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            val flow = flow ?: return dismiss()
            SurveyConclusionBinding.bind(view).btnDone.setOnClickListener {
                dismiss()
                flow.passedCallback()
            }
        }
    }
}
