/*
 * Connects Google Pay to Stripe for one-time card payments. Either init overload creates a
 * production PaymentsClient and a Stripe instance from the configured key, then runs a readiness
 * check whose outcome goes to visibilitySubject. requestOneTimePayment serializes a PaymentModel
 * with Gson and opens the Google Pay sheet under request code 53. The activity result is handed to
 * the companion's setStatus, which turns the returned payment data into a Stripe card Source and
 * reports Success or Error through resultCallback. Because stripe and resultCallback live in the
 * companion, setStatus can run without an instance, but init must have run first.
 */
package com.sysarel.payment.googlepay

import android.app.Activity
import android.content.Intent
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.Wallet
import com.google.android.gms.wallet.WalletConstants
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.stripe.android.ApiResultCallback
import com.stripe.android.Stripe
import com.stripe.android.model.Source
import com.stripe.android.model.SourceParams
import com.sysarel.lib_logger.WunderLogger
import com.sysarel.payment.R
import com.sysarel.payment.stripe.PaymentStatus
import com.sysarel.payment.stripe.StripePaymentConfig
import com.sysarel.payment.stripe.StripePaymentData
import com.sysarel.payment.stripe.StripeResponseState
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.util.Currency
import java.util.Locale
import javax.inject.Inject
import org.json.JSONObject

/**
 * GooglePay related Stripe payment
 */
class GooglePayPayment(private val activity: Activity) : GooglePayPaymentMethod {

    /**
     * Carries the activity-result intent and result code into setStatus.
     */
    data class Status(val intentData: Intent?, val resultCode: Int)

    /**
     * Hilt fills `log` here at construction, before any other member can use it.
     */
    init {
        EntryPoints.get(activity.applicationContext, GooglePayPaymentEntryPoint::class.java)
            .inject(this)
    }

    /**
     * Lets this class get singleton-scoped dependencies even though it is built by hand with an
     * Activity.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface GooglePayPaymentEntryPoint {
        fun inject(googlePayPayment: GooglePayPayment)
    }

    @Inject
    lateinit var log: WunderLogger

    /**
     * Set by both init overloads; calling requestOneTimePayment before init throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var paymentsClient: PaymentsClient

    /**
     * Emits only when the readiness task succeeds with a non-null result. A PublishSubject does
     * not replay, so a subscriber added after that emission misses it.
     */
    override val visibilitySubject: PublishSubject<Boolean> = PublishSubject.create()

    /**
     * Used both to construct Stripe and as the publishable key inside the tokenization parameters.
     */
    private var stripeKey = ""

    companion object {
        /**
         * Tags the Google Pay sheet's result when it returns to the activity.
         */
        const val LOAD_PAYMENT_DATA_REQUEST_CODE = 53

        /**
         * Written into every PaymentModel as API version 2.0.
         */
        const val API_VERSION = 2
        const val API_VERSION_MINOR = 0

        const val TYPE_KEY = "type"
        const val PARAMETERS = "parameters"
        const val TYPE_VALUE = "PAYMENT_GATEWAY"
        const val PAYMENT_METHOD_VALUE = "CARD"
        const val GATEWAY_VALUE = "stripe"
        const val TOTAL_PRICE_STATUS_VALUE = "ESTIMATED"
        const val STRIPE_VERSION_KEY = "stripe:version"
        const val STRIPE_PUBLISHABLE_KEY = "stripe:publishableKey"
        const val STRIPE_VERSION_VALUE = "2018-10-31"

        const val ERROR_TYPE_CANCELED = "canceled"
        const val ERROR_TYPE_NULL_DATA = "null_data"

        /**
         * Kept in the companion so setStatus can reach it; each init replaces it, so the most
         * recent key wins.
         */
        private lateinit var stripe: Stripe

        private val resultSubject: PublishSubject<GooglePayPaymentMethod.State> = PublishSubject.create()

        /**
         * A no-op by default, so results are dropped until the two-argument init sets a callback;
         * it is shared by all instances.
         */
        var resultCallback: (GooglePayPaymentMethod.State) -> Unit = {}

        /**
         * Maps an activity result to a State. Result codes other than OK, CANCELED and
         * RESULT_ERROR report nothing.
         */
        fun setStatus(status: Status) {
            when (status.resultCode) {
                Activity.RESULT_OK -> {
                    val intentData = status.intentData
                    intentData?.let {
                        // If the intent is null, or PaymentData.getFromIntent returns null, the
                        // let chain yields null and the elvis branch reports null_data. Otherwise
                        // createSource returns Unit, and the outcome arrives asynchronously in the
                        // callback.
                        PaymentData.getFromIntent(intentData)?.let { paymentData ->
                            stripe.createSource(SourceParams.createCardParamsFromGooglePay(JSONObject(paymentData.toJson())), null, null, object : ApiResultCallback<Source> {
                                override fun onSuccess(source: Source) {
                                    val stripeResponseState = StripeResponseState(source)
                                    resultCallback(GooglePayPaymentMethod.State.Success(stripeResponseState))
                                }

                                // localizedMessage may be null, so the Error can carry null.
                                override fun onError(e: Exception) {
                                    resultCallback(GooglePayPaymentMethod.State.Error(e.localizedMessage))
                                }
                            })
                        }
                    } ?: run {
                        resultCallback(GooglePayPaymentMethod.State.Error(ERROR_TYPE_NULL_DATA))
                    }
                }

                Activity.RESULT_CANCELED -> {
                    resultCallback(GooglePayPaymentMethod.State.Error(ERROR_TYPE_CANCELED))
                }

                // statusMessage may be null, and so may the Status itself; either way the Error
                // carries null.
                AutoResolveHelper.RESULT_ERROR -> {
                    val errorStatus = AutoResolveHelper.getStatusFromIntent(status.intentData)
                    resultCallback(GooglePayPaymentMethod.State.Error(errorStatus?.statusMessage))
                }
            }
        }
    }

