/*
 * Drives a reservation through the screens. It covers the location's terms sheet on the first
 * reservation, the duration wheel, the running countdown and the two-step cancel. It also checks
 * that terms already accepted are not asked for again. Like the rental tests, it launches, signs
 * in, places the device and idles after every interaction. tearDown ends the process so nothing
 * carries into the next test.
 */
package app.rental

import android.view.View
import android.widget.CheckBox
import android.widget.ListView
import app.MainActivity
import app.R
import app.testing.AppRun
import app.testing.StandInApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class ReservationTest {

    @After
    fun tearDown() = RentalScreens.endProcess()

    /** The location's terms accepted on the first reservation, a duration picked, the reservation kept, then cancelled. */
    @Test
    fun termsThenReserveForAPickedDurationThenCancel() {
        val main = AppRun.launch() as MainActivity
        AppRun.signIn(main)
        val s = RentalScreens(main)
        s.standAt(52.5207, 13.4093)
        s.tapVehicle(1001)
        assertTrue(s.cardTexts().containsAll(listOf("City EV", "B-ZP 1001", "Reserve")))

        s.tap(R.string.vehicleRentCardButtonReserve)
        assertTrue(s.sheetTexts().contains("Berlin"))
        val accept = s.root.findViewById<View>(R.id.button_accept)
        // The accept button stays disabled until the checkbox is ticked. Ticking it enables the
        // button straight away, with no idle needed.
        assertFalse(accept.isEnabled)
        s.root.findViewById<CheckBox>(R.id.checkbox).isChecked = true
        assertTrue(accept.isEnabled)
        accept.performClick()
        AppRun.idle()

        // the duration card: 15, 30 and 45 minutes; 30 picked
        val wheel = s.described(R.string.vehicleReservationDurationPicker).findViewById<ListView>(R.id.reservation_duration_picker)
        // The wheel's adapter holds four entries, the last written as hours and minutes. A click
        // on position 1 picks the 30-minute one.
        assertEquals(listOf("15m", "30m", "45m", "1h : 0m"), (0 until wheel.adapter.count).map { wheel.adapter.getItem(it).toString() })
        wheel.performItemClick(wheel.getChildAt(1), 1, 1)
        s.tap(R.string.vehicleReservationDurationButtonReserve)
        val timer = s.root.findViewById<android.widget.TextView>(R.id.reservation_timer).text.toString()
        // The countdown may already have ticked by the time it is read, so both 30:00 and any
        // 29:xx pass.
        assertTrue(timer, timer.startsWith("29:") || timer == "30:00")

        // cancelling asks first; "Keep it" goes back to the reservation
        s.tap(R.string.vehicleReservedCardButtonCancel)
        // "Back" on the cancel confirmation keeps the reservation, so its next button is still
        // shown. Only "Confirm" ends it.
        s.tap(R.string.vehicleReservationEndCheckButtonBack)
        assertTrue(s.isShown(R.string.vehicleReservedCardButtonNext))
        s.tap(R.string.vehicleReservedCardButtonCancel)
        s.tap(R.string.vehicleReservationEndCheckButtonConfirm)
        assertFalse(s.isShown(R.string.vehicleReservedCardButtonNext))

        // the vehicle is free again, and the accepted terms are not asked for again
        s.tapVehicle(1001)
        s.tap(R.string.vehicleRentCardButtonReserve)
        // With the terms already accepted, the sheet holds no texts and the duration card comes up
        // directly.
        assertTrue(s.sheetTexts().isEmpty())
        assertTrue(s.isShown(R.string.vehicleReservationDurationButtonReserve))
    }
}
