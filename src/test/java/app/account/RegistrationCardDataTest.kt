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
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.fleetbackend.FleetBackend
import java.util.function.BiFunction

/** J04: registration step 2, a payment method (card through the fleet's Stripe gateway, or PayPal) after the personal data. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class RegistrationCardDataTest {

    @After
    fun dropRegistrationSegment() = PushNotificationWrapper.removeSegment("registrationTimestamp")

    private fun field(main: MainActivity, id: Int) = main.findViewById<View>(id).findViewById<EditText>(R.id.edit_text)

    @Test
    fun afterThePersonalDataAValidCardThatTheProviderConfirmsIsAddedAndADeclinedOneIsNot() {
        val main = AppRun.launch() as MainActivity
        val email = "new.rider@example.com"
        FleetBackend.setCredentialEncoder(BiFunction { e, p -> HashUtil.encrypt(main, e, p) })
        main.findViewById<View>(R.id.button_register).performClick()
        AppRun.idle(2)
        field(main, R.id.input_email).setText(email)
        field(main, R.id.input_password).setText("Secret123!")
        main.findViewById<CheckBox>(R.id.checkbox_terms_and_conditions).performClick()
        AppRun.idle(1)
        main.findViewById<View>(R.id.button_submit).performClick()
        AppRun.typeMailedCode(main, email)
        AppRun.idleUntil { AppRun.panelDestination(main) == R.id.registrationCardDataFragment }

        // PayPal is offered; its provider does not confirm the account
        main.findViewById<View>(R.id.payPalPaymentButton).performClick()
        AppRun.idle()
        assertTrue(AppRun.shows(main, main.getString(R.string.registration_card_data_banner_pay_pal_payment_fail_title)))

        // the card's number is checked (checksum) before it can be sent
        val submit = main.findViewById<View>(R.id.button_submit)
        field(main, R.id.input_card_number).setText("4242424242424241")
        field(main, R.id.input_expiry_date).setText("12/30")
        field(main, R.id.input_cvv).setText("123")
        AppRun.idle(1)
        assertFalse(submit.isEnabled)
        field(main, R.id.input_card_number).setText("4242424242424242")
        AppRun.idle(1)
        assertTrue(submit.isEnabled)

        // the provider declines the card: the user is told and enters another one
        submit.performClick()
        AppRun.providerAnswers(main)
        assertEquals("Your card was declined.", Screen.toast())
        assertEquals(R.id.registrationCardDataFragment, AppRun.panelDestination(main))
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
}
