/*
 * Reads colours, enabled states and visibilities straight from the views to check how
 * SettingsItemView, FleetSwitchButton and FleetButton react to checked, enabled and loading
 * states. The same checks also cover the colours the switch derives from a supplied attribute or
 * from its default. It also checks the fallback image of the loadImage extension. The views are
 * built directly in the application context, without an activity.
 */
package com.sysarel.customcomponents

import android.app.Application
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import com.sysarel.customcomponents.button.FleetButton
import com.sysarel.customcomponents.extension.loadImage
import com.sysarel.customcomponents.panel.SettingsItemView
import com.sysarel.customcomponents.switchbutton.FleetSwitchButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SwitchAndButtonTest {

    private val context = RuntimeEnvironment.getApplication()

    /**
     * Resolves a colour resource, so the expected values follow the theme resources instead of
     * fixed numbers.
     */
    private fun color(res: Int) = ContextCompat.getColor(context, res)

    @Test
    fun switchColoursTellOnOffAndDisabledApart() {
        // Supplies the switch colour as an XML attribute of the settings item, which must pass it
        // on to its inner switch.
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.switchColor, "#FF00AA00").build()
        val item = SettingsItemView(context, attrs)
        val switch = item.findViewById<FleetSwitchButton>(R.id.itemSwitch)
        val track = switch.trackTintList!!
        // Three state sets: enabled and checked, enabled alone, and checked without enabled, which
        // stands for a disabled switch that is on.
        val on = intArrayOf(android.R.attr.state_enabled, android.R.attr.state_checked)
        val off = intArrayOf(android.R.attr.state_enabled)
        val disabledOn = intArrayOf(android.R.attr.state_checked)

        assertEquals(0xFF00AA00.toInt(), track.getColorForState(on, 0))
        assertEquals(color(R.color.switch_track_off), track.getColorForState(off, 0))
        // A disabled switch that is on keeps the given colour at alpha 102 of 255, about 40
        // percent opacity.
        assertEquals(ColorUtils.setAlphaComponent(0xFF00AA00.toInt(), 102), track.getColorForState(disabledOn, 0))
    }

    @Test
    fun switchingTheSettingReachesItsListener() {
        val item = SettingsItemView(context)
        val toggles = mutableListOf<Boolean>()
        item.toggleListener = { toggles += it }

        // Setting isChecked in code already reports true to the listener; the click then flips it
        // back and reports false.
        item.isChecked = true
        item.findViewById<FleetSwitchButton>(R.id.itemSwitch).performClick()

        assertEquals(listOf(true, false), toggles)
        assertFalse(item.isChecked)
        // Without a switchColor attribute, the track colour for the checked state comes from
        // R.color.primary.
        assertEquals(color(R.color.primary), FleetSwitchButton(context).trackTintList!!
            .getColorForState(intArrayOf(android.R.attr.state_enabled, android.R.attr.state_checked), 0))
    }

    @Test
    fun buttonIgnoresTapsWhileLoadingAndDisablesItsTouchTarget() {
        val button = FleetButton(context)
        var clicks = 0
        // The listener is set on the outer FleetButton, while the taps go to its inner button,
        // which must pass them on.
        button.setOnClickListener { clicks++ }
        val inner = button.binding.fleetButtonButton

        inner.performClick()
        button.isLoading = true
        // This tap falls in the loading phase and is dropped, so only the first and the last of
        // the three taps count.
        inner.performClick()
        button.isLoading = false
        inner.performClick()
        button.isEnabled = false

        assertEquals(2, clicks)
        // Disabling the outer button must also disable the inner touch target and switch the label
        // to the disabled text colour.
        assertFalse(inner.isEnabled)
        assertEquals(color(R.color.fleet_button_text_disabled), button.binding.fleetButtonText.currentTextColor)
    }

    @Test
    fun loadingSwapsTheContentForTheAnimation() {
        val attrs = Robolectric.buildAttributeSet().addAttribute(android.R.attr.text, "Rent").build()
        val button = FleetButton(context, attrs)
        assertEquals("Rent", button.text.toString())

        button.setLoading(true)
        // The text becomes INVISIBLE rather than GONE, so it keeps its space while the animation
        // is shown.
        assertEquals(View.INVISIBLE, button.binding.fleetButtonText.visibility)
        assertEquals(View.VISIBLE, button.binding.fleetButtonLoadingAnimation.visibility)

        button.setLoading(false)
        assertEquals(View.VISIBLE, button.binding.fleetButtonText.visibility)
        assertEquals(View.GONE, button.binding.fleetButtonLoadingAnimation.visibility)
    }

    @Test
    fun imageViewWithoutAnImageShowsTheFallback() {
        val view = ImageView(context)
        // A null image source must still leave a drawable on the view.
        view.loadImage(null)
        assertNotNull(view.drawable)
    }
}
