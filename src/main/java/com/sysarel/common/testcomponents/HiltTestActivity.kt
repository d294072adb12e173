/*
 * Hosts UI tests in an activity that Hilt injects. The light AppCompat theme is set first. Then
 * super.onCreate runs, and Hilt fills uiKit during that call. uiKit is then initialised with
 * hard-coded JSON token strings for colours, surfaces and shapes, held in three private objects.
 * The colour and surface tokens each give a lightScheme and a darkScheme with matching key sets,
 * so both modes are fully defined.
 */
package com.sysarel.common.testcomponents

import android.os.Bundle

import com.sysarel.common.R
import com.sysarel.uikit.UiKit

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class HiltTestActivity : Hilt_HiltTestActivity() {

    @Inject
    lateinit var uiKit: UiKit

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme has to be applied before super.onCreate so that the views created afterwards
        // pick it up.
        setTheme(R.style.Theme_AppCompat_Light)
        super.onCreate(savedInstanceState)

        // uiKit can only be used after super.onCreate, because Hilt injects the activity's fields
        // during that call. The argument order is colours, then surfaces, then shapes.
        uiKit.init(Colors.colorTokens, Surfaces.surfaceTokens, Shapes.buttonAndTagTokens)
    }
}

private object Colors {
    /**
     * trimIndent strips the shared leading whitespace of the literal, which leaves plain JSON
     * text.
     */
    val colorTokens = """
        {
           "lightScheme":{
              "interactionColors":{
                 "interaction": "#2781ff",
                 "textOnInteraction": "#FFFFFF",
                 "interactionInactive": "#758CFF",
                 "interactionBg": "#E6EAFF",
                 "interactionBgSelected": "#BDC8FF",
                 "interactionPressed": "#0026E6"
              },
              "statusColors": {
                 "success": "#208050",
                 "successBg": "#EFFBF5",
                 "warning": "#FF8000",
                 "warningBg": "#FFF2E5",
                 "danger": "#DC1E28",
                 "dangerBg": "#FCE9EA",
                 "dangerPressed": "#A3161E",
                 "textOnStatus": "#FFFFFF"
              }
           },
           "darkScheme":{
              "interactionColors": {
                 "interaction": "#9EADFA",
                 "textOnInteraction": "#121212",
                 "interactionInactive": "#7480BE",
                 "interactionBg": "#414762",
                 "interactionBgSelected": "#6872A1",
                 "interactionPressed": "#001A9E"
              },
              "statusColors": {
                 "success": "#208050",
                 "successBg": "#0A2919",
                 "warning": "#FF8000",
                 "warningBg": "#4D2600",
                 "danger": "#DC1E28",
                 "dangerBg": "#43090C",
                 "dangerPressed": "#A3161E",
                 "textOnStatus": "#FFFFFF"
              }
           }
        }
    """.trimIndent()
}

/**
 * The button and tag shapes are chosen by style names rather than by colour values.
 */
private object Shapes {
    val buttonAndTagTokens = """
        {
            "buttonStyle" : "pill",
            "tagStyle" : "soft"
        }
    """.trimIndent()
}

private object Surfaces {
    /**
     * The surface and text colours follow the colour tokens' pattern: one flat key set, repeated
     * under lightScheme and darkScheme.
     */
    val surfaceTokens = """
        {
           "lightScheme":{
              "primarySurface":"#FFFFFF",
              "secondarySurface":"#F2F2F2",
              "tertiarySurface":"#121212",
              "disabledSurface":"#CCCCCC",
              "textPrimary":"#121212",
              "textSecondary":"#4D4D4D",
              "textNegative":"#FFFFFF",
              "textInactive":"#808080",
              "backgroundDimmer":"#121212"
           },
           "darkScheme":{
              "primarySurface":"#121212",
              "secondarySurface":"#2A2A2A",
              "tertiarySurface":"#FFFFFF",
              "disabledSurface":"#4D4D4D",
              "textPrimary":"#FFFFFF",
              "textSecondary":"#A6A6A6",
              "textNegative":"#121212",
              "textInactive":"#808080",
              "backgroundDimmer":"#121212"
           }
        }
    """.trimIndent()
}
