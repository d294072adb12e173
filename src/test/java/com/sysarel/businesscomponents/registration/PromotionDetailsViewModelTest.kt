/*
 * Checks PromotionDetailsViewModel.validatePromotionCode against queued back-end answers. One list
 * collects every value the live data posts for the whole test. check() clears that list, validates
 * a code, waits for a value and requires exactly one; if more than one value has arrived, single()
 * throws. Both valid and invalid codes count as SUCCESS, and only a rejected request is an error.
 */
package com.sysarel.businesscomponents.registration

import com.sysarel.businesscomponents.TestBackend
import com.sysarel.businesscomponents.awaitOnMain
import com.sysarel.fleetapi.common.FleetError
import com.sysarel.fleetapi.extension.handleStatus
import com.sysarel.fleetapi.model.PromotionCode
import com.sysarel.fleetapi.model.Resource
import com.sysarel.testing.EntryPointApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = EntryPointApplication::class)
class PromotionDetailsViewModelTest {

    private val backend = TestBackend()
    private lateinit var viewModel: PromotionDetailsViewModel
    private val results = mutableListOf<Resource<PromotionCode>>()

    @Before
    fun setUp() {
        backend.start()
        viewModel = PromotionDetailsViewModel(backend.fleetAPI)
        viewModel.promotionDetailsLiveData.observeForever { results += it }
    }

    @After
    fun tearDown() = backend.stop()

    private fun check(code: String): Resource<PromotionCode> {
        results.clear()
        viewModel.validatePromotionCode(code)
        awaitOnMain { results.isNotEmpty() }
        return results.single()
    }

    @Test
    fun theBackEndsAnswerOnTheCodeIsTheResultValidOrNot() {
        backend.enqueue(200, """{"status": "OK", "data": {"valid": true, "type": "credit",
            "plans": [{"planId": 3, "planTitle": "Welcome", "bonusCredit": "10", "nonrecurringFee": "0.00 €"}]}}""")
        // Both answers are queued up front, and the two check calls use them in order.
        backend.enqueue(200, """{"status": "OK", "data": {"valid": false, "type": "credit", "plans": []}}""")

        val valid = check("WELCOME10")
        val expired = check("EXPIRED5")

        // Only the first request is inspected: the code travels in a JSON body, not in the path.
        val request = backend.server.takeRequest()
        assertEquals("/api/v4/promotion-codes/validate", request.path)
        assertEquals("""{"promotionCode":"WELCOME10"}""", request.body.readUtf8())
        assertEquals(Resource.Status.SUCCESS, valid.status)
        assertTrue(valid.data!!.valid!!)
        assertEquals("10", valid.data!!.plans!!.single().bonusCredit)
        // an invalid code is an answer too: the registration form marks the field invalid
        assertEquals(Resource.Status.SUCCESS, expired.status)
        assertFalse(expired.data!!.valid!!)
    }

    @Test
    fun aRejectedRequestIsAnErrorWithTheBackEndsMessage() {
        backend.enqueue(422, """{"status": "ERROR", "errors": ["validation"], "messages": {"promotionCode": "Enter a promotion code"}}""")

        var error: FleetError? = null
        // An empty code is still sent. The 422 answer's single messages entry becomes the error:
        // its key is the type and its value the message.
        check("").handleStatus(error = { error = it })

        assertEquals("Enter a promotion code", error?.message)
        assertEquals("promotionCode", error?.type)
    }
}
