/*
 * Checks promotion codes against FleetAPI and republishes the answer as a Resource for the screen.
 * Each call starts its own request. All requests go into compositeDisposable, which is cleared
 * when the view model goes away.
 */
package com.sysarel.businesscomponents.registration

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.sysarel.businesscomponents.extension.asLiveData
import com.sysarel.fleetapi.api.FleetAPI
import com.sysarel.fleetapi.extension.disposeWith
import com.sysarel.fleetapi.extension.observeOnMain
import com.sysarel.fleetapi.extension.toResource
import com.sysarel.fleetapi.model.PromotionCode
import com.sysarel.fleetapi.model.Resource
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

/**
 * Checks a promotion code with the back end. The answer (valid or not, with the plans it brings)
 * is a success; a rejected request (e.g. an empty code) or a failed call is an error.
 */
class PromotionDetailsViewModel @Inject constructor(private val api: FleetAPI) : ViewModel() {

    private val compositeDisposable = CompositeDisposable()

    private val promotionDetailsMutableLiveData = MutableLiveData<Resource<PromotionCode>>()
    val promotionDetailsLiveData: LiveData<Resource<PromotionCode>> = promotionDetailsMutableLiveData.asLiveData()

    fun validatePromotionCode(promotionCode: String) {
        // Nothing here cancels an earlier request. If two codes are checked in quick succession,
        // the answer that arrives last sets the value.
        api.promotionCode.validatePromotionCode(promotionCode)
            .observeOnMain()
            .toResource { resource ->
                promotionDetailsMutableLiveData.value = Resource(resource.status, resource.data?.data, resource.error)
            }
            .disposeWith(compositeDisposable)
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes the requests still running, so a late answer does not update a cleared view
        // model.
        compositeDisposable.clear()
    }
}
