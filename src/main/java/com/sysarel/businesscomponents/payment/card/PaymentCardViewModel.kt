/*
 * Fetches payment credentials and saves new payment methods through FleetAPI, exposing each result
 * as a Resource on LiveData. getPaymentCredentials picks the gateway for a payment type. Only for
 * the Stripe gateway does it also fetch Stripe setup data, and it then posts a pair of client
 * secret and gateway. createPaymentMethod posts the outcome of adding a method. Every subscription
 * goes into one CompositeDisposable, which is cancelled when the view model is cleared.
 */
package com.sysarel.businesscomponents.payment.card

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.sysarel.businesscomponents.extension.asLiveData
import com.sysarel.businesscomponents.util.SingleLiveEvent
import com.sysarel.fleetapi.api.FleetAPI
import com.sysarel.fleetapi.extension.disposeWith
import com.sysarel.fleetapi.extension.findGatewaysForPaymentType
import com.sysarel.fleetapi.extension.findMatchingGateway
import com.sysarel.fleetapi.extension.observeOnMain
import com.sysarel.fleetapi.extension.toResource
import com.sysarel.fleetapi.model.base.BaseResponse
import com.sysarel.fleetapi.model.PaymentGateway
import com.sysarel.fleetapi.model.PaymentGateways
import com.sysarel.fleetapi.model.PaymentMethods
import com.sysarel.fleetapi.model.PaymentTypes
import com.sysarel.fleetapi.model.Resource
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.zipWith
import javax.inject.Inject

class PaymentCardViewModel @Inject constructor(
    private val api: FleetAPI
) : ViewModel() {

    /**
     * Carries the client secret, which is null unless Stripe setup returned one, paired with the
     * chosen gateway. It is exposed read-only below.
     */
    private val getPaymentCredentialsMutableLiveData =
        SingleLiveEvent<Resource<Pair<String?, PaymentGateway?>>>()
    val getPaymentCredentialsLiveData: LiveData<Resource<Pair<String?, PaymentGateway?>>> =
        getPaymentCredentialsMutableLiveData.asLiveData()

    private val createPaymentMethodMutableLiveData = MutableLiveData<Resource<BaseResponse<Any?>>>()
    val createPaymentMethodLiveData: LiveData<Resource<BaseResponse<Any?>>> =
        createPaymentMethodMutableLiveData.asLiveData()

    private val compositeDisposable = CompositeDisposable()

    /**
     * Results arrive via postValue, so observers get them on the main thread. The payload is the
     * raw server response, not the saved method.
     */
    fun createPaymentMethod(paymentMethod: PaymentMethods) {
        api.payment.addPaymentMethod(paymentMethod)
            .observeOnMain()
            .toResource {
                createPaymentMethodMutableLiveData.postValue(it)
            }
            .disposeWith(compositeDisposable)
    }

    /**
     * Defaults to credit card. The iDEAL flow passes its own type, which is used both to pick the
     * gateway and for the Stripe setup call.
     */
    fun getPaymentCredentials(
        paymentType: PaymentTypes = PaymentTypes.CREDIT_CARD
    ) {
        api.payment.fetchPaymentGateways()
            .flatMap { paymentGatewayResponse ->
                val paymentGateway = paymentGatewayResponse.data
                    .findGatewaysForPaymentType(paymentType)
                    .findMatchingGateway()
                // Only a gateway whose name equals the Stripe provider name triggers
                // fetchStripeSetup. Any other gateway is zipped with an empty BaseResponse, so
                // both branches emit a pair of the same shape.
                if (paymentGateway.name == PaymentGateways.STRIPE.providerName) {
                    Single.just(paymentGateway)
                        .zipWith(api.payment.fetchStripeSetup(paymentType = paymentType))
                } else {
                    Single.just(paymentGateway)
                        .zipWith(Single.just(BaseResponse(data = null)))
                }
            }
            .toResource { response ->
                if (response.error != null) {
                    // When the wrapped response carries an error, that error is forwarded with no
                    // data.
                    getPaymentCredentialsMutableLiveData.postValue(
                        Resource.error(
                            response.error,
                            null
                        )
                    )
                } else if (response.data?.second?.data?.clientSecret != null) {
                    getPaymentCredentialsMutableLiveData.postValue(
                        Resource.success(
                            response.data?.second?.data?.clientSecret to response.data?.first
                        )
                    )
                } else {
                    // A missing secret is still posted as success. For example, a non-Stripe
                    // gateway yields (null, gateway), so consumers must check the first element.
                    getPaymentCredentialsMutableLiveData.postValue(
                        Resource.success(
                            null to response.data?.first
                        )
                    )
                }
            }
            .disposeWith(compositeDisposable)
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels any request still running, so its callback cannot post after the view model is
        // gone.
        compositeDisposable.dispose()
    }
}
