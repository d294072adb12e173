/*
 * Drives OptionView's row list in single-choice and multiple-choice modes and checks what it
 * reports. The helpers lay the view out at 1080 by 1920 so its RecyclerView creates view holders.
 * They then reach a row's radio button or checkbox by adapter position and click it. Results are
 * read three ways: the selected items, the checked state of the row widgets, and the items emitted
 * on itemCheckChangeSubject.
 */
package com.sysarel.customcomponents

import android.app.Application
import android.view.View
import android.widget.CheckBox
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.sysarel.customcomponents.optionview.OptionItem
import com.sysarel.customcomponents.optionview.OptionType
import com.sysarel.customcomponents.optionview.OptionView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OptionViewTest {

    private val context = RuntimeEnvironment.getApplication()

    private fun items() = listOf("helmet", "gloves", "jacket").map { OptionItem(item = it, titleLeft = it) }

    /**
     * Measuring and laying out is what makes the RecyclerView create and bind its rows; without it
     * findViewHolderForAdapterPosition finds nothing.
     */
    private fun OptionView.rows(): RecyclerView {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        return findViewById(R.id.recyclerItems)
    }

    private fun RecyclerView.radio(position: Int): RadioButton =
        findViewHolderForAdapterPosition(position)!!.itemView.findViewById(R.id.radioButtonItem)

    @Test
    fun singleChoiceKeepsOnlyTheLastPickedOptionChecked() {
        val view = OptionView(context)
        // Subscribing before initOptions means any emission during setup would also be recorded,
        // yet only the two clicked items are expected.
        val changes = view.itemCheckChangeSubject.map { it.item as String }.test()
        view.initOptions("Add-ons", items())

        view.rows().radio(1).performClick()
        view.rows().radio(2).performClick()

        // Picking jacket after gloves leaves only jacket selected and clears the gloves radio
        // button.
        assertEquals(listOf("jacket"), view.selectedItemsTransformed<String>())
        val rows = view.rows()
        assertFalse(rows.radio(1).isChecked)
        assertTrue(rows.radio(2).isChecked)
        changes.assertValues("gloves", "jacket")
    }

    @Test
    fun multipleChoiceFromTheAttributeKeepsEveryCheckedOption() {
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.choiceType, "multiple").build()
        val view = OptionView(context, attrs)
        // The attribute value "multiple" maps to OptionType.MULTIPLE at construction.
        assertEquals(OptionType.MULTIPLE, view.optionType)
        view.initOptions("Add-ons", items())

        fun box(position: Int): CheckBox =
            view.rows().findViewHolderForAdapterPosition(position)!!.itemView.findViewById(R.id.checkBoxItem)
        box(0).performClick()
        box(2).performClick()

        assertEquals(listOf("helmet", "jacket"), view.selectedItemsTransformed<String>())
        // A second click on the same checkbox unchecks it and removes helmet from the selection.
        box(0).performClick()
        assertEquals(listOf("jacket"), view.selectedItemsTransformed<String>())
    }

    @Test
    fun aRowTapReportsItsOwnItem() {
        val view = OptionView(context)
        var clicked: OptionItem? = null
        view.itemClick = { clicked = it }
        view.initOptions("Add-ons", items())

        view.rows().findViewHolderForAdapterPosition(1)!!.itemView.performClick()

        assertEquals("gloves", clicked?.item)
    }

    @Test
    fun anUnknownChoiceTypeIdIsSingleChoice() {
        assertEquals(OptionType.MULTIPLE, OptionType.getById(2))
        // Id 2 maps to MULTIPLE, and any other id, such as 7, falls back to SINGLE.
        assertEquals(OptionType.SINGLE, OptionType.getById(7))
    }
}