    /**
     * Always targets the production environment; no test environment is selectable.
     */
    private fun createPaymentsClient(activity: Activity): PaymentsClient {
        val walletOptions = Wallet.WalletOptions.Builder()
            .setEnvironment(WalletConstants.ENVIRONMENT_PRODUCTION)
            .build()
        return Wallet.getPaymentsClient(activity, walletOptions)
    }

    /**
     * Builds a model with price "0" and the default ESTIMATED status, serializes all of it, and
     * parses it into an IsReadyToPayRequest. A failed task is only logged, and no visibility value
     * is emitted.
     */
    private fun possiblyShowGooglePayButton() {
        val gson = Gson()
        val request = IsReadyToPayRequest.fromJson(gson.toJson(buildPaymentModel("0")).toString())
        val task = paymentsClient.isReadyToPay(request)
        task.addOnCompleteListener { completedTask ->
            if (completedTask.isSuccessful) {
                completedTask.result?.let { setGooglePayAvailable(it) }
            } else {
                log.warning("isReadyToPay failed", completedTask.exception)
            }
        }
    }

    private fun setGooglePayAvailable(googlePayAvailable: Boolean) = visibilitySubject.onNext(googlePayAvailable)

    /**
     * Mirrors the Google Pay request JSON. Gson omits null fields by default, so a null
     * merchantInfo is left out of the JSON.
     */
    @Suppress("unused")
    data class PaymentModel(
        val apiVersion: Int,
        val apiVersionMinor: Int,
        val allowedPaymentMethods: List<AllowedPaymentMethods>? = null,
        val transactionInfo: TransactionInfo? = null,
        val merchantInfo: MerchantInfo? = null
    )

    /**
     * `type` becomes CARD and `parameters` is serialized under the "parameters" key.
     */
    @Suppress("unused")
    data class AllowedPaymentMethods(
        val type: String,
        @SerializedName(PARAMETERS) val parameters: PaymentParameters,
        val tokenizationSpecification: TokenizationSpecification
    )

    @Suppress("unused")
    data class PaymentParameters(
        val allowedAuthMethods: List<String>,
        val allowedCardNetworks: List<String>
    )

    /**
     * Each authMethod string equals its entry name.
     */
    @Suppress("unused", "EnumEntryName")
    private enum class CardAuthMethods(val authMethod: String) {
        PAN_ONLY("PAN_ONLY"),
        CRYPTOGRAM_3DS("CRYPTOGRAM_3DS")
    }

    @Suppress("unused", "EnumEntryName")
    private enum class CardNetworks(val network: String) {
        AMEX("AMEX"),
        DISCOVER("DISCOVER"),
        INTERAC("INTERAC"),
        JCB("JCB"),
        MASTERCARD("MASTERCARD"),
        VISA("VISA")
    }

    @Suppress("unused")
    data class TokenizationSpecification(val type: String, val parameters: Parameters)

