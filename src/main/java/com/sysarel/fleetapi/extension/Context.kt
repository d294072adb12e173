/*
 * Context helpers that read the app version and look up strings by resource name.
 */
package com.sysarel.fleetapi.extension

import android.content.Context

val Context.versionName: String get() = packageManager.getPackageInfo(packageName, 0).versionName ?: ""

/**
 * getIdentifier returns 0 for an unknown name, so defaultValue is returned instead.
 */
fun Context.getStringIdentifier(key: String, defaultValue: String) =
    resources.getIdentifier(key, "string", packageName).takeIf { it != 0 }?.let { resources.getString(it) }
        ?: defaultValue
