/*
 * Routes runtime permission requests through one shared object. initPermissionManager must run
 * first, because the manager and the activity are lateinit and every other call uses them. Each
 * request reports a grant through a callback. On denial it uses an optional denied callback, or,
 * when none is given, an alert whose text depends on the permission type. The detailed variant
 * gets a result per permission and counts as granted only when all are true, while the plain
 * variant gets one boolean. The two-argument overloads pass a null denied callback.
 */
package app.handler

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.R
import app.permissions.Permission
import app.permissions.PermissionManager
import com.sysarel.customcomponents.extension.showAlert

object PermissionHandler {
    /**
     * Rebound on each initPermissionManager call, so the last activity passed is the one used.
     */
    private lateinit var permissionManager: PermissionManager

    /**
     * Supplies the dialog's content view and the string lookups in getErrorMessage.
     */
    private lateinit var activity: FragmentActivity

    fun initPermissionManager(activity: FragmentActivity) {
        permissionManager = PermissionManager.from(activity)
        this.activity = activity
    }

    fun requestDetailedPermissions(
        permission: Permission,
        permissionGrantedCallback: () -> Unit
    ) {
        requestDetailedPermissions(
            permission = permission,
            permissionGrantedCallback = permissionGrantedCallback,
            permissionDeniedCallback = null
        )
    }

    fun requestDetailedPermissions(
        permission: Permission,
        permissionGrantedCallback: () -> Unit,
        permissionDeniedCallback: (() -> Unit)? = null
    ) {
        // An empty result map passes the all check and counts as granted. For example, the map
        // {Camera=true, Audio=false} fails the check, and without a denied callback it shows the
        // message for the first denied entry in iteration order, here Audio.
        permissionManager.request(permission).checkDetailedPermission { permissionsGranted ->
            if (permissionsGranted.values.all { it }) {
                permissionGrantedCallback()
            } else {
                // The elvis branch runs only when permissionDeniedCallback is null, because invoke
                // returns Unit otherwise.
                permissionDeniedCallback?.invoke() ?: permissionsGranted.entries.firstOrNull { !it.value }?.key?.let {
                    showPermissionDeniedDialog(
                        view = activity.findViewById(android.R.id.content),
                        message = getErrorMessage(it)
                    )
                }
            }
        }
    }

    fun requestPermission(
        permission: Permission,
        permissionGrantedCallback: () -> Unit
    ) {
        requestPermission(
            permission = permission,
            permissionGrantedCallback = permissionGrantedCallback,
            permissionDeniedCallback = null
        )
    }

    fun requestPermission(
        permission: Permission,
        permissionGrantedCallback: () -> Unit,
        permissionDeniedCallback: (() -> Unit)? = null
    ) {
        permissionManager.request(permission).checkPermission { permissionsGranted ->
            if (permissionsGranted) {
                permissionGrantedCallback()
            } else {
                // As in the detailed variant, the dialog appears only when no denied callback was
                // given.
                permissionDeniedCallback?.invoke()
                    ?: showPermissionDeniedDialog(
                        view = activity.findViewById(android.R.id.content),
                        message = getErrorMessage(permission)
                    )
            }
        }
    }

    /**
     * Storage and Storage13 share one message, and any other Permission falls back to the default
     * error text.
     */
    private fun getErrorMessage(permission: Permission): String {
        return when(permission) {
            is Permission.Camera -> activity.resources.getString(R.string.permission_camera_not_granted)
            is Permission.Storage -> activity.resources.getString(R.string.permission_storage_not_granted)
            is Permission.Storage13 -> activity.resources.getString(R.string.permission_storage_not_granted)
            is Permission.Audio -> activity.resources.getString(R.string.permission_microphone_not_granted)
            is Permission.Location -> activity.resources.getString(R.string.permission_location_not_granted)
            else -> activity.resources.getString(R.string.default_error_message)
        }
    }

    /**
     * Does nothing when the content view is null. The positive button's action is an empty lambda,
     * so pressing it runs no extra code.
     */
    private fun showPermissionDeniedDialog(view: View?, message: String) {
        view?.let {
            it.showAlert(
                title = it.context.resources.getString(R.string.permission_denied_title),
                message = message,
                positiveButton = (it.context.resources.getString(R.string.permission_positive_button_title)) to {}
            )
        }
    }
}
