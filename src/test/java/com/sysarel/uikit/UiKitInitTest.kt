/*
 * Tests UiKit.init against the raw JSON resources the module ships. It covers colors in each color
 * mode and the mode surviving into a new instance, corner radii chosen by the ui config,
 * all-or-nothing failure on bad JSON, and typography defaults. shippedUiKit builds a fresh UiKit
 * from the shipped files and can swap in another ui config string. radius() turns a shape's corner
 * into a number that the tests compare with dimension resources.
 */
package com.sysarel.uikit

import android.app.Application
import android.content.Context
import android.graphics.Color
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.sp
import org.robolectric.RuntimeEnvironment
import com.google.gson.JsonSyntaxException
import com.sysarel.common.extension.getJsonString
import com.sysarel.uikit.model.typography.toTextStyle
import com.sysarel.uikit.provider.ColorProvider.ColorMode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** UiKit set up as the application does it: the shipped raw JSON through UiKit.init. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UiKitInitTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    private fun raw(id: Int) = context.resources.openRawResource(id).getJsonString()

    /**
     * The fourth argument is null in every UiKit built here; the typography test relies on this
     * for its case without typography JSON.
     */
    private fun shippedUiKit(configJSON: String = raw(R.raw.wf_ui_config)) = UiKit(context).apply {
        init(raw(R.raw.wf_dynamic_colors), raw(R.raw.wf_static_colors), configJSON, null)
    }

    /**
     * Only RoundedCornerShape is handled, and the cast throws for any other Shape. The top-start
     * corner stands for the whole radius and is measured at density 1 on a 1000 by 1000 box, so a
     * 50 percent corner would read 500.
     */
    private fun radius(shape: Shape) =
        (shape as RoundedCornerShape).topStart.toPx(Size(1000f, 1000f), Density(1f))

    @Test
    fun shippedColorsFollowTheColorModeWhichIsKeptForTheNextStart() {
        val uiKit = shippedUiKit()
        val colors = uiKit.colorProvider
        // Light mode is what a UiKit shows when no mode has been chosen in this test yet.
        assertEquals(ColorMode.LIGHT_MODE, colors.colorMode)
        assertEquals(Color.parseColor("#121212"), colors.textPrimary)
        assertEquals(Color.parseColor("#2781FF"), colors.interaction)
        assertEquals(Color.parseColor("#DC1E28"), colors.danger)

        // The setter changes the colors read afterwards and AppCompat's default night mode, and it
        // is also kept beyond this instance.
        colors.colorMode = ColorMode.DARK_MODE
        assertEquals(Color.parseColor("#FFFFFF"), colors.textPrimary)
        assertEquals(Color.parseColor("#9EADFA"), colors.interaction)
        assertEquals(Color.parseColor("#43090C"), colors.dangerBg)
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())

        // A new instance built from the same JSON and context, so only what the first instance
        // kept can make it start dark.
        val next = shippedUiKit()
        assertEquals(ColorMode.DARK_MODE, next.colorProvider.colorMode)
        // In dark mode primarySurface takes #121212, the value textPrimary has in light mode.
        assertEquals(Color.parseColor("#121212"), next.colorProvider.primarySurface)
    }

    @Test
    fun uiConfigPicksTheCornerRadiiAndUnknownStylesFallBackToPill() {
        val res = context.resources
        val shipped = shippedUiKit()
        assertEquals(res.getDimension(R.dimen.button_style_pill), radius(shipped.shapeProvider.buttonShape))
        assertEquals(res.getDimension(R.dimen.tag_style_soft), radius(shipped.shapeProvider.tagShape))

        // Lower-case "sharp" gives square buttons with radius 0, and "smooth" picks a tag
        // dimension of its own.
        val sharp = shippedUiKit("""{"buttonStyle": "sharp", "tagStyle": "smooth"}""")
        assertEquals(0f, radius(sharp.shapeProvider.buttonShape))
        assertEquals(res.getDimension(R.dimen.tag_style_smooth), radius(sharp.shapeProvider.tagShape))

        // Style names match case-sensitively, so "Sharp" and the empty string are both unknown and
        // fall back to pill.
        val unknown = shippedUiKit("""{"buttonStyle": "Sharp", "tagStyle": ""}""")
        assertEquals(res.getDimension(R.dimen.button_style_pill), radius(unknown.shapeProvider.buttonShape))
        // The tag fallback is tag_style_pill, which is separate from the button pill dimension.
        assertEquals(res.getDimension(R.dimen.tag_style_pill), radius(unknown.shapeProvider.tagShape))
    }

    @Test
    fun malformedJsonThrowsAndLeavesEveryProviderAsItWas() {
        val uiKit = shippedUiKit()
        // Every #121212 in this copy becomes #000000, so textPrimary would show it if these static
        // colors were applied.
        val otherStatic = raw(R.raw.wf_static_colors).replace("#121212", "#000000")

        assertThrows(JsonSyntaxException::class.java) {
            // Only the first JSON is cut off. The well-formed static colors and ui config passed
            // alongside it must not be applied either, as the checks below show.
            uiKit.init("{\"lightScheme\": {", otherStatic, """{"buttonStyle": "sharp", "tagStyle": "sharp"}""")
        }
        assertEquals(Color.parseColor("#121212"), uiKit.colorProvider.textPrimary)
        assertEquals(context.resources.getDimension(R.dimen.button_style_pill), radius(uiKit.shapeProvider.buttonShape))
    }

    @Test
    fun withoutTypographyJsonTheBuiltInStylesApply() {
        val type = shippedUiKit().typographyProvider
        val page = type.headingPageSemibold.toTextStyle()
        assertEquals(24.sp, page.fontSize)
        assertEquals(32.sp, page.lineHeight)
        assertEquals(FontWeight.SemiBold, page.fontWeight)
        // Each variant is checked by the one property that sets it apart: weight, italic style,
        // underline or caption size.
        assertEquals(FontWeight.Normal, type.headingSubSectionRegular.toTextStyle().fontWeight)
        assertEquals(FontStyle.Italic, type.bodyItalic.toTextStyle().fontStyle)
        assertEquals(FontWeight.Normal, type.bodyTabular.toTextStyle().fontWeight)
        assertEquals(TextDecoration.Underline, type.bodyLink.toTextStyle().textDecoration)
        assertEquals(12.sp, type.captionRegular.toTextStyle().fontSize)
    }
}
