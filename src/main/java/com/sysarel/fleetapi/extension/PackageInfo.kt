package com.sysarel.fleetapi.extension

import android.content.Context

/**
 * The app's version name ("" when the package has none).
 */
fun Context.getVersionName(): String = versionName
