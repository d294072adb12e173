/*
 * Turns distances, prices, durations, dates, phone numbers, energy levels and months into display
 * strings, mostly under the device's default locale. The duration formatters split a millisecond
 * count with TimeUnit and fill two-digit fields. formatDuration chooses its pattern by the largest
 * non-zero unit. The private constants hold the shared two-digit pattern, the separator and the
 * placeholders that formatCustomDuration replaces.
 */
package com.sysarel.businesscomponents.util

import android.telephony.PhoneNumberUtils
import com.sysarel.businesscomponents.extension.getCurrencyWithoutSymbol
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

object FleetFormat {
    private const val formatTwoDigits = "%02d"
    private const val zeroFormat = "00"
    private const val separator = ":"
    private const val placeholderHours = "[HOURS]"
    private const val placeholderMinutes = "[MINUTES]"
    private const val placeholderSeconds = "[SECONDS]"

    fun formatMeters(meters: Int): String {
        return String.format(Locale.getDefault(), "%dm", meters)
    }

    fun formatKilometers(kilometers: Double): String? {
        // Zero and negative distances give null rather than "0.0km".
        return if (kilometers > 0) String.format(Locale.getDefault(), "%.1fkm", kilometers) else null
    }

    fun formatPrice(price: Double, currencySymbol: String): String {
        val formatter = NumberFormat.getCurrencyInstance(Locale.getDefault())
        // The locale's currency formatting is applied to the number only, and the given symbol is
        // appended after it.
        return formatter.getCurrencyWithoutSymbol(price) + currencySymbol
    }

    @JvmOverloads
    fun formatDuration(timeInMilliseconds: Long, showSeconds: Boolean = true): String? {

        if (timeInMilliseconds < 0) return null

        // Each unit is taken modulo the next larger one, so 90061000 ms splits into 1 day, 1 hour,
        // 1 minute and 1 second and prints as "01:01:01:01".
        val days = TimeUnit.MILLISECONDS.toDays(timeInMilliseconds)
        val hours = TimeUnit.MILLISECONDS.toHours(timeInMilliseconds) % 24
        val minutes = TimeUnit.MILLISECONDS.toMinutes(timeInMilliseconds) % 60
        val seconds = TimeUnit.MILLISECONDS.toSeconds(timeInMilliseconds) % 60

        val secondsFormat = if (showSeconds) ":$formatTwoDigits" else ""
        val fullFormat = formatTwoDigits + separator + formatTwoDigits + separator + formatTwoDigits + secondsFormat
        val hoursMinutesFormat = formatTwoDigits + separator + formatTwoDigits + secondsFormat
        val minutesFormat = formatTwoDigits + secondsFormat
        // Without seconds, a minutes-only duration still shows a zero hours field, so 5 minutes
        // reads "00:05" rather than "05".
        val zeroHoursMinutesFormat = zeroFormat + separator + minutesFormat
        val secondsOnlyFormat = "$zeroFormat$secondsFormat"

        val data = if (TimeUnit.MILLISECONDS.toDays(timeInMilliseconds) > 0) {
            val fullValues = mutableListOf(days, hours, minutes)
            if (showSeconds) fullValues.add(seconds)
            fullFormat to fullValues
        } else if (TimeUnit.MILLISECONDS.toHours(timeInMilliseconds) > 0) {
            val hoursMinutesValues = mutableListOf(hours, minutes)
            if (showSeconds) hoursMinutesValues.add(seconds)
            hoursMinutesFormat to hoursMinutesValues
        } else if (TimeUnit.MILLISECONDS.toMinutes(timeInMilliseconds) > 0) {
            val minutesValues = mutableListOf(minutes)
            if (showSeconds) {
                minutesValues.add(seconds)
                minutesFormat to minutesValues
            } else{
                zeroHoursMinutesFormat to minutesValues
            }
        } else if (TimeUnit.MILLISECONDS.toSeconds(timeInMilliseconds) > 0 && showSeconds) {
            val secondsValue = listOf(seconds)
            secondsOnlyFormat to secondsValue
        } else {
            "00:00" to emptyList<Long>()
        }

        return String.format(data.first, *data.second.toTypedArray())
    }

    fun formatDurationSeconds(timeInMilliseconds: Long): String {
        // Gives only the seconds field with a leading colon, so 61000 ms yields ":01".
        return ":" + String.format(
            Locale.getDefault(),
            formatTwoDigits,
            TimeUnit.MILLISECONDS.toSeconds(timeInMilliseconds) % 60
        )
    }

    fun formatDate(format: String, date: Date): String {
        return SimpleDateFormat(format, Locale.getDefault()).format(date)
    }

    fun formatCustomDuration(customFormat: String, duration: Long): String? {
        if (duration < 0) return null
        // Hours are total hours and are not wrapped at 24, so 26 hours fill [HOURS] with "26".
        // Every occurrence of each placeholder is replaced.
        val withHours = customFormat.replace(placeholderHours, String.format(Locale.getDefault(), formatTwoDigits, TimeUnit.MILLISECONDS.toHours(duration)))
        val withMinutes = withHours.replace(placeholderMinutes, String.format(Locale.getDefault(), formatTwoDigits, TimeUnit.MILLISECONDS.toMinutes(duration) % 60))
        return withMinutes.replace(placeholderSeconds, String.format(Locale.getDefault(), formatTwoDigits, TimeUnit.MILLISECONDS.toSeconds(duration) % 60))
    }

    fun formatPhoneNumber(phoneNumber: String): String {
        var formattedPhoneNumber = phoneNumber
        if (phoneNumber.isNotEmpty()) {
            // Any exception during formatting, or a null result, leaves the input unchanged.
            try {
                // formatNumber returns null when the number cannot be formatted
                formattedPhoneNumber = PhoneNumberUtils.formatNumber(phoneNumber, Locale.getDefault().country) ?: phoneNumber
            } catch (e: Exception) {
            }
        }
        return formattedPhoneNumber
    }

    fun formatEnergyLevel(energyLevel: Int): String {
        return String.format(Locale.getDefault(), "%d%%", energyLevel)
    }

    fun formatMonth(
        month: Int,
        length: Int = 2,
        formatCharacter: Char = '0'
    ): String {
        // Pads on the left only up to length, so 3 gives "03" and 12 stays "12".
        return month.toString().padStart(length, formatCharacter)
    }
}
