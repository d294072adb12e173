/*
 * Reads service notifications and sends a helmet check for one reservation through
 * NotificationService. Both calls return bare model types rather than BaseResponse, and both
 * subscribe on the IO scheduler.
 */
package com.sysarel.fleetapi.repository

import com.sysarel.fleetapi.extension.subscribeOnIO
import com.sysarel.fleetapi.model.HelmetCheckResponse
import com.sysarel.fleetapi.model.ServiceNotification
import com.sysarel.fleetapi.service.NotificationService
import io.reactivex.Single
import javax.inject.Inject

class NotificationRepository @Inject constructor(private val service: NotificationService) {

    val notifications: Single<List<ServiceNotification>>
        get() = service.getNotifications().subscribeOnIO()

    fun sendHelmetCheck(reservationId: Long): Single<HelmetCheckResponse> =
        service.sendHelmetCheck(reservationId).subscribeOnIO()
}
