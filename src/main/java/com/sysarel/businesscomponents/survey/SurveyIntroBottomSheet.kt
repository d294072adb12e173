/*
 * Shows a full-screen intro sheet that offers the survey, with buttons to skip it, go to the
 * survey or open the privacy page. load() asks the activity-scoped SurveyViewModel for the survey
 * status. The init block observes that status on the activity's lifecycle: one handler shows this
 * sheet, the other runs onSkip. A sheet built with an activity therefore shows itself once a
 * status arrives, while one rebuilt by the system closes at once.
 */
package com.sysarel.businesscomponents.survey

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.sysarel.businesscomponents.R
import com.sysarel.businesscomponents.databinding.SurveyIntroBinding
import com.sysarel.businesscomponents.extension.showWebPage
import com.sysarel.customcomponents.bottomsheet.FullscreenBottomSheet
import com.sysarel.fleetapi.common.FleetError
import com.sysarel.fleetapi.extension.handleStatus

class SurveyIntroBottomSheet(private val activity: AppCompatActivity?) : FullscreenBottomSheet()  {

    /**
     * For the fragment manager, which recreates a shown sheet (rotation, process restore) through
     * this constructor; that sheet closes in onCreate.
     */
    constructor() : this(null)

    private companion object {
        private const val COUNT_LIMIT: Int = 5
    }

    var errorCallback: (FleetError, Exception) -> Unit = { _, _ -> }
    var onSkip: () -> Unit = {}
    var onNextClick: () -> Unit = {}
    /**
     * viewModels() on the activity scopes the model to that activity, so this sheet and the
     * activity share one instance. It is resolved only on first access, which init makes only when
     * activity is non-null.
     */
    private val viewModel: SurveyViewModel by lazy { activity!!.viewModels<SurveyViewModel>().value }
    init {
        // The activity is the lifecycle owner, so the observer stays registered after this sheet
        // is dismissed and can show it again for later statuses.
        if (activity != null) viewModel.demographicSurveyStatusLiveData.observe(activity) { resource ->
            resource.handleStatus(
                { show(activity.supportFragmentManager, null) },
                { onSkip() }
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.survey_intro, container)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // DialogFragment applies a style only if it is set before the dialog is created, which
        // happens after onCreate.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
        // Recreated by the system: the activity and the callbacks are gone, so it closes before
        // its view is made.
        if (savedInstanceState != null) dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        SurveyIntroBinding.bind(view).apply {
            // Each button dismisses before calling back, so the callback can show other UI without
            // this sheet still on top.
            skipButton.setOnClickListener {
                dismiss()
                onSkip()
            }
            btnGoToSurvey.setOnClickListener {
                dismiss()
                onNextClick()
            }

            // The privacy page opens in the host activity, and the sheet stays open.
            txtAction.setOnClickListener {
                requireActivity().showWebPage(
                    getString(R.string.url_sub_demographic_privacy),
                    { }
                )
            }
        }
    }

    /**
     * Returns without a result. If the stored show count has reached the limit, onSkip runs at
     * once. Otherwise the status comes back through the LiveData observed in init.
     */
    fun load(showCountLimit: Int = COUNT_LIMIT) {
        viewModel.getSurveyStatus(showCountLimit) {
            onSkip()
        }
    }
}
