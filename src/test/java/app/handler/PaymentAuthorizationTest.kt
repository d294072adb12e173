package app.handler

import android.app.Activity
import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import app.MainActivity
import app.R
import app.testing.AppRun
import app.testing.OnMap
import app.testing.StandInApplication
import app.view.UserVerificationBannerView
import com.payfort.sdk.android.FortSdk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.fleetbackend.FleetBackend
import java.net.HttpURLConnection
import java.net.URL

/**
 * An invoice waiting for authorization: the map's banner asks for it, a tap asks Payfort (the
 * stand-in's REST API) for an SDK token, then the Payfort checkout pays the invoice. One payment
 * per process (PaymentHandler keeps its state): the declined one is PaymentDeclinedTest.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class PaymentAuthorizationTest {

    @Test
    fun anApprovedCheckoutOpensThePaymentAuthorizationPage() {
        FortSdk.setNextAnswer(mapOf("response_code" to "14000", "response_message" to "Success", "merchant_reference" to "5001"))
        val main = payFromTheBanner()
        AppRun.idleUntil { AppRun.panelDestination(main) == R.id.webFragment }
        AppRun.idle()
        val web = shadowOf(main.findViewById<WebView>(R.id.web_content))
        val page = Uri.parse(web.lastLoadedUrl)
        assertEquals(FleetBackend.url + "/payment-authorization", "${page.scheme}://${page.host}${page.path}")
        // the page as the WebView loaded it: its address and the headers it sent
        assertTrue(web.lastAdditionalHttpHeaders.orEmpty()["Authorization"].orEmpty().matches(Regex("Bearer \\S+")))
        val c = URL(web.lastLoadedUrl).openConnection() as HttpURLConnection
        web.lastAdditionalHttpHeaders.orEmpty().forEach(c::setRequestProperty)
        assertEquals(200, c.responseCode)
        assertTrue(c.inputStream.reader().use { it.readText() }.contains("3.90 EUR"))
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class PaymentDeclinedTest {

    @Test
    fun aDeclinedCheckoutSaysThePaymentFailed() {
        val main = payFromTheBanner()
        // the banner shows for 5 s
        assertTrue(AppRun.shows(main, main.getString(R.string.payfort_payment_banner_title_fail)))
        AppRun.idle(2)
        assertEquals(R.id.basePanelFragment, AppRun.panelDestination(main))
    }
}

/** Up to the checkout's answer: the banner tapped, the SDK token fetched and the checkout started for the invoice. */
private fun payFromTheBanner(): MainActivity {
    val main = AppRun.launch() as MainActivity
    FleetBackend.setInvoiceStatus(5001, "NEEDS_AUTHORIZATION")
    AppRun.signIn(main)
    OnMap.closeIntro(main)
    val banner = main.findViewById<View>(R.id.verification_banner_image).parent.parent as UserVerificationBannerView
    AppRun.idleUntil { banner.isShown }
    assertEquals(main.getString(R.string.user_verification_banner_state_payment_authorization_pending),
        banner.findViewById<TextView>(R.id.description).text.toString())
    banner.performClick()
    AppRun.idleUntil { FortSdk.getRequests().isNotEmpty() }
    val request = FortSdk.getRequests().single().requestMap
    assertEquals("PURCHASE", request["command"])
    assertEquals("5001", request["merchant_reference"])
    assertEquals("390", request["amount"])
    assertTrue(request["sdk_token"].toString().length == 32)
    // the checkout answers as an activity result
    val checkout = shadowOf(main).nextStartedActivityForResult
    val screen = Robolectric.buildActivity(Class.forName(checkout.intent.component!!.className).asSubclass(Activity::class.java), checkout.intent).setup().get()
    shadowOf(main).receiveResult(checkout.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
    return main
}

