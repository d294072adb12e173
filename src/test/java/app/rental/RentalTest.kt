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
import stubs.fleetbackend.FleetBackend

@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class RentalTest {

    @After
    fun tearDown() = RentalScreens.endProcess()

    private val phone = "+4915112345678"

    private fun typeCode(main: MainActivity, code: String) {
        val dialog = main.supportFragmentManager.fragments.filterIsInstance<TwoFactorAuthSmsDialog>().single()
        code.forEachIndexed { i, d -> dialog.requireView().findViewWithTag<EditText>("editText$i").setText(d.toString()) }
        AppRun.idle()
    }

    private fun signedInAtTheVehicle(): RentalScreens {
        val main = AppRun.launch() as MainActivity
        AppRun.signIn(main)
        val s = RentalScreens(main)
        s.closePanels()
        s.standAt(52.5207, 13.4093)
        return s
    }

    /** J21: quick rental without a reservation: the pre-rental check, the SMS code (a wrong one first), then the helmet question of the open vehicle. */
    @Test
    fun quickRentalOpensWithTheSmsCode() {
        val s = signedInAtTheVehicle()
        val main = s.main
        s.standAt(52.5207, 13.4093)
        s.tapVehicle(1001)
        s.tap(R.string.vehicleRentCardButtonRent)
        s.root.findViewById<CheckBox>(R.id.checkbox).isChecked = true
        s.root.findViewById<View>(R.id.button_accept).performClick()
        AppRun.idle()

        // the check card: the slider opens only once the question is answered
        val slider = s.described(R.string.vehicleOpenCheckCardSlideButton)
        assertFalse(slider.isEnabled)
        (s.described(main.getString(R.string.vehicleCardQuestionnaire) + "_1") as CompoundButton).isChecked = true
        AppRun.idle()
        assertTrue(slider.isEnabled)
        s.swipe(R.string.vehicleOpenCheckCardSlideButton)

        // the back end sent the code by SMS; a wrong one is refused and the dialog stays
        val sent = FleetBackend.lastCode(phone)!!
        val dialog = main.supportFragmentManager.fragments.filterIsInstance<TwoFactorAuthSmsDialog>().single()
        typeCode(main, if (sent == "000000") "111111" else "000000")
        assertEquals(main.getString(R.string.two_factor_authentication_invalid_code),
            dialog.requireView().findViewById<TextView>(R.id.otpTitle).text.toString())
        typeCode(main, sent)
        assertTrue(main.supportFragmentManager.fragments.none { it is TwoFactorAuthSmsDialog })
        // the vehicle is open: the helmet question follows
        assertTrue(s.isShown(R.string.vehicleCheckButtonTwoHelmets))
    }

    /** J22, J23, J25: two helmets on board, park and unpark, the vehicle functions, then the rental ended by the slider. */
    @Test
    fun rideWithParkingAndVehicleFunctionsThenEnd() {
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
        typeCode(main, FleetBackend.lastCode(phone)!!)

        s.tap(R.string.vehicleCheckButtonTwoHelmets)
        assertTrue(s.cardTexts().containsAll(listOf("City EV", "Park", "Swipe to end the rental")))

        // parked, the button shows only the lock; unparked, "Park" again
        s.tap(R.string.vehicleOpenCardButtonPark)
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
            assertFalse(main.getString(action), s.texts(s.describedInDialog(action).rootView).contains(main.getString(R.string.hardware_action_alert_continue)))
        }
        main.supportFragmentManager.fragments.filterIsInstance<androidx.fragment.app.DialogFragment>().forEach { it.dismiss() }
        AppRun.idle()

        s.swipe(R.string.vehicleOpenCardButtonEnd)
        assertFalse(s.isShown(R.string.vehicleOpenCardButtonEnd))
        // the ride-ended checkpoint survey opens first (J31's trigger)
        assertEquals(R.id.inAppCheckpointFragment, s.panelDestination())
    }
}
