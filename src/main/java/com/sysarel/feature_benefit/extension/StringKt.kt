/*
 * Reformats a "yyyy-MM-dd HH:mm:ss" timestamp string as month.day.year, optionally with hours and
 * minutes.
 */
package com.sysarel.feature_benefit.extension

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * All three formats use the device's default locale, and seconds from the input appear in neither
 * output.
 */
fun String.toBenefitDateFormat(withTime: Boolean = false): String {

    val inputDateFormatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
    val inputDate: Date? = inputDateFormatter.parse(this)

    return if (!withTime) {

        val outputDateFormatter = SimpleDateFormat("MM.dd.yyyy", Locale.getDefault())
        outputDateFormatter.format(inputDate)

    } else {

        val outputDateFormatter = SimpleDateFormat("MM.dd.yyyy HH:mm", Locale.getDefault())
        outputDateFormatter.format(inputDate)
    }
}
