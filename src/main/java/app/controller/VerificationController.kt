/*
 * Uploads verification data through FleetAPI and exposes the result as an Observable that is
 * observed on the Android main thread.
 */
package app.controller

import com.sysarel.fleetapi.api.FleetAPI
import com.sysarel.fleetapi.model.VerificationData
import com.sysarel.fleetapi.model.VerificationResponse

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

import javax.inject.Inject

class VerificationController @Inject constructor(private val api: FleetAPI) {

    fun submitVerification(verification: VerificationData): Observable<VerificationResponse> = api.videoVerification
        .uploadVerificationData(verification)
        .toObservable()
        .observeOn(AndroidSchedulers.mainThread())
}
