/*
 * Drives the steps between a vehicle's card and an opened vehicle against FleetBackend. These
 * cover reserving or renting with the location's terms accepted, the check card's questionnaire
 * and swipe, and the billing choice. They also cover the add-on offer, the start-fee dialog and
 * the SMS code dialog. The helpers keep the order these screens need: signedInAt launches, signs
 * in, closes the panels and sets the position; startAt opens the card and accepts the terms;
 * answerAndSwipe ticks an answer and swipes to open; typeSmsCode copies the sent code into the
 * dialog. The assertions read reservation state, add-on ids and the address id from FleetBackend.
 */
package app.rental

import android.view.View
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import app.MainActivity
import app.R
import app.testing.AppRun
import app.testing.OnMap
import app.testing.StandInApplication
import com.sysarel.businesscomponents.twofactorauth.TwoFactorAuthSmsDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubs.fleetbackend.FleetBackend

@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class PreRentalCheckTest {

    @After
    fun tearDown() = RentalScreens.endProcess()

    /**
     * The seeded user's email, which FleetBackend uses to look up this user's reservations.
     */
    private val email = "tess.tester@example.com"

    private fun signedInAt(lat: Double, lon: Double): RentalScreens {
        val s = RentalScreens(AppRun.launch() as MainActivity)
        AppRun.signIn(s.main)
        s.closePanels()
        s.standAt(lat, lon)
        return s
    }

    /** The vehicle's card: the button tapped, the location's terms accepted. */
    private fun startAt(s: RentalScreens, carId: Long, button: Int) {
        s.tapVehicle(carId)
        s.tap(button)
        s.root.findViewById<CheckBox>(R.id.checkbox).isChecked = true
        s.root.findViewById<View>(R.id.button_accept).performClick()
        AppRun.idle()
    }

    private fun answerAndSwipe(s: RentalScreens) {
        (s.described(s.main.getString(R.string.vehicleCardQuestionnaire) + "_1") as CompoundButton).isChecked = true
        AppRun.idle()
        s.swipe(R.string.vehicleOpenCheckCardSlideButton)
    }

    private fun typeSmsCode(s: RentalScreens) {
        // single fails unless exactly one SMS dialog is open, so this must run after the swipe has
        // opened it.
        val dialog = s.main.supportFragmentManager.fragments.filterIsInstance<TwoFactorAuthSmsDialog>().single()
        // FleetBackend keeps the last code sent to the number; each digit goes into the EditText
        // tagged editText0, editText1 and so on.
        FleetBackend.lastCode("+4915112345678")!!.forEachIndexed { i, d ->
            dialog.requireView().findViewWithTag<EditText>("editText$i").setText(d.toString())
        }
        AppRun.idle()
    }

    /**
     * Reserved at once (no duration picker); the check card: the work address (and
     * its card) picked for billing, the add-on offered and booked; opened with the SMS code; the
     * open vehicle's safety page.
     */
    @Test
    fun reserveThenCheckBillingAndAddOnThenOpenWithTheSmsCode() {
        // With the duration picker switched off, the reserve button reserves at once, as the
        // RESERVED state shows.
        FleetBackend.setConfigSwitch("reservation", "durationPicker", false)
        val s = signedInAt(52.5207, 13.4093)
        startAt(s, 1001, R.string.vehicleRentCardButtonReserve)
        assertEquals("RESERVED", FleetBackend.reservationsOf(email).last()["state"])
        s.tap(R.string.vehicleReservedCardButtonNext)

        // billing: the default (home, Visa) shown; the work address picked instead
        val billing = s.described(R.string.vehicleCardBillingAddressChange)
        // The default billing choice arrives later, so the wait ends only when it shows the Visa
        // card.
        AppRun.idleUntil { s.texts(billing).contains("Visa") }
        billing.performClick()
        AppRun.idle()
        // Only a shown view with the work address text is tapped, and hidden copies are skipped.
        val work = ArrayList<View>().also { s.root.findViewsWithText(it, "Tester GmbH", View.FIND_VIEWS_WITH_TEXT) }.first { it.isShown }
        work.performClick()
        AppRun.idle()
        AppRun.idleUntil { s.texts(s.described(R.string.vehicleCardBillingAddressChange)).contains("Mastercard") }

        answerAndSwipe(s)
        s.answerAddOn(book = true)
        typeSmsCode(s)
        val rental = FleetBackend.reservationsOf(email).last()
        // After the code, the rental is STARTED with add-on 1 booked and address 602 billed.
        assertEquals(listOf("STARTED", listOf(1L), 602L), listOf(rental["state"], rental["addonIds"], rental["addressId"]))

        s.tap(R.string.vehicleCheckButtonTwoHelmets)
        s.tap(R.string.vehicleOpenCardButtonSafetyInstructions)
        assertEquals(R.id.webFragment, s.panelDestination())
        val page = shadowOf(s.main.findViewById<WebView>(R.id.web_content)).lastLoadedUrl.toString()
        assertTrue(page, page.contains("/safety-instructions"))
    }

    /** In the start-fee zone the fee is shown first; cancelled, nothing opens; accepted, the SMS code follows. */
    @Test
    fun startFeeZoneAskedBeforeOpening() {
        // This position lies in the start-fee zone, so the swipe brings up the fee dialog before
        // any SMS step.
        val s = signedInAt(52.5222, 13.4030)
        startAt(s, 1003, R.string.vehicleRentCardButtonRent)
        answerAndSwipe(s)
        AppRun.idleUntil { s.main.findViewById<TextView>(R.id.feeValueText)?.isShown == true }
        assertTrue(s.texts().containsAll(listOf("Fee area", "Start anyway")))
        // Closing the fee dialog cancels the opening, and no SMS dialog follows.
        s.main.findViewById<View>(R.id.buttonClose).performClick()
        AppRun.idle()
        assertTrue(s.main.supportFragmentManager.fragments.none { it is TwoFactorAuthSmsDialog })

        // Swiping again shows the fee once more; confirming it this time leads on to the SMS code.
        s.swipe(R.string.vehicleOpenCheckCardSlideButton)
        AppRun.idleUntil { s.main.findViewById<TextView>(R.id.feeValueText)?.isShown == true }
        s.main.findViewById<View>(R.id.buttonConfirm).performClick()
        AppRun.idle()
        typeSmsCode(s)
        assertEquals("STARTED", FleetBackend.reservationsOf(email).last()["state"])
    }

    /**
     * One reservation at a time: another vehicle's card offers no reserve or rent, only the way
     * back to the reservation. Opening out of reach is refused (nothing sent).
     */
    @Test
    fun oneReservationAtATimeAndOpeningOutOfReachRefused() {
        FleetBackend.setConfigSwitch("reservation", "durationPicker", false)
        val s = signedInAt(52.5207, 13.4093)
        startAt(s, 1001, R.string.vehicleRentCardButtonReserve)
        // Zooms the map to level 14 before tapping 1003, whose marker tapVehicle looks for among
        // the markers on the map.
        OnMap.pinchTo(s.main, OnMap.map(s.main), 14f)
        s.tapVehicle(1003)
        assertTrue(s.cardTexts().contains("SC-1003"))
        // While a reservation is held, neither reserve nor rent is offered on another vehicle's
        // card.
        assertFalse(s.isShown(R.string.vehicleRentCardButtonReserve) || s.isShown(R.string.vehicleRentCardButtonRent))
        s.tap(R.string.vehicleRentCardButtonGoToReservation)
        assertTrue(s.cardTexts().contains("B-ZP 1001"))
        assertEquals(listOf(1001L), FleetBackend.reservationsOf(email).filter { it["state"] == "RESERVED" }.map { it["carId"] })

        s.tap(R.string.vehicleReservedCardButtonNext)
        // Moving 0.0093 degrees of latitude north, about one kilometre, puts the user out of reach
        // before the swipe.
        s.standAt(52.5300, 13.4093)
        answerAndSwipe(s)
        assertTrue(s.texts(ShadowDialog.getLatestDialog().window!!.decorView).contains(s.main.getString(R.string.card_distance_check_info)))
        // The refusal comes before any code is sent, so FleetBackend's outbox holds no SMS.
        assertTrue(FleetBackend.outbox().none { it.channel == "sms" })
    }
}
