/*
 * Finds vehicles from the map in its two ways: the nearby list, ordered by distance from a
 * position set on the map, and the QR reader, fed either a code through CameraX's analysis use
 * case or a typed number. Every path that finds a vehicle ends on the base panel with its card.
 * Each of the reader's refusals shows an alert that is dismissed, and the reader stays open. The
 * helpers open the reader, reach its use case by reflection, type numbers and read the visible
 * texts of a view tree.
 */
package app.map

import android.Manifest
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.camera.core.ImageAnalysis
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.MainActivity
import app.R
import app.fragment.qrscanner.QrReaderFragment
import app.testing.AppRun
import app.testing.OnMap
import app.testing.QrCamera
import app.testing.StandInApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class FindVehicleTest {

    /** The nearby list, nearest first; a tap shows the vehicle's card. */
    @Test
    fun theNearbyListShowsTheClosestVehiclesAndATapShowsTheCard() {
        val main = AppRun.launch() as MainActivity
        OnMap.closeIntro(main)
        // From this position, the list must start with the two nearest vehicles in this order.
        OnMap.standAt(main, 52.5200, 13.4050)
        main.findViewById<View>(R.id.nav_button_nearby).performClick()
        AppRun.idle()
        assertEquals(R.id.nearbyFragment, AppRun.panelDestination(main))
        val list = main.findViewById<RecyclerView>(R.id.listVehicle)
        // Rows appear only after the list loads, and only rows the list has laid out are read.
        AppRun.idleUntil { list.childCount > 0 }
        val plates = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.txtVehicleLicense).text.toString() }
        println("NEARBY $plates")
        assertEquals("B-ZP 1001", plates.first())
        assertEquals("SC-1003", plates[1])
        // A tap on the first row returns to the map with that vehicle's card.
        list.getChildAt(0).performClick()
        AppRun.idle()
        assertEquals(R.id.basePanelFragment, AppRun.panelDestination(main))
        assertTrue(texts(main.findViewById(R.id.placeholder_card)).toString(), texts(main.findViewById(R.id.placeholder_card)).contains("City EV"))
    }

    /** The nearby list far from every vehicle (beyond its 2 km): the list says there is none. */
    @Test
    fun farFromEveryVehicleTheNearbyListSaysThereIsNone() {
        val main = AppRun.launch() as MainActivity
        OnMap.closeIntro(main)
        OnMap.standAt(main, 53.5511, 9.9937)
        main.findViewById<View>(R.id.nav_button_nearby).performClick()
        AppRun.idle()
        // texts reads only shown views, so this waits until the no-vehicle text is visible, not
        // merely set.
        AppRun.idleUntil { texts(main.findViewById(R.id.vehicleList)).contains(main.getString(R.string.nearby_list_no_vehicle_info)) }
        assertEquals(0, main.findViewById<RecyclerView>(R.id.listVehicle).childCount)
    }

    /** The camera sees a vehicle's QR code, the card shows; a typed vehicle number does the same. */
    @Test
    fun aScannedOrTypedVehicleNumberShowsTheVehiclesCard() {
        val main = openReader()
        // The QR content is handed to the reader's analysis use case as a camera frame would be.
        QrCamera.show(scanUseCase(main), "zipp:1003")
        AppRun.idleUntil { AppRun.panelDestination(main) == R.id.basePanelFragment }
        AppRun.idle(3)
        assertTrue(texts(main.findViewById(R.id.placeholder_card)).toString(), texts(main.findViewById(R.id.placeholder_card)).contains("Kick S2"))

        val again = openReader(main)
        type(again, "1004")
        AppRun.idleUntil { AppRun.panelDestination(again) == R.id.basePanelFragment }
        AppRun.idle(3)
        assertTrue(texts(again.findViewById(R.id.placeholder_card)).contains("SC-1004"))
    }

    /** The QR reader's refusals: a code of no vehicle, an unknown or unavailable number, a number too long. */
    @Test
    fun aForeignCodeAnUnknownOrUnavailableVehicleAndATooLongNumberAreRefused() {
        val main = openReader()
        QrCamera.show(scanUseCase(main), "https://example.org/menu")
        assertAlert(main, R.string.error_message_wrong_qr_code)
        // Each alert is dismissed by assertAlert before the next input is tried.
        type(main, "999")
        assertAlert(main, R.string.error_message_car_not_found)
        // out of service: not to be rented
        type(main, "1007")
        assertAlert(main, R.string.error_message_vehicle_became_unavailable)
        type(main, "1234567890")
        assertAlert(main, R.string.qr_reader_alert_input_too_long)
        assertEquals(R.id.qrReaderFragment, AppRun.panelDestination(main))
    }

    /** The map's reader button, with the camera allowed; the first time through the intro. */
    private fun openReader(started: MainActivity? = null): MainActivity {
        // With no activity given, the app is launched and its intro closed; otherwise the given
        // activity is reused as it is.
        val main = started ?: (AppRun.launch() as MainActivity).also { OnMap.closeIntro(it) }
        shadowOf(main.application).grantPermissions(Manifest.permission.CAMERA)
        main.findViewById<View>(R.id.nav_button_reader).performClick()
        AppRun.idle(3)
        // The QR intro shows only on the first visit, and its next button leads on to the reader.
        if (AppRun.panelDestination(main) == R.id.qrIntroFragment) {
            main.findViewById<View>(R.id.buttonNext).performClick()
            AppRun.idle(3)
        }
        assertEquals(R.id.qrReaderFragment, AppRun.panelDestination(main))
        return main
    }

    /** The scan use case the reader set up with CameraX (the camera hands frames to it). */
    private fun scanUseCase(main: MainActivity): ImageAnalysis {
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_panel) as NavHostFragment
        val reader = host.childFragmentManager.fragments.first { it is QrReaderFragment }
        // Reads the reader's private field cameraX, and after idling its scanCapture; renaming
        // either field breaks this helper.
        val cameraX = QrReaderFragment::class.java.getDeclaredField("cameraX").apply { isAccessible = true }.get(reader)!!
        AppRun.idle(2)
        return cameraX.javaClass.getDeclaredField("scanCapture").apply { isAccessible = true }.get(cameraX) as ImageAnalysis
    }

    /** "Type the number" (unless typing already), the number, then the same button sends it. */
    private fun type(main: MainActivity, number: String) {
        val button = main.findViewById<View>(R.id.qrReaderButtonManual)
        val enter = main.getString(R.string.qr_reader_manual_input_button_enter)
        // The manual button toggles: if its label is not yet the enter text, a first click
        // switches to typing and the click below sends the number. When typing is already on, as
        // after a refused number, only the sending click is made.
        if (button.findViewById<TextView>(R.id.fleetButtonText).text.toString() != enter) {
            button.performClick()
            AppRun.idle(1)
        }
        main.findViewById<View>(R.id.qrReaderInputVehicle).findViewById<EditText>(R.id.input_field).setText(number)
        button.performClick()
        AppRun.idle(3)
    }

    private fun assertAlert(main: MainActivity, message: Int) {
        AppRun.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertEquals(main.getString(message), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // Dismissing matters: the next assertAlert waits for the latest dialog to be showing, and
        // would otherwise find this one at once.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppRun.idle(1)
    }

    private fun texts(view: View): List<String> = when {
        // Hidden views and their children give nothing; text views give their text, and groups
        // give their children's texts depth first.
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
