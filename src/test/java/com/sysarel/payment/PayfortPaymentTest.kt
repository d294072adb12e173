/*
 * Runs the card payment flow against a MockWebServer that serves the gateway's endpoints.
 * PayfortPayment asks for an SDK token, starts the SDK's checkout with it and turns the checkout's
 * result into a payment or a failure. PayfortTokenPayment posts card data to the payment page and
 * reads the result out of the returned HTML. setUp makes Rx io work run on the calling thread,
 * builds the Payfort module's Retrofit on the mock server, installs it through a component on the
 * application, and only then builds the host activity. Each test enqueues a response, starts the
 * call, idles the main looper, and checks the request and the callbacks.
 */
package com.sysarel.payment

import android.app.Activity
import android.os.Bundle
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.payfort.sdk.android.FortCheckoutActivity
import com.payfort.sdk.android.FortSdk
import com.sysarel.payment.extension.generateSHA256
import com.sysarel.payment.payfort.PayfortConfig
import com.sysarel.payment.payfort.PayfortPayment
import com.sysarel.payment.payfort.PayfortPaymentData
import com.sysarel.payment.payfort.PayfortTokenPayment
import com.sysarel.paymentapi.api.PayfortAPI
import com.sysarel.paymentapi.api.PayfortAPI_MembersInjector
import com.sysarel.paymentapi.di.PayfortModule
import com.sysarel.paymentapi.model.PaymentData
import com.sysarel.paymentapi.model.PaymentResponse
import com.sysarel.paymentapi.repository.PayfortRepository
import com.sysarel.testing.EntryPointApplication
import dagger.hilt.internal.GeneratedComponent
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = EntryPointApplication::class)
class PayfortPaymentTest {

