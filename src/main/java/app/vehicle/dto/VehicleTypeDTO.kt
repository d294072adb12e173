/*
 * Adapts a nullable VehicleType to VehicleTypeBase and resolves image URLs from it. getImageUrl
 * maps each ImageType to one URL field. getMarkerEnergyLevelIndicatorUrl turns an energy fraction
 * into one of four marker-image buckets. A missing type or field yields null, and inputs outside
 * the mapping throw IllegalArgumentException.
 */
package app.vehicle.dto

import app.vehicle.VehicleTypeBase
import com.sysarel.fleetapi.model.VehicleType
import kotlin.math.ceil

class VehicleTypeDTO constructor(val vehicleType: VehicleType? = null) : VehicleTypeBase {

    companion object {
        const val MAX_ENERGY = 1.0
        /**
         * These four values are the bucket numbers produced in getMarkerEnergyLevelIndicatorUrl,
         * from 1 (quarter) to 4 (full).
         */
        const val ENERGY_LEVEL_FULL = 4
        const val ENERGY_LEVEL_THREE_QUARTERS_FULL = 3
        const val ENERGY_LEVEL_HALF_FULL = 2
        const val ENERGY_LEVEL_QUARTER_FULL = 1
        const val MAX_ENERGY_LEVEL_STEPS = 4
    }

    override val title: String?
        get() = vehicleType?.title

    override fun getImageUrl(type: VehicleTypeBase.ImageType?): String? {
        // A null type falls to the else branch and throws instead of returning null.
        return when (type) {
            VehicleTypeBase.ImageType.ICON -> vehicleType?.iconImageURL
            VehicleTypeBase.ImageType.DETAIL -> vehicleType?.detailViewImageURL
            // NEAR_BY reuses the detail-view URL.
            VehicleTypeBase.ImageType.NEAR_BY -> vehicleType?.detailViewImageURL
            VehicleTypeBase.ImageType.BRANDING -> vehicleType?.brandingImageURL
            VehicleTypeBase.ImageType.MARKER_BACKGROUND_DEFAULT -> vehicleType?.defaultMarkerImageUrl
            VehicleTypeBase.ImageType.MARKER_BACKGROUND_ACTIVE -> vehicleType?.activeMarkerImageUrl
            VehicleTypeBase.ImageType.MARKER_BACKGROUND_CLUSTER -> vehicleType?.clusterMarkerImageUrl
            else -> throw IllegalArgumentException(String.format("Type: %s not recognized!", type))
        }
    }

    override fun getMarkerEnergyLevelIndicatorUrl(energyLevel: Float): String? {
        // Highest level shown on the map
        val maxPowerLevel = getMarkerEnergyLevelIndicatorSteps().toDouble()
        // Rounds the scaled energy up and caps it at the step count: 0.3 gives ceil(1.2) = 2
        // (half), 0.76 gives ceil(3.04) = 4, and 1.5 gives 6, capped to 4.
        val powerLevel: Double =
            Math.min(
                ceil(energyLevel * maxPowerLevel),
                maxPowerLevel
            )
        // Raises 0 or negative results to 1, so an empty vehicle still shows the quarter marker.
        val powerLevelFinal: Double = Math.max(powerLevel, 1.0)

        // Only a NaN energy reaches the else branch, since NaN passes through min and max and
        // converts to 0.
        return when (powerLevelFinal.toInt()) {
            ENERGY_LEVEL_QUARTER_FULL -> vehicleType?.quarterFullMarkerImageUrl
            ENERGY_LEVEL_HALF_FULL -> vehicleType?.halfFullMarkerImageUrl
            ENERGY_LEVEL_THREE_QUARTERS_FULL -> vehicleType?.threeQuartersFullMarkerImageUrl
            ENERGY_LEVEL_FULL -> vehicleType?.fullMarkerImageUrl
            else -> throw java.lang.IllegalArgumentException(
                String.format(
                    "Power level: %f out of bounds!",
                    energyLevel
                )
            )
        }
    }

    /**
     * Four steps, matching the four bucket constants; the bucket math scales by this value.
     */
    override fun getMarkerEnergyLevelIndicatorSteps(): Int {
        return MAX_ENERGY_LEVEL_STEPS
    }
}
