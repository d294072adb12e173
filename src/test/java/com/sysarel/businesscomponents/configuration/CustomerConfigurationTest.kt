/*
 * Checks that CustomerConfiguration starts from the configuration shipped as a raw JSON resource,
 * and replaces it only after a successful fetch from /api/v4/config. setUp parses that resource
 * with Gson and passes it in as the default. fetch() starts a fetch, runs the main looper until
 * either callback fires, and returns both slots, one of them null. A failed fetch, whether it
 * comes first or after a success, leaves the configuration in force unchanged.
 */
package com.sysarel.businesscomponents.configuration

import com.google.gson.Gson
import com.sysarel.businesscomponents.R
import com.sysarel.businesscomponents.TestBackend
import com.sysarel.businesscomponents.awaitOnMain
import com.sysarel.businesscomponents.extension.getString
import com.sysarel.fleetapi.model.config.FleetConfig
import com.sysarel.testing.EntryPointApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The remote configuration as the app builds it (ApplicationModule: the shipped raw JSON as the
 * default) and fetches it from the back end.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = EntryPointApplication::class)
class CustomerConfigurationTest {

    private val backend = TestBackend()
    private lateinit var configuration: CustomerConfiguration
    private lateinit var shipped: FleetConfig

    @Before
    fun setUp() {
        backend.start()
        // Reading R.raw.configuration ties the first test to the shipped file's values: intro on,
        // QR scanner off.
        val raw = RuntimeEnvironment.getApplication().resources.openRawResource(R.raw.configuration).getString()
        shipped = Gson().fromJson(raw, FleetConfig::class.java)
        configuration = CustomerConfiguration(backend.fleetAPI, shipped)
    }

    @After
    fun tearDown() = backend.stop()

    private fun fetch(): Pair<FleetConfig?, Throwable?> {
        var fetched: FleetConfig? = null
        var error: Throwable? = null
        // The error callback comes first and the success callback second; each call is expected to
        // fire only one of them.
        configuration.fetchRemoteConfig({ error = it }, { fetched = it })
        awaitOnMain { fetched != null || error != null }
        return fetched to error
    }

    /**
     * Sends only some sections. map is left out on purpose, so its defaults have to survive
     * parsing; the second test checks this through map.nearbyList.
     */
    private val remote = """{"status": "OK", "data": {"id": 1,
        "app": {"intro": false, "shortRegistration": true, "defaultLanguage": "de"},
        "qrScanner": {"enabled": true, "prominentButton": true},
        "support": {"alertActions": ["Hotline"], "serviceHotlineNumber": "+49 30 1"},
        "dft": {"enabled": true}}}"""

    @Test
    fun theShippedConfigurationIsInForceUntilAndWhenTheFetchFails() {
        assertEquals(shipped, configuration.remoteConfig)
        assertTrue(shipped.app.intro)
        assertFalse(shipped.qrScanner.enabled)
        // The expected error message, "Try later", comes from the single entry under messages, not
        // from errors or the HTTP status.
        backend.enqueue(500, """{"status": "ERROR", "errors": ["server"], "messages": {"config": "Try later"}}""")

        val (fetched, error) = fetch()

        assertEquals(null, fetched)
        assertEquals("Try later", error?.message)
        assertEquals(shipped, configuration.remoteConfig)
        assertEquals("/api/v4/config", backend.server.takeRequest().path)
    }

    @Test
    fun aFetchedConfigurationIsInForceAndOutlivesALaterFailedFetch() {
        backend.enqueue(200, remote)

        val (fetched, _) = fetch()

        assertEquals(fetched, configuration.remoteConfig)
        with(configuration.remoteConfig) {
            assertFalse(app.intro)
            assertTrue(app.shortRegistration)
            assertTrue(qrScanner.enabled && qrScanner.prominentButton)
            assertEquals(listOf("Hotline"), support.alertActions)
            assertTrue(dft.enabled)
            // sections the back end left out keep their defaults
            assertTrue(map.nearbyList)
        }

        // An empty 503 body; only the presence of an error is asserted, not its message.
        backend.enqueue(503, "")
        val (_, error) = fetch()

        assertTrue(error != null)
        // the configuration stored by the successful fetch, not the shipped one
        assertTrue(configuration.remoteConfig.qrScanner.enabled)
        // "de" could only have come from the earlier successful fetch.
        assertEquals("de", configuration.remoteConfig.app.defaultLanguage)
    }
}
