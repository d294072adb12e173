/*
 * Checks a purchase trigger condition built from JSON. With a null product_id, the test expects a
 * to accept any PurchaseEvent and reject a plain q2 object, and serialization writes back only the
 * type. With a product_id, only that exact id is accepted, and the id is written back under data.
 */
package bo.app

import android.app.Application
import com.braze.models.outgoing.BrazeProperties
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PurchaseTriggerConditionTest {

    private val listener = object : r1 {}
    /**
     * Every purchase uses empty properties and the same r1 listener, so only the product id
     * differs between cases.
     */
    private fun purchase(productId: String?) = PurchaseEvent(productId, BrazeProperties(), listener)

    @Test
    fun withoutProductAnyPurchaseMatchesAndOtherEventsDoNot() {
        val condition = PurchaseTriggerCondition(JSONObject("""{"type":"purchase","data":{"product_id":null}}"""))

        assertTrue(condition.a(purchase("plan-m")))
        assertTrue(condition.a(purchase(null)))
        assertFalse(condition.a(object : q2 {}))
        // With a null product id, the serialized form drops the whole data object, not only its
        // key.
        assertEquals("""{"type":"purchase"}""", condition.forJsonPut().toString())
    }

    @Test
    fun aProductMatchesOnlyThatExactProduct() {
        val condition = PurchaseTriggerCondition(JSONObject("""{"type":"purchase","data":{"product_id":"plan-m"}}"""))

        assertTrue(condition.a(purchase("plan-m")))
        // The product id is compared exactly: a change of case, or a blank id, does not match.
        assertFalse(condition.a(purchase("Plan-M")))
        assertFalse(condition.a(purchase(" ")))
        assertEquals("plan-m", condition.forJsonPut().getJSONObject("data").getString("product_id"))
    }
}
