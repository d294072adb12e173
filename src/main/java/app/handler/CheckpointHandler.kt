/*
 * Keeps an in-memory list of checkpoint surveys fetched from the fleet API and answers trigger
 * lookups against it. init loads the list asynchronously, replaces the stored one on success, and
 * reports through the callbacks. getCheckpoint then picks the first survey for a trigger.
 * removeCompletedCheckpoint drops a finished survey, so a later lookup for the same trigger moves
 * on to the next match. The list and onClosedFlow are shared state of the singleton and are read
 * by every caller.
 */
package app.handler

import com.sysarel.fleetapi.api.FleetAPI
import com.sysarel.fleetapi.common.ErrorHandler
import com.sysarel.fleetapi.extension.handleStatus
import com.sysarel.fleetapi.extension.observeOnMain
import com.sysarel.fleetapi.extension.subscribeOnIO
import com.sysarel.fleetapi.extension.toResource
import com.sysarel.fleetapi.model.CheckpointSurvey
import com.sysarel.fleetapi.model.CheckpointTrigger
import io.reactivex.disposables.Disposable

object CheckpointHandler {
    /**
     * Empty until init succeeds, so any earlier getCheckpoint call lands in onNoActiveTriggers.
     */
    private var surveys: MutableList<CheckpointSurvey> = mutableListOf()
    private var disposable: Disposable? = null

    var onClosedFlow: (() -> Unit)? = null

    @JvmOverloads
    fun init(
        fleetApi: FleetAPI,
        onSuccess: (surveys: List<CheckpointSurvey>) -> Unit = {},
        onError: (error: String?) -> Unit = {}
    ) {
        disposable =
            fleetApi.survey.getCheckpointSurveys().observeOnMain().subscribeOnIO().toResource { resource ->
                resource.handleStatus(success = { response ->
                    response?.data?.let { checkpointSurveys ->
                        surveys = checkpointSurveys.toMutableList()
                        onSuccess(checkpointSurveys)
                    } ?: run { onError(null) }
                    disposable?.dispose()
                }, error = { throwable ->
                    val error = ErrorHandler.handleResponse(throwable ?: Any())
                    onError(error.error)
                    disposable?.dispose()
                })
            }
    }

    @JvmOverloads
    fun getCheckpoint(
        trigger: CheckpointTrigger,
        onExistingTrigger: (CheckpointSurvey) -> Unit,
        onNoActiveTriggers: () -> Unit = {},
        onClosedFlow: (() -> Unit)? = null
    ) {
        // Overwritten on every call, so a call that omits onClosedFlow clears the callback set by
        // the previous call.
        this.onClosedFlow = onClosedFlow
        val survey = surveys.getFirstOnTrigger(trigger)
        survey?.let {
            onExistingTrigger(it)
        } ?: run {
            onNoActiveTriggers()
        }
    }

    fun removeCompletedCheckpoint(survey: CheckpointSurvey) {
        // Removal uses the survey's equals, so it only matches an element that is equal to the one
        // stored.
        surveys.remove(survey)
    }
}
