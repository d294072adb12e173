/*
 * Collects the inputs for one damage report on a vehicle by a user: description, image paths and
 * matching File objects, plus reservation and report ids.
 */
package app.handler

import app.model.UserAccount
import app.vehicle.VehicleBase
import java.io.File
import java.io.Serializable

class DamageReportHandler(
    val vehicleBase: VehicleBase,
    val user: UserAccount
) : Serializable {

    var reservationId = 0L
    var damageReportId = 0L
    private val imagePaths = mutableSetOf<String>()
    val imageCacheFiles = mutableSetOf<File>()
    var damageDescription = ""
        set(value) {
            field = value
            // Nullify the reportId if the damageDescription is changed.
            damageReportId = 0L
        }

    fun addImage(path: String) {
        // Duplicate paths are ignored, so the two sets always keep one entry per path.
        if (imagePaths.contains(path)) return
        imagePaths.add(path)
        imageCacheFiles.add(File(path))
    }

    fun removeImage(path: String) {
        if (!imagePaths.contains(path)) return
        imagePaths.remove(path)
        // A new File with the same path is equal to the stored one, so this removes the right
        // entry.
        imageCacheFiles.remove(File(path))
    }

    fun clear() {
        imagePaths.clear()
        imageCacheFiles.clear()
        reservationId = 0L
        damageReportId = 0L
        // Assigning through the setter also zeroes damageReportId again.
        damageDescription = ""
    }
}
