package com.sysarel.uikit.component.list

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.sysarel.uikit.component.listitem.WunderListItemControl

/**
 * A reusable composable function to display a list of items with radio buttons.
 *
 * This function generates a list of radio buttons based on a given set of entries.
 * It maintains the selected state internally and triggers a callback when a new selection is made.
 * - Each item displays two texts and an enabled radio button.
 * - A radio button can be deselected.
 * - Users can click anywhere on the item to mark it as selected.
 * - Only one radio button can be selected at a time.
 *
 * @param data The list of [RadioButtonItemListData] entries to be displayed.
 * @param onRadioItemSelected Callback triggered when a new radio button is selected.
 *        It provides the ID of the selected entry.
 * @param modifier Modifier applied to each list item.
 * @param isEnabled Controls whether the radio buttons are enabled or not.
 * @param isLoading Displays a loading indicator when `true`, preventing interaction.
 * @param scrollableList Determines if the radio button list should be scrollable.
 *        Set to `true` for long lists, which enables a `LazyColumn`.
 *        - Use for lists that require scrolling.
 *        - Set to `false` to display all items at once.
 */
@Composable
fun WunderListRadioButton(
    data: List<RadioButtonItemListData>,
    onRadioItemSelected: (itemId: Long) -> Unit,
    modifier: Modifier = Modifier,
    isEnabled: Boolean = true,
    isLoading: Boolean = false,
    scrollableList: Boolean = true
) {
    // Selection state of this list, keyed by entry id and seeded from the entries, so rows the
    // lazy branch has not composed yet are cleared too.
    val isSelectedMap = remember { data.associate { it.id to mutableStateOf(it.radioButtonSelected) }.toMutableMap() }
    if (scrollableList) {
        LazyColumn {
            items(data) { entry ->
                // The state outlives the row, so a row scrolled out of view and back keeps it;
                // later changes to radioButtonSelected are ignored.
                isSelectedMap.getOrPut(entry.id) { mutableStateOf(entry.radioButtonSelected) }
                ListItem(modifier, entry, isEnabled, isLoading, onRadioItemSelected, isSelectedMap)
            }
        }
    } else {
        Column {
            for (entry in data) {
                isSelectedMap.getOrPut(entry.id) { mutableStateOf(entry.radioButtonSelected) }
                ListItem(modifier, entry, isEnabled, isLoading, onRadioItemSelected, isSelectedMap)
            }
        }
    }
}

@Composable
private fun ListItem(
    modifier: Modifier,
    data: RadioButtonItemListData,
    isEnabled: Boolean,
    isLoading: Boolean,
    onRadioItemSelected: (itemId: Long) -> Unit,
    isSelectedMap: MutableMap<Long, MutableState<Boolean>>
) {
    // Keyed on data and the callback so a new entry or callback builds a fresh lambda instead of
    // reusing a stale id.
    val selectEntry: (isSelect: Boolean) -> Unit = remember(data, onRadioItemSelected) {
        {
            // Clearing every state of this list first keeps at most one of its rows selected.
            isSelectedMap.values.forEach { state -> state.value = false }
            // Stores the passed value rather than true, so a row can be deselected; the callback
            // still fires with the id either way.
            isSelectedMap[data.id]?.value = it
            onRadioItemSelected(data.id)
        }
    }
    WunderListItemControl(
        modifier = modifier,
        onClickRadioButton = selectEntry,
        label = data.label,
        subline = data.subline,
        isRadioButtonSelected = isSelectedMap[data.id]?.value,
        isEnabled = isEnabled,
        isLoading = isLoading
    )
}
