/*
 * Reports vehicle damage through two ways in: the support prompt on a vehicle's card, and the
 * damage list reached from the pre-rental check card. addPhoto plays the camera round trip: it
 * opens the photo chooser dialog, picks the camera, and answers the ACTION_IMAGE_CAPTURE request
 * with a small bitmap. The tests then read FleetBackend's stored damage reports to see what was
 * submitted. They also check how the submit button and the attachment list behave when the back
 * end refuses a report.
 */
package app.rental

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import app.R
import app.cardview.CardWidgetSettingsButton
import app.testing.AppRun
import app.testing.Screen
import app.testing.StandInApplication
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
class DamageReportTest {

    @After
    fun tearDown() = RentalScreens.endProcess()

    /** "Add a photo", "Take a photo": the camera app hands back its picture. */
    private fun addPhoto(s: RentalScreens) {
        s.root.findViewById<View>(R.id.damageReportLayoutAddPhoto).performClick()
        AppRun.idle(2)
        // The chooser is a dialog, so its camera entry is found through ShadowDialog's latest
        // dialog rather than among the activity's views.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.chooserPopupCamera).performClick()
        AppRun.idle(2)
        // The camera intent was started for a result; it is taken here so that receiveResult can
        // answer it with RESULT_OK.
        val shot = shadowOf(s.main).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.action)
        shadowOf(s.main).receiveResult(shot.intent, Activity.RESULT_OK,
            Intent().putExtra("data", Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888)))
        AppRun.idle(2)
    }

    private fun submit(s: RentalScreens) = s.root.findViewById<View>(R.id.damageReportBtnSubmit)

    /** The vehicle card's support prompt offers "Report a damage"; the description and the photo reach the back end. */
    @Test
    fun aDamageReportedFromTheSupportPromptReachesTheBackEndWithItsPhoto() {
        val s = RentalScreens.signedInAtTheVehicles()
        s.tapVehicle(1001)
        s.root.findViewById<View>(R.id.header_floating_button_left).performClick()
        AppRun.idle(2)
        Screen.tap(Screen.dialog(), s.main.getString(R.string.support_alert_button_damage_report))
        AppRun.idle(3)
        assertEquals(R.id.damageReportFragment, s.panelDestination())
        // The counter reads 0 for vehicle 1001, while the damage report opened for 1002 in the
        // second test reads 1.
        assertTrue(s.texts().contains("Damages reported: 0"))

        s.root.findViewById<EditText>(R.id.damageReportComment).setText("Cracked left mirror")
        addPhoto(s)
        submit(s).performClick()
        AppRun.idleUntil { s.panelDestination() != R.id.damageReportFragment }
        // The report is made outside a rental, so reservationId is null, and images counts the one
        // attached photo.
        assertEquals(listOf(mapOf("damageDescription" to "Cracked left mirror", "vehicleId" to 1001L, "reservationId" to null, "images" to 1)),
            FleetBackend.damageReports())
    }

    /**
     * From the pre-rental check: the vehicle's known damages listed, then a report: nothing to
     * send without a description or a photo; a photo alone the back end refuses (it wants a
     * description), and the screen stays with the photo for another try.
     */
    @Test
    fun theCheckCardListsTheDamagesAndAReportNeedsADescription() {
        val s = RentalScreens.signedInAtTheVehicles()
        s.checkCard(1002)
        var widget = s.described(R.string.vehicleCardDamageReportIcon)
        // The content description sits on an inner view, so the loop climbs parents to the
        // CardWidgetSettingsButton that takes the click.
        while (widget !is CardWidgetSettingsButton) widget = widget.parent as View
        widget.performClick()
        AppRun.idle(3)
        assertEquals(R.id.damageListFragment, s.panelDestination())
        assertTrue(s.texts().contains("Scratch on the rear bumper"))

        s.root.findViewById<View>(R.id.damageListButtonReport).performClick()
        AppRun.idle(3)
        assertEquals(R.id.damageReportFragment, s.panelDestination())
        assertTrue(s.texts().contains("Damages reported: 1"))
        // Submit stays disabled while there is neither a description nor a photo.
        assertFalse(submit(s).isEnabled)

        addPhoto(s)
        // A photo alone enables submit, so the refusal below comes from the back end and not from
        // the screen.
        assertTrue(submit(s).isEnabled)
        submit(s).performClick()
        // The button is enabled again once the refused request is over; waiting for that marks the
        // end of the round trip.
        AppRun.idleUntil { submit(s).isEnabled }
        assertEquals(R.id.damageReportFragment, s.panelDestination())
        // The photo stays attached for another try, and no report was stored.
        assertEquals(1, s.root.findViewById<android.view.ViewGroup>(R.id.damageReportLayoutAttachmentList).childCount)
        assertEquals(emptyList<Any>(), FleetBackend.damageReports())
    }
}
