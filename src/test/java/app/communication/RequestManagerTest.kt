/*
 * Checks RequestManager's registry of running requests on a private EventBus. A request registered
 * either as an HTTP object or as a URL string is found again by the url_sub_* endpoint template it
 * was built from. Each real change to the registry posts one state-change event, which the
 * listener counts.
 */
package app.communication

import app.R
import org.apache.http.client.methods.HttpGet
import org.apache.http.client.methods.HttpPost
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The running-request registry the card flow asks before it alters a reservation: a url_sub_*
 * endpoint (with its {id} placeholders) matches the full URL of the request built from it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RequestManagerTest {

    private val context = RuntimeEnvironment.getApplication()
    private val bus = EventBus.builder().build()
    /**
     * Each test instance has its own bus, so only this test's listener counts the changes.
     */
    private val manager = RequestManager(bus)
    private var changes = 0

    private val listener = object {
        @Subscribe
        fun onChange(e: RequestManager.EventRequestStateChanged) {
            changes++
        }
    }

    /**
     * Endpoint templates are string resources, read from the test application's context.
     */
    private fun endpoint(id: Int) = context.getString(id)

    @Test
    fun anEndpointMatchesTheRequestBuiltFromItUntilItIsUnregistered() {
        bus.register(listener)
        val begin = HttpPost("http://127.0.0.1/api/prod/v3.02/users/4711/reservations")

        manager.registerRunningRequest(begin)
        // A second request with the same URI adds no entry and posts no event, so changes stays at
        // 1.
        manager.registerRunningRequest(HttpPost(begin.uri))

        assertEquals(1, changes)
        assertTrue(manager.isRequestRunning(endpoint(R.string.url_sub_reservation_begin)))
        assertFalse(manager.isRequestRunning(endpoint(R.string.url_sub_reservation_end)))
        assertFalse(manager.isRequestRunning(endpoint(R.string.url_sub_car_open)))

        manager.unregisterRunningRequest(begin)
        assertEquals(2, changes)
        assertFalse(manager.isRequestRunning(endpoint(R.string.url_sub_reservation_begin)))
    }

    @Test
    fun queryAndTrailingSlashDoNotMatter() {
        // No listener is registered here, because this test checks matching only. The trailing
        // slash is ignored.
        manager.registerRunningRequest("http://127.0.0.1/api/prod/v3.02/reservations/quickRental/")
        // The query string is dropped before the URL is matched against the detail template.
        manager.registerRunningRequest(HttpGet("http://127.0.0.1/api/prod/v3.02/users/4711/reservations/9?refreshHardwareAuth=true"))

        assertTrue(manager.isRequestRunning(endpoint(R.string.url_sub_car_quick_open)))
        assertTrue(manager.isRequestRunning(endpoint(R.string.url_sub_reservation_detail)))
        // The history list template matches neither of the two registered URLs.
        assertFalse(manager.isRequestRunning(endpoint(R.string.url_sub_reservation_history_list)))
    }
}
