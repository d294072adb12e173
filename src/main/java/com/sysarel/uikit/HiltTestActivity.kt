/*
 * Hilt-injected activity that sets a light AppCompat theme and then configures the shared UiKit
 * from hard-coded JSON strings. Hilt supplies the uiKit field. The theme is applied next, and
 * onCreate then passes dynamic colors, static colors and a shape config to UiKit.init, which
 * parses them and feeds its providers. No typography JSON is passed, so the kit falls back to its
 * built-in type scale.
 */
package com.sysarel.uikit

import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Marks the activity for Hilt member injection; without it the uiKit field below would never be
 * assigned, and reading it would throw UninitializedPropertyAccessException.
 */
@AndroidEntryPoint
class HiltTestActivity : Hilt_HiltTestActivity() {

    /**
     * Hilt fills this during super.onCreate, so it must not be read before that call returns.
     */
    @Inject
    lateinit var uiKit: UiKit

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme has to be set before super.onCreate so that the window and AppCompat views are
        // created with it.
        setTheme(R.style.Theme_AppCompat_Light)
        super.onCreate(savedInstanceState)

        // This runs after super.onCreate because uiKit is only injected there. Both color payloads
        // hold a lightScheme and a darkScheme with the same keys, so each scheme defines every
        // color. The config names the button and tag styles that UiKit.init hands to the shape
        // provider. Leaving out typographyJSON selects the default typography.
        uiKit.init(
            dynamicColorsJSON = "{\n" +
                    "   \"lightScheme\":{\n" +
                    "      \"interactionColors\":{\n" +
                    "         \"interaction\": \"#2781ff\",\n" +
                    "         \"textOnInteraction\": \"#FFFFFF\",\n" +
                    "         \"interactionInactive\": \"#758CFF\",\n" +
                    "         \"interactionBg\": \"#E6EAFF\",\n" +
                    "         \"interactionBgSelected\": \"#BDC8FF\",\n" +
                    "         \"interactionPressed\": \"#0026E6\"\n" +
                    "      },\n" +
                    "      \"statusColors\": {\n" +
                    "         \"success\": \"#208050\",\n" +
                    "         \"successBg\": \"#EFFBF5\",\n" +
                    "         \"warning\": \"#FF8000\",\n" +
                    "         \"warningBg\": \"#FFF2E5\",\n" +
                    "         \"danger\": \"#DC1E28\",\n" +
                    "         \"dangerBg\": \"#FCE9EA\",\n" +
                    "         \"dangerPressed\": \"#A3161E\",\n" +
                    "         \"textOnStatus\": \"#FFFFFF\"\n" +
                    "      }\n" +
                    "   },\n" +
                    "   \"darkScheme\":{\n" +
                    "      \"interactionColors\": {\n" +
                    "         \"interaction\": \"#9EADFA\",\n" +
                    "         \"textOnInteraction\": \"#121212\",\n" +
                    "         \"interactionInactive\": \"#7480BE\",\n" +
                    "         \"interactionBg\": \"#414762\",\n" +
                    "         \"interactionBgSelected\": \"#6872A1\",\n" +
                    "         \"interactionPressed\": \"#001A9E\"\n" +
                    "      },\n" +
                    "      \"statusColors\": {\n" +
                    "         \"success\": \"#208050\",\n" +
                    "         \"successBg\": \"#0A2919\",\n" +
                    "         \"warning\": \"#FF8000\",\n" +
                    "         \"warningBg\": \"#4D2600\",\n" +
                    "         \"danger\": \"#DC1E28\",\n" +
                    "         \"dangerBg\": \"#43090C\",\n" +
                    "         \"dangerPressed\": \"#A3161E\",\n" +
                    "         \"textOnStatus\": \"#FFFFFF\"\n" +
                    "      }\n" +
                    "   }\n" +
                    "}",
            staticColorsJSON = "{\n" +
                    "   \"lightScheme\":{\n" +
                    "      \"primarySurface\":\"#FFFFFF\",\n" +
                    "      \"secondarySurface\":\"#F2F2F2\",\n" +
                    "      \"tertiarySurface\":\"#121212\",\n" +
                    "      \"disabledSurface\":\"#CCCCCC\",\n" +
                    "      \"textPrimary\":\"#121212\",\n" +
                    "      \"textSecondary\":\"#4D4D4D\",\n" +
                    "      \"textNegative\":\"#FFFFFF\",\n" +
                    "      \"textInactive\":\"#808080\",\n" +
                    "      \"backgroundDimmer\":\"#121212\"\n" +
                    "   },\n" +
                    "   \"darkScheme\":{\n" +
                    "      \"primarySurface\":\"#121212\",\n" +
                    "      \"secondarySurface\":\"#2A2A2A\",\n" +
                    "      \"tertiarySurface\":\"#FFFFFF\",\n" +
                    "      \"disabledSurface\":\"#4D4D4D\",\n" +
                    "      \"textPrimary\":\"#FFFFFF\",\n" +
                    "      \"textSecondary\":\"#A6A6A6\",\n" +
                    "      \"textNegative\":\"#121212\",\n" +
                    "      \"textInactive\":\"#808080\",\n" +
                    "      \"backgroundDimmer\":\"#121212\"\n" +
                    "   }\n" +
                    "}",
            configJSON = "{\n" +
                    "    \"buttonStyle\" : \"pill\",\n" +
                    "    \"tagStyle\" : \"soft\"\n" +
                    "}"
        )
    }
}
