/*
 * Maps a data-center code to a Jumio data center, ignoring case, and falls back to EU for unknown
 * codes.
 */
package com.sysarel.verification.extension

import com.jumio.core.enums.JumioDataCenter

import java.util.Locale

/**
 * For example, "sg" uppercases to "SG" and gives SG.
 */
fun String.getJumioDataCenter() = when (this.uppercase(Locale.ROOT)) {
    US_DATA_CENTER -> JumioDataCenter.US
    SG_DATA_CENTER -> JumioDataCenter.SG
    EU_DATA_CENTER -> JumioDataCenter.EU
    else -> JumioDataCenter.EU
}

private const val EU_DATA_CENTER = "EU"
private const val US_DATA_CENTER = "US"
private const val SG_DATA_CENTER = "SG"
