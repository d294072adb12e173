/*
 * Checks the in-app message trigger rules under Robolectric with a bare Application. A
 * custom-event condition built from JSON matches only its exact event name. A push-click condition
 * matches its own campaign, or any push click when it names none. AllConditionSet needs every set
 * to hold and stops at the first set that fails. Conditions are read back from their forJsonPut
 * form. LineReader is driven with a tiny buffer so that lines must be joined across refills.
 */
package app.messaging

import android.app.Application
import com.braze.models.outgoing.BrazeProperties
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.ByteArrayInputStream
import java.io.EOFException
import java.nio.charset.StandardCharsets

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TriggerConditionsTest {

    /**
     * One context object with no members of its own is shared by every event these tests build.
     */
    private val context = object : EventContext {}

    /**
     * Builds a custom event with empty properties; the name may be null so a test can check that a
     * nameless event never matches.
     */
    private fun custom(name: String?) = CustomEvent(name, BrazeProperties(), context)

    /**
     * Incomplete condition JSON surfaces as a JSONException from this constructor, which the last
     * check of the first test relies on.
     */
    private fun condition(json: String) = CustomEventCondition(JSONObject(json))

    @Test
    fun aCustomEventConditionMatchesOnlyTheSameEventName() {
        val opened = condition("""{"type": "custom_event", "data": {"event_name": "vehicle_opened"}}""")

        assertTrue(opened.matches(custom("vehicle_opened")))
        // The name comparison is case-sensitive, so a difference in case alone fails.
        assertFalse(opened.matches(custom("Vehicle_Opened")))
        assertFalse(opened.matches(custom(null)))
        // A push click carrying the same string is a different kind of event and does not match.
        assertFalse(opened.matches(PushClickEvent("vehicle_opened", context)))
        // its JSON form reads back as the same condition
        assertTrue(CustomEventCondition(opened.forJsonPut()).matches(custom("vehicle_opened")))
        // Without data.event_name the constructor must throw JSONException; reaching fail means a
        // condition was built anyway.
        try {
            condition("""{"type": "custom_event", "data": {}}""")
            fail("a condition without an event name was built")
        } catch (expected: JSONException) {
        }
    }

    @Test
    fun aPushClickConditionMatchesItsCampaignOrAnyPushWithoutOne() {
        val anyPush = PushClickCondition(JSONObject("""{"type": "push_click"}"""))
        val campaign = PushClickCondition(JSONObject("""{"type": "push_click", "data": {"campaign_id": "c-17"}}"""))

        // A condition without data matches a push click whose campaign is null.
        assertTrue(anyPush.matches(PushClickEvent(null, context)))
        assertFalse(anyPush.matches(custom("push_click")))
        assertTrue(campaign.matches(PushClickEvent("c-17", context)))
        assertFalse(campaign.matches(PushClickEvent("c-18", context)))
        // Both "c-18" and a blank id differ from "c-17", so only the exact campaign id matches.
        assertFalse(campaign.matches(PushClickEvent(" ", context)))
        // With no campaign, the JSON form keeps only the type and has no data key.
        assertEquals("""{"type":"push_click"}""", anyPush.forJsonPut().toString())
    }

    @Test
    fun allConditionsMustHoldAndNoneIsNotEnough() {
        val evaluated = mutableListOf<String>()
        // Wraps one condition as a ConditionSet that records its name on each evaluate, so the
        // test can see which sets AllConditionSet asked and in what order.
        fun set(name: String, condition: TriggerCondition) = object : ConditionSet {
            override fun evaluate(event: Event): Boolean {
                evaluated.add(name)
                return condition.matches(event)
            }

            override fun forJsonPut(): JSONArray = JSONArray().put(condition.forJsonPut())
        }
        // This JSON has no "type" key, yet the condition builds, so only data.event_name is
        // required.
        val opened = set("opened", condition("""{"data": {"event_name": "vehicle_opened"}}"""))
        // Empty JSON gives a push-click condition without a campaign, which never matches a custom
        // event.
        val push = set("push", PushClickCondition(JSONObject("{}")))

        // An empty list evaluates to false, so having no conditions is not enough.
        assertFalse(AllConditionSet(emptyList()).evaluate(custom("vehicle_opened")))
        assertTrue(AllConditionSet(listOf(opened)).evaluate(custom("vehicle_opened")))
        evaluated.clear()
        // push is listed first and fails, so opened is never evaluated and the recorded list holds
        // only "push".
        assertFalse(AllConditionSet(listOf(push, opened)).evaluate(custom("vehicle_opened")))
        assertEquals(listOf("push"), evaluated)
        // The sets' arrays are put in list order, so index 1 is the opened set and its element 0
        // is that set's condition.
        assertEquals("vehicle_opened",
            AllConditionSet(listOf(push, opened)).forJsonPut().getJSONArray(1).getJSONObject(0)
                .getJSONObject("data").getString("event_name"))
    }

    @Test
    fun theLineReaderSplitsAtLineFeedsAcrossRefillsAndDropsAnUnfinishedLastLine() {
        val text = "first\r\nsecond line, longer than the buffer\r\nthird\nunfinished"
        // An 8-byte buffer is shorter than the second line, so that line has to be assembled
        // across several refills.
        val reader = LineReader(ByteArrayInputStream(text.toByteArray()), 8, Charsets.DEFAULT_CHARSET)

        // "\r\n" endings come back without the carriage return, and a bare "\n" also ends a line.
        assertEquals("first", reader.readLine())
        assertEquals("second line, longer than the buffer", reader.readLine())
        assertEquals("third", reader.readLine())
        // The text ends in "unfinished" with no line feed, so the reader throws EOFException
        // instead of returning it.
        try {
            reader.readLine()
            fail("an unfinished last line was returned")
        } catch (expected: EOFException) {
        }
        try {
            // Without a buffer size, the constructor rejects UTF_16 with IllegalArgumentException.
            LineReader(ByteArrayInputStream(ByteArray(0)), StandardCharsets.UTF_16)
            fail("another charset was accepted")
        } catch (expected: IllegalArgumentException) {
        }
    }
}
