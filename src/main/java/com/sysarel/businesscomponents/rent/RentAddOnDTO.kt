package com.sysarel.businesscomponents.rent

import android.content.Context
import com.sysarel.customcomponents.optionview.OptionItem
import com.sysarel.fleetapi.model.RentAddon

/**
 * A rent add-on as an option row: title and description on the left, price and its unit (e.g.
 * "per ride") on the right; not chosen at first.
 */
class RentAddOnDTO(addon: RentAddon, context: Context) : OptionItem(
    item = addon,
    titleLeft = addon.title,
    subtitleLeft = addon.description,
    titleRight = addon.price,
    subtitleRight = addon.priceType,
    checked = false
)
