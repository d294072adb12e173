/*
 * Drives sign-up the way the fleet's registration page would, then checks how the app reacts when
 * the page hands the user over through its JavaScript bridge. Each test first opens the page from
 * the register button and checks the web fragment and the loaded URL. registerOnThePage then calls
 * the back end directly over HTTP, userData packs the resulting tokens the way the page does, and
 * handOver delivers an event to the bridge from a separate thread. openRegistrationPage gives the
 * back end the same HashUtil-based encoder that registerOnThePage uses for its Basic header, so it
 * must run first.
 */
package app.account

import android.util.Base64
import android.view.View
import android.webkit.WebView
import app.CarSharingApplication
import app.MainActivity
import app.R
import app.communication.WebViewJSInterface
import app.testing.AppRun
import app.testing.StandInApplication
import app.util.HashUtil
import com.google.gson.Gson
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.fleetbackend.FleetBackend
import java.net.HttpURLConnection
import java.net.URL
import java.util.function.BiFunction
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Registration on the web page (the fleet's own front end, not the app) and its hand-over
 * to the app through the page's JavaScript bridge (WebViewJSInterface, "android").
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class WebRegistrationTest {

    private val email = "web.rider@example.com"
    private val password = "Secret123!"

    /** What the registration page does against the back end: register, sign in with the mailed code, open the v4 session. */
    private fun registerOnThePage(main: MainActivity): Pair<String, String> {
        // Creates the customer; call throws on any non-2xx answer, so a duplicate or rejected
        // registration stops the test here.
        call("POST", "/api/v4/customers", """{"email":"$email","password":"$password","locationId":1,"languageId":1}""")
        // The Basic credential is the email plus HashUtil's encryption of the password, in Base64
        // without line breaks so the header stays on one line.
        val basic = "Basic " + Base64.encodeToString("$email:${HashUtil.encrypt(main, email, password)}".toByteArray(), Base64.NO_WRAP)
        // The first sign-in sends no code, and its answer is not used.
        call("POST", "/api/prod/v3.02/login", "{}", basic)
        // The !! throws a NullPointerException if the back end recorded no code for this email.
        val code = FleetBackend.lastCode(email)!!
        // The second sign-in sends that code as mfaToken and yields the v3 access token.
        val v3 = call("POST", "/api/prod/v3.02/login", """{"mfaToken":"$code"}""", basic).get("accessToken").asString
        // The v3 token, sent as Bearer, opens the v4 session, and the v4 token sits under
        // data.token.
        val v4 = call("POST", "/api/v4/auth/login", "{}", "Bearer $v3").getAsJsonObject("data").get("token").asString
        return v3 to v4
    }

    private fun call(method: String, path: String, body: String, authorization: String? = null): JsonObject {
        val c = URL(FleetBackend.url + path).openConnection() as HttpURLConnection
        c.requestMethod = method
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        authorization?.let { c.setRequestProperty("Authorization", it) }
        c.outputStream.use { it.write(body.toByteArray()) }
        // Any status outside 200..299 fails with the path and code before the body is read.
        check(c.responseCode in 200..299) { "$path: ${c.responseCode}" }
        return Gson().fromJson(c.inputStream.reader().readText(), JsonObject::class.java)
    }

    /** The page's user data: the tokens as JSON, AES-encrypted with the key the app and the front end share. */
    private fun userData(main: MainActivity, v3: String, v4: String): String {
        var json = """{"accessToken":"$v3","accessTokenV4":"$v4"}"""
        // AES/CBC/NoPadding only accepts whole 16-byte blocks, so the JSON gets trailing spaces: a
        // 70-character string gets 10 spaces and becomes 80.
        while (json.length % 16 != 0) json += " "
        val cipher = Cipher.getInstance("AES/CBC/NoPadding")
        // Key and IV are the bytes of the app's own string resources, so the app can decrypt what
        // this builds.
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(main.getString(R.string.aes_256_key).toByteArray(), "AES"),
            IvParameterSpec(main.getString(R.string.aes_256_initial_vector).toByteArray()))
        return Base64.encodeToString(cipher.doFinal(json.toByteArray()), Base64.NO_WRAP)
    }

    /** The page calls the bridge on the WebView's own thread, not the main thread. */
    private fun handOver(main: MainActivity, event: String) {
        // The bridge is read from the Robolectric shadow of the WebView, where the app registered
        // it under the name android.
        val bridge = shadowOf(main.findViewById<WebView>(R.id.web_content)).getJavascriptInterface("android") as WebViewJSInterface
        // Starting and joining the thread keeps the call off the main thread but finished before
        // the test goes on; anything it posts to the main looper runs only when the test idles.
        Thread { bridge.sendHandoverEvent(event) }.apply { start(); join() }
    }

    private fun openRegistrationPage(): MainActivity {
        // Set before the app launches; with it off, the register button is expected to lead to the
        // web fragment checked below.
        FleetBackend.setConfigSwitch("app", "shortRegistration", false)
        val main = AppRun.launch() as MainActivity
        // Gives the back end the same HashUtil encoding that the Basic header in registerOnThePage
        // uses, bound to this activity.
        FleetBackend.setCredentialEncoder(BiFunction { e, p -> HashUtil.encrypt(main, e, p) })
        main.findViewById<View>(R.id.button_register).performClick()
        AppRun.idle(2)
        assertEquals(R.id.webFragment, AppRun.panelDestination(main))
        // the page of the server the app is set to (the stand-in)
        assertEquals(FleetBackend.url + "/registration", shadowOf(main.findViewById<WebView>(R.id.web_content)).lastLoadedUrl)
        return main
    }

    @Test
    fun afterRegisteringOnThePageTheAppTakesTheUserOverAndShowsTheRegistrationCheckpoint() {
        val main = openRegistrationPage()
        val (v3, v4) = registerOnThePage(main)
        handOver(main, """{"eventName":"close_web_view","userData":"${userData(main, v3, v4)}"}""")
        AppRun.idleUntil { AppRun.panelDestination(main) == R.id.inAppCheckpointFragment }
        val user = CarSharingApplication.userDataProvider().currentUser
        assertTrue(CarSharingApplication.userDataProvider().isLoggedIn)
        assertEquals(email, user.person.emailAddress)
        // The v4 token from the page is the one stored on the signed-in user.
        assertEquals(v4, user.accessTokenV4)
    }

    @Test
    fun aPaymentHandOverWithoutUserDataFromASignedOutAppIsRefused() {
        val main = openRegistrationPage()
        // "start payment" without user data from a signed-out app
        handOver(main, """{"eventName":"start_payment"}""")
        // After the refusal, the error message shows and the page stays open.
        AppRun.idle(2)
        assertTrue(AppRun.shows(main, main.getString(R.string.default_error_message)))
        assertEquals(R.id.webFragment, AppRun.panelDestination(main))
    }

    @Test
    fun userDataThatCannotBeDecryptedLeavesTheAppSignedOutOnThePage() {
        val main = openRegistrationPage()
        val bridge = shadowOf(main.findViewById<WebView>(R.id.web_content)).getJavascriptInterface("android") as WebViewJSInterface
        var failure: Throwable? = null
        // runCatching inside the thread keeps any failure, because an exception thrown there would
        // not reach JUnit through join; the test then requires that there was none.
        Thread { runCatching { bridge.transferUserData("AAAAAAA=") }.onFailure { failure = it } }.apply { start(); join() }
        AppRun.idle(2)
        assertEquals(null, failure)
        assertEquals(false, CarSharingApplication.userDataProvider().isLoggedIn)
        assertEquals(R.id.webFragment, AppRun.panelDestination(main))
    }
}