    /** Hosts the payment the way a Hilt activity would: its view models come from the Payfort module. */
    class HostActivity : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            // AppCompatActivity needs an AppCompat theme, so one is set before super.onCreate.
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
            super.onCreate(savedInstanceState)
        }

        override val defaultViewModelProviderFactory: ViewModelProvider.Factory
            get() = object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    val module = PayfortModule()
                    return PaymentViewModel(module.providePayfortApi(application), module.provideGson()) as T
                }
            }
    }

    /**
     * Started in setUp; its root URL becomes the Retrofit base URL.
     */
    private val server = MockWebServer()
    private lateinit var activity: HostActivity
    /**
     * Access code, merchant identifier, request phrase and language, in that order, as the
     * signature check below shows.
     */
    private val config = PayfortConfig("ACCESS", "MERCHANT", "PHRASE", "en")

    @Before
    fun setUp() {
        // Rx io work runs at once on the subscribing thread, so a request has been sent and
        // answered by the time the call returns. tearDown undoes this with RxJavaPlugins.reset.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        server.start()
        val app = RuntimeEnvironment.getApplication() as EntryPointApplication
        // The Payfort module's Retrofit (its converters in its order) against the mock server; the
        // module's own client would send every request to the Payfort hosts.
        val module = PayfortModule()
        val service = module.providePayfortService(
            module.provideRetrofit(
                server.url("/").toString(),
                OkHttpClient(),
                module.provideAdapterFactory(),
                module.provideConverter(module.provideGson()),
                module.provideScalarsConverterFactory()
            )
        )
        // Set before the activity is built, so every PayfortAPI injected through the entry point
        // gets the repository on the mock server's service.
        app.component = object : GeneratedComponent, PayfortAPI.PayfortAPIEntryPoint {
            override fun inject(payfortAPI: PayfortAPI) =
                PayfortAPI_MembersInjector.injectPayment(payfortAPI, PayfortRepository(service))
        }
        // setup() takes the activity through create, start and resume.
        activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
    }

    @After
    fun tearDown() {
        server.shutdown()
        RxJavaPlugins.reset()
    }

    /**
     * Runs all tasks queued on the main looper.
     */
    private fun idleMain() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The checkout request below takes merchant_reference from invoiceId 7 and amount from 1500.
     */
    private val invoice = PayfortPaymentData(
        PaymentResponse(amount = "1500", currency = "SAR", language = "en", customerEmail = "a@b.c",
            tokenName = "CARD", merchantExtra = "paymentType,2;userId,9;", invoiceId = 7)
    )

    @Test
    fun signedSdkTokenRequestThenCheckoutThatDeclinesUnlessApproved() {
        val failures = mutableListOf<String?>()
        val payments = mutableListOf<PaymentResponse>()
        var banner = 0
        // The two callbacks collect the delivered payments and the failure messages.
        val payment = PayfortPayment(activity, { payments += it }, { failures += it })
        payment.init(config)
        // The answer to the SDK token request.
        server.enqueue(MockResponse().setBody("""{"sdk_token":"SDK1","response_code":"22000"}"""))

        payment.requestOneTimePayment(invoice)
        idleMain()

        val tokenRequest = server.takeRequest()
        assertEquals("/FortAPI/paymentApi", tokenRequest.path)
        val body = JSONObject(tokenRequest.body.readUtf8())
        // The expected device id is read from the SDK in this run, so the signed string matches
        // whatever id it gives.
        val deviceId = FortSdk.getDeviceId(activity)
        assertEquals("SDK_TOKEN", body.getString("service_command"))
        assertEquals(deviceId, body.getString("device_id"))
        // Signed with the phrase around the sorted parameters; the phrase itself is never sent.
        assertEquals(
            "PHRASEaccess_code=ACCESSdevice_id=${deviceId}language=enmerchant_identifier=MERCHANTservice_command=SDK_TOKENPHRASE"
                .generateSHA256(),
            body.getString("signature")
        )
        assertFalse(body.has("sha_request_phrase"))

        // The purchase goes to the SDK's checkout with the new token.
        val checkout = shadowOf(activity).nextStartedActivityForResult
        // The checkout is started for a result under PayfortPayment's request code.
        assertEquals(PayfortPayment.REQUEST_CODE, checkout.requestCode)
        @Suppress("UNCHECKED_CAST")
        val request = checkout.intent.getSerializableExtra(FortSdk.EXTRA_REQUEST) as Map<String, String>
        assertEquals("SDK1", request["sdk_token"])
        assertEquals("PURCHASE", request["command"])
        assertEquals("7", request["merchant_reference"])
        assertEquals("1500", request["amount"])

        // Nobody approved it: declined, and the host's failure banner is asked for.
        val declined = Robolectric.buildActivity(FortCheckoutActivity::class.java, checkout.intent).create().get()
        // The checkout activity's result intent and code are handed to setStatus as PayfortPayment
        // would receive them. The lambda runs when the host should show its failure banner.
        PayfortPayment.setStatus(PayfortPayment.Status(shadowOf(declined).resultIntent, shadowOf(declined).resultCode)) { banner++ }
        assertEquals(listOf("Transaction declined"), failures)
        assertEquals(1, banner)
        assertEquals(emptyList<PaymentResponse>(), payments)

        // Approved: the checkout's response is the payment.
        FortSdk.setNextAnswer(mapOf("response_code" to "14000", "amount" to "1500", "response_message" to "Success"))
        // A second checkout, built from the same intent, now returns the answer set just above.
        val approved = Robolectric.buildActivity(FortCheckoutActivity::class.java, checkout.intent).create().get()
        PayfortPayment.setStatus(PayfortPayment.Status(shadowOf(approved).resultIntent, shadowOf(approved).resultCode)) { banner++ }
        // On success, response_code becomes the payment's Int responseCode, and the banner counter
        // stays at 1.
        assertEquals("1500", payments.single().amount)
        assertEquals(14000, payments.single().responseCode)
        assertEquals(1, banner)
    }

    @Test
    fun aRefusedSdkTokenEndsThePaymentWithoutCheckout() {
        val failures = mutableListOf<String?>()
        val payment = PayfortPayment(activity, {}, { failures += it })
        payment.init(config)
        // An answer with no sdk_token: its response_message is what reaches the failure callback.
        server.enqueue(MockResponse().setBody("""{"response_code":"00008","response_message":"Signature mismatch"}"""))

        payment.requestOneTimePayment(invoice)
        idleMain()

        assertEquals(listOf("Signature mismatch"), failures)
        // No checkout activity was started.
        assertNull(shadowOf(activity).nextStartedActivityForResult)
    }

    /**
     * Card data for tokenization, posted as it is; its fields appear unchanged in the form below.
     */
    private val card = PaymentData(accessCode = "ACCESS", cardNumber = "4005550000000001", cardSecurityCode = "123",
        expiryDate = "2705", language = "en", merchantIdentifier = "MERCHANT", merchantReference = "R1",
        signature = "SIG", serviceCommand = "TOKENIZATION")

    /**
     * Wraps a JSON object in the page as the returnUrlParams script variable, which is where
     * PayfortTokenPayment reads its result.
     */
    private fun page(json: String) =
        MockResponse().setBody("<html><body><script>var returnUrlParams = $json;</script></body></html>")

    @Test
    fun tokenizationReadsTheResultOutOfThePaymentPage() {
        val tokens = mutableListOf<PaymentResponse?>()
        server.enqueue(page("""{"response_code":"18000","token_name":"TOKEN42","response_message":"Success"}"""))

        // The token callback gets the result parsed from the page.
        PayfortTokenPayment(activity, { tokens += it }, {}).getToken(card)
        idleMain()

        val request = server.takeRequest()
        assertEquals("/FortAPI/paymentPage", request.path)
        // The body is form-encoded, and each expected key=value pair must appear in it.
        val form = request.body.readUtf8()
        listOf("card_number=4005550000000001", "card_security_code=123", "expiry_date=2705", "service_command=TOKENIZATION", "signature=SIG")
            .forEach { assertTrue("$it not in $form", form.contains(it)) }
        assertEquals("TOKEN42", tokens.single()?.tokenName)
    }

    @Test
    fun tokenizationFailsOnAnyOtherCodeAndOnAPageWithoutResult() {
        val failures = mutableListOf<String?>()
        // The success callback throws, so any token delivered here fails the test.
        val tokenPayment = PayfortTokenPayment(activity, { throw AssertionError("no token expected") }, { failures += it })

        // A different response code, with a message that becomes the first failure.
        server.enqueue(page("""{"response_code":"18062","response_message":"Invalid card"}"""))
        tokenPayment.getToken(card)
        idleMain()
        // A page with no returnUrlParams also ends in the failure callback; its message is not
        // checked.
        server.enqueue(MockResponse().setBody("<html><body>Service unavailable</body></html>"))
        tokenPayment.getToken(card)
        idleMain()

        assertEquals(2, failures.size)
        assertEquals("Invalid card", failures[0])
    }
}
