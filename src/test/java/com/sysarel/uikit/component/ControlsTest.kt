/*
 * Composes uikit components inside a ComposeHost themed by a UiKit that is read from three raw
 * JSON resources, then checks them through the semantics tree. Nodes are found by role, by action
 * or by text, clicked by invoking their OnClick action directly, and then settled, so
 * recomposition finishes before the next read. Inputs such as loading and enabled are
 * mutableStateOf variables read inside the composition, so changing one and settling recomposes
 * the component with the new value. The tests cover toggle rows, radio buttons, radio lists,
 * including several on screen and a scrolled one, and bottom sheets.
 */
package com.sysarel.uikit.component

import android.app.Application
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.unit.dp
import com.sysarel.common.extension.getJsonString
import com.sysarel.testing.ComposeHost
import com.sysarel.uikit.R
import com.sysarel.uikit.UiKit
import com.sysarel.uikit.component.bottomsheet.BottomSheetState
import com.sysarel.uikit.component.bottomsheet.WunderBottomSheet
import com.sysarel.uikit.component.bottomsheet.WunderBottomSheetState
import com.sysarel.uikit.component.control.WunderRadioButton
import com.sysarel.uikit.component.list.RadioButtonItemListData
import com.sysarel.uikit.component.list.WunderListRadioButton
import com.sysarel.uikit.component.listitem.WunderListItemToggle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The controls' states, read from the semantics tree of the composed components. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ControlsTest {

    private val host = ComposeHost()

    private fun show(content: @Composable () -> Unit) {
        val context = RuntimeEnvironment.getApplication()
        // Reads a raw resource into a JSON string for UiKit.init.
        fun raw(id: Int) = context.resources.openRawResource(id).getJsonString()
        val uiKit = UiKit(context).apply {
            init(raw(R.raw.wf_dynamic_colors), raw(R.raw.wf_static_colors), raw(R.raw.wf_ui_config), null)
        }
        host.show(uiKit, content)
    }

    private fun settle() = host.settle()

    private fun nodes() = host.nodes()

    /**
     * Nodes without a Role property are left out, so a row and its switch can be told apart.
     */
    private fun withRole(role: Role) = nodes().filter { it.config.getOrNull(SemanticsProperties.Role) == role }

    private fun SemanticsNode.click() {
        // Invokes the click action straight from the node's semantics instead of sending a touch;
        // the non-null assertion fails if the node exposes no action.
        config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    /**
     * A node counts as enabled exactly when it carries no Disabled property.
     */
    private val SemanticsNode.enabled get() = SemanticsProperties.Disabled !in config

    @Test
    fun toggleListItemFlipsFromRowAndSwitchAndIsLockedWhileLoadingOrDisabled() {
        val reported = mutableListOf<Boolean>()
        // Held in Compose state, so the show lambda reads these values and recomposes when they
        // change.
        var loading by mutableStateOf(false)
        var enabled by mutableStateOf(true)
        show {
            WunderListItemToggle(onClick = { reported += it }, initToggleState = false, label = "Newsletter",
                isEnabled = enabled, isLoading = loading)
        }
        fun switch() = withRole(Role.Switch).single()
        // The row is the only clickable node without a role; the switch carries Role.Switch.
        fun row() = nodes().single { SemanticsActions.OnClick in it.config && SemanticsProperties.Role !in it.config }

        row().click()
        assertEquals(ToggleableState.On, switch().config[SemanticsProperties.ToggleableState])
        switch().click()
        assertEquals(ToggleableState.Off, switch().config[SemanticsProperties.ToggleableState])
        // The row and the switch flip the same state, and each click reports the new value: on,
        // then off.
        assertEquals(listOf(true, false), reported)

        loading = true
        settle()
        // While loading, no switch node is present at all, and the row itself is disabled.
        assertTrue(withRole(Role.Switch).isEmpty())
        assertFalse(row().enabled)

        loading = false
        enabled = false
        settle()
        assertFalse(row().enabled)
        assertFalse(switch().enabled)
    }

    @Test
    fun disabledRadioButtonIsNeverShownSelectedAndAClickAsksForTheOppositeOfWhatIsShown() {
        val requests = mutableListOf<Boolean>()
        var enabled by mutableStateOf(false)
        show { WunderRadioButton(isSelected = true, onClick = { requests += it }, isEnabled = enabled) }
        fun radio() = withRole(Role.RadioButton).single()

        // Although isSelected is true, a disabled radio button reports itself unselected.
        assertFalse(radio().config[SemanticsProperties.Selected])
        enabled = true
        settle()
        assertTrue(radio().config[SemanticsProperties.Selected])
        radio().click()
        // The shown state is selected, so a click asks for false. The state itself stays with the
        // caller.
        assertEquals(listOf(false), requests)
    }

    @Test
    fun radioListKeepsAtMostOneRowSelectedAndARowCanBeDeselected() {
        val picked = mutableListOf<Long>()
        val data = listOf(
            RadioButtonItemListData(id = 11, subline = "Card"),
            RadioButtonItemListData(id = 12, subline = "SEPA", radioButtonSelected = true),
            RadioButtonItemListData(id = 13, subline = "PayPal"),
        )
        show { WunderListRadioButton(data = data, onRadioItemSelected = { picked += it }, scrollableList = false) }
        fun selected() = withRole(Role.RadioButton).map { it.config[SemanticsProperties.Selected] }

        // Starts from the data: only id 12 is marked selected.
        assertEquals(listOf(false, true, false), selected())
        withRole(Role.RadioButton)[0].click()
        assertEquals(listOf(true, false, false), selected())
        withRole(Role.RadioButton)[0].click()
        assertEquals(listOf(false, false, false), selected())
        // The callback receives the row's id both when it is selected and when it is deselected,
        // so clicking id 11 twice gives 11 twice.
        assertEquals(listOf(11L, 11L), picked)
    }

    @Test
    fun radioListsShownTogetherKeepTheirOwnSelection() {
        // The first id of each list starts selected.
        fun data(vararg ids: Long) = ids.map { RadioButtonItemListData(id = it, subline = "$it", radioButtonSelected = it == ids[0]) }
        show {
            Column {
                WunderListRadioButton(data = data(21, 22), onRadioItemSelected = {}, scrollableList = false)
                WunderListRadioButton(data = data(31, 32), onRadioItemSelected = {}, scrollableList = false)
                // This list repeats the first list's ids, which shows that the selection is kept
                // per list and not by id.
                WunderListRadioButton(data = data(21, 22), onRadioItemSelected = {}, scrollableList = false)
            }
        }
        fun selected() = withRole(Role.RadioButton).map { it.config[SemanticsProperties.Selected] }

        assertEquals(listOf(true, false, true, false, true, false), selected())
        // Clicking index 3, id 32 of the middle list, only moves that list's selection: true,
        // false, false, true, true, false.
        withRole(Role.RadioButton)[3].click()
        assertEquals(listOf(true, false, false, true, true, false), selected())
        // Clicking id 22 of the first list leaves the third list at true, false, even though it
        // holds the same ids.
        withRole(Role.RadioButton)[1].click()
        assertEquals(listOf(false, true, false, true, true, false), selected())
    }

    @Test
    fun scrollableRadioListKeepsTheSelectionOfRowsScrolledIntoViewAndBack() {
        // Forty rows with ids 101 to 140; only row 40 starts selected, and the 300 dp box keeps
        // most rows off screen.
        val data = (1L..40L).map { RadioButtonItemListData(id = 100 + it, subline = "Row $it", radioButtonSelected = it == 40L) }
        show { Box(Modifier.height(300.dp)) { WunderListRadioButton(data = data, onRadioItemSelected = {}) } }
        fun scrollTo(index: Int) {
            // The lazy list is the only node with a ScrollToIndex action; scrolling through it
            // composes rows that were off screen.
            nodes().single { SemanticsActions.ScrollToIndex in it.config }.config[SemanticsActions.ScrollToIndex].action!!.invoke(index)
            settle()
        }
        fun radio(subline: String): SemanticsNode {
            // The label and the radio button are separate nodes, so the button is paired with its
            // row by vertical overlap with the label's bounds.
            val row = nodes().single { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == subline } == true }.boundsInRoot
            return withRole(Role.RadioButton).single { it.boundsInRoot.top < row.bottom && it.boundsInRoot.bottom > row.top }
        }
        fun selected(subline: String) = radio(subline).config[SemanticsProperties.Selected]

        radio("Row 1").click()
        scrollTo(39)
        // Selecting row 1 while row 40 was off screen must still clear row 40.
        assertFalse(selected("Row 40"))
        radio("Row 39").click()
        scrollTo(0)
        scrollTo(39)
        // After scrolling row 39 out of view and back, it stays selected and row 40 stays clear.
        assertEquals(listOf(true, false), listOf(selected("Row 39"), selected("Row 40")))
    }

    @OptIn(ExperimentalMaterialApi::class)
    @Test
    fun bottomSheetWithoutPeakHeightExpands() {
        val hideable = WunderBottomSheetState()
        val fixed = WunderBottomSheetState()
        lateinit var scope: CoroutineScope
        show {
            // The composition's own scope is captured, so the suspending expand() calls run where
            // the sheet states live.
            scope = rememberCoroutineScope()
            Box {
                WunderBottomSheet(state = hideable) { Text("Hideable") }
                // Neither sheet gets a peek height; the second is also not hideable.
                WunderBottomSheet(state = fixed, hideable = false) { Text("Fixed") }
            }
        }

        scope.launch { hideable.expand() }
        scope.launch { fixed.expand() }
        settle()
        assertEquals(BottomSheetState.EXPANDED, hideable.currentValue)
        assertEquals(BottomSheetState.EXPANDED, fixed.currentValue)
        // A fully expanded sheet sits at offset zero.
        assertEquals(0f, hideable.offset.value)
    }
}
