/*
 * Wraps the fleet API's payment endpoints as Observables for adding a payment method, fetching a
 * Stripe setup secret and finding a payment gateway by name. The first two deliver results on the
 * Android main thread, while the gateway lookup does not switch threads.
 */
package app.controller

import com.sysarel.fleetapi.api.FleetAPI
import com.sysarel.fleetapi.model.PaymentGateway
import com.sysarel.fleetapi.model.PaymentMethods

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

import javax.inject.Inject

class PaymentController @Inject constructor(
  private val fleetAPI: FleetAPI
) {

  /**
   * Emits true only when the response status equals CREATED; any other status emits false rather
   * than an error.
   */
  fun createPaymentMethod(paymentMethods: PaymentMethods): Observable<Boolean> =
    fleetAPI.payment.addPaymentMethod(paymentMethods)
    .map { response -> response.status == CREATED_STATUS }
    .toObservable()
    .observeOn(AndroidSchedulers.mainThread())

  /**
   * If the setup response has no client secret, the !! throws inside the stream and the error
   * reaches the subscriber's onError.
   */
  fun getStripeClientSecret(): Observable<String> =
    fleetAPI.payment.fetchStripeSetup()
    .map { response -> response.data.clientSecret!! }
    .toObservable()
    .observeOn(AndroidSchedulers.mainThread())

  /**
   * Matches the gateway name exactly and takes the first match in response order.
   */
  fun getPaymentGateway(gatewayName: String): Observable<PaymentGateway?> {
    return fleetAPI.payment.fetchPaymentGateways()
      .map { response -> response.data.firstOrNull { it.name == gatewayName } }
      .toObservable()
  }

  companion object {
    private const val CREATED_STATUS = "CREATED"
  }
}
