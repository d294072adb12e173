/*
 * Declares the single v3 upload of verification data, answered by a bare VerificationResponse in a
 * Single that VideoVerificationRepository passes on.
 */
package com.sysarel.fleetapi.service

import com.sysarel.fleetapi.model.VerificationData
import com.sysarel.fleetapi.model.VerificationResponse
import com.sysarel.fleetapi.service.BaseService.Companion.V3
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

interface VideoVerificationService : BaseService {

    /**
     * Hands the references of a finished identity scan to the back end for verification.
     */
    @POST("${V3}video-verification")
    fun uploadVerificationData(@Body verificationData: VerificationData): Single<VerificationResponse>
}
