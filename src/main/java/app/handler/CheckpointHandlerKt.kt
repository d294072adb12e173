/*
 * Finds the first survey in list order whose trigger equals the given one, or returns null.
 */
package app.handler

import com.sysarel.fleetapi.model.CheckpointSurvey
import com.sysarel.fleetapi.model.CheckpointTrigger

internal fun List<CheckpointSurvey>.getFirstOnTrigger(trigger: CheckpointTrigger): CheckpointSurvey? {
    this.forEach {
        if (it.trigger == trigger) {
            return it
        }
    }
    return null
}
