/*
 * Type contract giving a title, image URLs per ImageType, and marker energy images chosen by level
 * along with a step count.
 */
package app.vehicle

/**
 * A vehicle type: its title and the images the map and the cards show for it.
 */
interface VehicleTypeBase {

    /**
     * getImageUrl accepts null as well as any of these values.
     */
    enum class ImageType {
        ICON,
        DETAIL,
        NEAR_BY,
        BRANDING,
        MARKER_BACKGROUND_DEFAULT,
        MARKER_BACKGROUND_ACTIVE,
        MARKER_BACKGROUND_CLUSTER
    }

    val title: String?

    fun getImageUrl(type: ImageType?): String?

    /** The marker image for an energy level of 0..1. */
    fun getMarkerEnergyLevelIndicatorUrl(energyLevel: Float): String?

    fun getMarkerEnergyLevelIndicatorSteps(): Int
}
