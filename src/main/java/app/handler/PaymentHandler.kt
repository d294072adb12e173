/*
 * Holds payment state in one process-wide object. createPayment builds an InvoicePayment whose
 * callbacks clear the active flag and then either run the caller's authorization callback or post
 * the error to a single-event LiveData that screens observe. checkAuthorizationPayment sets that
 * flag before starting a check, so it starts only one check until a callback clears it.
 * getPaymentMethodForAddress pairs the matching saved address with the fetched payment methods and
 * passes on the method linked to that address, or shows an error banner. onDestroy tears down the
 * last created payment and the shared subscriptions.
 */
package app.handler

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import app.R
import app.model.BillingAddress
import com.sysarel.businesscomponents.payment.InvoicePayment
import com.sysarel.businesscomponents.util.SingleLiveEvent
import com.sysarel.customcomponents.extension.showNotificationBanner
import com.sysarel.customcomponents.notificationbanner.FleetBanner
import com.sysarel.fleetapi.api.FleetAPI
import com.sysarel.fleetapi.common.ErrorHandler
import com.sysarel.fleetapi.common.FleetError
import com.sysarel.fleetapi.extension.disposeWith
import com.sysarel.fleetapi.extension.observeOnMain
import com.sysarel.fleetapi.extension.subscribeOnIO
import com.sysarel.fleetapi.extension.toFleetError
import com.sysarel.fleetapi.model.PaymentMethods
import com.sysarel.fleetapi.model.Resource
import com.sysarel.payment.extension.asLiveData
import io.reactivex.disposables.CompositeDisposable

object PaymentHandler {
    private const val MESSAGE_SUCCESS = "Payment successful"

    internal const val STATUS_SUCCESS = "SUCCESS"

    /**
     * Only the most recent payment from createPayment is kept, so onDestroy reaches just that one.
     */
    private var invoicePayment: InvoicePayment? = null

    /**
     * Guard for checkAuthorizationPayment, reset to false by both payment callbacks.
     */
    private var isPaymentActive = false

    /**
     * Each error is delivered to observers once and exposed read-only through
     * notificationLiveData.
     */
    private val notificationMutableLiveData = SingleLiveEvent<FleetError>()
    val notificationLiveData: LiveData<FleetError> = notificationMutableLiveData.asLiveData()

    /**
     * Once disposed, a CompositeDisposable immediately disposes anything added to it later.
     */
    private val compositeDisposable = CompositeDisposable()

    fun createPayment(
        activity: AppCompatActivity,
        authorizationCallback: () -> Unit
    ): InvoicePayment {
        // Both callbacks reset isPaymentActive first, so a new check can start after either
        // outcome. Errors go out through postValue, which may be called from any thread.
        val invoicePayment = InvoicePayment(
            activity,
            successCallback = {
                isPaymentActive = false
                authorizationCallback()
            },
            failureCallback = { error, _ ->
                isPaymentActive = false
                notificationMutableLiveData.postValue(error)
            }
        )
        // Stored in the object as well as returned, replacing any earlier payment.
        PaymentHandler.invoicePayment = invoicePayment
        return invoicePayment
    }

    fun checkAuthorizationPayment(invoicePayment: InvoicePayment) {
        // A second call made before either callback fires does nothing.
        if (!isPaymentActive) {
            isPaymentActive = true
            invoicePayment.checkAuthorization()
        }
    }

    fun getPaymentMethodForAddress(
        activity: AppCompatActivity,
        fleetAPI: FleetAPI,
        billingAddress: BillingAddress,
        callback: (PaymentMethods) -> Unit = {}
    ) {
        // zipWith waits for one result from each request. The address used is the first one whose
        // addressId equals billingAddress.addressId.
        fleetAPI.address.getAddresses().map { response ->
            response.data.firstOrNull {
                it.addressId == billingAddress.addressId
            }
        }.zipWith(fleetAPI.payment.fetchPaymentMethods()) { address, response ->
            response.data?.let { data ->
                Resource.success(data.find { it.id == address.paymentMethodId }!!)
            } ?: Resource.error(response.toFleetError(response.errors!!.first()), null)
        }
            .subscribeOnIO()
            .observeOnMain()
            .subscribe { resource ->
                if (resource.error != null || resource.data == null) {
                    // The banner text comes from ErrorHandler for the resource's error, and the
                    // banner is anchored to the activity's content view.
                    activity.showNotificationBanner(
                        anchorView = activity.window.decorView.findViewById(android.R.id.content),
                        title = activity.getString(R.string.alert_error_title),
                        message = ErrorHandler.handleResponse(resource.error!!).message.orEmpty(),
                        type = FleetBanner.BannerType.Error
                    )
                } else {
                    // The data is non-null here because the branch above handled the null case.
                    callback.invoke(resource.data!!)
                }
            }
            .disposeWith(compositeDisposable)
    }

    /**
     * Disposes the stored payment and every subscription added so far.
     */
    fun onDestroy() {
        invoicePayment?.onDestroy()
        compositeDisposable.dispose()
    }
}