    data class Parameters(
        val gateway: String,
        @SerializedName(STRIPE_VERSION_KEY) val stripeVersion: String,
        @SerializedName(STRIPE_PUBLISHABLE_KEY) val stripePublishableKey: String
    )

    /**
     * All values are strings. totalPrice is passed through as given, for example "0" during the
     * readiness check.
     */
    @Suppress("unused")
    data class TransactionInfo(
        val totalPrice: String,
        val totalPriceStatus: String,
        val currencyCode: String,
        val countryCode: String
    )

    @Suppress("unused")
    data class MerchantInfo(val merchantName: String)

    /**
     * The only entry point that sets resultCallback; otherwise it matches the one-argument
     * overload.
     */
    override fun init(paymentConfig: StripePaymentConfig, callback: (GooglePayPaymentMethod.State) -> Unit) {
        resultCallback = callback
        this.stripeKey = paymentConfig.stripeKey
        paymentsClient = createPaymentsClient(activity)
        stripe = Stripe(activity, stripeKey)
        possiblyShowGooglePayButton()
    }

    /**
     * Leaves resultCallback as it was: the no-op default, or a callback set by an earlier
     * instance.
     */
    override fun init(paymentConfig: StripePaymentConfig) {
        this.stripeKey = paymentConfig.stripeKey
        paymentsClient = createPaymentsClient(activity)
        stripe = Stripe(activity, stripeKey)
        possiblyShowGooglePayButton()
    }

    /**
     * Uses the price and status of a default StripePaymentData.
     */
    override fun requestOneTimePayment() {
        requestOneTimePayment(StripePaymentData())
    }

    /**
     * Passes the caller's price and status string into the model. resolveTask shows the sheet, and
     * its result returns to the activity with LOAD_PAYMENT_DATA_REQUEST_CODE.
     */
    override fun requestOneTimePayment(paymentData: StripePaymentData) {
        val paymentDataModel = buildPaymentModel(paymentData.price, paymentData.paymentStatus.status)
        val jsonPaymentDataRequest = Gson().toJson(paymentDataModel)
        val request = PaymentDataRequest.fromJson(jsonPaymentDataRequest)

        AutoResolveHelper.resolveTask(
            paymentsClient.loadPaymentData(request),
            activity,
            LOAD_PAYMENT_DATA_REQUEST_CODE
        )
    }

    /**
     * Assembles a fresh model on every call from constants, stripeKey, resources and the default
     * locale.
     */
    private fun buildPaymentModel(
        price: String,
        paymentStatus: String = PaymentStatus.ESTIMATED.status
    ): PaymentModel {

        // An empty merchant-name resource leads to a null merchantInfo further down.
        val gatewayName = activity.resources.getString(R.string.google_pay_merchant_name)

        // Allows both auth methods, but only the AMEX, MASTERCARD and VISA networks.
        val parameters = PaymentParameters(
            listOf(
                CardAuthMethods.PAN_ONLY.authMethod,
                CardAuthMethods.CRYPTOGRAM_3DS.authMethod
            ),
            listOf(
                CardNetworks.AMEX.network,
                CardNetworks.MASTERCARD.network,
                CardNetworks.VISA.network
            )
        )

        val tokenizationSpecificationParameters = Parameters(
            GATEWAY_VALUE,
            STRIPE_VERSION_VALUE,
            stripeKey
        )

        val tokenizationSpecification = TokenizationSpecification(
            TYPE_VALUE,
            tokenizationSpecificationParameters
        )

        val allowedPaymentMethods =
            listOf(AllowedPaymentMethods(PAYMENT_METHOD_VALUE, parameters, tokenizationSpecification))

        // Currency and country both come from the device locale. For example, Locale.GERMANY gives
        // "EUR" and "DE". A default locale with no country makes Currency.getInstance throw
        // IllegalArgumentException.
        val currencyCode = Currency.getInstance(Locale.getDefault()).currencyCode.toString()
        val countryCode = Locale.getDefault().country

        val transactionInfo = TransactionInfo(
            price,
            paymentStatus,
            currencyCode,
            countryCode
        )

        // With a merchant name of "Shop", this yields MerchantInfo("Shop"); with "", merchantInfo
        // stays null and Gson omits it.
        val merchantInfo = if(gatewayName.isNotEmpty()) MerchantInfo(gatewayName) else null

        return PaymentModel(
            API_VERSION,
            API_VERSION_MINOR,
            allowedPaymentMethods,
            transactionInfo,
            merchantInfo
        )
    }
}
