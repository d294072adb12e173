/*
 * Passes the data of a finished identity scan to VideoVerificationService and returns its Single
 * with subscribeOnIO applied. Nothing is cached or retried here, so a failed upload reaches the
 * subscriber as it came.
 */
package com.sysarel.fleetapi.repository

import com.sysarel.fleetapi.extension.subscribeOnIO
import com.sysarel.fleetapi.model.VerificationData
import com.sysarel.fleetapi.model.VerificationResponse
import com.sysarel.fleetapi.service.VideoVerificationService
import io.reactivex.Single
import javax.inject.Inject

class VideoVerificationRepository @Inject constructor(private val service: VideoVerificationService) {

    fun uploadVerificationData(verificationData: VerificationData): Single<VerificationResponse> =
        service.uploadVerificationData(verificationData).subscribeOnIO()
}
