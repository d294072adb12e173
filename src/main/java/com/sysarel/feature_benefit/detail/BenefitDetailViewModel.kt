/*
 * Cancels a subscription and reports progress and outcome to observers. cancel first posts a
 * loading state, then calls the fleet API. The result lambda unwraps the nested response and posts
 * either success with the cancelled plan or an error. Each request is added to a composite
 * disposable, which onCleared clears.
 */
package com.sysarel.feature_benefit.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.sysarel.businesscomponents.util.SingleLiveEvent
import com.sysarel.fleetapi.api.FleetAPI
import com.sysarel.fleetapi.extension.disposeWith
import com.sysarel.fleetapi.extension.observeOnMain
import com.sysarel.fleetapi.extension.toResource
import com.sysarel.fleetapi.model.Resource
import com.sysarel.fleetapi.model.base.BaseResponse
import com.sysarel.fleetapi.model.benefit.plan.CustomerPlan
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class BenefitDetailViewModel @Inject constructor(private val fleetApi: FleetAPI) : ViewModel() {

    private val cancelSubscriptionMutableLivedata = SingleLiveEvent<Resource<CustomerPlan>>()
    val cancelSubscriptionLivedata: LiveData<Resource<CustomerPlan>>
        get() = cancelSubscriptionMutableLivedata

    private val compositeDisposable = CompositeDisposable()

    fun cancel(subscriptionId: Long) {

        cancelSubscriptionMutableLivedata.postValue(Resource.loading(null))
        fleetApi.subscriptions.cancelCustomerSubscription(subscriptionId)
            .observeOnMain()
            .toResource {

                // Success needs data at both levels. If the Resource or the inner response has no
                // data, an error carrying the Resource's error is posted, whatever the status was.
                it.data?.data?.let { cancelledSubscriptionResponse ->

                    cancelSubscriptionMutableLivedata.postValue(Resource.success(cancelledSubscriptionResponse))

                } ?: cancelSubscriptionMutableLivedata.postValue(Resource.error(it.error, null))

            }
            .disposeWith(compositeDisposable)
    }

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.clear()
    }
}
