/*
 * Loads payment data from FleetAPI and exposes it to the UI as Resource-wrapped LiveData. Each
 * call runs an Rx request, turns the result into a Resource with toResource, posts it to a
 * LiveData and adds the subscription to one CompositeDisposable, which onCleared clears.
 * fetchPayfortPaymentResponse starts five independent requests. Their private LiveData are zipped
 * into payfortPaymentLiveData, which carries one combined status and a filtered PaymentData. The
 * Stripe, add-method, delete and Payfort client-secret calls each post to their own LiveData and
 * are not part of that combination.
 */
package com.sysarel.businesscomponents.payment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.sysarel.businesscomponents.extension.asLiveData
import com.sysarel.businesscomponents.extension.flatMap
import com.sysarel.businesscomponents.extension.getDistinct
import com.sysarel.businesscomponents.extension.map
import com.sysarel.businesscomponents.extension.zip
import com.sysarel.businesscomponents.util.ResourceStateResolver
import com.sysarel.businesscomponents.util.SingleLiveEvent
import com.sysarel.fleetapi.api.FleetAPI
import com.sysarel.fleetapi.common.FleetError
import com.sysarel.fleetapi.extension.disposeWith
import com.sysarel.fleetapi.extension.toFleetError
import com.sysarel.fleetapi.extension.toResource
import com.sysarel.fleetapi.model.Invoice
import com.sysarel.fleetapi.model.Language
import com.sysarel.fleetapi.model.PayfortClientSecret
import com.sysarel.fleetapi.model.PaymentGateway
import com.sysarel.fleetapi.model.PaymentGateways
import com.sysarel.fleetapi.model.PaymentMethods
import com.sysarel.fleetapi.model.Resource
import com.sysarel.fleetapi.model.Status
import com.sysarel.fleetapi.model.User
import com.sysarel.fleetapi.model.base.BaseResponse
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.zipWith
import javax.inject.Inject

class PaymentViewModel @Inject constructor(private val api: FleetAPI) : ViewModel() {

    companion object {
        /**
         * Prefix for generateMerchantExtra, which appends the user id and a closing semicolon.
         */
        private const val MERCHANT_EXTRA_STRING = "paymentType,2;userId,"
        /**
         * Compared with PaymentMethods.isDefault, so payfortPaymentLiveData keeps only methods
         * whose flag equals 1.
         */
        private const val DEFAULT_PAYMENT_METHOD = 1
        /**
         * Arabic is the only code ever chosen from the language list; any other case falls back to
         * LANGUAGE_CODE_ENGLISH.
         */
        private const val LANGUAGE_CODE_ARABIC = "ar"
        private const val LANGUAGE_CODE_ENGLISH = "en"
    }

    /**
     * Holds every subscription started here, so clearing it in onCleared stops callbacks from
     * posting after the ViewModel is gone.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * The five LiveData from here to languageLiveData are written only by the private fetch
     * helpers and read only through the zip chain of payfortPaymentLiveData.
     */
    private val paymentGatewayLiveData = MutableLiveData<Resource<BaseResponse<PaymentGateway>>>()
    private val paymentMethodsLiveData = MutableLiveData<Resource<BaseResponse<List<PaymentMethods>>>>()
    private val invoicesLiveData = MutableLiveData<Resource<BaseResponse<List<Invoice>>>>()
    private val userLiveData = MutableLiveData<Resource<User>>()
    private val languageLiveData = MutableLiveData<Resource<BaseResponse<List<Language>>>>()

    /**
     * Receives the result of addPaymentMethod; it is a SingleLiveEvent rather than a plain
     * MutableLiveData.
     */
    private val paymentMutableLiveData = SingleLiveEvent<Resource<Any>>()

    private val paymentResponseMutableLiveData = MutableLiveData<Resource<PaymentResponse>>()

    private val deletePaymentMutableLiveData = MutableLiveData<Resource<BaseResponse<Any>>>()

    /**
     * Public read-only views made with asLiveData, so only this class can post values.
     */
    val paymentLiveData: LiveData<Resource<Any>> = paymentMutableLiveData.asLiveData()

    val paymentResponseLiveData: LiveData<Resource<PaymentResponse>> = paymentResponseMutableLiveData.asLiveData()

