/*
 * Formats currency amounts for fields that show the symbol elsewhere.
 */
package com.sysarel.businesscomponents.extension

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat

/**
 * The amount formatted as the currency format does, without the currency symbol (e.g. "1,50"
 * for 1.5 under a German locale).
 */
fun NumberFormat.getCurrencyWithoutSymbol(amount: Double): String {
    // Works on a clone so the receiver keeps its symbol. A format that is not a DecimalFormat
    // keeps its symbol in the result.
    val format = clone() as NumberFormat
    if (format is DecimalFormat) {
        val symbols: DecimalFormatSymbols = format.decimalFormatSymbols
        // The symbols getter returns a copy, so the change only takes effect once the symbols are
        // set back.
        symbols.currencySymbol = ""
        format.decimalFormatSymbols = symbols
    }
    return format.format(amount).trim()
}
