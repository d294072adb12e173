/*
 * Loads all benefits from the fleet API and splits them into two typed lists. getBenefits switches
 * the response to the main thread and turns it into a Resource. In the result lambda it either
 * forwards an error or converts each entry of the available and customer collections according to
 * its type. The two lists are wrapped in a BenefitDTO and posted as a success Resource to a
 * MutableLiveData that is exposed read-only.
 */
package com.sysarel.feature_benefit.overview

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.sysarel.businesscomponents.extension.asLiveData
import com.sysarel.fleetapi.api.FleetAPI
import com.sysarel.fleetapi.extension.observeOnMain
import com.sysarel.fleetapi.extension.parsePass
import com.sysarel.fleetapi.extension.parsePlan
import com.sysarel.fleetapi.extension.toResource
import com.sysarel.fleetapi.model.Resource
import com.sysarel.fleetapi.model.base.BaseResponse
import com.sysarel.fleetapi.model.benefit.AvailableBenefit
import com.sysarel.fleetapi.model.benefit.BenefitResponse
import com.sysarel.fleetapi.model.benefit.BenefitType
import com.sysarel.fleetapi.model.benefit.CustomerBenefit
import javax.inject.Inject

class BenefitOverviewListViewModel @Inject constructor(
        private val fleetApi: FleetAPI
) : ViewModel() {

    private val benefitDTOMutableLiveData = MutableLiveData<Resource<BenefitDTO>>()
    val benefitDTOLiveData: LiveData<Resource<BenefitDTO>> = benefitDTOMutableLiveData.asLiveData()

    fun getBenefits() {

        fleetApi.benefit.getBenefits()
                .observeOnMain()
                .toResource {

                    // Errors return early, so no DTO is built, and the posted error keeps only the
                    // error and drops any data.
                    if (it.status == Resource.Status.ERROR) {
                        benefitDTOMutableLiveData.postValue(Resource.error(it.error, null))
                        return@toResource
                    }

                    val customerBenefitList = arrayListOf<CustomerBenefit>()
                    val availableBenefitList = arrayListOf<AvailableBenefit>()

                    // A response with no payload leaves both lists empty and is posted as success.
                    it.data?.data?.let { benefitResponse ->

                        for (benefit in benefitResponse.available) {

                            // Pass entries go through parsePass and every other type goes through
                            // parsePlan, so any new BenefitType lands in the plan branch.
                            if (benefit.type == BenefitType.BENEFIT_TYPE_PASS)
                                availableBenefitList.add(benefit.parsePass())
                            else
                                availableBenefitList.add(benefit.parsePlan())
                        }

                        // The same type split is applied to the customer collection, filling the
                        // second list.
                        for (benefit in benefitResponse.customer) {
                            if (benefit.type == BenefitType.BENEFIT_TYPE_PASS)
                                customerBenefitList.add(benefit.parsePass())
                            else
                                customerBenefitList.add(benefit.parsePlan())
                        }
                    }

                    benefitDTOMutableLiveData.postValue(Resource.success(BenefitDTO(availableBenefitList, customerBenefitList)))

                }
    }

    /**
     * Holds both lists together, so observers receive them in a single value.
     */
    data class BenefitDTO(val availableBenefitList: List<AvailableBenefit>,
                          val customerBenefitList: List<CustomerBenefit>)
}
