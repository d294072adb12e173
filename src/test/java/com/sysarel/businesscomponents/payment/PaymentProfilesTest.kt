/*
 * Runs PaymentProfilesViewModel against a dispatcher that always answers /api/v4/payment-methods
 * with two methods. Every other path gets addressesAnswer, which each test sets before calling
 * profiles(). profiles() builds a fresh view model, observes getPaymentLiveData, calls
 * getPaymentProfiles and returns the first value posted.
 */
package com.sysarel.businesscomponents.payment

import com.sysarel.businesscomponents.TestBackend
import com.sysarel.businesscomponents.awaitOnMain
import com.sysarel.businesscomponents.payment.profiles.PaymentProfileDTO
import com.sysarel.businesscomponents.payment.profiles.PaymentProfilesViewModel
import com.sysarel.fleetapi.model.Resource
import com.sysarel.testing.EntryPointApplication
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Payment profiles: the customer's active addresses, each with the payment method it names, in
 * one state made of both requests.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = EntryPointApplication::class)
class PaymentProfilesTest {

    private val backend = TestBackend()
    /**
     * Read by the dispatcher at request time, so it must be assigned before profiles() is called.
     * MockResponse() on its own is an empty 200.
     */
    private var addressesAnswer = MockResponse()

    @Before
    fun setUp() {
        backend.start()
        backend.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = when (request.path) {
                "/api/v4/payment-methods" -> MockResponse().setBody(
                    """{"status": "OK", "data": [{"id": 1, "name": "Visa •••• 4242", "paymentType": 1}, {"id": 2, "name": "PayPal", "paymentType": 3}]}"""
                )
                else -> addressesAnswer
            }
        }
    }

    @After
    fun tearDown() = backend.stop()

    private fun profiles(): Resource<List<PaymentProfileDTO>> {
        val viewModel = PaymentProfilesViewModel(backend.fleetAPI)
        var result: Resource<List<PaymentProfileDTO>>? = null
        viewModel.getPaymentLiveData.observeForever { result = it }
        viewModel.getPaymentProfiles()
        awaitOnMain { result != null }
        return result!!
    }

    @Test
    fun activeAddressesBecomeProfilesWithTheirPaymentMethods() {
        // Address 6 is inactive and is dropped. Address 7 names payment method 99, which is not in
        // the list, so it stays as a profile with a null method. Profiles keep the order of the
        // addresses.
        addressesAnswer = MockResponse().setBody(
            """{"status": "OK", "data": [
              {"addressId": 5, "title": "Work", "isActive": 1, "isDefault": 1, "paymentMethodId": 2},
              {"addressId": 6, "title": "Old", "isActive": 0, "paymentMethodId": 1},
              {"addressId": 7, "title": "Home", "isActive": 1, "paymentMethodId": 99}]}"""
        )

        val result = profiles()

        assertEquals(Resource.Status.SUCCESS, result.status)
        assertEquals(listOf("Work", "Home"), result.data!!.map { it.address.title })
        assertEquals("PayPal", result.data!![0].paymentMethods?.name)
        assertEquals(null, result.data!![1].paymentMethods)
    }

    @Test
    fun aFailedRequestMakesTheWholeStateAnError() {
        // Only the addresses request fails, yet the whole state becomes ERROR, with an empty list
        // rather than null data.
        addressesAnswer = MockResponse().setResponseCode(500).setBody("""{"status": "ERROR", "errors": ["server"], "messages": {"addresses": "Down"}}""")

        val result = profiles()

        assertEquals(Resource.Status.ERROR, result.status)
        assertEquals(emptyList<PaymentProfileDTO>(), result.data)
    }
}
