/*
 * Central holder for the kit's look: it builds color, typography, elevation and shape providers,
 * then fills them from JSON once init is called. Construction reads the color mode from
 * ColorProvider and applies it as the app-wide AppCompat night mode. It also records the
 * system-bar padding flag in a companion field. Callers must call init after construction; until
 * then the providers hold whatever their own constructors set.
 */
package com.sysarel.uikit

import android.content.Context
import android.content.SharedPreferences
import androidx.appcompat.app.AppCompatDelegate
import com.google.gson.Gson
import com.sysarel.uikit.model.WFUIConfig
import com.sysarel.uikit.model.colors.WFDynamicColors
import com.sysarel.uikit.model.colors.WFStaticColors
import com.sysarel.uikit.model.typography.BodyTypography
import com.sysarel.uikit.model.typography.CaptionTypography
import com.sysarel.uikit.model.typography.HeadingTypography
import com.sysarel.uikit.model.typography.TypographyStyle
import com.sysarel.uikit.model.typography.WFTypography
import com.sysarel.uikit.provider.ColorProvider
import com.sysarel.uikit.provider.ElevationProvider
import com.sysarel.uikit.provider.ShapeProvider
import com.sysarel.uikit.provider.TypographyProvider

/**
 * A ui component kit for an Android app
 *
 * @param context used to access resources and shared preferences
 * @param isSystemBarPaddingEnabled set padding according to System Bars Insets
 */
