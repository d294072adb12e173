/*
 * Turns the results of a combined login call into screen states for email two-factor entry. login
 * hands userLiveData::postValue to toResource, and stateLiveData maps each Resource to a State
 * using the user code and two flags the caller sets beforehand. startTimer posts true to
 * successResponseLiveData one second later. Both subscriptions share one CompositeDisposable that
 * onCleared clears.
 */
package com.sysarel.businesscomponents.twofactorauth

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.sysarel.businesscomponents.extension.map
import com.sysarel.fleetapi.api.FleetAPI
import com.sysarel.fleetapi.extension.disposeWith
import com.sysarel.fleetapi.extension.toResource
import com.sysarel.fleetapi.model.Resource
import com.sysarel.fleetapi.model.UserAuth
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class TwoFactorAuthEmailViewModel @Inject constructor(val api: FleetAPI) : ViewModel() {

    companion object {
        private const val MFA_RESPONSE_CODE = 900001
    }

    internal val userLiveData = MutableLiveData<Resource<UserAuth>>()

    val successResponseLiveData = MutableLiveData<Boolean>()


    /**
     * Both flags are read inside the stateLiveData mapping, so they must be set before login is
     * called.
     */
    var isNewCodeSent = false
    var lastDigitTyped = false

    private val compositeDisposable = CompositeDisposable()

    sealed class State {

        data class Validated(val response: UserAuth) : State()

        data class SuccessRegular(val response: UserAuth) : State()

        object NewCode : State()

        data class Error(val error: Any?) : State()

        data class ErrorNormal(val error: Any?) : State()

        object TwoFactorAuth : State()
    }

    // A user code equal to MFA_RESPONSE_CODE means a second factor is still required
    var stateLiveData: LiveData<State> = userLiveData.map { resource ->

        val response = resource.data
        val error = resource.error

        response?.let {responseIt->

            responseIt.user.code?.let {mfaResponseCode ->

                if (mfaResponseCode == MFA_RESPONSE_CODE) {
                    // The flag is reset here, so only the first MFA response after a resend yields
                    // NewCode and later ones yield TwoFactorAuth.
                    if (isNewCodeSent) {
                        isNewCodeSent = false
                        // The labelled return is needed to leave the mapping lambda early with
                        // this value.
                        return@map State.NewCode
                    }
                    State.TwoFactorAuth
                } else {
                    // The lastDigitTyped flag picks Validated over SuccessRegular for the same
                    // response.
                    if (lastDigitTyped) State.Validated(responseIt) else State.SuccessRegular(responseIt)  }

            } ?: {
                if (lastDigitTyped) State.Validated(responseIt) else State.SuccessRegular(responseIt)
            }.invoke()



        } ?: {
            if (lastDigitTyped) State.Error(error) else State.ErrorNormal(error)
        }.invoke()

    }

    /**
     * Performs login v3 and v4 calls
     */
    fun login(mfaToken: String = "") {
        // The result is posted to userLiveData, which drives stateLiveData through the map
        // above.
        api.userAuth.loginV3andV4(mfaToken)
            .observeOn(AndroidSchedulers.mainThread())
            .toResource(userLiveData::postValue)
            .disposeWith(compositeDisposable)
    }

    fun startTimer(){
        Observable.timer(1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {  successResponseLiveData.postValue(true) }
            .disposeWith(compositeDisposable)
    }

    override fun onCleared() {
        super.onCleared()
        // Clearing disposes a login or timer still pending, so neither posts after the ViewModel
        // is gone.
        compositeDisposable.clear()
    }
}
