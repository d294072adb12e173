/*
 * Sends a star rating and optional comment for a checkpoint survey through the fleet API, doing
 * the network work on the IO scheduler and reporting the outcome on the main thread through
 * caller-supplied callbacks.
 */
package com.sysarel.feature_in_app_checkpoints

import androidx.lifecycle.ViewModel
import com.sysarel.fleetapi.api.FleetAPI
import com.sysarel.fleetapi.extension.handleStatus
import com.sysarel.fleetapi.extension.observeOnMain
import com.sysarel.fleetapi.extension.subscribeOnIO
import com.sysarel.fleetapi.extension.toResource
import com.sysarel.fleetapi.model.tracking.CheckpointAnswer
import com.sysarel.uikit.UiKit
import javax.inject.Inject

class InAppCheckpointViewModel @Inject constructor(
    private val fleetAPI: FleetAPI,
    val uiKit: UiKit
) : ViewModel() {

    fun sendSurveyAnswers(
        surveyId: Long,
        stars: Int,
        comment: String?,
        onSuccess: () -> Unit,
        onError: (Any?) -> Unit
    ) {
        // A null comment is sent as an empty string, and stars pass through without a range check;
        // handleStatus chooses which callback runs.
        fleetAPI.survey.sendCheckpointAnswer(
            surveyId,
            CheckpointAnswer(stars, comment ?: "")
        )
            .subscribeOnIO()
            .observeOnMain()
            .toResource { resource ->
                resource.handleStatus(
                    { onSuccess() },
                    { onError(it) }
                )
            }
    }

}
