/*
 * Turns the button and tag style names from a WFUIConfig into rounded-corner Compose shapes whose
 * radius comes from dimension resources. init must run before buttonShape or tagShape is read,
 * since both are lateinit and assigned only there.
 */
package com.sysarel.uikit.provider

import android.content.Context
import android.util.Log
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import com.sysarel.uikit.R
import com.sysarel.uikit.model.WFUIConfig

class ShapeProvider(private val context: Context) {

    private enum class WunderShape(val value:String) {
        SHARP("sharp"),
        SMOOTH("smooth"),
        SOFT("soft"),
        PILL("pill")
    }

    internal lateinit var buttonShape: Shape
    internal lateinit var tagShape: Shape
    private lateinit var config: WFUIConfig

    /**
     * Calling init again recomputes both shapes from the new config.
     */
    internal fun init(config: WFUIConfig) {
        this.config = config

        buttonShape = getButtonShape()
        tagShape = getTagShape()
    }

    /**
     * Matches the style string exactly: "smooth" picks R.dimen.button_style_smooth. Any other
     * string, including a different case such as "Smooth", logs an error and falls back to the
     * pill radius.
     */
    private fun getButtonShape(): RoundedCornerShape {
        val radius = when (config.buttonStyle) {
            WunderShape.SHARP.value -> {
                context.resources.getDimension(R.dimen.button_style_sharp)
            }
            WunderShape.SMOOTH.value -> {
                context.resources.getDimension(R.dimen.button_style_smooth)
            }
            WunderShape.SOFT.value -> {
                context.resources.getDimension(R.dimen.button_style_soft)
            }
            WunderShape.PILL.value -> {
                context.resources.getDimension(R.dimen.button_style_pill)
            }
            else -> {
                Log.e(this.toString(), "requested unsupported button style: ${config.buttonStyle}")
                context.resources.getDimension(R.dimen.button_style_pill)
            }
        }

        // getDimension returns pixels, and RoundedCornerShape with a Float size treats it as
        // pixels, so the corner radius is in px for all four corners.
        return RoundedCornerShape(radius)
    }


    /**
     * Uses the same exact matching and pill fallback as getButtonShape, but reads the tag_style
     * dimensions.
     */
    private fun getTagShape(): RoundedCornerShape {
        val radius = when (config.tagStyle) {
            WunderShape.SHARP.value -> {
                context.resources.getDimension(R.dimen.tag_style_sharp)
            }
            WunderShape.SMOOTH.value -> {
                context.resources.getDimension(R.dimen.tag_style_smooth)
            }
            WunderShape.SOFT.value -> {
                context.resources.getDimension(R.dimen.tag_style_soft)
            }
            WunderShape.PILL.value -> {
                context.resources.getDimension(R.dimen.tag_style_pill)
            }
            else -> {
                Log.e(this.toString(), "requested unsupported tag style: ${config.tagStyle}")
                context.resources.getDimension(R.dimen.tag_style_pill)
            }
        }

        return RoundedCornerShape(radius)
    }
}
