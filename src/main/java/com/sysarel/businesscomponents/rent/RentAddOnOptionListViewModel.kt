/*
 * Loads rent add-on types from the fleet API and publishes them through rentAddonTypesLiveData as
 * a Resource: first loading, then success or error. Callers run getAddonTypes with an optional
 * filter. The subscription is held in compositeDisposable and cleared in onCleared.
 */
package com.sysarel.businesscomponents.rent

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.sysarel.fleetapi.api.FleetAPI
import com.sysarel.fleetapi.extension.disposeWith
import com.sysarel.fleetapi.extension.toFleetError
import com.sysarel.fleetapi.extension.toResource
import com.sysarel.fleetapi.model.RentAddon
import com.sysarel.fleetapi.model.RentAddonType
import com.sysarel.fleetapi.model.Resource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class RentAddOnOptionListViewModel @Inject constructor(
        private val api: FleetAPI): ViewModel() {

    val rentAddonTypesLiveData = MutableLiveData<Resource<List<RentAddonType>>>()

    private val compositeDisposable = CompositeDisposable()

    /**
     * The default condition accepts every add-on, so nothing is filtered out.
     */
    fun getAddonTypes(condition: (RentAddon) -> Boolean = { _: RentAddon -> true }) {
        // Loading carries over the data from the last post, so a screen can keep showing the old
        // list while it refreshes; on the first call that data is null.
        rentAddonTypesLiveData.postValue(
                Resource.loading(rentAddonTypesLiveData.value?.data))
        api.rent.getAddonTypes()
                .observeOn(AndroidSchedulers.mainThread())
                .toResource {
                    val response = it.data
                    if (response != null) {
                        val addonTypes = response.data
                        // Only keep the add-ons accepted by the condition
                        for (addonType in addonTypes) {
                            (addonType.addons as MutableList<RentAddon>).retainAll(condition)
                        }
                        rentAddonTypesLiveData.postValue(
                                Resource.success(addonTypes))
                    } else {
                        val msg = it.data?.toFleetError("Something went wrong")?.message
                        // Unlike loading, the error carries null data, so earlier results are not
                        // kept.
                        rentAddonTypesLiveData.postValue(
                                Resource.error(Exception(msg), null))
                    }
                }.disposeWith(compositeDisposable)
    }

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.clear()
    }
}
