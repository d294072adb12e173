package com.sysarel.businesscomponents.extension

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Formats the value as a time of day in the default time zone, so it wraps at one hour: 3,725,000
 * ms gives "02:05".
 */
fun Long.millisecondsToMinuteSeconds(): String {
    val simpleDateFormat = SimpleDateFormat("mm:ss", Locale.getDefault())
    val calendar: Calendar = Calendar.getInstance()
    calendar.timeInMillis = this
    return simpleDateFormat.format(calendar.time)
}
