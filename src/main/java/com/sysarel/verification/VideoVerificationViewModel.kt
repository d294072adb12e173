/*
 * Uploads a scan reference for video verification and publishes the outcome, plus a freshly
 * fetched user, to observers. createVerification sends the request, and on both success and
 * failure it starts refreshUserData before posting a Resource. The response's success flag decides
 * whether that Resource is a success or an error. Both subscriptions join one CompositeDisposable
 * that onCleared disposes, so work still pending is dropped when the ViewModel goes away.
 */
package com.sysarel.verification

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.sysarel.businesscomponents.extension.asLiveData
import com.sysarel.businesscomponents.util.SingleLiveEvent
import com.sysarel.fleetapi.api.FleetAPI
import com.sysarel.fleetapi.extension.disposeWith
import com.sysarel.fleetapi.extension.observeOnMain
import com.sysarel.fleetapi.model.Resource
import com.sysarel.fleetapi.model.User
import com.sysarel.fleetapi.model.VerificationData
import com.sysarel.fleetapi.model.VerificationResponse

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

class VideoVerificationViewModel @Inject constructor(private val fleetAPI: FleetAPI) : ViewModel() {

    private val verificationMutableLiveData = SingleLiveEvent<Resource<VerificationResponse>>()
    private val userRefreshMutableLiveData = MutableLiveData<User>()

    /**
     * Views observe these read-only types, and only this class posts to them.
     */
    val verificationLiveData: LiveData<Resource<VerificationResponse>> = verificationMutableLiveData.asLiveData()
    val userRefreshLiveData: LiveData<User> = userRefreshMutableLiveData.asLiveData()

    private val compositeDisposable = CompositeDisposable()

    fun createVerification(scanIdReference: String) {

        fleetAPI.videoVerification
            .uploadVerificationData(VerificationData(scanIdReference))
            .observeOnMain()
            .subscribe({
                // The user refresh starts before the result is posted, on both paths, so user data
                // is reloaded whether or not verification passed.
                refreshUserData()
                // A response that arrives with success false is reported as an error carrying its
                // message and no data.
                if (it.success) {
                    verificationMutableLiveData.postValue(Resource.success(it))
                } else {
                    verificationMutableLiveData.postValue(Resource.error(it.message, null))
                }
            }, {
                // A network or server error is reported like a failed response.
                refreshUserData()
                verificationMutableLiveData.postValue(Resource.error(it))
            })
            .disposeWith(compositeDisposable)
    }

    private fun refreshUserData() {
        // postValue lets the user be delivered from whatever thread me() emits on.
        fleetAPI.user
            .me()
            .subscribe {
                userRefreshMutableLiveData.postValue(it)
            }
            .disposeWith(compositeDisposable)
    }

    override fun onCleared() {
        super.onCleared()
        // This cancels the upload and any user refresh still in flight. After disposal, the
        // composite also disposes anything added to it later.
        compositeDisposable.dispose()
    }
}
