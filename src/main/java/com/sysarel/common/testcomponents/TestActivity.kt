/*
 * Open AppCompat activity for tests that need no injection; it applies the light AppCompat theme
 * before creation runs.
 */
package com.sysarel.common.testcomponents

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.sysarel.common.R

open class TestActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.Theme_AppCompat_Light)
        super.onCreate(savedInstanceState)
    }
}