    val deletePaymentLiveData: LiveData<Resource<BaseResponse<Any>>> = deletePaymentMutableLiveData.asLiveData()

    private val clientSecretMutableLiveData = SingleLiveEvent<Resource<BaseResponse<PayfortClientSecret>>>()
    val clientSecretLiveData: LiveData<Resource<BaseResponse<PayfortClientSecret>>> = clientSecretMutableLiveData.asLiveData()

    /**
     * zipWith pairs the Stripe gateway lookup with the Stripe setup call, so the callback gets one
     * Resource whose data is a Pair: first is the gateway response and second is the setup
     * response.
     */
    fun fetchStripeClientSecret() {
        api.payment.fetchPaymentGateways(PaymentGateways.STRIPE.providerName)
            .zipWith(api.payment.fetchStripeSetup())
            .toResource {
                with(it) {
                    val apiKey = data?.first?.data?.apiKey
                    val gatewayId = data?.first?.data?.id
                    val clientSecret = data?.second?.data?.clientSecret
                    val paymentInfo = PaymentResponse(gatewayId, apiKey, clientSecret)
                    // The state is resolved from this single resource. A PaymentResponse is posted
                    // in every state, so its fields may be null when either half of the pair is
                    // missing.
                    val (state, stateError) = ResourceStateResolver.resourceCombinedState(listOf(it))
                    paymentResponseMutableLiveData.postValue(
                        when (state) {
                            Resource.Status.SUCCESS -> Resource.success(paymentInfo)
                            Resource.Status.ERROR -> Resource.error(stateError, paymentInfo)
                            Resource.Status.LOADING -> Resource.loading(paymentInfo)
                        }
                    )
                }
            }.disposeWith(compositeDisposable)
    }

    /**
     * When the response has data, its inner data is posted as success. Otherwise the combined
     * state decides what to post: loading, the resolved error, or an error in place of success.
     */
    fun addPaymentMethod(paymentMethod: PaymentMethods) {
        api.payment.addPaymentMethod(paymentMethod)
            .toResource {
                with(it) {
                    data?.let { data ->
                        paymentMutableLiveData.postValue(Resource.success(data.data))
                    } ?: run {
                        val (state, stateError) = ResourceStateResolver.resourceCombinedState(listOf(it))
                        val fleetError: FleetError? = data?.toFleetError("Something went wrong")
                        paymentMutableLiveData.postValue(
                            when (state) {
                                Resource.Status.LOADING -> Resource.loading(null)
                                Resource.Status.ERROR -> Resource.error(stateError, null)
                                // A SUCCESS state with no data is not treated as success: an error
                                // is posted so observers do not proceed without a result.
                                Resource.Status.SUCCESS -> Resource.error(
                                    Exception(
                                        fleetError?.message
                                    ),
                                    null
                                )
                            }
                        )
                    }
                }
            }.disposeWith(compositeDisposable)
    }

    /**
     * Posts the resource unchanged; callers read the status and body from deletePaymentLiveData.
     */
    fun deletePaymentMethods(paymentMethodId: Long) {
        api.payment
            .deletePaymentMethods(paymentMethodId)
            .toResource {
                deletePaymentMutableLiveData.postValue(it)
            }.disposeWith(compositeDisposable)
    }

    /**
     * The five requests run independently and in no set order. payfortPaymentLiveData combines
     * their results.
     */
    fun fetchPayfortPaymentResponse() {
        fetchPayFortPaymentGateway()
        fetchPaymentMethods()
        fetchInvoices()
        fetchCurrentUserInfo()
        fetchLanguages()
    }

    /**
     * Example: userId 42 gives "paymentType,2;userId,42;". A null userId gives
     * "paymentType,2;userId,null;" through Kotlin string templating.
     */
    fun generateMerchantExtra(userId: Int?): String = "$MERCHANT_EXTRA_STRING$userId;"

    private fun fetchPayFortPaymentGateway() {
        api.payment.fetchPaymentGateways(PaymentGateways.PAYFORT.providerName)
            .toResource {
                paymentGatewayLiveData.postValue(it)
            }.disposeWith(compositeDisposable)
    }

    private fun fetchPaymentMethods() {
        api.payment.fetchPaymentMethods()
            .toResource {
                paymentMethodsLiveData.postValue(it)
            }.disposeWith(compositeDisposable)
    }

