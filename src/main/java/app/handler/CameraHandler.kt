/*
 * Shows a camera dialog for one or more media entries and keeps a flag telling whether it is open.
 * The flag is set before the dialog is shown and cleared in the dismiss callback before the
 * caller's callback runs. A permission error leads to a camera permission request. getCameraMedia
 * maps summary items to camera media, one per item, in order.
 */
package app.handler

import android.Manifest
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import com.sysarel.businesscomponents.camera.CameraDialog
import com.sysarel.businesscomponents.camera.CameraMedia
import com.sysarel.businesscomponents.exception.PermissionException
import com.sysarel.businesscomponents.vehiclestatusreport.SummaryInfo
import com.sysarel.businesscomponents.vehiclestatusreport.toCameraMedia
import java.util.Objects

object CameraHandler {

    /**
     * Readable from anywhere but written only here.
     */
    var isCameraOpened: Boolean = false
        private set

    fun openCamera(
        activity: AppCompatActivity,
        cameraMedia: CameraMedia,
        onDismiss: (medias: List<CameraMedia>) -> Unit = {}
    ) {
        // Wraps the single entry so both overloads share one path.
        openCamera(activity, listOf(cameraMedia), onDismiss)
    }

    fun openCamera(
        activity: AppCompatActivity,
        cameraMediaList: List<CameraMedia>,
        onDismiss: (medias: List<CameraMedia>) -> Unit = {}
    ) {
        isCameraOpened = true
        val dialog = CameraDialog(
            cameraMediaList = cameraMediaList,
            onDismiss = { medias ->
                isCameraOpened = false
                onDismiss.invoke(medias)
            },
            onError = {
                // The dialog reports a missing camera permission as a PermissionException.
                if (it is PermissionException) {
                    // Only permission errors are handled; other errors are ignored, and the dialog
                    // is not reopened after the request.
                    ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.CAMERA), 0)
                }
            }
        )
        val fragmentManager = activity.supportFragmentManager
        // Throws a NullPointerException if no fragment manager is returned, before anything is
        // shown.
        Objects.requireNonNull(fragmentManager)
        dialog.show(fragmentManager, null)
    }

    fun getCameraMedia(summaryInfo: SummaryInfo): List<CameraMedia> {
        return summaryInfo
            .imageItemList
            .map { summaryItemInfo -> summaryItemInfo.toCameraMedia() }
    }
}
