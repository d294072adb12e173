/*
 * Exercises PaymentProviderFactory and the Payfort card provider inside a HostActivity. setUp
 * replaces the server's queue with a dispatcher. It answers the Payfort setup call with
 * tokenization parameters, answers Payfort's payment page with HTML holding a return-URL object
 * with response_code and token_name, and sends 404 for anything else. The tests cover which
 * provider the factory returns for each gateway, the local card checks reported to createCard's
 * validation callback, and full tokenization, where the setup request comes first and the card
 * form is posted second.
 */
package com.sysarel.businesscomponents.payment

import com.sysarel.businesscomponents.HostActivity
import com.sysarel.businesscomponents.TestBackend
import com.sysarel.businesscomponents.awaitOnMain
import com.sysarel.businesscomponents.payment.paymentproviders.BillingDetails
import com.sysarel.businesscomponents.payment.paymentproviders.PaymentProviderFactory
import com.sysarel.businesscomponents.payment.paymentproviders.StripePaymentProvider
import com.sysarel.businesscomponents.payment.paymentproviders.card.CardFleet
import com.sysarel.businesscomponents.payment.paymentproviders.card.CardValidation
import com.sysarel.fleetapi.model.PaymentGateway
import com.sysarel.fleetapi.model.PaymentMethods
import com.sysarel.testing.EntryPointApplication
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
@Config(application = EntryPointApplication::class)
class CardPaymentProviderTest {

    private val backend = TestBackend()
    private lateinit var activity: HostActivity
    /**
     * A Payfort gateway with no apiKey; the factory is still expected to return a provider for it
     * without a client secret.
     */
    private val payfort = PaymentGateway(id = 3, name = "payfort")

    @Before
    fun setUp() {
        backend.start()
        // the fleet back end hands out the Payfort tokenization request; Payfort's page answers with the card token
        backend.server.dispatcher = object : Dispatcher() {
            // Requests are routed by path rather than by order, so both tokenization steps get
            // their answer whatever the timing.
            override fun dispatch(request: RecordedRequest): MockResponse = when (request.path) {
                "/api/v4/payments/payfort/setup" -> MockResponse().setBody(
                    """{"status": "OK", "data": {"clientSecret": {"service_command": "TOKENIZATION", "access_code": "ACCESS",
                        "merchant_identifier": "MERCHANT", "merchant_reference": "R1", "language": "en", "signature": "SIG"}}}"""
                )
                "/FortAPI/paymentPage" -> MockResponse().setBody(
                    """<html><script>var returnUrlParams = {"response_code":"18000","token_name":"TOKEN42"};</script></html>"""
                )
                else -> MockResponse().setResponseCode(404)
            }
        }
        // setup() takes the activity through create, start and resume, so it can host the
        // providers.
        activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
    }

    @After
    fun tearDown() = backend.stop()

    @Test
    fun theFactoryPicksTheProviderOfTheFleetsGateway() {
        val stripe = PaymentGateway(id = 1, name = "Stripe", apiKey = "pk_test_123")

        // Stripe needs both a client secret and an apiKey; without either the factory returns
        // null. An unknown gateway name such as braintree also gives null.
        assertTrue(PaymentProviderFactory.create(stripe, activity, "seti_1_secret_2") is StripePaymentProvider)
        assertNull(PaymentProviderFactory.create(stripe, activity, null))
        assertNull(PaymentProviderFactory.create(stripe.copy(apiKey = null), activity, "seti_1_secret_2"))
        val payfortProvider = PaymentProviderFactory.create(payfort, activity, null)
        assertTrue(payfortProvider != null && payfortProvider !is StripePaymentProvider)
        assertNull(PaymentProviderFactory.create(PaymentGateway(id = 2, name = "braintree"), activity, null))
    }

    /**
     * A two-digit year, e.g. 2025 gives 26, so test expiry dates fall in the next year.
     */
    private val nextYear = (Calendar.getInstance().get(Calendar.YEAR) + 1) % 100

    /**
     * The !! on return relies on createCard calling the validation callback before it returns; the
     * result callback is ignored.
     */
    private fun validate(card: CardFleet): CardValidation {
        var validation: CardValidation? = null
        PaymentProviderFactory.create(payfort, activity, null)!!.createCard(card, BillingDetails(name = "Ada"), { _, _ -> }, { validation = it })
        return validation!!
    }

    @Test
    fun theCardIsCheckedByBrandChecksumExpiryAndSecurityCodeLength() {
        val now = Calendar.getInstance()
        val thisYear = now.get(Calendar.YEAR) % 100
        val thisMonth = now.get(Calendar.MONTH) + 1

        // 4242 4242 4242 4242 passes the Luhn checksum, and changing the last digit to 1 breaks
        // it. A card expiring this month is still valid, so expiry is compared by month.
        val visa = validate(CardFleet("4242 4242 4242 4242", "123", 12, nextYear))
        val badChecksum = validate(CardFleet("4242 4242 4242 4241", "123", 12, nextYear))
        val expiresThisMonth = validate(CardFleet("4242 4242 4242 4242", "123", thisMonth, thisYear))
        val expiredLastYear = validate(CardFleet("4242 4242 4242 4242", "123", 12, thisYear - 1))
        // The 15-digit number starting with 37 is treated as Amex and needs a four-digit code: 123
        // fails and 1234 passes.
        val amexThreeDigits = validate(CardFleet("3782 822463 10005", "123", 12, nextYear))
        val amexFourDigits = validate(CardFleet("3782 822463 10005", "1234", 12, nextYear))

        assertTrue(visa.isNumberValid && visa.isExpDateValid && visa.isCvcValid)
        assertEquals(false, badChecksum.isNumberValid)
        assertTrue(expiresThisMonth.isExpDateValid)
        assertEquals(false, expiredLastYear.isExpDateValid)
        assertTrue(amexThreeDigits.isNumberValid)
        assertEquals(false, amexThreeDigits.isCvcValid)
        assertTrue(amexFourDigits.isCvcValid)
    }

    @Test
    fun payfortTokenizesTheCardAndTheTokenIsThePaymentMethod() {
        val results = mutableListOf<Pair<PaymentMethods?, Exception?>>()

        PaymentProviderFactory.create(payfort, activity, null)!!
            .createCard(CardFleet("4242 4242 4242 4242", "123", 7, nextYear), BillingDetails(name = "Ada Lovelace"), { method, error -> results += method to error }, {})
        awaitOnMain { results.isNotEmpty() }

        val (method, error) = results.single()
        assertNull(error)
        assertEquals("TOKEN42", method?.token)
        // The payment method is named after the card brand and the last four digits of the number.
        assertEquals("Visa •••• 4242", method?.name)
        assertEquals("/api/v4/payments/payfort/setup", backend.server.takeRequest().path)
        val form = backend.server.takeRequest().body.readUtf8()
        // The form posted to Payfort carries the number without spaces and the expiry as YYMM:
        // year 26 and month 7 give 2607. merchant_reference is copied from the setup response.
        listOf("card_number=4242424242424242", "expiry_date=${nextYear}07", "card_security_code=123", "merchant_reference=R1")
            .forEach { assertTrue("$it not in $form", form.contains(it)) }
    }
}
