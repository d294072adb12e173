/*
 * Takes a new registration up to the payment-method step and checks each way of adding a method
 * there: PayPal through a browser round trip, a card typed in, and Google Pay. FleetBackend's
 * setPaymentsAccepted decides whether the provider confirms a payment method. The Google Pay
 * client's readiness and returned data are set statically, so @After resets them together with the
 * push segment the registration adds. toCardStep must run on a freshly launched activity, because
 * it starts from the intro's Register button.
 */
package app.account

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import app.MainActivity
import app.R
import app.pushnotification.PushNotificationWrapper
import app.testing.AppRun
import app.testing.Screen
import app.testing.StandInApplication
import app.util.HashUtil
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.PaymentsClient
import com.sysarel.businesscomponents.payment.PaymentButton
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.fleetbackend.FleetBackend
import java.util.function.BiFunction

/** Registration step 2, a payment method (card through the fleet's Stripe gateway, PayPal or Google Pay) after the personal data. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class RegistrationCardDataTest {

    @After
    fun dropRegistrationSegment() {
        // These settings are static for the whole JVM. Without the reset, a later test would start
        // with Google Pay ready or the wallet card still loaded.
        PushNotificationWrapper.removeSegment("registrationTimestamp")
        PaymentsClient.setReadyToPay(false)
        PaymentsClient.setPaymentDataJson(null)
    }

    /**
     * Each input is a compound view whose inner edit_text is the field that takes the text.
     */
    private fun field(main: MainActivity, id: Int) = main.findViewById<View>(id).findViewById<EditText>(R.id.edit_text)

    /** Registers with this e-mail through the screens, up to the payment-method step. */
    private fun toCardStep(main: MainActivity, email: String) {
        // Without the app's own credential encoding, the back end could not check the password
        // during the code step.
        FleetBackend.setCredentialEncoder(BiFunction { e, p -> HashUtil.encrypt(main, e, p) })
        main.findViewById<View>(R.id.button_register).performClick()
        AppRun.idle(2)
        field(main, R.id.input_email).setText(email)
        field(main, R.id.input_password).setText("Secret123!")
        // The terms must be accepted before submit works, and one idle round lets the button state
        // update.
        main.findViewById<CheckBox>(R.id.checkbox_terms_and_conditions).performClick()
        AppRun.idle(1)
        main.findViewById<View>(R.id.button_submit).performClick()
        // Reads the code the back end mailed and enters it, which completes the personal-data
        // step.
        AppRun.typeMailedCode(main, email)
        AppRun.idleUntil { AppRun.panelDestination(main) == R.id.registrationCardDataFragment }
    }

    @Test
    fun afterThePersonalDataAValidCardThatTheProviderConfirmsIsAddedAndADeclinedOneIsNot() {
        val main = AppRun.launch() as MainActivity
        toCardStep(main, "new.rider@example.com")

        // PayPal is offered; approved on PayPal's page in the browser, the account is not confirmed by Braintree
        AppRun.installBrowser(main)
        main.findViewById<View>(R.id.payPalPaymentButton).performClick()
        AppRun.browserReturns(main)
        assertTrue(AppRun.shows(main, main.getString(R.string.registration_card_data_banner_pay_pal_payment_fail_title)))

        // the card's number is checked (checksum) before it can be sent
        val submit = main.findViewById<View>(R.id.button_submit)
        // 4242424242424241 fails the Luhn checksum because of its last digit. Submit therefore
        // stays disabled even though expiry and CVV are filled, while 4242424242424242 passes and
        // enables it.
        field(main, R.id.input_card_number).setText("4242424242424241")
        field(main, R.id.input_expiry_date).setText("12/30")
        field(main, R.id.input_cvv).setText("123")
        AppRun.idle(1)
        assertFalse(submit.isEnabled)
        field(main, R.id.input_card_number).setText("4242424242424242")
        AppRun.idle(1)
        assertTrue(submit.isEnabled)

        // the provider declines the card: the user is told at the card's number and enters another one
        submit.performClick()
        // Lets the provider's request complete. The back end does not yet accept payments, so the
        // card is declined.
        AppRun.providerAnswers(main)
        assertTrue(AppRun.shows(main, "Your card was declined."))
        assertEquals(R.id.registrationCardDataFragment, AppRun.panelDestination(main))
        // After a decline, submit stays disabled until another number is entered.
        assertFalse(submit.isEnabled)
        field(main, R.id.input_card_number).setText("")
        field(main, R.id.input_card_number).setText("5555555555554444")
        AppRun.idle(1)

        // the provider confirms it: the card is the customer's payment method, registration is done
        FleetBackend.setPaymentsAccepted(true)
        submit.performClick()
        AppRun.providerAnswers(main)
        AppRun.idleUntil { AppRun.panelDestination(main) == R.id.registrationSuccessfulFragment }
    }

    @Test
    fun googlePayOnTheCardStepAddsTheWalletsCardOnceTheProviderConfirmsIt() {
        // Set before launch, so the card step offers Google Pay.
        PaymentsClient.setReadyToPay(true)
        val main = AppRun.launch() as MainActivity
        val email = "wallet.rider@example.com"
        toCardStep(main, email)
        val googlePay = main.findViewById<PaymentButton>(R.id.googlePayPaymentButton)
        // shown at once; Google Pay is set up once the back end's Stripe key has come
        AppRun.idleUntil { googlePay.isShown && googlePay.viewModel.paymentResponseLiveData.value != null }
        // a tap reaches the button's topmost pay view; the wallet's answer comes back as the activity's result
        val pay = {
            val before = AutoResolveHelper.getLastResult()
            googlePay.getChildAt(googlePay.childCount - 1).performClick()
            AppRun.idleUntil { AutoResolveHelper.getLastResult() !== before }
            AutoResolveHelper.getLastResult().let { shadowOf(main).callOnActivityResult(it.requestCode, it.resultCode, it.data) }
            AppRun.idle()
        }

        // the user closes Google Pay's sheet: no message (a cancellation is no failure), no payment method
        pay()
        // Without wallet data the wallet answers with a cancellation. Screen.toast() is null
        // because no toast was shown.
        assertEquals(null, Screen.toast())
        assertTrue(FleetBackend.paymentMethodsOf(email).isEmpty())

        // the provider declines the wallet's card: the app's error, no payment method
        PaymentsClient.setPaymentDataJson(WALLET_CARD)
        pay()
        assertEquals(main.getString(R.string.registration_card_data_google_pay_error), Screen.toast())
        assertEquals(R.id.registrationCardDataFragment, AppRun.panelDestination(main))
        assertTrue(FleetBackend.paymentMethodsOf(email).isEmpty())

        // confirmed: the card is the customer's payment method, registration is done
        FleetBackend.setPaymentsAccepted(true)
        pay()
        AppRun.idleUntil { AppRun.panelDestination(main) == R.id.registrationSuccessfulFragment }
        // The stored method is named Google Pay, and exactly one was added across the three
        // attempts.
        assertEquals(listOf("Google Pay"), FleetBackend.paymentMethodsOf(email).map { it["name"] })
    }

    /**
     * WALLET_CARD is the payload the wallet returns. Its tokenizationData.token is a second JSON
     * document kept as an escaped string, which is why the inner quotes are backslashed.
     */
    private companion object {
        /** Google Pay's payment data: the card tokenized by the provider (its token, as JSON text). */
        const val WALLET_CARD = """{"apiVersion":2,"apiVersionMinor":0,"paymentMethodData":{"type":"CARD","description":"Visa 4242",
            "info":{"cardNetwork":"VISA","cardDetails":"4242"},"tokenizationData":{"type":"PAYMENT_GATEWAY","token":
            "{\"id\":\"tok_wallet4242\",\"object\":\"token\",\"type\":\"card\",\"created\":1700000000,\"livemode\":false,\"used\":false,\"card\":{\"id\":\"card_wallet4242\",\"object\":\"card\",\"brand\":\"Visa\",\"last4\":\"4242\",\"exp_month\":12,\"exp_year\":2030,\"tokenization_method\":\"android_pay\"}}"}}}"""
    }
}
