/*
 * Groups Android manifest permission strings into named sets that are requested together, with
 * from() mapping a single string back to a set. Camera, Audio, Location, Storage and Storage13 can
 * be returned by from(). VideoVerification never is, since each of its strings maps to another
 * set.
 */
package app.permissions

import android.Manifest
import androidx.annotation.RequiresPermission

sealed class Permission(
    @RequiresPermission vararg val permissions: String
) {
    object Camera : Permission(
        Manifest.permission.CAMERA
    )
    object Audio : Permission(
        Manifest.permission.RECORD_AUDIO
    )
    object VideoVerification : Permission(
        Manifest.permission.CAMERA,
        Manifest.permission.RECORD_AUDIO,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
    object Location : Permission(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    )
    object Storage : Permission(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE
    )
    /**
     * These media permissions exist only from Android 13 (API 33); Storage holds the older
     * external storage pair.
     */
    object Storage13 : Permission(
        Manifest.permission.READ_MEDIA_IMAGES,
        Manifest.permission.READ_MEDIA_VIDEO
    )
    companion object {
        /**
         * Either string of a pair maps to the same set, e.g. ACCESS_COARSE_LOCATION gives
         * Location; any other string throws IllegalArgumentException.
         */
        fun from(permission: String): Permission {
            return when (permission) {
                Manifest.permission.CAMERA -> Camera
                Manifest.permission.RECORD_AUDIO -> Audio
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION -> Location

                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE -> Storage

                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO -> Storage13
                else -> throw IllegalArgumentException("Unknown permission: $permission")
            }
        }
    }
}
