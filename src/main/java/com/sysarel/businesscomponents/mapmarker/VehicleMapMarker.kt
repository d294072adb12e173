/*
 * Renders one vehicle's map marker by loading up to three images from the vehicle type's URLs and
 * layering them: a background, a fuel-level indicator and an icon. The vehicle's fuel level picks
 * which indicator URL is used. Each image is loaded at the marker dimension with a shared fallback
 * drawable. Clicks are logged and reported as handled.
 */
package com.sysarel.businesscomponents.mapmarker

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.sysarel.businesscomponents.R
import com.sysarel.businesscomponents.extension.getBitmapFromURLBlocking
import com.sysarel.businesscomponents.extension.mergeWith
import com.sysarel.businesscomponents.vehicle.VehicleDTO
import com.sysarel.customcomponents.extension.getDrawableFromResources
import com.sysarel.lib_logger.WunderLogger
import kotlin.math.roundToInt

class VehicleMapMarker(
    private val context: Context,
    private val log: WunderLogger,
    private val vehicleDTO: VehicleDTO
) : MapMaker {

    /**
     * Every URL is read once from the vehicle type at construction and is null when the type is
     * missing.
     */
    private val backgroundDefault = vehicleDTO.vehicleType?.defaultMarkerImageUrl
    private val backgroundActive = vehicleDTO.vehicleType?.activeMarkerImageUrl
    private val energyLevelIndicator25 = vehicleDTO.vehicleType?.quarterFullMarkerImageUrl
    private val energyLevelIndicator50 = vehicleDTO.vehicleType?.halfFullMarkerImageUrl
    private val energyLevelIndicator75 = vehicleDTO.vehicleType?.threeQuartersFullMarkerImageUrl
    private val energyLevelIndicator100 = vehicleDTO.vehicleType?.fullMarkerImageUrl
    private val icon = vehicleDTO.vehicleType?.iconImageURL

    /**
     * Blocks while up to three images load, so it must not run on the main thread.
     */
    override fun getBitmapBlocking(): Bitmap? {
        // Thresholds are strict, so fuel 76 gives the full indicator, 60 gives three quarters, 25
        // gives a quarter, and a null fuel level counts as 0 and gives a quarter.
        val indicatorUrl = if ((vehicleDTO.vehicle.fuelLevel ?: 0) > 75) {
            energyLevelIndicator100
        } else if ((vehicleDTO.vehicle.fuelLevel ?: 0) > 50) {
            energyLevelIndicator75
        } else if ((vehicleDTO.vehicle.fuelLevel ?: 0) > 25) {
            energyLevelIndicator50
        } else {
            energyLevelIndicator25
        }

        val backgroundUrl = if (vehicleDTO.isActive) {
            backgroundDefault
        } else {
            backgroundActive
        }

        // One fallback drawable is shared by all three loads.
        val fallbackImage: Drawable? = context.getDrawableFromResources(R.drawable.fallback_vehicle_marker)

        // Resource dimensions come back as float pixels and are rounded, and the pair is built as
        // height first, then width.
        val height = context.resources.getDimension(R.dimen.marker_height).roundToInt()
        val width = context.resources.getDimension(R.dimen.marker_width).roundToInt()
        val size = height to width

        val drawableBackground = if (backgroundUrl != null) {
            backgroundUrl.getBitmapFromURLBlocking(context, fallbackImage, size)
        } else {
            null
        }

        val drawableIndicator = if (indicatorUrl != null) {
            indicatorUrl.getBitmapFromURLBlocking(context, fallbackImage, size)
        } else {
            null
        }

        val drawableIcon = if (icon != null) {
            icon.getBitmapFromURLBlocking(context, fallbackImage, size)
        } else {
            null
        }

        // Without a background bitmap the whole marker is null; the indicator and icon are passed
        // in that order and either may be null.
        return drawableBackground?.mergeWith(listOf(drawableIndicator, drawableIcon))
    }

    override fun onClick(): Boolean {
        // The true result is what the handler's onMarkerClick returns for this marker.
        log.debug("clicked on marker with vehicle id: ${vehicleDTO.vehicle.carId}")

        return true
    }
}
