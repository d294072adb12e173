/*
 * Drives sign-in through the real activity under Robolectric against FleetBackend, which records
 * the mails it sends and the codes it issues. AppRun launches the app and can run the whole
 * intro-to-code sign-in in one call. The first test checks that this path ends on the base panel
 * with the seeded customer loaded. The second test works through local validation, a back-end
 * refusal and a wrong mailed code on one form. Each of its steps relies on the field contents the
 * step before it left.
 */
package app.account

import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.CarSharingApplication
import app.MainActivity
import app.R
import app.testing.AppRun
import app.testing.StandInApplication
import app.util.HashUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import stubs.fleetbackend.FleetBackend
import java.util.function.BiFunction

/** Log in with e-mail and password and the e-mailed code. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class LoginTest {

    /**
     * Must match the customer that AppRun.signIn logs in as, because the first test compares it
     * with the loaded user. The second test also uses it to look up the mailed code.
     */
    private val email = "tess.tester@example.com"

    @Test
    fun theSeededCustomerSignsInFromTheIntroWithTheMailedCode() {
        val main = AppRun.launch() as MainActivity
        AppRun.signIn(main)

        val user = CarSharingApplication.userDataProvider().currentUser
        assertEquals(email, user.person.emailAddress)
        assertEquals(R.id.basePanelFragment, AppRun.panelDestination(main))
        assertNull(AppRun.codeDialog(main))
        // single() also checks that exactly one mail was sent, so a second code mail or no mail at
        // all fails the test.
        assertEquals("Your sign-in code", FleetBackend.outbox().single().subject)
    }

    @Test
    fun aBadAddressShortOrWrongPasswordAndAWrongCodeKeepTheUserOut() {
        val main = AppRun.launch() as MainActivity
        // Hands the back end the app's own HashUtil.encrypt, bound to this activity, as the way to
        // encode credentials. Without it the password the form sends could not be matched.
        FleetBackend.setCredentialEncoder(BiFunction { e, p -> HashUtil.encrypt(main, e, p) })
        // Leaves the intro for the login form. The two idle rounds let navigation settle before
        // the panel is checked.
        main.findViewById<View>(R.id.button_login).performClick()
        AppRun.idle(2)
        assertEquals(R.id.loginFragment, AppRun.panelDestination(main))
        val inputEmail = main.findViewById<View>(R.id.inputEmail).findViewById<EditText>(R.id.input_field)
        val inputPassword = main.findViewById<View>(R.id.inputPassword).findViewById<EditText>(R.id.input_field)
        val login = main.findViewById<View>(R.id.buttonLogin)

        inputEmail.setText("tess.tester@")
        inputPassword.setText("Test1234!")
        login.performClick()
        // An incomplete address is rejected in the app with a toast.
        assertEquals(main.getString(R.string.error_message_login_email_incorrect), ShadowToast.getTextOfLatestToast())

        inputEmail.setText(email)
        inputPassword.setText("short")
        login.performClick()
        assertEquals(main.getString(R.string.error_message_login_password_too_short), ShadowToast.getTextOfLatestToast())
        // Neither of the two locally rejected attempts led to a mailed code, so the outbox is
        // still empty.
        assertTrue(FleetBackend.outbox().isEmpty())

        // the back end refuses the password: a message, no code mailed, still on the form
        inputPassword.setText("Wrong1234!")
        login.performClick()
        val refused = main.getString(R.string.error_message_network_10001)
        // The back end's refusal arrives asynchronously, so the test waits for the toast instead
        // of asserting right after the click.
        AppRun.idleUntil { ShadowToast.getTextOfLatestToast() == refused }
        assertTrue(FleetBackend.outbox().isEmpty())
        assertEquals(R.id.loginFragment, AppRun.panelDestination(main))
        // The button shows its sign-in label again and the address is kept, so the user can retry
        // without retyping it.
        assertEquals(main.getString(R.string.login_button_sign_in), (login as com.sysarel.customcomponents.button.FleetButton).text)
        assertEquals(email, inputEmail.text.toString())

        // the right password, then a wrong code: the dialog says so and the user stays out
        inputEmail.setText(email)
        inputPassword.setText("Test1234!")
        login.performClick()
        AppRun.idleUntil { FleetBackend.lastCode(email) != null }
        val right = FleetBackend.lastCode(email)!!
        // Picks a six-digit code that differs from the issued one. If the issued code is 000000
        // the wrong code is 111111; otherwise it is 000000.
        val wrong = if (right == "000000") "111111" else "000000"
        AppRun.typeMailedCode(main, email, wrong)
        AppRun.idleUntil {
            // The !! expects the code dialog to still be open. The dialog's title turning into the
            // invalid-code text is the signal the test waits for.
            AppRun.codeDialog(main)!!.requireDialog().findViewById<TextView>(R.id.otpTitle).text ==
                main.getString(R.string.two_factor_authentication_invalid_code)
        }
        // The password step succeeded, but a wrong code must still leave the user logged out.
        assertFalse(CarSharingApplication.userDataProvider().isLoggedIn)
    }
}
