/*
 * Drives an SMS two-factor screen. It calls the fleet API to request a one-time code, open a
 * reserved vehicle or start a quick rental, and publishes each outcome as LiveData. API results
 * pass through toResource and handleStatus. Failures go to handleErrorCode, which turns error
 * codes into State values on one shared state stream. A countdown publishes the milliseconds left
 * for a resend timer, a one-second timer signals a delay, and smsReceiver forwards the SMS
 * retriever consent intent to receiverLiveData.
 */
package com.sysarel.businesscomponents.twofactorauth

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.sysarel.businesscomponents.extension.asLiveData
import com.sysarel.fleetapi.api.FleetAPI
import com.sysarel.fleetapi.common.FleetError
import com.sysarel.fleetapi.extension.disposeWith
import com.sysarel.fleetapi.extension.handleStatus
import com.sysarel.fleetapi.extension.observeOnMain
import com.sysarel.fleetapi.extension.toResource
import com.sysarel.fleetapi.model.Reservation
import com.sysarel.fleetapi.model.ReservationRequestBody
import com.sysarel.fleetapi.model.Resource
import com.sysarel.fleetapi.model.base.BaseResponse
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class TwoFactorAuthSmsViewModel @Inject constructor(val api: FleetAPI) : ViewModel() {

    private val compositeDisposable = CompositeDisposable()

    private val timerMutableLiveData = MutableLiveData<Resource<Long>>()
    private val requestCodeMutableLiveData = MutableLiveData<Resource<BaseResponse<Unit>>>()
    internal val stateMutableLiveData = MutableLiveData<State>()
    private val delayMutableLiveData = MutableLiveData<Boolean>()
    internal val receiverMutableLiveData = MutableLiveData<Intent?>()

    val timerLiveData = timerMutableLiveData.asLiveData()
    val requestCodeLiveData = requestCodeMutableLiveData.asLiveData()
    val stateLiveData = stateMutableLiveData.asLiveData()
    val delayLiveData = delayMutableLiveData.asLiveData()
    val receiverLiveData = receiverMutableLiveData.asLiveData()

    /**
     * Length of the resend countdown in milliseconds. It is public and mutable, is read on each
     * startTimer call, and defaults to 15 000.
     */
    var countDownTimer = COUNT_DOWN_TIMER

    /**
     * Each tick posts Resource.loading with the milliseconds left, roughly 14 000, then 13 000,
     * and so on. The finish posts Resource.success with null. Every call builds and starts a new
     * timer.
     */
    fun startTimer() {
        countDown(
                time = countDownTimer,
                onFinish = { timerMutableLiveData.postValue(Resource.success(null)) },
                onTick = { timerMutableLiveData.postValue(Resource.loading(it)) }
        ).start()
    }

    /**
     * Outcomes that openVehicle, quickRental and handleErrorCode post to stateLiveData.
     */
    sealed class State {
        /**
         * otp is true only when the open request carried a pin; quickRental always posts false.
         */
        data class Success(val response: Reservation?, val otp: Boolean) : State()
        data class Error(val response: FleetError) : State()
        data class InvalidCode(val response: FleetError) : State()
        object TwoFactorAuth : State()
    }

    /**
     * The countdown starts before the request is sent, so it runs whether the request succeeds or
     * fails. The response is posted as a Resource.
     */
    fun requestNewCode(reservationId: Long) {
        startTimer()
        api.reservation.requestOtp(reservationId)
                .observeOnMain()
                .toResource { requestCodeMutableLiveData.postValue(it) }
                .disposeWith(compositeDisposable)
    }

    fun openVehicle(userId: Long, reservationId: Long, request: ReservationRequestBody) {
        api.reservation.open(userId, reservationId, request)
                .observeOnMain()
                .toResource {
                    // Success records whether request.pin was non-null, and any error is routed
                    // through handleErrorCode.
                    it.handleStatus(
                            { reservation -> stateMutableLiveData.postValue(State.Success(reservation, request.pin != null)) },
                            { error -> handleErrorCode(error) }
                    )
                }
                .disposeWith(compositeDisposable)
    }

    fun quickRental(request: ReservationRequestBody) {
        api.reservation.quickRental(request)
                .observeOnMain()
                .toResource {
                    it.handleStatus(
                            { reservation -> stateMutableLiveData.postValue(State.Success(reservation, false)) },
                            { error -> handleErrorCode(error) })
                }
                .disposeWith(compositeDisposable)
    }

    // Forwards the user consent intent delivered by the SMS retriever
    val smsReceiver: BroadcastReceiver by lazy {
        object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                // Broadcasts with any other action, or with a null intent, are ignored.
                if (SmsRetriever.SMS_RETRIEVED_ACTION == intent?.action) {
                    val extras = intent.extras
                    // The as? cast gives null when the extra is missing or of another type, so the
                    // status check fails and nothing is posted.
                    val status = extras?.get(SmsRetriever.EXTRA_STATUS) as? Status
                    if (status?.statusCode == CommonStatusCodes.SUCCESS) {
                        // extras cannot be null here because status was read from it. runCatching
                        // drops any exception from getParcelable, and a null consent intent is
                        // still posted.
                        runCatching { extras!!.getParcelable<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT) }
                                .onSuccess { receiverMutableLiveData.postValue(it) }
                    }
                }
            }
        }
    }

    /**
     * Posts true once, after one second.
     */
    fun delay() {
        countDown(
                time = ONE_SECOND,
                onFinish = { delayMutableLiveData.postValue(true) },
                onTick = { }
        ).start()
    }

    /**
     * For example, code 10500 or 10501 posts TwoFactorAuth, 10502 posts InvalidCode, and any other
     * code, such as 400, posts Error with the original error attached.
     */
    internal fun handleErrorCode(returnError: FleetError) {
        when (returnError.code) {
            in OTP_ERROR_CODE -> stateMutableLiveData.postValue(State.TwoFactorAuth)
            OTP_ERROR_WRONG_CODE -> stateMutableLiveData.postValue(State.InvalidCode(returnError))
            else -> stateMutableLiveData.postValue(State.Error(returnError))
        }
    }

    private fun countDown(
            time: Long,
            onFinish: () -> Unit = { },
            onTick: (Long) -> Unit = { }
    ): CountDownTimer {
        // The tick interval is fixed at one second, so a 15 000 ms timer ticks about fifteen times
        // before onFinish runs.
        return object : CountDownTimer(time, ONE_SECOND) {
            override fun onFinish() {
                onFinish.invoke()
            }

            override fun onTick(millisUntilFinished: Long) {
                onTick.invoke(millisUntilFinished)
            }
        }
    }

    companion object {
        private val OTP_ERROR_CODE = listOf(10500, 10501)
        private const val OTP_ERROR_WRONG_CODE = 10502
        private const val COUNT_DOWN_TIMER = 15_000L
        private const val ONE_SECOND = 1_000L
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes pending API subscriptions so their callbacks stop posting once the ViewModel is
        // cleared.
        compositeDisposable.clear()
    }
}
