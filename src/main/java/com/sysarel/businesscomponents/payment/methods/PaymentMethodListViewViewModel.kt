/*
 * Fetches the payment gateways from the Fleet API and publishes them as a flat list with one
 * PaymentGatewayDTO for each gateway and payment type pair, wrapped in a Resource. load() starts
 * the request, the map step builds the flat list, and the toResource callback posts the outcome
 * into the private MutableLiveData. Observers see only the read-only paymentGatewayLiveData. The
 * subscription is held in compositeDisposable until the ViewModel is cleared.
 */
package com.sysarel.businesscomponents.payment.methods

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.sysarel.businesscomponents.extension.asLiveData
import com.sysarel.fleetapi.api.FleetAPI
import com.sysarel.fleetapi.extension.disposeWith
import com.sysarel.fleetapi.extension.toResource
import com.sysarel.fleetapi.model.Resource
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class PaymentMethodListViewViewModel @Inject constructor(private val api: FleetAPI) : ViewModel() {

    private val paymentGatewayMutableLiveData = MutableLiveData<Resource<List<PaymentGatewayDTO>>>()
    val paymentGatewayLiveData: LiveData<Resource<List<PaymentGatewayDTO>>> = paymentGatewayMutableLiveData.asLiveData()

    private val compositeDisposable = CompositeDisposable()

    fun load() {
        // For example, gateway A with types [card, sepa] and gateway B with an empty or null list
        // give two entries, both for A. B is dropped by the filter, and the `?: listOf()` fallback
        // adds nothing.
        api.payment.fetchPaymentGateways()
                .map { response ->
                    // One entry per payment type of every gateway that offers any
                    return@map response.data.filter { paymentGateway ->
                        paymentGateway.paymentTypes?.isNotEmpty() == true
                    }.flatMap { paymentGateway ->
                        paymentGateway.paymentTypes?.map { paymentType ->
                            PaymentGatewayDTO(paymentGateway.copy(), paymentType)
                        } ?: listOf()
                    }
                }
                .toResource {
                    // postValue lets this callback run on a background scheduler, and LiveData
                    // delivers the value on the main thread.
                    paymentGatewayMutableLiveData.postValue(it)
                }
                .disposeWith(compositeDisposable)
    }

    override fun onCleared() {
        super.onCleared()
        // clear() disposes the running subscriptions but leaves the container usable.
        compositeDisposable.clear()
    }
}
