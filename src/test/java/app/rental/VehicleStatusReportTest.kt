/*
 * Tests the vehicle status report with photos, which the app asks for after a rental and, when
 * switched on, before one. A Robolectric shadow replaces FleetLocalConfig's two switches;
 * instrumentedPackages lets Robolectric shadow that app class. The after-rental switch is always
 * on, and the before-rental one follows a flag the test flips halfway through. takePictures waits
 * for the camera the flow opened, takes pictures or closes it, then waits for the report screen.
 * The test then checks what FleetBackend received.
 */
package app.rental

import android.content.DialogInterface
import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.app.AlertDialog
import app.MainActivity
import app.R
import app.common.FleetLocalConfig
import app.testing.AppRun
import app.testing.StandInApplication
import com.sysarel.businesscomponents.camera.CameraDialog
import com.sysarel.customcomponents.edittext.FleetEditText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import stubs.fleetbackend.FleetBackend

@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class, shadows = [VehicleStatusReportTest.StatusReportSwitches::class], instrumentedPackages = ["app.common"])
class VehicleStatusReportTest {

    /** The local switches of the status report: after the rental on for this run, before it once a test says so. */
    @Implements(value = FleetLocalConfig::class, isInAndroidSdk = false)
    class StatusReportSwitches {
        @Implementation
        fun isVehicleStatusReportAfterRentalEnabled() = true

        @Implementation
        fun isVehicleStatusReportBeforeRentalEnabled() = beforeRental

        companion object {
            /**
             * Read on every call, so setting it mid-test changes the flow from the next rental on.
             */
            var beforeRental = false
        }
    }

    @After
    fun tearDown() = RentalScreens.endProcess()

    private fun camera(main: MainActivity) =
        main.supportFragmentManager.fragments.filterIsInstance<CameraDialog>().firstOrNull { it.view != null }

    /** The camera the flow opened: so many pictures taken (none: closed), then the report screen. */
    private fun takePictures(s: RentalScreens, pictures: Int) {
        AppRun.idleUntil(30_000) { camera(s.main) != null }
        val dialog = camera(s.main)!!
        s.awaitCamera(dialog)
        repeat(pictures) {
            dialog.requireView().findViewById<View>(R.id.cameraViewButtonTake).performClick()
            AppRun.idle()
        }
        // With zero pictures the camera is closed instead, and the flow is still expected to reach
        // the report screen within 30 s.
        if (pictures == 0) dialog.requireView().findViewById<View>(R.id.cameraViewButtonClose).performClick()
        AppRun.idleUntil(30_000) { s.panelDestination() == R.id.fragmentVehicleStatusReport }
        AppRun.idle()
    }

    /**
     * After the rental, the four pictures taken in the camera, a note typed and sent: the report
     * with its pictures reaches the back end and the rating follows. Before the next rental, the
     * report's cancel ends the reservation.
     */
    @Test
    fun theReportWithItsPicturesIsSentAndCancelEndsTheReservation() {
        val s = RentalScreens.signedInAtTheVehicles()
        s.rideToItsEnd(1001)
        s.stars("5")
        takePictures(s, 4)
        s.root.findViewById<FleetEditText>(R.id.vehicleStatusReportEditText).text = "A scratch on the left door"
        AppRun.idle()
        s.root.findViewById<View>(R.id.vehicleStatusReportButtonSubmit).performClick()
        // The rating screen following the submit marks the report as sent. The stub must then hold
        // exactly one damage report, with the typed note and an image count of 4.
        AppRun.idleUntil(30_000) { s.panelDestination() == R.id.ratingFragment }
        val report = FleetBackend.damageReports().single()
        assertEquals("A scratch on the left door", report["damageDescription"])
        assertEquals(4, report["images"])

        // From here on, renting also asks for a report before the ride.
        StatusReportSwitches.beforeRental = true
        s.closePanels()
        s.tapVehicle(1001)
        s.tap(R.string.vehicleRentCardButtonReserve)
        s.tap(R.string.vehicleReservationDurationButtonReserve)
        s.tap(R.string.vehicleReservedCardButtonNext)
        (s.described(s.main.getString(R.string.vehicleCardQuestionnaire) + "_1") as CompoundButton).isChecked = true
        AppRun.idle()
        s.swipe(R.string.vehicleOpenCheckCardSlideButton)
        s.answerAddOn(book = false)
        // Before the rental the camera is closed without pictures. Cancelling the report asks for
        // confirmation, and the positive button ends the reservation, which the stub records with
        // state CANCELLED.
        takePictures(s, 0)
        s.root.findViewById<View>(R.id.vehicleStatusReportButtonCancel).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppRun.idleUntil(30_000) { s.panelDestination() != R.id.fragmentVehicleStatusReport }
        assertEquals("CANCELLED", FleetBackend.reservationsOf("tess.tester@example.com").last()["state"])
    }
}