    private fun fetchInvoices() {
        api.invoice.getInvoices()
            .toResource {
                invoicesLiveData.postValue(it)
            }
            .disposeWith(compositeDisposable)
    }

    private fun fetchCurrentUserInfo() {
        api.user
            .me()
            .toResource {
                userLiveData.postValue(it)
            }.disposeWith(compositeDisposable)
    }

    private fun fetchLanguages() {
        api.language
            .getLanguages()
            .toResource {
                languageLiveData.postValue(it)
            }
            .disposeWith(compositeDisposable)
    }

    /**
     * Separate from the five-way fetch; the result goes to a SingleLiveEvent exposed as
     * clientSecretLiveData.
     */
    fun fetchPayfortClientSecret() {
        api.payment
            .fetchPayfortSetup()
            .toResource {
                clientSecretMutableLiveData.postValue(it)
            }
            .disposeWith(compositeDisposable)
    }

    /**
     * Each zip wraps the previous result in another pair, giving ((((gateway, methods), invoices),
     * user), languages). That is why the gateway is reached through first.first.first.first and
     * the languages through second. The mapped Resource is passed through getDistinct.
     */
    val payfortPaymentLiveData: LiveData<Resource<PaymentData>> =
        paymentGatewayLiveData
            .zip(paymentMethodsLiveData)
            .zip(invoicesLiveData)
            .zip(userLiveData)
            .zip(languageLiveData)
            .map {
                // Combined state of all five resources
                val (status, error) = ResourceStateResolver.resourceCombinedState(
                    it.flatMap { zipped ->
                        listOf(
                            zipped.first.first.first.first,
                            zipped.first.first.first.second,
                            zipped.first.first.second,
                            zipped.first.second,
                            zipped.second
                        )
                    }
                )
                val paymentGateway = it.first.first.first.first.data
                val paymentMethods = it.first.first.first.second.data
                val invoices = it.first.first.second.data
                // Keeps only invoices with status NEEDS_AUTHORIZATION. The result is null when
                // invoice data is missing, whereas payment methods fall back to an empty list.
                val filteredInvoices = invoices?.data?.filter { it.status == Status.NEEDS_AUTHORIZATION }
                val filteredPaymentMethods =
                    paymentMethods?.data?.filter { it.isDefault == DEFAULT_PAYMENT_METHOD } ?: listOf()
                val user = it.first.second.data
                val languages = it.second.data
                // Arabic only when it is the user's language, English otherwise
                val languageCode = languages?.data?.firstOrNull {
                    // The numeric languageId is compared as text with the user's languageId.
                    // Example: a language with id 2 and code "ar" matches a user whose languageId
                    // is "2", giving "ar". A user with "1", or a missing user, gives "en".
                    it.languageId.toString() == user?.languageId && it.code == LANGUAGE_CODE_ARABIC
                }?.code?.let { code -> code } ?: LANGUAGE_CODE_ENGLISH
                val paymentData = PaymentData(
                    paymentGateway?.data,
                    filteredPaymentMethods,
                    filteredInvoices,
                    user,
                    languageCode
                )
                // paymentData is attached in every state, so observers can show partial data while
                // loading or after an error.
                when (status) {
                    Resource.Status.SUCCESS -> Resource.success(paymentData)
                    Resource.Status.ERROR -> Resource.error(error, paymentData)
                    Resource.Status.LOADING -> Resource.loading(paymentData)
                }
            }.getDistinct()

    /**
     * Clearing disposes all pending requests, so no postValue runs on this ViewModel after it is
     * cleared.
     */
    override fun onCleared() {
        super.onCleared()
        compositeDisposable.clear()
    }

    /**
     * paymentMethods is non-null because the mapping defaults it to an empty list. invoices, user
     * and languageCode stay nullable.
     */
    data class PaymentData(
        val paymentGateway: PaymentGateway?,
        val paymentMethods: List<PaymentMethods>,
        val invoices: List<Invoice>?,
        val user: User?,
        val languageCode: String?
    )

    /**
     * The defaults 0L and "" apply only when arguments are omitted. fetchStripeClientSecret passes
     * all three values explicitly, and each may be null.
     */
    data class PaymentResponse(
        var gatewayId: Long? = 0L,
        var apiKey: String? = "",
        var clientSecret: String? = ""
    )
}
