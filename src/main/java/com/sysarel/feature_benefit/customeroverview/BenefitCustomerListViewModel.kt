/*
 * Requests the benefit list from the fleet API and republishes the result to observers. A call to
 * getCustomerBenefits switches the response to the main thread, converts it to a Resource and
 * posts it into a SingleLiveEvent, which stays private behind the read-only benefitLiveData.
 */
package com.sysarel.feature_benefit.customeroverview

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.sysarel.businesscomponents.extension.asLiveData
import com.sysarel.businesscomponents.util.SingleLiveEvent
import com.sysarel.fleetapi.api.FleetAPI
import com.sysarel.fleetapi.extension.observeOnMain
import com.sysarel.fleetapi.extension.toResource
import com.sysarel.fleetapi.model.Resource
import com.sysarel.fleetapi.model.base.BaseResponse
import com.sysarel.fleetapi.model.benefit.BenefitResponse
import javax.inject.Inject

class BenefitCustomerListViewModel @Inject constructor(
        private val fleetApi: FleetAPI
) : ViewModel() {

    private val benefitMutableLiveData = SingleLiveEvent<Resource<BaseResponse<BenefitResponse>>>()
    /**
     * Observers get this read-only view, so only this class can post values.
     */
    val benefitLiveData: LiveData<Resource<BaseResponse<BenefitResponse>>> = benefitMutableLiveData.asLiveData()

    fun getCustomerBenefits() {

        fleetApi.benefit.getBenefits()
                .observeOnMain()
                .toResource {
                    benefitMutableLiveData.postValue(it)
                }
    }
}
