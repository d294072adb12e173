/*
 * Registers through the app's own form. fillForm opens the form from the intro, fills address and
 * password, optionally enters a promotion code that the back end checks as the user types, and
 * accepts the terms. The success tests withdraw the Stripe gateway, so the mailed code leads
 * straight to the success screen. Its close button leads on to the checkpoint the back end
 * supplies. The failure test reuses one form through bad input, an expired code and a taken
 * address, so its steps must keep their order.
 */
package app.account

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import app.CarSharingApplication
import app.MainActivity
import app.R
import app.fragment.checkpoints.InAppCheckpointFragmentArgs
import androidx.navigation.Navigation
import app.testing.AppRun
import app.testing.StandInApplication
import app.util.HashUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import app.pushnotification.PushNotificationWrapper
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.fleetbackend.FleetBackend
import java.util.function.BiFunction

/** Registration with personal data, and the success screen on to the checkpoint. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class RegistrationTest {

    /**
     * A fresh address. The taken-address case uses the seeded customer's address instead.
     */
    private val email = "new.rider@example.com"

    /** The push wrapper is one object per JVM here, not per process: the registration's segment goes with the test. */
    @After
    fun dropRegistrationSegment() = PushNotificationWrapper.removeSegment("registrationTimestamp")

    private fun field(main: MainActivity, id: Int) = main.findViewById<View>(id).findViewById<EditText>(R.id.edit_text)
    /**
     * Reads the helper text under a field, which carries both the hint and the back end's
     * messages.
     */
    private fun info(main: MainActivity, id: Int) = main.findViewById<View>(id).findViewById<TextView>(R.id.info).text.toString()

    /** The intro's "Register", the form filled in (promotion code optional), the terms accepted. */
    private fun fillForm(main: MainActivity, address: String, password: String, promotionCode: String?) {
        // Without the app's own credential encoding, the back end could not check the password
        // during the code step.
        FleetBackend.setCredentialEncoder(BiFunction { e, p -> HashUtil.encrypt(main, e, p) })
        main.findViewById<View>(R.id.button_register).performClick()
        AppRun.idle(2)
        assertEquals(R.id.registrationPersonalDataFragment, AppRun.panelDestination(main))
        field(main, R.id.input_email).setText(address)
        field(main, R.id.input_password).setText(password)
        if (promotionCode != null) {
            field(main, R.id.input_promotion_code).setText(promotionCode)
            // checked with the back end once the user stops typing
            AppRun.idleUntil { info(main, R.id.input_promotion_code) != main.getString(R.string.registration_personal_data_info_promotion_code) }
        }
        main.findViewById<CheckBox>(R.id.checkbox_terms_and_conditions).performClick()
        AppRun.idle(1)
    }

    private fun submit(main: MainActivity) = main.findViewById<View>(R.id.button_submit)

    @Test
    fun aNewCustomerRegistersWithAPromotionCodeAndConfirmsTheMailedCode() {
        val main = AppRun.launch() as MainActivity
        // no card gateway: no payment step on the way
        FleetBackend.withdrawPaymentGateway("Stripe")
        fillForm(main, email, "Secret123!", "WELCOME10")
        // For a valid code, the back end's description of the code replaces the hint.
        assertEquals("10 € credit for your first rides", info(main, R.id.input_promotion_code))
        assertTrue(submit(main).isEnabled)
        submit(main).performClick()
        AppRun.typeMailedCode(main, email)
        AppRun.idleUntil { AppRun.panelDestination(main) == R.id.registrationSuccessfulFragment }
        assertTrue(CarSharingApplication.userDataProvider().isLoggedIn)
        // The success text includes the registered address.
        assertTrue(main.findViewById<TextView>(R.id.text_registration_successful).text.contains(email))
    }

    @Test
    fun aBadFormOrAnInvalidCodeOrATakenAddressIsNotRegistered() {
        val main = AppRun.launch() as MainActivity
        fillForm(main, "new.rider@", "short", null)
        // An incomplete address plus a short password keeps submit disabled.
        assertFalse(submit(main).isEnabled)

        field(main, R.id.input_email).setText(email)
        field(main, R.id.input_password).setText("Secret123!")
        // Correcting both fields enables submit straight away, because fillForm already accepted
        // the terms.
        assertTrue(submit(main).isEnabled)

        // an expired promotion code: the field says so, the form cannot be sent
        field(main, R.id.input_promotion_code).setText("EXPIRED5")
        AppRun.idleUntil { info(main, R.id.input_promotion_code) == main.getString(R.string.registration_personal_data_error_promotion_code_invalid) }
        assertFalse(submit(main).isEnabled)
        // Clearing the expired code removes what blocked the form.
        field(main, R.id.input_promotion_code).setText("")

        // an address that is registered already: the back end's message on the e-mail field
        field(main, R.id.input_email).setText("tess.tester@example.com")
        main.findViewById<CheckBox>(R.id.checkbox_terms_and_conditions).performClick()
        AppRun.idle(1)
        assertTrue(submit(main).isEnabled)
        submit(main).performClick()
        // The taken-address message is the back end's own text, shown in the e-mail field's info
        // line rather than as a toast.
        AppRun.idleUntil { info(main, R.id.input_email) == "This e-mail address is already registered" }
        assertFalse(submit(main).isEnabled)
        // The refused registration mailed no code and left nobody logged in.
        assertTrue(FleetBackend.outbox().isEmpty())
        assertFalse(CarSharingApplication.userDataProvider().isLoggedIn)
    }

    @Test
    fun afterRegisteringTheSuccessScreenLeadsToTheRegistrationCheckpoint() {
        val main = AppRun.launch() as MainActivity
        FleetBackend.withdrawPaymentGateway("Stripe")
        fillForm(main, email, "Secret123!", null)
        submit(main).performClick()
        AppRun.typeMailedCode(main, email)
        AppRun.idleUntil { AppRun.panelDestination(main) == R.id.registrationSuccessfulFragment }
        // Closing the success screen is the step that leads to the checkpoint.
        main.findViewById<View>(R.id.button_close).performClick()
        AppRun.idle(2)
        assertEquals(R.id.inAppCheckpointFragment, AppRun.panelDestination(main))
        // The checkpoint receives its survey as navigation arguments, read here from the panel nav
        // host's current back stack entry.
        val shown = Navigation.findNavController(main, R.id.nav_host_fragment_panel).currentBackStackEntry!!.arguments!!
        assertEquals("Welcome aboard", InAppCheckpointFragmentArgs.fromBundle(shown).checkpointSurvey.title)
    }
}