class UiKit(
    context: Context,
    isSystemBarPaddingEnabled: Boolean = true
) {
    /**
     * These providers are created once in the init block and never reassigned, so every caller
     * shares the same instances.
     */
    val colorProvider: ColorProvider
    val typographyProvider: TypographyProvider
    val elevationProvider: ElevationProvider
    /**
     * Internal, so only kit code can reach it; it is configured from the config JSON in init.
     */
    internal val shapeProvider: ShapeProvider

    /**
     * MODE_PRIVATE keeps the file to this app; it is passed into ColorProvider rather than used
     * here directly.
     */
    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences("com.sysarel.uikit", Context.MODE_PRIVATE)

    /**
     * The providers must exist before the when below, which reads colorProvider.colorMode.
     */
    init {
        shapeProvider = ShapeProvider(context)
        colorProvider = ColorProvider(context, sharedPreferences)
        typographyProvider = TypographyProvider()
        elevationProvider = ElevationProvider()

        // setDefaultNightMode applies to every AppCompat activity in the process, so constructing
        // a UiKit can switch the whole app between light and dark. LIGHT_MODE forces day
        // resources, DARK_MODE forces night, and any other mode follows the system setting.
        when (colorProvider.colorMode) {
            ColorProvider.ColorMode.LIGHT_MODE -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            ColorProvider.ColorMode.DARK_MODE -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            else -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        }

        // The flag lives in the companion object, so the most recently constructed UiKit decides
        // it for all.
        IS_SYSTEM_BAR_PADDING_ENABLED = isSystemBarPaddingEnabled
    }

    /**
     * Gson throws JsonSyntaxException on malformed input. All four inputs are parsed before any
     * provider is touched, so a parse failure leaves the providers as they were.
     */
    fun init(
        dynamicColorsJSON: String,
        staticColorsJSON: String,
        configJSON: String,
        typographyJSON: String? = null,
    ) {
        // Gson fills fields reflectively, so a key missing from the JSON leaves that field null
        // even when its Kotlin type is non-null.
        val gson = Gson()
        val dynamicColors = gson.fromJson(dynamicColorsJSON, WFDynamicColors::class.java)
        val staticColors = gson.fromJson(staticColorsJSON, WFStaticColors::class.java)
        val config = gson.fromJson(configJSON, WFUIConfig::class.java)
        // If typographyJSON is null, or Gson yields null for it, the default type scale is used.
        val typographyStyle = typographyJSON?.let { gson.fromJson(it, WFTypography::class.java) }
            ?: getDefaultTypographyStyle()

        colorProvider.init(
            wfDynamicColors = dynamicColors,
            wfStaticColors = staticColors
        )
        shapeProvider.init(config = config)
        typographyProvider.init(typography = typographyStyle)
    }

    /**
     * Builds the fallback type scale: Inter throughout, with headings in semibold/regular pairs
     * and a body set with italic, link and tabular variants. Line height grows with size: 24→32,
     * 20→28 and 16→24 add 8, 14→20 adds 6, and 12→16 adds 4. Only bodyLink is underlined.
     * Subsection headings and captions use 0.0 letter spacing; the others are slightly negative.
     */
    private fun getDefaultTypographyStyle(): WFTypography {
        return WFTypography(
            heading = HeadingTypography(
                pageHeading1 = TypographyStyle(
                    font = "Inter",
                    size = 24,
                    weight = "semibold",
                    lineHeight = 32,
                    letterSpacing = -0.01,
                    paragraphSpacing = 0,
                    underlined = false
                ),
                pageHeading2 = TypographyStyle(
                    font = "Inter",
                    size = 24,
                    weight = "regular",
                    lineHeight = 32,
                    letterSpacing = -0.01,
                    paragraphSpacing = 0,
                    underlined = false
                ),
                sectionHeading1 = TypographyStyle(
                    font = "Inter",
                    size = 20,
                    weight = "semibold",
                    lineHeight = 28,
                    letterSpacing = -0.02,
                    paragraphSpacing = 0,
                    underlined = false
                ),
                sectionHeading2 = TypographyStyle(
                    font = "Inter",
                    size = 20,
                    weight = "regular",
                    lineHeight = 28,
                    letterSpacing = -0.02,
                    paragraphSpacing = 0,
                    underlined = false
                ),
                subSectionHeading1 = TypographyStyle(
                    font = "Inter",
                    size = 16,
                    weight = "semibold",
                    lineHeight = 24,
                    letterSpacing = 0.0,
                    paragraphSpacing = 0,
                    underlined = false
                ),
                subSectionHeading2 = TypographyStyle(
                    font = "Inter",
                    size = 16,
                    weight = "regular",
                    lineHeight = 24,
                    letterSpacing = 0.0,
                    paragraphSpacing = 0,
                    underlined = false
                )
            ),
            body = BodyTypography(
                bodySemibold = TypographyStyle(
                    font = "Inter",
                    size = 14,
                    weight = "semibold",
                    lineHeight = 20,
                    letterSpacing = -0.02,
                    paragraphSpacing = 0,
                    underlined = false
                ),
                bodyRegular = TypographyStyle(
                    font = "Inter",
                    size = 14,
                    weight = "regular",
                    lineHeight = 20,
                    letterSpacing = -0.02,
                    paragraphSpacing = 0,
                    underlined = false
                ),
                bodyItalic = TypographyStyle(
                    font = "Inter",
                    size = 14,
                    weight = "regular italic",
                    lineHeight = 20,
                    letterSpacing = -0.02,
                    paragraphSpacing = 0,
                    underlined = false
                ),
                bodyLink = TypographyStyle(
                    font = "Inter",
                    size = 14,
                    weight = "semibold",
                    lineHeight = 20,
                    letterSpacing = -0.01,
                    paragraphSpacing = 0,
                    underlined = true
                ),
                bodyTabular = TypographyStyle(
                    font = "Inter",
                    size = 14,
                    weight = "regular Tabular",
                    lineHeight = 20,
                    letterSpacing = -0.02,
                    paragraphSpacing = 0,
                    underlined = false
                )
            ),
            caption = CaptionTypography(
                captionSemibold = TypographyStyle(
                    font = "Inter",
                    size = 12,
                    weight = "semibold",
                    lineHeight = 16,
                    letterSpacing = 0.0,
                    paragraphSpacing = 0,
                    underlined = false
                ),
                captionRegular = TypographyStyle(
                    font = "Inter",
                    size = 12,
                    weight = "regular",
                    lineHeight = 16,
                    letterSpacing = 0.0,
                    paragraphSpacing = 0,
                    underlined = false
                )
            )
        )
    }

    /**
     * Internal, so code in this module can read it, and the private setter means only UiKit writes
     * it. It stays true until a UiKit is constructed with false.
     */
    companion object {
        internal var IS_SYSTEM_BAR_PADDING_ENABLED: Boolean = true
            private set
    }
}
