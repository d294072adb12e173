/*
 * Runs the after-rental sequence through RentalScreens against FleetBackend. The ride is ended by
 * the slider and its checkpoint rated, then come the parked-vehicle photo, the photo's own
 * checkpoint, the three-question trip survey, the demographic survey and the rating screen. Each
 * step waits with AppRun.idleUntil on the panel's destination or on a visible sheet. It then reads
 * what FleetBackend stored under the reservation id taken from the panel's back stack. tearDown
 * clears the push wrapper's static state after each test.
 */
package app.rental

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import android.webkit.WebView
import android.widget.NumberPicker
import app.MainActivity
import app.R
import app.testing.AppRun
import app.testing.StandInApplication
import com.sysarel.businesscomponents.survey.SurveyIntroBottomSheet
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.fleetbackend.FleetBackend

@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class AfterRentalTest {

    @After
    fun tearDown() = RentalScreens.endProcess()

    /**
     * Finds a fragment by its class's simple name, and only once its view exists, so a sheet still
     * being created counts as absent and the idleUntil loops keep waiting.
     */
    private fun sheet(s: RentalScreens, name: String): View? =
        s.main.supportFragmentManager.fragments.firstOrNull { it.javaClass.simpleName == name && it.view != null }?.requireView()

    /**
     * After the ride (its checkpoint answered), the photo of the parked vehicle taken
     * and sent, the photo's checkpoint answered, the trip survey's three questions answered one by
     * one, the demographic survey opened for this user, then the rating.
     */
    @Test
    fun theParkedVehiclesPhotoItsCheckpointAndTheTripSurvey() {
        val s = RentalScreens.signedInAtTheVehicles()
        val main = s.main
        s.rideToItsEnd(1001)
        s.stars("5")
        AppRun.idleUntil(30_000) { s.panelDestination() == R.id.afterRentalPictureFragment }
        // The picture screen's navigation arguments carry the reservation id under which
        // FleetBackend stores the picture and the trip survey.
        val reservationId = AppRun.panelNav(main).currentBackStackEntry!!.arguments!!.getLong("reservationId")

        // The camera holder is the first child fragment of the panel's NavHostFragment; the take
        // button is pressed only after awaitCamera sees capture set up.
        s.awaitCamera(main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_panel)!!.childFragmentManager.fragments.first())
        s.root.findViewById<View>(R.id.cameraViewButtonTake).performClick()
        AppRun.idleUntil(30_000) { s.panelDestination() == R.id.inAppCheckpointFragment }
        // The tap on take stores one picture for the reservation.
        assertEquals(1, FleetBackend.reservation(reservationId)!!["afterRentalPictures"])
        assertTrue(s.composeTexts().contains("Was it easy to take the parking photo?"))
        s.stars("4")
        // Answers are keyed by survey id: survey 1 holds the ride's 5 stars and survey 3 the photo
        // checkpoint's 4.
        assertEquals(mapOf(1L to 5L, 3L to 4L), FleetBackend.answeredSurveys("tess.tester@example.com").mapValues { it.value["stars"] })

        // the trip survey: each answer picked on the wheel and sent with the ones before
        AppRun.idleUntil(30_000) { sheet(s, "PostRideSurveySheet") != null }
        listOf(2, 3, 1).forEachIndexed { i, answer ->
            val view = sheet(s, "PostRideSurveySheet")!!
            // The picker's private setValueInternal is called by reflection with true as its
            // second argument, picking this question's answer on the wheel.
            NumberPicker::class.java.getDeclaredMethod("setValueInternal", Int::class.java, Boolean::class.java).apply { isAccessible = true }
                .invoke(view.findViewById<NumberPicker>(R.id.multipleChoiceAnswerPicker), answer, true)
            view.findViewById<View>(R.id.surceyMultipleChoiceButtonContinue).performClick()
            // Each answer is sent together with the earlier ones, so after the continue tap for
            // question i the stored tripSurvey map has i + 1 entries; waiting for that size keeps
            // the next pick from starting early.
            AppRun.idleUntil { (FleetBackend.reservation(reservationId)!!["tripSurvey"] as Map<*, *>?)?.size == i + 1 }
            // Two more idle passes let the sheet move on before its view is looked up again for
            // the next question.
            AppRun.idle(2)
        }
        assertEquals(mapOf("alternative_transport_mode" to "2", "travel_reason" to "3", "safety_level" to "1"),
            FleetBackend.reservation(reservationId)!!["tripSurvey"])

        // the demographic survey: its page for this user, then the thanks
        AppRun.idleUntil { main.supportFragmentManager.fragments.any { it is SurveyIntroBottomSheet && it.view != null } }
        main.supportFragmentManager.fragments.first { it is SurveyIntroBottomSheet }.requireView().findViewById<View>(R.id.btnGoToSurvey).performClick()
        AppRun.idleUntil { sheet(s, "DemographicSurveySheet") != null }
        val page = shadowOf(sheet(s, "DemographicSurveySheet")!!.findViewById<View>(R.id.webClient).findViewById<WebView>(R.id.webViewWidget)).lastLoadedUrl
        // The loaded page's query carries the user's uuid, so only the start of the address is
        // compared.
        assertTrue(page, page.startsWith("https://zipp.frontend.vendorweb.example/dft/demographic-survey?uuid="))
        // Skipping the survey page leads to the conclusion sheet, whose done button ends on the
        // rating screen.
        sheet(s, "DemographicSurveySheet")!!.findViewById<View>(R.id.skipButton).performClick()
        AppRun.idleUntil { sheet(s, "SurveyConclusionSheet") != null }
        sheet(s, "SurveyConclusionSheet")!!.findViewById<View>(R.id.btnDone).performClick()
        AppRun.idleUntil { s.panelDestination() == R.id.ratingFragment }
    }

    /** The parked vehicle's photo with the camera refused: the flow goes on as after a photo (the photo's checkpoint), nothing sent. */
    @Test
    fun withTheCameraRefusedTheFlowGoesOnWithoutAPhoto() {
        val main = AppRun.launch() as MainActivity
        AppRun.signIn(main)
        // Unlike signedInAtTheVehicles, no camera permission is granted here, so the picture
        // screen has to ask for it.
        val s = RentalScreens(main).apply { closePanels(); standAt(52.5207, 13.4093) }
        s.rideToItsEnd(1001)
        s.stars("5")
        AppRun.idleUntil(30_000) { s.panelDestination() == R.id.afterRentalPictureFragment }
        val reservationId = AppRun.panelNav(main).currentBackStackEntry!!.arguments!!.getLong("reservationId")

        val asked = shadowOf(main).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), asked.requestedPermissions.toList())
        // Feeding PERMISSION_DENIED back through onRequestPermissionsResult plays out the user's
        // refusal.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        AppRun.idleUntil(30_000) { s.panelDestination() == R.id.inAppCheckpointFragment && s.composeTexts().contains("Was it easy to take the parking photo?") }
        // No picture is stored for the reservation, yet the photo's checkpoint was still shown.
        assertEquals(0, FleetBackend.reservation(reservationId)!!["afterRentalPictures"])
    }
}
