/*
 * Drives the video verification through the launched app for a user the backend reports as not
 * enrolled: sign-in, a tap on the map's banner, then the verification steps. One test records two
 * videos with the in-app camera and submits them. The other turns the ID scan on through swapped
 * resources and hands the scan activity's result back by hand. Both tests start with
 * signedInUnverified and then tapBanner, and the scan test must call jumioEnabled before the
 * banner tap.
 */
package app.fragment.videoverification

import android.Manifest
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import android.content.res.Resources
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.MainActivity
import app.R
import app.common.FleetLocalConfig
import app.testing.AppRun
import app.testing.OnMap
import app.testing.StandInApplication
import com.jumio.nv.ScanActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import stubs.fleetbackend.FleetBackend

/** The verification the banner offers a customer not yet verified, with the app's own camera or the ID scan. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class VideoVerificationTest {

    @Test
    fun theIdCardsAndTheFacesVideosAreSentAndTheCheckIsPending() {
        val main = signedInUnverified()
        tapBanner(main)
        // Steps one and two run the same way: check the caption, open the camera, record, then
        // wait until the panel is back on the steps before the next caption is checked.
        for (step in listOf(R.string.video_verification_step1_title, R.string.video_verification_step2_title)) {
            assertEquals(main.getString(step), main.findViewById<TextView>(R.id.videoVerificationInfoCaption).text.toString())
            main.findViewById<View>(R.id.videoVerificationInfoButton).performClick()
            AppRun.idle(3)
            assertEquals(R.id.fragmentVideoVerificationCamera, AppRun.panelDestination(main))
            // recording stops by itself after 4 s; the video goes with the user back to the steps
            main.findViewById<View>(R.id.cameraViewButtonTake).performClick()
            AppRun.idleUntil { AppRun.panelDestination(main) == R.id.fragmentVideoVerification }
            AppRun.idle(2)
        }
        assertEquals(main.getString(R.string.video_verification_step3_title), main.findViewById<TextView>(R.id.videoVerificationInfoCaption).text.toString())
        main.findViewById<View>(R.id.videoVerificationInfoButton).performClick()
        // The submission counts as done only once the banner shows the pending state; the toast
        // and the base panel are checked after that.
        AppRun.idleUntil { AppRun.shows(main, main.getString(R.string.user_verification_banner_state_pending)) }
        assertEquals(main.getString(R.string.video_verification_toast_submit_succeeded), ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.basePanelFragment, AppRun.panelDestination(main))
    }

    @Test
    fun aCancelledIdScanUploadsNothingAndIsOfferedAgainUntilAScanIsSent() {
        val main = signedInUnverified()
        // Set before the banner tap, so the camera is already reported when the verification
        // screen opens.
        shadowOf(main.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true)
        // Must come before tapBanner: the config is handed over when the fragment attaches, so a
        // later call would leave the attached fragment with its own config.
        jumioEnabled(main)
        tapBanner(main)
        assertEquals(main.getString(R.string.video_verification_third_party_provider_preparation_title), main.findViewById<TextView>(R.id.videoVerificationInfoCaption).text.toString())
        // This first scan runs before any reference is set through answerScanReference and counts
        // as cancelled, so the banner returns to not enrolled.
        scan(main)
        AppRun.idleUntil { AppRun.shows(main, main.getString(R.string.user_verification_banner_state_not_enrolled)) }

        tapBanner(main)
        // Sets the reference the scan activity answers with, so this second scan reaches the
        // pending state.
        ScanActivity.answerScanReference("scan-0815")
        scan(main)
        AppRun.idleUntil { AppRun.shows(main, main.getString(R.string.user_verification_banner_state_pending)) }
    }

    private fun signedInUnverified(): MainActivity {
        val main = AppRun.launch() as MainActivity
        shadowOf(main.application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Set before sign-in, so the banner comes up in its not enrolled state.
        FleetBackend.setVerificationStates("tess.tester@example.com", "video_verification_not_enrolled")
        AppRun.signIn(main)
        OnMap.closeIntro(main)
        return main
    }

    private fun tapBanner(main: MainActivity) {
        // Waits for the not enrolled banner, then taps the banner view itself, which is the
        // image's grandparent.
        AppRun.idleUntil { AppRun.shows(main, main.getString(R.string.user_verification_banner_state_not_enrolled)) }
        (main.findViewById<View>(R.id.verification_banner_image).parent.parent as View).performClick()
        AppRun.idle(3)
        assertEquals(R.id.fragmentVideoVerification, AppRun.panelDestination(main))
    }

    /** The step's button starts the ID scan; the scan screen's answer goes back to the app. */
    private fun scan(main: MainActivity) {
        main.findViewById<View>(R.id.videoVerificationInfoButton).performClick()
        AppRun.idle(2)
        // The scan activity is built from the started intent and only created; the result it holds
        // at that point goes back to the main activity as a finished scan would.
        val started = shadowOf(main).nextStartedActivityForResult
        val scan = Robolectric.buildActivity(ScanActivity::class.java, started.intent).create().get()
        shadowOf(main).receiveResult(started.intent, shadowOf(scan).resultCode, shadowOf(scan).resultIntent)
        AppRun.idle(3)
    }

    /** The build's switch of the ID scan provider (config_jumio_verification_enabled) on, for the verification screen. */
    private fun jumioEnabled(main: MainActivity) {
        val app = main.application
        val resources = object : Resources(app.assets, app.resources.displayMetrics, app.resources.configuration) {
            // For the flag this answers true without a lookup; every other id goes to the real
            // resources, so the rest of the configuration is unchanged.
            override fun getBoolean(id: Int) = id == R.bool.config_jumio_verification_enabled || super.getBoolean(id)
        }
        val config = FleetLocalConfig(object : ContextWrapper(app) { override fun getResources() = resources })
        // The second argument, true, also reports fragments in child managers, such as those under
        // the navigation host, so the verification fragment is caught wherever it sits.
        main.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) {
                if (f is VideoVerificationFragment) f.localConfig = config
            }
        }, true)
    }
}
