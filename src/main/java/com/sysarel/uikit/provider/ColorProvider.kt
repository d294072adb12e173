/*
 * Resolves the current color palette from a stored light, dark or follow-system choice and exposes
 * each palette entry as a parsed Android color int. The mode is read from SharedPreferences when
 * the object is built. Changing it stores the new value, updates AppCompat's default night mode
 * and swaps the palette. init must be called with the dynamic and static color sets before any
 * color getter or mode change. setupColors and the getters read lateinit fields that stay unset
 * until then, and reading them earlier throws.
 */
package com.sysarel.uikit.provider

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.graphics.Color
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_NO
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_YES
import com.sysarel.uikit.model.colors.DynamicColors
import com.sysarel.uikit.model.colors.InteractionColors
import com.sysarel.uikit.model.colors.StaticColors
import com.sysarel.uikit.model.colors.StatusColors
import com.sysarel.uikit.model.colors.WFDynamicColors
import com.sysarel.uikit.model.colors.WFStaticColors

class ColorProvider(private val context: Context, private val sharedPreferences: SharedPreferences) {

    /**
     * The mode strings are what gets written to and compared against the stored preference value.
     */
    enum class ColorMode(val mode:String) {
        LIGHT_MODE("light_mode"),
        DARK_MODE("dark_mode"),
        SYSTEM_DEFAULT("system_default")
    }




    companion object {
        const val SHARED_PREFERENCES_UI_COLOR_MODE = "ui.color.mode"
    }

    private lateinit var wfStaticColors: WFStaticColors
    private lateinit var staticColors: StaticColors
    private lateinit var wfDynamicColors: WFDynamicColors
    private lateinit var dynamicColors: DynamicColors
    /**
     * When nothing is stored, the fallback is the system's current mode, so the first read gives
     * LIGHT_MODE or DARK_MODE rather than SYSTEM_DEFAULT. Any other stored string, including
     * "system_default", maps to SYSTEM_DEFAULT. Building the object does not call
     * setDefaultNightMode; only the setter does.
     */
    var colorMode: ColorMode =
        when (sharedPreferences.getString(SHARED_PREFERENCES_UI_COLOR_MODE, getCurrentSystemColorMode().mode)) {
            ColorMode.LIGHT_MODE.mode -> {
                ColorMode.LIGHT_MODE
            }
            ColorMode.DARK_MODE.mode -> {
                ColorMode.DARK_MODE
            }
            else -> {
                ColorMode.SYSTEM_DEFAULT
            }
        }
        set(value) {
            // Returning early on an unchanged value skips the preference write, the night-mode
            // call and the palette swap.
            if (field == value) {
                return
            }
            field = value
            // apply() writes in the background; colorMode here already reads the new field value.
            sharedPreferences.edit().putString(SHARED_PREFERENCES_UI_COLOR_MODE, colorMode.mode).apply()
            when (colorMode) {
                ColorMode.LIGHT_MODE -> AppCompatDelegate.setDefaultNightMode(
                    MODE_NIGHT_NO
                )
                ColorMode.DARK_MODE -> AppCompatDelegate.setDefaultNightMode(
                    MODE_NIGHT_YES
                )
                else -> AppCompatDelegate.setDefaultNightMode(
                    MODE_NIGHT_FOLLOW_SYSTEM
                )
            }
            // Runs last so that every color getter reflects the new mode once the setter returns.
            setupColors()
        }


    private val interactionColors: InteractionColors get() = dynamicColors.interactionColors
    private val statusColors: StatusColors get() = dynamicColors.statusColors


    /**
     * Each getter parses its string on every access, and Color.parseColor throws
     * IllegalArgumentException for a string it cannot parse.
     */
    val interaction get() = Color.parseColor(interactionColors.interaction)
    val textOnInteraction get() = Color.parseColor(interactionColors.textOnInteraction)
    val interactionInactive get() = Color.parseColor(interactionColors.interactionInactive)
    val interactionBg get() = Color.parseColor(interactionColors.interactionBg)
    val interactionBgSelected get() = Color.parseColor(interactionColors.interactionBgSelected)
    val interactionPressed get() = Color.parseColor(interactionColors.interactionPressed)
    val primarySurface get() = Color.parseColor(staticColors.primarySurface)
    val secondarySurface get() = Color.parseColor(staticColors.secondarySurface)
    val tertiarySurface get() = Color.parseColor(staticColors.tertiarySurface)
    val disabledSurface get() = Color.parseColor(staticColors.disabledSurface)
    val textPrimary get() = Color.parseColor(staticColors.textPrimary)
    val textSecondary get() = Color.parseColor(staticColors.textSecondary)
    val textNegative get() = Color.parseColor(staticColors.textNegative)
    val textInactive get() = Color.parseColor(staticColors.textInactive)
    val backgroundDimmer get() = Color.parseColor(staticColors.backgroundDimmer)
    val success get() = Color.parseColor(statusColors.success)
    val successBg get() = Color.parseColor(statusColors.successBg)
    val warning get() = Color.parseColor(statusColors.warning)
    val warningBg get() = Color.parseColor(statusColors.warningBg)
    val danger get() = Color.parseColor(statusColors.danger)
    val dangerBg get() = Color.parseColor(statusColors.dangerBg)
    val dangerPressed get() = Color.parseColor(statusColors.dangerPressed)
    val textOnStatus get() = Color.parseColor(statusColors.textOnStatus)

    /**
     * Stores both color sets and selects the scheme for the current mode. Calling it again
     * replaces the sets and selects again.
     */
    internal fun init(
        wfDynamicColors: WFDynamicColors,
        wfStaticColors: WFStaticColors
    ) {
        this.wfDynamicColors = wfDynamicColors
        this.wfStaticColors = wfStaticColors

        setupColors()
    }

    private fun getCurrentSystemColorMode() : ColorMode {
        // Masking keeps only the night bits of uiMode. UI_MODE_NIGHT_UNDEFINED reaches the else
        // branch and counts as light.
        return when (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
            Configuration.UI_MODE_NIGHT_NO -> {
                ColorMode.LIGHT_MODE
            }
            Configuration.UI_MODE_NIGHT_YES -> {
                ColorMode.DARK_MODE
            }
            else -> {
                ColorMode.LIGHT_MODE
            }
        }
    }

    /**
     * Example: with SYSTEM_DEFAULT on a device in night mode, currentMode becomes DARK_MODE and
     * both dark schemes are chosen. currentMode is never SYSTEM_DEFAULT, so every non-dark case
     * takes the light schemes.
     */
    private fun setupColors() {
        val currentMode = if (colorMode == ColorMode.SYSTEM_DEFAULT) {
            getCurrentSystemColorMode()
        } else {
            colorMode
        }
        when (currentMode) {
            ColorMode.DARK_MODE -> {
                dynamicColors = wfDynamicColors.darkScheme
                staticColors = wfStaticColors.darkScheme
            }
            else -> {
                dynamicColors = wfDynamicColors.lightScheme
                staticColors = wfStaticColors.lightScheme
            }
        }
    }

}
