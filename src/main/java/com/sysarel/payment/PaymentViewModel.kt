/*
 * Drives the card payment exchange with the payment service through PayfortAPI and publishes each
 * outcome as LiveData. getPaymentResponse fetches an SDK token into paymentLiveData, and getToken
 * posts card fields, pulls a JSON result out of the returned HTML and publishes a Resource into
 * tokenLiveData. generateSignature hashes the request fields, and buildFortRequest turns a
 * PaymentResponse carried in PayfortPaymentData into an SDK FortRequest. Every subscription goes
 * into one CompositeDisposable; onCleared or clear disposes it, which cancels requests in flight
 * and disposes any subscription added afterwards at once.
 */
package com.sysarel.payment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.gson.Gson
import com.payfort.sdk.android.dependancies.models.FortRequest
import com.sysarel.payment.extension.asLiveData
import com.sysarel.payment.extension.generateSHA256
import com.sysarel.payment.model.Resource
import com.sysarel.payment.payfort.PayfortPaymentData
import com.sysarel.paymentapi.api.PayfortAPI
import com.sysarel.paymentapi.model.PaymentData
import com.sysarel.paymentapi.model.PaymentResponse

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import org.jsoup.Jsoup
import org.jsoup.nodes.Element

class PaymentViewModel @Inject constructor(
    private val payfortAPI: PayfortAPI,
    private val gson: Gson
) : ViewModel() {
    
    /**
     * Backs paymentLiveData and is posted to by both callbacks of getPaymentResponse, so each
     * completed call yields one PaymentResponse for observers.
     */
    private val paymentMutableLiveData = MutableLiveData<PaymentResponse>()
    /**
     * Backs tokenLiveData; the Resource wrapper lets observers tell success from error without
     * checking response codes themselves.
     */
    private val tokenMutableLiveData = MutableLiveData<Resource<PaymentResponse>>()
    
    val paymentLiveData: LiveData<PaymentResponse> = paymentMutableLiveData.asLiveData()
    val tokenLiveData: LiveData<Resource<PaymentResponse>> = tokenMutableLiveData.asLiveData()
    /**
     * Holds every request subscription of this instance, so one dispose cancels them together.
     */
    private val compositeDisposable = CompositeDisposable()
    
    fun getPaymentResponse(paymentData: PaymentData) {
        // Results are observed on the main thread, and a failed request becomes a PaymentResponse
        // built from the throwable's message, so observers see the same type either way.
        compositeDisposable.add(
            payfortAPI.payment
                .getPaymentSdkToken(paymentData)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { paymentResponse: PaymentResponse -> paymentMutableLiveData.postValue(paymentResponse) },
                    // No SDK token: a response without one ends the waiting PayfortPayment through
                    // its failure callback, as a refused token request does.
                    { throwable: Throwable ->
                        paymentMutableLiveData.postValue(PaymentResponse(responseMessage = throwable.message)) }
                )
        )
    }
    
    /**
     * Requests a token; the response is HTML whose script holds the JSON result
     * */
    fun getToken(paymentData: PaymentData): Boolean {
        // The card fields and signature go out as a map keyed by the request constants. With
        // subscribeOn(io) and no observeOn, both callbacks run on a background thread, which is
        // why postValue is used. The Boolean is CompositeDisposable.add's result: false once this
        // model has been cleared, in which case the new subscription is disposed at once.
        return compositeDisposable.add(
            payfortAPI.payment
                .getToken(
                    mapOf(
                        KEY_ACCESS_CODE to paymentData.accessCode,
                        KEY_CARD_NUMBER to paymentData.cardNumber,
                        KEY_SECURITY_CODE to paymentData.cardSecurityCode,
                        KEY_EXPIRY_DATE to paymentData.expiryDate,
                        KEY_LANGUAGE to paymentData.language,
                        KEY_MERCHANT_IDENTIFIER to paymentData.merchantIdentifier,
                        KEY_MERCHANT_REFERENCE to paymentData.merchantReference,
                        KEY_SERVICE_COMMAND to paymentData.serviceCommand,
                        KEY_SIGNATURE to paymentData.signature
                    )
                )
                .subscribeOn(Schedulers.io())
                .subscribe({ paymentResponse: String ->
                    try {
                        // Picks the first script whose text mentions JAVASCRIPT_JSON_VARIABLE,
                        // ignoring case, and keeps its text from the first '{' through the first
                        // '}', so only a flat object survives. For example, the script text var
                        // returnUrlParams = {"a":"b"}; gives {"a":"b"}. With no matching script,
                        // first() throws, and a script lacking either brace makes substring throw;
                        // both failures land in the catch below.
                        val paymentResponseString = Jsoup.parse(paymentResponse)
                            .let {
                                it.getElementsByTag("script")
                                    .filter { script ->
                                        script.data().contains(
                                            JAVASCRIPT_JSON_VARIABLE,
                                            ignoreCase = true
                                        )

                                    }
                                    .map { script: Element -> script.data() }
                                    .map { script: String ->
                                        script.substring(
                                            script.indexOf("{"),
                                            script.indexOf("}")
                                                    + 1
                                        )
                                    }
                                    .first()
                            }
                        
                        // Gson maps the extracted text onto PaymentResponse, and malformed JSON
                        // throws into the same catch.
                        val response = gson.fromJson(paymentResponseString, PaymentResponse::class.java)
                        // Only the success code counts as success; any other code is still
                        // reported with the parsed response attached, so observers can read what
                        // the service returned.
                        if (response.responseCode == PAYFORT_SUCCESS_RESPONSE_CODE) {
                            tokenMutableLiveData.postValue(Resource.success(response))
                        } else {
                            tokenMutableLiveData.postValue(
                                Resource.error(
                                    response.responseMessage,
                                    response
                                )
                            )
                        }
                    } catch (exception: Exception) {
                        // Parsing failures here and request failures in the callback below both
                        // post an error with no response attached, unlike refusals by the service
                        // above.
                        tokenMutableLiveData.postValue(
                            Resource.error(
                                exception.message,
                                null
                            )
                        )
                    }
                }, { throwable: Throwable ->
                    tokenMutableLiveData.postValue(
                        Resource.error(
                            throwable.message,
                            null
                        )
                    )
                })
        )
    }
    
     
    /**
     *  Generate signature
     * */
    fun generateSignature(paymentData: PaymentData): String? {
        // The phrase wraps the fields on both sides: the text starts with it here and ends with it
        // again before hashing.
        var signature = paymentData.shaRequestPhrase
        
        // toSortedMap orders the keys alphabetically and the pairs are joined with no separator.
        // For example, with phrase P, access_code A, device_id D, language en, merchant_identifier
        // M and service_command S, the hashed text is
        // Paccess_code=Adevice_id=Dlanguage=enmerchant_identifier=Mservice_command=SP. A null
        // value would appear as the text null.
        mapOf(
            KEY_ACCESS_CODE to paymentData.accessCode,
            KEY_LANGUAGE to paymentData.language,
            KEY_MERCHANT_IDENTIFIER to paymentData.merchantIdentifier,
            KEY_SERVICE_COMMAND to paymentData.serviceCommand,
            KEY_DEVICE_ID to paymentData.deviceId
        )
            .toSortedMap()
            .forEach { (key, value) ->
                signature += "$key=$value"
            }
        
        return "$signature${paymentData.shaRequestPhrase}"
            ?.generateSHA256()
    }
    

    /**
     * Builds the request the payment SDK takes: showResponse sets its showResponsePage flag and
     * defaults to false. Every entry of the request map is taken from
     * payfortPaymentData.paymentResponse, with merchant_reference filled from invoiceId as text.
     */
    public fun buildFortRequest(payfortPaymentData: PayfortPaymentData, showResponse : Boolean = false ): FortRequest {
        val fortRequest = FortRequest()
        fortRequest.showResponsePage = showResponse
        fortRequest.requestMap = collectRequestMapToken(payfortPaymentData)
        
        return fortRequest
    }

    /**
     *  Build request map for the Fort request
     * */
    private fun collectRequestMapToken(payfortPaymentData: PayfortPaymentData): Map<String, String?> =
        mapOf(
            KEY_COMMAND to payfortPaymentData.paymentResponse.command,
            KEY_CUSTOMER_EMAIL to payfortPaymentData.paymentResponse.customerEmail,
            KEY_CURRENCY to payfortPaymentData.paymentResponse.currency,
            KEY_AMOUNT to payfortPaymentData.paymentResponse.amount,
            KEY_LANGUAGE to payfortPaymentData.paymentResponse.language,
            KEY_MERCHANT_REFERENCE to payfortPaymentData.paymentResponse.invoiceId.toString(),
            KEY_ECI to payfortPaymentData.paymentResponse.eci,
            KEY_SDK_TOKEN to payfortPaymentData.paymentResponse.sdkToken,
            KEY_TOKEN_NAME to payfortPaymentData.paymentResponse.tokenName,
            KEY_MERCHANT_EXTRA to payfortPaymentData.paymentResponse.merchantExtra
        )

    /*
    * Payfort request keys and response constants
    * */
    companion object {
        // These are the field names shared by the token, signature and SDK request maps, so
        // changing one changes the name sent in each map that uses it.
        private const val KEY_ACCESS_CODE = "access_code"
        private const val KEY_AMOUNT = "amount"
        private const val KEY_CARD_NUMBER = "card_number"
        private const val KEY_COMMAND = "command"
        private const val KEY_CURRENCY = "currency"
        private const val KEY_CUSTOMER_EMAIL = "customer_email"
        private const val KEY_DEVICE_ID = "device_id"
        private const val KEY_ECI = "eci"
        private const val KEY_EXPIRY_DATE = "expiry_date"
        private const val KEY_LANGUAGE = "language"
        private const val KEY_MERCHANT_EXTRA = "merchant_extra"
        private const val KEY_MERCHANT_IDENTIFIER = "merchant_identifier"
        private const val KEY_MERCHANT_REFERENCE = "merchant_reference"
        private const val KEY_SDK_TOKEN = "sdk_token"
        private const val KEY_SECURITY_CODE = "card_security_code"
        private const val KEY_SERVICE_COMMAND = "service_command"
        private const val KEY_SIGNATURE = "signature"
        private const val KEY_TOKEN_NAME = "token_name"
        // Marker text that getToken searches for, ignoring case, in the scripts of the returned
        // HTML.
        private const val JAVASCRIPT_JSON_VARIABLE = "returnUrlParams"
        // The only responseCode that getToken reports as success.
        private const val PAYFORT_SUCCESS_RESPONSE_CODE = 18000
    }
    
    /**
     * Disposing cancels requests still in flight; later subscriptions added to the disposed
     * composite are disposed as soon as they are made.
     */
    override fun onCleared() {
        super.onCleared()
        compositeDisposable.dispose()
    }
    
    /**
     * Lets an owner run the same teardown by hand; if the framework later clears the model again,
     * disposing the already disposed composite does nothing.
     */
    fun clear() {
        this.onCleared()
    }
}
