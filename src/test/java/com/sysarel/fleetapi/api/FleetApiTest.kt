/*
 * Runs FleetAPI's repositories against a MockWebServer and checks the HTTP traffic they produce.
 * This covers the two-step v3 then v4 login, the token refresh after a 401 through
 * TokenRefreshAuthenticator, and how v3 and v4 error bodies become a FleetError. Each test
 * enqueues responses in the order the calls will use them, blocks on the Rx result or a latch, and
 * reads the recorded requests in that same order. The token and the expiry handler are held
 * outside any instance, so setUp clears the token and tearDown resets the handler.
 */
package com.sysarel.fleetapi.api

import android.content.Context
import org.robolectric.RuntimeEnvironment
import com.sysarel.fleetapi.common.FleetError
import com.sysarel.fleetapi.common.UrlChangeHandler
import com.sysarel.fleetapi.configuration.ApiConfiguration
import com.sysarel.fleetapi.extension.handleStatus
import com.sysarel.fleetapi.extension.toResource
import com.sysarel.fleetapi.model.RegistrationData
import com.sysarel.fleetapi.model.ReservationRequestBody
import com.sysarel.fleetapi.model.Resource
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.HttpException
import java.util.concurrent.TimeUnit

/**
 * FleetAPI as ApiModule wires it, against a mock back end that the stored custom URL points at.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = FleetApiTestApplication::class)
class FleetApiTest {

    /**
     * Started before its port goes into the stored URL.
     */
    private val server = MockWebServer()
    private lateinit var api: FleetAPI

    @Before
    fun setUp() {
        server.start()
        val context = RuntimeEnvironment.getApplication()
        // The debug menu's stored URL, as UrlChangeHandler.init reads it (with the mock's port)
        context.getSharedPreferences("DEBUG_MENU", Context.MODE_PRIVATE).edit()
            .putString("CUSTOM_URL", "http://127.0.0.1:${server.port}").commit()
        UrlChangeHandler.init(context)
        // Starts each test without a token, so none is carried over from an earlier test.
        ApiConfiguration.clearAuthentication()
        // Built after the URL is stored, so the Retrofit behind it targets the mock server.
        api = FleetAPI(context)
    }

    @After
    fun tearDown() {
        server.shutdown()
        // The handler sits on TokenRefreshAuthenticator itself, not on one instance, so it is set
        // back to a no-op before the next test.
        TokenRefreshAuthenticator.onTokenExpire = {}
    }

    private fun json(code: Int, body: String) = MockResponse().setResponseCode(code).setBody(body)

    @Test
    fun loginSignsTheV4LoginWithTheV3TokenThenClearsIt() {
        // Two responses, one for each login step, used in this order.
        server.enqueue(json(200, """{"userId": 7, "accessToken": "v3-token"}"""))
        server.enqueue(json(200, """{"status": "OK", "data": {"token": "v4-token"}}"""))

        // blockingGet returns only after both steps, or after the first one when it is rejected.
        val userAuth = api.userAuth.loginV3andV4("mfa-123").blockingGet()

        assertEquals(7, userAuth.user.userId)
        assertEquals("v4-token", userAuth.auth?.token)
        val v3 = server.takeRequest()
        assertEquals("/api/prod/v3.02/login", v3.path)
        assertTrue(v3.body.readUtf8().contains("\"mfaToken\":\"mfa-123\""))
        val v4 = server.takeRequest()
        assertEquals("/api/v4/auth/login", v4.path)
        // The v4 login carries the v3 access token as its bearer token.
        assertEquals("Bearer v3-token", v4.getHeader("Authorization"))
        assertEquals("", ApiConfiguration.getAuthenticationToken())
    }

    @Test
    fun aRejectedV3LoginStopsBeforeTheV4Login() {
        // The v3 login answers with a code, key and error body, while the HTTP status is still
        // 200.
        server.enqueue(json(200, """{"code": 10401, "error": "Token expired", "key": "mfa"}"""))

        val userAuth = api.userAuth.loginV3andV4("old").blockingGet()

        assertEquals(10401, userAuth.user.code)
        // With the v3 step rejected, no v4 auth is built and only one request went out.
        assertNull(userAuth.auth)
        assertEquals(1, server.requestCount)
    }

    @Test
    fun a401RefreshesTheTokenAndRepeatsTheRequestWithIt() {
        // The first request carries this token in its Authorization header.
        ApiConfiguration.setAuthentication(token = "old-token")
        server.enqueue(json(401, """{"status": "ERROR"}"""))
        // Answers the refresh-token call that follows the 401.
        server.enqueue(json(200, """{"status": "OK", "data": {"token": "new-token"}}"""))
        // Answers the repeated payment-methods request.
        server.enqueue(json(200, """{"status": "OK", "data": [{"id": 3, "name": "Visa"}]}"""))

        val methods = api.payment.fetchPaymentMethods().blockingGet()

        assertEquals(3L, methods.data.single().id)
        assertEquals("Bearer old-token", server.takeRequest().getHeader("Authorization"))
        assertEquals("/api/v4/auth/refresh-token", server.takeRequest().path)
        val retry = server.takeRequest()
        assertEquals("/api/v4/payment-methods", retry.path)
        // distinct() over every Authorization value shows that the retry carries only the new
        // token, with none left from the first try.
        assertEquals(listOf("Bearer new-token"), retry.headers.values("Authorization").distinct())
        // The refreshed token is stored for later requests.
        assertEquals("new-token", ApiConfiguration.getAuthenticationToken())
    }

    @Test
    fun aRejectedRefreshEndsTheSessionAndDeliversThe401() {
        var expired = false
        TokenRefreshAuthenticator.onTokenExpire = { expired = true }
        server.enqueue(json(401, """{"status": "ERROR"}"""))
        // The second 401 answers the refresh call itself, so the original request is not repeated
        // and only two requests go out.
        server.enqueue(json(401, """{"status": "ERROR"}"""))

        val error = runCatching { api.payment.fetchPaymentMethods().blockingGet() }.exceptionOrNull()

        // When the refresh fails, the caller gets the original 401 as an HttpException.
        assertEquals(401, (error as HttpException).code())
        assertTrue(expired)
        assertEquals(2, server.requestCount)
    }

    @Test
    fun errorBodiesBecomeFleetErrors() {
        // v4 error shape: status, an errors list and a messages map from field to text.
        server.enqueue(json(422, """{"status": "ERROR", "errors": ["validation"], "messages": {"email": "Already taken"}}"""))
        // v3 error shape: code, key and error.
        server.enqueue(json(400, """{"code": 10502, "error": "Wrong code", "key": "otp"}"""))

        val v4 = errorOf { api.customer.createCustomer(RegistrationData("a@b.c", "pw")).toResource(it) }
        val v3 = errorOf { api.reservation.open(1, 2, ReservationRequestBody()).toResource(it) }

        assertEquals("ERROR", v4.status)
        // From the v4 body: message is the text in messages, type is its field name, and error is
        // the entry in errors.
        assertEquals("Already taken", v4.message)
        assertEquals("email", v4.type)
        assertEquals("validation", v4.error)
        assertEquals(10502, v3.code)
        // From the v3 body, code and key arrive as sent, and error becomes the message.
        assertEquals("otp", v3.key)
        assertEquals("Wrong code", v3.message)
    }

    @Test
    fun emptyOrNullFieldsAndSeveralMessagesForOneFieldStillBecomeFleetErrors() {
        server.enqueue(json(422, """{"status": "ERROR", "errors": [], "messages": {}}"""))
        server.enqueue(json(422, """{"status": "ERROR", "errors": null, "messages": {"email": ["Already taken", "Not an address"]}}"""))

        val empty = errorOf { api.customer.createCustomer(RegistrationData("a@b.c", "pw")).toResource(it) }
        val several = errorOf { api.customer.createCustomer(RegistrationData("a@b.c", "pw")).toResource(it) }

        assertEquals("ERROR", empty.status)
        // An empty errors list and an empty messages map leave error and type null, while status
        // still comes through.
        assertNull(empty.error)
        assertNull(empty.type)
        // Several messages for one field are joined with a comma and a space, in their order.
        assertEquals("Already taken, Not an address", several.message)
        assertEquals("email", several.type)
    }

    /**
     * Runs a callback-style call and waits up to 10 seconds for its Resource, while handleStatus
     * routes an error into fleetError. A timeout fails the assertion, and a Resource without an
     * error makes the !! throw.
     */
    private fun <T> errorOf(call: ((Resource<T>) -> Unit) -> Unit): FleetError {
        var fleetError: FleetError? = null
        val done = java.util.concurrent.CountDownLatch(1)
        call { resource -> resource.handleStatus(error = { fleetError = it }); done.countDown() }
        assertTrue(done.await(10, TimeUnit.SECONDS))
        return fleetError!!
    }
}
