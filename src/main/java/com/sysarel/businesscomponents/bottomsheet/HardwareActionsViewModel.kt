/*
 * Each public action builds the matching reservation call of the fleet API and hands it to run.
 * run subscribes to the call and posts its result as a Resource into one shared event. The three
 * lock setters are called with false for the open actions. All subscriptions share one
 * CompositeDisposable that is cleared when the view model is cleared, so a call still in flight is
 * dropped along with its result.
 */
package com.sysarel.businesscomponents.bottomsheet

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.sysarel.businesscomponents.extension.asLiveData
import com.sysarel.businesscomponents.util.SingleLiveEvent
import com.sysarel.fleetapi.api.FleetAPI
import com.sysarel.fleetapi.extension.disposeWith
import com.sysarel.fleetapi.extension.observeOnMain
import com.sysarel.fleetapi.extension.toResource
import com.sysarel.fleetapi.model.Resource
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

/**
 * Runs one hardware action of the current reservation and reports its outcome once (success or
 * the error of the call).
 */
class HardwareActionsViewModel @Inject constructor(private val fleetAPI: FleetAPI) : ViewModel() {

    private val compositeDisposable = CompositeDisposable()

    private val hardwareActionMutableLiveData = SingleLiveEvent<Resource<Any>>()
    val hardwareActionLiveData: LiveData<Resource<Any>> = hardwareActionMutableLiveData.asLiveData()

    /**
     * Honks (the vehicle greets the user).
     */
    fun greet(reservationId: Long) = run(fleetAPI.reservation.greet(reservationId))

    fun disableCentralLock(userId: Long, reservationId: Long) =
        run(fleetAPI.reservation.disableCentralLock(userId, reservationId))

    fun openCableLock(userId: Long, reservationId: Long) =
        run(fleetAPI.reservation.setCableLock(userId, reservationId, false))

    fun openSaddleCompartment(userId: Long, reservationId: Long) =
        run(fleetAPI.reservation.setSaddleLock(userId, reservationId, false))

    fun openTailbox(userId: Long, reservationId: Long) =
        run(fleetAPI.reservation.setTailboxLock(userId, reservationId, false))

    private fun run(action: Single<out Any>) {
        // The map widens Single<out Any> to Single<Any>, so every action yields the same
        // Resource<Any> type.
        action.map { it as Any }
            .observeOnMain()
            .toResource { hardwareActionMutableLiveData.postValue(it) }
            .disposeWith(compositeDisposable)
    }

    override fun onCleared() {
        super.onCleared()
        // clear disposes the pending calls but, unlike dispose, leaves the container usable.
        compositeDisposable.clear()
    }
}
