/*
 * Drives renting a vehicle through the real screens under Robolectric, tapping, swiping and typing
 * as a user would and checking the views and the FleetBackend stub after each step. Each test
 * launches the app, signs in and places the device at one fixed position. Both tests share the
 * opening steps: rent card, terms checkbox, questionnaire, slider, add-on declined and SMS code.
 * Every interaction is followed by AppRun.idle, so the back end's answers and the work they post
 * reach the screen before the next assertion. tearDown ends the process after each test.
 */
package app.rental

import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import app.MainActivity
import app.R
import app.testing.AppRun
import app.testing.StandInApplication
import com.sysarel.businesscomponents.twofactorauth.TwoFactorAuthSmsDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubs.fleetbackend.FleetBackend

@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class RentalTest {

    /**
     * Runs after every test, so each test starts from a fresh launch rather than from the screens
     * the previous rental left behind.
     */
    @After
    fun tearDown() = RentalScreens.endProcess()

    /**
     * FleetBackend.lastCode is looked up under this number. If no code was sent to it, the !! in
     * the tests throws before any assertion.
     */
    private val phone = "+4915112345678"

    /**
     * single() fails unless exactly one SMS code dialog is attached. The code is written one
     * character per field, into the fields tagged editText0, editText1 and so on. The idle
     * afterwards lets the dialog check the code.
     */
    private fun typeCode(main: MainActivity, code: String) {
        val dialog = main.supportFragmentManager.fragments.filterIsInstance<TwoFactorAuthSmsDialog>().single()
        code.forEachIndexed { i, d -> dialog.requireView().findViewWithTag<EditText>("editText$i").setText(d.toString()) }
        AppRun.idle()
    }

    /**
     * The shared start: launch, sign in, close any open panels, then put the device at one fixed
     * position from which the tests tap vehicle 1001.
     */
    private fun signedInAtTheVehicle(): RentalScreens {
        val main = AppRun.launch() as MainActivity
        AppRun.signIn(main)
        val s = RentalScreens(main)
        s.closePanels()
        s.standAt(52.5207, 13.4093)
        return s
    }

    /** Quick rental without a reservation: the pre-rental check, the SMS code (a wrong one first), then the helmet question of the open vehicle. */
    @Test
    fun quickRentalOpensWithTheSmsCode() {
        val s = signedInAtTheVehicle()
        val main = s.main
        // Renting first shows a terms sheet, whose accept button is pressed once its checkbox is
        // ticked.
        s.tapVehicle(1001)
        s.tap(R.string.vehicleRentCardButtonRent)
        s.root.findViewById<CheckBox>(R.id.checkbox).isChecked = true
        s.root.findViewById<View>(R.id.button_accept).performClick()
        AppRun.idle()

        // the check card: the slider opens only once the question is answered
        val slider = s.described(R.string.vehicleOpenCheckCardSlideButton)
        // The slider starts disabled. Checking the questionnaire's first answer, found by its
        // content description plus the suffix _1, enables it.
        assertFalse(slider.isEnabled)
        (s.described(main.getString(R.string.vehicleCardQuestionnaire) + "_1") as CompoundButton).isChecked = true
        AppRun.idle()
        assertTrue(slider.isEnabled)
        s.swipe(R.string.vehicleOpenCheckCardSlideButton)
        // Declining the add-on is the step after which the tests expect an SMS code at the stub.
        s.answerAddOn(book = false)

        // the back end sent the code by SMS; a wrong one is refused and the dialog stays
        val sent = FleetBackend.lastCode(phone)!!
        val dialog = main.supportFragmentManager.fragments.filterIsInstance<TwoFactorAuthSmsDialog>().single()
        // Makes sure the typed code differs from the sent one: if the sent code happens to be
        // 000000, 111111 is typed instead.
        typeCode(main, if (sent == "000000") "111111" else "000000")
        // A refused code leaves the dialog attached and puts the invalid-code text into its title
        // view.
        assertEquals(main.getString(R.string.two_factor_authentication_invalid_code),
            dialog.requireView().findViewById<TextView>(R.id.otpTitle).text.toString())
        typeCode(main, sent)
        // The right code removes the dialog from the fragment manager altogether.
        assertTrue(main.supportFragmentManager.fragments.none { it is TwoFactorAuthSmsDialog })
        // the vehicle is open: the helmet question follows
        assertTrue(s.isShown(R.string.vehicleCheckButtonTwoHelmets))
    }

    /**
     * Two helmets on board, park and unpark, the vehicle
     * functions, the rental ended by the slider, the ride-ended checkpoint answered, the photo of the
     * parked vehicle skipped, the trip survey skipped, five stars (the store prompt declined), the summary.
     */
    @Test
    fun rideWithParkingAndVehicleFunctionsThenEnd() {
        // Same opening as the quick rental, minus the wrong-code round.
        val s = signedInAtTheVehicle()
        val main = s.main
        s.tapVehicle(1001)
        s.tap(R.string.vehicleRentCardButtonRent)
        s.root.findViewById<CheckBox>(R.id.checkbox).isChecked = true
        s.root.findViewById<View>(R.id.button_accept).performClick()
        AppRun.idle()
        (s.described(main.getString(R.string.vehicleCardQuestionnaire) + "_1") as CompoundButton).isChecked = true
        AppRun.idle()
        s.swipe(R.string.vehicleOpenCheckCardSlideButton)
        s.answerAddOn(book = false)
        typeCode(main, FleetBackend.lastCode(phone)!!)

        s.tap(R.string.vehicleCheckButtonTwoHelmets)
        // Once two helmets are chosen, the open-vehicle card shows the model, the park button and
        // the end slider.
        assertTrue(s.cardTexts().containsAll(listOf("City EV", "Park", "Swipe to end the rental")))

        // parked, the button shows only the lock; unparked, "Park" again
        s.tap(R.string.vehicleOpenCardButtonPark)
        // When parked, the button carries no text at all, so its text list is empty. A second tap
        // unparks it and "Park" returns.
        assertEquals(emptyList<String>(), s.texts(s.described(R.string.vehicleOpenCardButtonPark)))
        s.tap(R.string.vehicleOpenCardButtonPark)
        assertEquals(listOf("Park"), s.texts(s.described(R.string.vehicleOpenCardButtonPark)))

        // the vehicle functions: each one done, no failure alert
        s.root.findViewById<View>(R.id.header_floating_button_right).performClick()
        AppRun.idle()
        for (action in listOf(R.string.hardwareActionsSheetButtonHonk, R.string.hardwareActionsSheetButtonCentralLock,
                R.string.hardwareActionsSheetButtonCableLock, R.string.hardwareActionsSheetButtonSaddleCompartment,
                R.string.hardwareActionsSheetButtonTailbox)) {
            s.describedInDialog(action).performClick()
            AppRun.idle()
            // An action that fails shows an alert with a continue button, so that text must be
            // absent from the dialog's whole view tree. The action's own caption is the assertion
            // message.
            assertFalse(main.getString(action), s.texts(s.describedInDialog(action).rootView).contains(main.getString(R.string.hardware_action_alert_continue)))
        }
        // Dismisses every dialog fragment still open, so the end slider underneath can take the
        // swipe.
        main.supportFragmentManager.fragments.filterIsInstance<androidx.fragment.app.DialogFragment>().forEach { it.dismiss() }
        AppRun.idle()

        s.swipe(R.string.vehicleOpenCardButtonEnd)
        assertFalse(s.isShown(R.string.vehicleOpenCardButtonEnd))
        // the ride-ended checkpoint survey opens first: four stars and a comment sent, thanks shown,
        // then the after-rental flow goes on with the photo of the parked vehicle
        assertEquals(R.id.inAppCheckpointFragment, s.panelDestination())
        assertTrue(s.composeTexts().contains("How satisfied are you with this ride?"))
        s.composeTap("4")
        s.composeType("Smooth ride")
        s.composeTap(main.getString(R.string.in_app_checkpoints_button_submit))
        assertEquals(R.id.inAppCheckpointCheckoutFragment, s.panelDestination())
        assertTrue(s.composeTexts().contains("Thank you for your feedback!"))
        // The thanks screen moves on by itself. Up to six more idle rounds are given while it is
        // still current, and then the photo screen must be the destination.
        repeat(6) { if (s.panelDestination() == R.id.inAppCheckpointCheckoutFragment) AppRun.idle() }
        assertEquals(R.id.afterRentalPictureFragment, s.panelDestination())

        // skipping the photo asks first
        s.root.findViewById<View>(R.id.cameraViewButtonClose).performClick()
        AppRun.idle()
        // The skip confirmation is a plain dialog, not a fragment, so it is taken from
        // Robolectric's record of the latest dialog shown. Its primary action confirms the skip.
        val skip = ShadowDialog.getLatestDialog()
        assertTrue(s.texts(skip.window!!.decorView).contains("Skip the photo?"))
        skip.findViewById<View>(R.id.alert_info_button_primary_action).performClick()
        AppRun.idle()

        // the trip survey, skipped
        val survey = main.supportFragmentManager.fragments.single { it.javaClass.simpleName == "PostRideSurveySheet" }
        assertTrue(s.texts(survey.requireView()).contains("How would you have made this trip otherwise?"))
        survey.requireView().findViewById<View>(R.id.skipButton).performClick()
        AppRun.idle()

        // five stars; the store prompt that follows is declined
        assertEquals(R.id.ratingFragment, s.panelDestination())
        s.root.findViewById<View>(R.id.five_star_rating_button_rating_5).performClick()
        AppRun.idle()
        // Five stars opens a store prompt as a plain dialog. Its secondary action declines it.
        val prompt = ShadowDialog.getLatestDialog()
        assertTrue(s.texts(prompt.window!!.decorView).contains("Enjoying the app?"))
        prompt.findViewById<View>(R.id.alert_info_button_secondary_action).performClick()
        AppRun.idle()

        // the summary: the started minutes of riding at 0.29 €, the one started minute parked at
        // 0.10 € and the 1 € unlock fee
        assertEquals(R.id.reservationConclusionFragment, s.panelDestination())
        val cost = s.root.findViewById<TextView>(R.id.label_cost).text.toString()
        val minutes = (cost.removeSuffix("€").toDouble() - 1.0 - 0.10) / 0.29
        assertTrue(cost, Math.round(minutes) >= 1 && Math.abs(minutes - Math.round(minutes)) < 1e-6)
        assertEquals("Thank you, Tess!", s.root.findViewById<TextView>(R.id.label_title).text.toString())
    }
}
