/*
 * Checks the app's own views with the configuration FleetBackend serves. It covers the top bar's
 * menu button and the entries of the signed-out menu, the duration picker's steps and their cap,
 * and how WidgetInputOneLine validates email and numeric QR entries.
 */
package app.view

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.MainActivity
import app.R
import app.cardview.CardWidgetDurationPicker
import app.testing.AppRun
import app.testing.StandInApplication
import app.topbar.TopBarView
import com.wx.wheelview.widget.WheelView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The rules of the app's own views, on the screen the start shows (the back end's configuration). */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class ViewRulesTest {

    /** Every entry's caption, the list scrolled to each in turn. */
    private fun texts(list: RecyclerView) = (0 until list.adapter!!.itemCount).map {
        // Scrolling makes the RecyclerView bind the holder; without it,
        // findViewHolderForAdapterPosition returns null for rows off screen.
        list.scrollToPosition(it)
        AppRun.idle(1)
        list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.caption).text.toString()
    }

    @Test
    fun theTopBarsMenuButtonOpensTheMenuWithTheLoggedOutEntriesUnlessTapsAreOff() {
        val main = AppRun.launch() as MainActivity
        val bar = main.findViewById<TopBarView>(R.id.topbar_main)
        val menuButton = main.findViewById<View>(R.id.toolbar_button_left)
        // the first start shows the intro, which the bar's back button leaves for the map
        assertEquals(TopBarView.ButtonType.BACK, bar.buttonLeft)
        // The first click leaves the intro, after which the same button opens the menu.
        menuButton.performClick()
        AppRun.idle(3)
        assertEquals(TopBarView.ButtonType.OPEN_MENU, bar.buttonLeft)

        // With the top bar's buttons made unclickable, the click opens nothing, so the menu list
        // does not exist.
        bar.setTopbarButtonsClickable(false)
        menuButton.performClick()
        AppRun.idle(3)
        assertEquals(null, main.findViewById<View>(R.id.button_list))

        bar.setTopbarButtonsClickable(true)
        menuButton.performClick()
        AppRun.idle(3)
        val list = main.findViewById<RecyclerView>(R.id.button_list)
        // no user: log in and register first, then the entries the configuration switches on, the
        // debug menu, and no log out
        assertEquals(listOf("Log in", "Register", "How it works", "Help and FAQ", "About us", "Imprint", "Privacy", "Debug menu"), texts(list))
        assertEquals(View.GONE, main.findViewById<View>(R.id.button_share).visibility)
    }

    @Test
    fun theDurationPickerOffersTheConfiguredStepsUpToTheConfiguredTotal() {
        val main = AppRun.launch() as MainActivity
        // the back end's configuration: one hour in 15-minute steps
        val picker = CardWidgetDurationPicker.createView(main)
        val wheel = picker.findViewById<WheelView<String>>(R.id.reservation_duration_picker)
        assertEquals(listOf("15m", "30m", "45m", "1h : 0m"), wheel.wheelData)
        assertEquals(900L, picker.pickedSeconds)

        // Index 3 is the fourth step: 4 × 900 = 3600 s.
        wheel.setSelection(3)
        assertEquals(3600L, picker.pickedSeconds)
        // Index 9 lies past the four entries and still reads as the full hour.
        wheel.setSelection(9)
        assertEquals(3600L, picker.pickedSeconds)
    }

    @Test
    fun anInputFieldChecksItsModesRuleOnTheTrimmedEntryAndTakesNoEmptyEntry() {
        val main = AppRun.launch() as MainActivity
        val input = LayoutInflater.from(main).inflate(R.layout.fragment_widget_input, null) as WidgetInputOneLine
        input.setMode(WidgetInputOneLine.InputMode.EMAIL)
        // A fresh field is empty, and an empty entry never counts as valid.
        assertFalse(input.isValid)
        input.setInput("tess.tester@")
        assertFalse(input.isValid)
        // The surrounding spaces are trimmed before the email check.
        input.setInput(" tess.tester@example.com ")
        assertTrue(input.isValid)

        input.setMode(WidgetInputOneLine.InputMode.NUMBER_QR)
        // The numeric QR mode rejects any letter.
        input.setInput("12a4")
        assertFalse(input.isValid)
        input.setInput("1204")
        assertTrue(input.isValid)
    }
}
