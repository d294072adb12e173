/*
 * Tests drive JumioVerification through camera permission, the scan screen and the scan-reference
 * upload on a Robolectric HostActivity, signed in to the fleet back end through
 * FleetBackendSession. Each test builds a verification, calls initiate with the customer reference
 * "C-004711", then feeds the ScanActivity result back through onActivityResult using the scan
 * helper. The success, failure and userRefreshed callbacks write into local variables, and
 * awaitOnMain waits on those variables. Order matters: the ScanActivity answer and the
 * userRefreshed callback must both be set before scan runs.
 */
package com.sysarel.verification

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import com.jumio.nv.NetverifySDK
import com.jumio.nv.ScanActivity
import com.sysarel.businesscomponents.HostActivity
import com.sysarel.businesscomponents.awaitOnMain
import com.sysarel.fleetapi.api.FleetAPI
import com.sysarel.fleetapi.model.User
import com.sysarel.testing.EntryPointApplication
import com.sysarel.testing.FleetBackendSession
import com.sysarel.verification.base.VerificationErrorData
import com.sysarel.verification.jumio.JumioVerification
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBuild

/**
 * The ID scan: JumioVerification with the Jumio stand-in, its scan reference uploaded to the
 * stand-in back end as the seeded customer, whose verification is approved until a new one comes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = EntryPointApplication::class)
class JumioVerificationTest {

    /**
     * Only the third test reads this, to fetch the user straight from the back end.
     */
    private lateinit var api: FleetAPI
    private lateinit var activity: HostActivity

    @Before
    fun setUp() {
        // The assertions show this session's user starting as "video_verification_approved".
        api = FleetBackendSession.signedIn()
        activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        shadowOf(activity.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true)
    }

    /** Runs the stand-in scan screen the SDK's intent opens and hands its result back, as the activity would. */
    private fun JumioVerification.scan(started: Intent, success: () -> Unit = {}, failure: (VerificationErrorData) -> Unit = {}) {
        // Only create() runs, so the result code and intent read on the next line are whatever the
        // screen set while being created, decided by the answer queued on ScanActivity.
        val scan = Robolectric.buildActivity(ScanActivity::class.java, started).create().get()
        // Passing NetverifySDK.REQUEST_CODE makes the result count as a scan result rather than
        // some other activity's.
        onActivityResult(NetverifySDK.REQUEST_CODE, shadowOf(scan).resultCode, shadowOf(scan).resultIntent, success, failure)
    }

    @Test
    fun theScanStartsOnceTheCameraIsGrantedAndItsReferenceIsUploadedBeforeTheUserIsRefreshed() {
        val jumio = JumioVerification(activity, "api-token", "api-secret")
        val initErrors = mutableListOf<VerificationErrorData>()
        // Errors from initiate go to this list, which must still be empty at the end of the test.
        jumio.initiate(userReference = "C-004711") { initErrors += it }
        // Without a grant, initiate only asks for CAMERA and starts nothing else.
        assertEquals(listOf(Manifest.permission.CAMERA), shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
        // only the system's permission screen was started, no scan
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(activity).nextStartedActivityForResult.intent.action)

        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        // The request code comes back from the shadow so the verification sees its own permission
        // request answered, and only then starts the scan.
        jumio.onRequestPermissionsResult(shadowOf(activity).lastRequestedPermission.requestCode)
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(NetverifySDK.REQUEST_CODE, started.requestCode)
        // The reference given to initiate travels to the SDK as an intent extra.
        assertEquals("C-004711", started.intent.getStringExtra(NetverifySDK.EXTRA_CUSTOMER_REFERENCE))

        var refreshed: User? = null
        var verified = false
        jumio.userRefreshed = { refreshed = it }
        ScanActivity.answerScanReference("scan-4711")
        jumio.scan(started.intent, success = { verified = true })
        // Both the upload and the refresh complete asynchronously, so the test waits for both
        // flags rather than asserting right after scan.
        awaitOnMain { verified && refreshed != null }
        // the refreshed user is read after the back end took the new verification
        assertEquals("video_verification_pending", refreshed!!.verificationStates)
        assertTrue(initErrors.isEmpty())
    }

    @Test
    fun aScanReferenceTheBackEndTurnsAwayIsReportedAsFailedAndTheUserIsStillRefreshed() {
        // With the camera already granted, initiate starts the scan directly, so the next started
        // activity read below is the scan itself.
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        val jumio = JumioVerification(activity, "api-token", "api-secret")
        jumio.initiate(userReference = "C-004711") { }
        var refreshed: User? = null
        jumio.userRefreshed = { refreshed = it }
        val failures = mutableListOf<VerificationErrorData>()
        // the back end answers 400 to a blank reference
        ScanActivity.answerScanReference("")
        jumio.scan(shadowOf(activity).nextStartedActivityForResult.intent, failure = { failures += it })
        awaitOnMain { failures.isNotEmpty() && refreshed != null }
        // The back end's rejection surfaces as the app's default message, not as back-end text.
        assertEquals(listOf(activity.getString(R.string.default_error_message)), failures.map { it.errorMessage })
        // The rejected upload leaves the user's state as it was.
        assertEquals("video_verification_approved", refreshed!!.verificationStates)
    }

    @Test
    fun aFailedOrCancelledScanIsReportedWithoutAnUploadAndARootedDeviceGetsNoScan() {
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        val jumio = JumioVerification(activity, "api-token", "api-secret")
        jumio.initiate(userReference = "C-004711") { }
        val started = shadowOf(activity).nextStartedActivityForResult.intent
        val failures = mutableListOf<VerificationErrorData>()

        // An SDK error passes through with its own code and message.
        ScanActivity.answerError("930", "The camera is blocked")
        jumio.scan(started, failure = { failures += it })
        // backed out of the scan: no error of the SDK's own
        jumio.scan(started, failure = { failures += it })
        // a finished scan without a reference
        jumio.onActivityResult(NetverifySDK.REQUEST_CODE, Activity.RESULT_OK, Intent(), {}, { failures += it })

        // The cancel and the result without a reference both give a null code with this message.
        val default = activity.getString(R.string.default_error_message)
        // Three results produce three failures, in call order: SDK error, cancel, then missing
        // reference.
        assertEquals(listOf("930" to "The camera is blocked", null to default, null to default), failures.map { it.errorCode to it.errorMessage })
        // Reading the back end directly shows none of the three results caused an upload.
        assertEquals("video_verification_approved", api.user.me().blockingGet().verificationStates)

        // A build tagged test-keys makes the next initiate fail at once.
        ShadowBuild.setTags("test-keys")
        val initErrors = mutableListOf<VerificationErrorData>()
        JumioVerification(activity, "api-token", "api-secret").initiate(userReference = "C-004711") { initErrors += it }
        assertEquals(listOf(default), initErrors.map { it.errorMessage })
        // Nothing is started, neither a permission screen nor a scan.
        assertNull(shadowOf(activity).nextStartedActivityForResult)
    }
}
