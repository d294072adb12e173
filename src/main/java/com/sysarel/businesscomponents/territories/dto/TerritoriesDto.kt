package com.sysarel.businesscomponents.territories.dto

import android.view.View
import com.google.android.gms.maps.model.LatLng
import com.sysarel.businesscomponents.territories.data.TriggerType

/**
 * A territory check: where the vehicle is, for which action, the currency to show a fee in, and
 * the view the dialog replaces while it is shown.
 */
data class TerritoriesDto(
    val position: LatLng,
    val trigger: TriggerType,
    val currency: String,
    val viewToReplace: View?
)
