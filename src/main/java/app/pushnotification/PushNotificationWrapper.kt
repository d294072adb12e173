/*
 * addPushNotification registers and enables a service, then replays the stored user id and
 * segments onto it. setUserId, addSegment and removeSegment update the stored state first and then
 * every service already added, so the order of adding and setting does not change the outcome.
 */
package app.pushnotification

import android.app.Activity
import com.sysarel.fleetanalytics.implementation.BrazePushNotification
import com.sysarel.fleetanalytics.implementation.OneSignalPushNotification
import com.sysarel.fleetanalytics.pushnotification.FleetPushNotification
import com.sysarel.lib_logger.WunderLogger

/**
 * The push services the app uses. A service is added (registered and enabled) once; the user id
 * and the segments given to the wrapper go to every added service, also to one added later.
 */
object PushNotificationWrapper {

    enum class PushConfig(val service: FleetPushNotification) {
        BRAZE(BrazePushNotification),
        ONE_SIGNAL(OneSignalPushNotification)
    }

    private val added = LinkedHashSet<PushConfig>()
    private var userId: Long? = null
    private val segments = LinkedHashMap<String, String>()

    fun addPushNotification(activity: Activity, pushConfig: PushConfig, logger: WunderLogger) {
        // A service that is already added is left as it is, so a second call neither registers it
        // again nor replays the state.
        if (!added.add(pushConfig)) return
        val service = pushConfig.service
        // A failed registration is only logged; the service is enabled and configured all the
        // same.
        service.register(activity) { registered ->
            if (!registered) {
                logger.error("Push notification registration failed: $pushConfig")
            }
        }
        service.enable(true)
        service.setUserID(userId)
        segments.forEach { service.addSegment(it.toPair()) }
    }

    fun removePushNotification(pushConfig: PushConfig) {
        // Only the service is disabled; the stored user id and segments stay and are replayed if
        // it is added again.
        if (added.remove(pushConfig)) {
            pushConfig.service.enable(false)
        }
    }

    fun setUserId(userId: Long?) {
        this.userId = userId
        added.forEach { it.service.setUserID(userId) }
    }

    fun addSegment(segment: Pair<String, String>) {
        segments[segment.first] = segment.second
        added.forEach { it.service.addSegment(segment) }
    }

    fun removeSegment(segmentKey: String) {
        segments.remove(segmentKey)
        added.forEach { it.service.removeSegment(segmentKey) }
    }
}
