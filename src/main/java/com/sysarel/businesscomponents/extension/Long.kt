package com.sysarel.businesscomponents.extension

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * Formats the value as a time of day in UTC, so it wraps at one hour: 3,725,000
 * ms gives "02:05".
 */
fun Long.millisecondsToMinuteSeconds(): String {
    val simpleDateFormat = SimpleDateFormat("mm:ss", Locale.getDefault())
    simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
    val calendar: Calendar = Calendar.getInstance()
    calendar.timeInMillis = this
    return simpleDateFormat.format(calendar.time)
}
