/*
 * Picks drawable resources from vehicle state. getFuelIcon maps an energy level onto FUEL_ICONS by
 * rounding the level times four up, subtracting one and clamping the index.
 */
package app.util.ui;

import androidx.annotation.DrawableRes;

import app.R;
import app.vehicle.VehicleBase;

/**
 * Icons chosen from a vehicle's state.
 */
public final class IconUtil {

    private static final int[] FUEL_ICONS = {
            R.drawable.icon_detail_power_1_primary,
            R.drawable.icon_detail_power_2_primary,
            R.drawable.icon_detail_power_3_primary,
            R.drawable.icon_detail_power_4_primary
    };

    private IconUtil() {
    }

    /**
     * One of four power icons for the energy level (0..1) in quarters: up to 25 % the first, above
     * 75 % the fourth. No vehicle shows the first.
     */
    @DrawableRes
    public static int getFuelIcon(VehicleBase vehicle) {
        float level = vehicle != null ? vehicle.getEnergyLevel() : 0f;
        // Example: 0.6 gives ceil(2.4) - 1 = 2, the third icon. A level of 0 gives -1 and levels
        // above 1 give 4 or more, and both are clamped into range.
        int index = (int) Math.ceil(level * FUEL_ICONS.length) - 1;
        return FUEL_ICONS[Math.max(0, Math.min(index, FUEL_ICONS.length - 1))];
    }
}
