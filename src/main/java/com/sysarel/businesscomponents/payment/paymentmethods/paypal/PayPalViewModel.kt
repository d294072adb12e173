/*
 * Runs the two network steps of adding a PayPal payment method and exposes each result as
 * read-only LiveData. fetchPayPalClientSecret waits for both the Braintree gateway list and the
 * Braintree setup, then posts only the setup response. createPaymentMethod sends the new method to
 * the API and posts the outcome. Both subscriptions live in compositeDisposable, which is disposed
 * when the ViewModel is cleared.
 */
package com.sysarel.businesscomponents.payment.paymentmethods.paypal

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.sysarel.businesscomponents.extension.asLiveData
import com.sysarel.businesscomponents.util.SingleLiveEvent
import com.sysarel.fleetapi.api.FleetAPI
import com.sysarel.fleetapi.extension.disposeWith
import com.sysarel.fleetapi.extension.handleStatus
import com.sysarel.fleetapi.extension.toResource
import com.sysarel.fleetapi.model.ClientSecret
import com.sysarel.fleetapi.model.PaymentGateways
import com.sysarel.fleetapi.model.PaymentMethods
import com.sysarel.fleetapi.model.Resource
import com.sysarel.fleetapi.model.base.BaseResponse
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.zipWith
import javax.inject.Inject

class PayPalViewModel @Inject constructor(private val api: FleetAPI) : ViewModel() {

    private val compositeDisposable = CompositeDisposable()

    private val clientSecretMutableLiveData = SingleLiveEvent<Resource<BaseResponse<ClientSecret>>>()
    internal val createPaymentMethodMutableLiveData = SingleLiveEvent<Resource<Any>>()

    val clientSecretLiveData: LiveData<Resource<BaseResponse<ClientSecret>>> = clientSecretMutableLiveData.asLiveData()
    val createPaymentMethodLiveData: LiveData<Resource<Any>> = createPaymentMethodMutableLiveData.asLiveData()

    fun fetchPayPalClientSecret() {
        // zipWith emits only after both requests succeed, and a failure of either fails the whole
        // pair. The gateway list is pair.first and is not passed on; observers get pair.second,
        // the setup response carrying the client secret.
        api.payment.fetchPaymentGateways(PaymentGateways.BRAINTREE.providerName)
            .zipWith(api.payment.fetchBraintreeSetup())
            .toResource { resource ->
                clientSecretMutableLiveData.postValue(
                    Resource(
                        status = resource.status,
                        data = resource.data?.second
                    )
                )
            }
            .disposeWith(compositeDisposable)
    }

    /**
     * Success and error are posted in the same shape: the original status plus whatever value
     * handleStatus gives each branch. Observers therefore tell the cases apart by status.
     */
    fun createPaymentMethod(paymentMethod: PaymentMethods) {
        api.payment.addPaymentMethod(paymentMethod)
            .toResource { resource ->
                resource.handleStatus(
                    { createPaymentMethodMutableLiveData.postValue(Resource(status = resource.status, data = it)) },
                    { createPaymentMethodMutableLiveData.postValue(Resource(status = resource.status, data = it)) }
                )
            }
            .disposeWith(compositeDisposable)
    }

    override fun onCleared() {
        super.onCleared()
        // dispose() ends the container for good, which is fine here because a cleared ViewModel is
        // not reused.
        compositeDisposable.dispose()
    }

}
