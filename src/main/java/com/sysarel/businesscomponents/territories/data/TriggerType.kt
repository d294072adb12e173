/*
 * Lists the territory trigger kinds and, under their back-end names, the two button labels of each
 * fee dialog. getTypePair builds a new map on every call, and every trigger shares the same cancel
 * label. A name that is not in the map gives null from the lookup.
 */
package com.sysarel.businesscomponents.territories.data

import com.sysarel.businesscomponents.R

/**
 * The moments a territory's incentive trigger applies to; type is the trigger name the back end
 * sends (Trigger.trigger).
 */
enum class TriggerType(val type: String) {
    /**
     * Each type string equals its constant's name, so valueOf(type) finds the same constant.
     */
    START_RENTAL("START_RENTAL"),
    PARK_VEHICLE("PARK_VEHICLE"),
    RETURN_VEHICLE("RETURN_VEHICLE")
}

/**
 * The button titles of a fee dialog by trigger name: index 0 confirms the action despite the fee,
 * index 1 closes the dialog.
 */
fun getTypePair(): Map<String, List<Int>> = mapOf(
    TriggerType.START_RENTAL.type to listOf(R.string.card_territory_fee_button_start_rental, R.string.card_territory_fee_button_cancel),
    TriggerType.PARK_VEHICLE.type to listOf(R.string.card_territory_fee_button_park_vehicle, R.string.card_territory_fee_button_cancel),
    TriggerType.RETURN_VEHICLE.type to listOf(R.string.card_territory_fee_button_return_vehicle, R.string.card_territory_fee_button_cancel)
)
