package com.sysarel.businesscomponents.extension

import android.content.Context
import com.sysarel.fleetapi.extension.versionName

/**
 * The app's version name ("" when the package has none).
 */
fun Context.getVersionName(): String = versionName
