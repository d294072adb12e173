package app.controller

import android.util.Base64
import app.testing.StandInBackend
import app.testing.StandInBackend.awaitMain
import app.util.HashUtil
import com.sysarel.fleetapi.api.FleetAPI
import com.sysarel.fleetapi.common.FleetError
import com.sysarel.fleetapi.configuration.ApiConfiguration
import com.sysarel.fleetapi.configuration.Credential
import com.sysarel.fleetapi.model.Customer
import com.sysarel.fleetapi.model.User
import com.sysarel.testing.EntryPointApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.fleetbackend.FleetBackend
import java.util.function.BiFunction

/**
 * Sign-in, the account and registration against the stand-in back end: the v3 login with the
 * hashed password and the e-mailed code, then the v4 login; the account read and the logout
 * through UserController; a registration through RegistrationController.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = EntryPointApplication::class)
class AccountTest {

    private val email = "tess.tester@example.com"
    private val password = "Test1234!"
    private lateinit var api: FleetAPI

    @Before
    fun setUp() {
        api = StandInBackend.connect()
        val context = RuntimeEnvironment.getApplication()
        FleetBackend.setCredentialEncoder(BiFunction { e, p -> HashUtil.encrypt(context, e, p) })
    }

    @After
    fun tearDown() {
        FleetBackend.setCredentialEncoder(null)
        ApiConfiguration.clearAuthentication()
    }

    /** The Basic credential of the v3 login, as Util.encryptCredentials builds it. */
    private fun signInWith(password: String) {
        // The password is hashed together with the email before it is Base64-encoded into the
        // Basic credential.
        val secret = HashUtil.encrypt(RuntimeEnvironment.getApplication(), email, password)
        ApiConfiguration.setAuthentication(
            ApiConfiguration.ApiVersion.VERSION_3, Credential.AuthenticationType.BASIC,
            Base64.encodeToString("$email:$secret".toByteArray(), Base64.NO_WRAP)
        )
    }

    @Test
    fun signInWithTheMailedCodeThenReadTheAccountAndLogOut() {
        signInWith(password)
        // The first login carries no code: its answer only asks for one, and the code is mailed.
        val asked = api.userAuth.loginV3andV4("").blockingGet()
        assertEquals("mfa_required", asked.user.key)
        val code = FleetBackend.lastCode(email)!!

        val signedIn = api.userAuth.loginV3andV4(code).blockingGet()
        val v3Token = signedIn.user.accessToken!!
        assertNotNull(signedIn.auth?.token)
        // From here on, requests use the v4 token; the v3 token is passed to requestMe explicitly.
        ApiConfiguration.setAuthentication(token = signedIn.auth!!.token!!)

        val controller = UserController(api)
        var me: User? = null
        controller.requestMe(v3Token, { me = it }, { throw AssertionError("$it") })
        // Pumps the main looper until the success callback has run.
        awaitMain { me != null }
        assertEquals(4711, me!!.userId)
        assertEquals(email, me!!.email)

        var loggedOut = false
        // logout reports success with a non-null value.
        controller.logout({ loggedOut = it != null })
        awaitMain { loggedOut }

        var error: Any? = null
        // After logout the old v3 token is refused. A null error is turned into a string, so the
        // type check below fails.
        controller.requestMe(v3Token, { throw AssertionError("still signed in") }, { error = it ?: "no error" })
        awaitMain { error != null }
        assertTrue(error is Throwable)
    }

    @Test
    fun aWrongPasswordGetsNoCode() {
        signInWith("wrong-password")
        // runCatching accepts either outcome: a thrown error and an answer without a token both
        // count as no sign-in.
        val answer = runCatching { api.userAuth.loginV3andV4("").blockingGet() }
        assertNull(answer.getOrNull()?.user?.accessToken)
        // No code was mailed for this address, so lastCode is null.
        assertNull(FleetBackend.lastCode(email))
    }

    @Test
    fun registrationSendsThePromotionCode() {
        val controller = RegistrationController(api)
        var rejected: FleetError? = null
        controller.submitRegistration("new.rider@example.com", "Secret123", promoCode = "EXPIRED5",
            handleSuccess = { throw AssertionError("registered with an invalid code") }, handleError = { rejected = it })
        awaitMain { rejected != null }

        var customer: Customer? = null
        // On success a null customer is replaced by an empty one. That ends the wait but fails the
        // email check.
        controller.submitRegistration("new.rider@example.com", "Secret123", promoCode = "WELCOME10",
            handleSuccess = { customer = it ?: Customer() }, handleError = { throw AssertionError(it.toString()) })
        awaitMain { customer != null }
        assertEquals("new.rider@example.com", customer!!.email)
    }
}
