/*
 * Shows the app's log history as one tab per log level, drawn with Compose inside an inflated
 * layout, with back and export buttons bound through view binding. onCreateView hides the main top
 * bar, colors the system bars and sets the composable content, and onViewCreated then wires the
 * buttons. A single tabPositionState is shared by the tab row, the visible log list and the export
 * action, so the level shown on screen is always the level that gets exported. Tab index i maps to
 * LogHandler.logLevels[i] in each of these places.
 */
package app.fragment.debugmenu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.Tab
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextOverflow
import app.R
import app.databinding.FragmentLogHistoryBinding
import app.fragment.BasePanelFragment
import app.topbar.TopBarView
import coil.annotation.ExperimentalCoilApi
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.sysarel.customcomponents.extension.colorRes
import com.sysarel.customcomponents.extension.isLightColor
import com.sysarel.log.LogHandler
import com.sysarel.log.extension.openStringChooser
import kotlinx.coroutines.FlowPreview

@FlowPreview
@ExperimentalCoilApi
class LogHistoryFragment : BasePanelFragment() {
    @ExperimentalAnimationApi
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // The main top bar is hidden because this layout brings its own back and export buttons.
        toolbarAccessor.getTopbar(TopBarView.TopbarAccessor.Place.MAIN)?.hide()

        val layout = inflater.inflate(R.layout.fragment_log_history, container, false)
        layout.findViewById<ComposeView>(R.id.compose_view).setContent {
            val systemUiController = rememberSystemUiController()
            systemUiController.setSystemBarsColor(
                color = colorResource(R.color.background_primary)
            )
            // Navigation bar icons are made dark when the primary background color counts as
            // light, so they stay readable against it.
            systemUiController.navigationBarDarkContentEnabled =
                layout.context.colorRes(R.color.background_primary).isLightColor()

            this.Tabs()
        }

        return layout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(FragmentLogHistoryBinding.bind(view)) {
            logHistoryButtonBack.setOnClickListener {
                back()
            }

            logHistoryButtonExport.setOnClickListener {
                // Reads the same state that the tabs write. For example, after tapping the third
                // tab the value is 2, so the logs of logLevels[2] are exported as one string.
                val selectedTabIndex = tabPositionState.value
                val selectedLogLevel = LogHandler.logLevels[selectedTabIndex]
                requireContext().openStringChooser(LogHandler.getLogsAsString(selectedLogLevel))
            }
        }
    }

    /**
     * Held as Compose state so that a tab tap recomposes Tabs. It starts at 0, the first log
     * level, and is kept per fragment instance.
     */
    private val tabPositionState: MutableState<Int> = mutableStateOf(0)

    @FlowPreview
    @ExperimentalCoilApi
    @ExperimentalAnimationApi
    @Composable
    private fun Tabs() {
        // Labels are built from logLevels in its own order, so a label's index matches its level's
        // index.
        val tabs =
            LogHandler.logLevels.map { it.logEmoji.emoji + " " + it.logLevelName }

        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ScrollableTabRow(
                selectedTabIndex = tabPositionState.value,
                backgroundColor = Color.White,
                contentColor = Color.Black
            ) {
                // Only the index is used from the iteration, and the label is read back by that
                // index inside the Tab text.
                tabs.forEachIndexed { index, _ ->
                    Tab(selected = tabPositionState.value == index,
                        onClick = {
                            tabPositionState.value = index
                        },
                        text = {

                            val fontFamily = FontFamily(
                                Font(
                                    R.font.inter_semibold,
                                )
                            )
                            Text(
                                text = tabs[index],
                                fontFamily = fontFamily,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1
                            )
                        })
                }
            }
            // Only the level whose index equals the selected tab emits a LazyColumn, so one list
            // is on screen at a time.
            LogHandler.logLevels.forEachIndexed { index, logLevel ->
                if (tabPositionState.value == index) {
                    // The logs are copied with toList while the LogHandler monitor is held, so
                    // items receives a snapshot that logging added afterwards does not alter
                    // during this composition.
                    LazyColumn(content = {
                        items(synchronized(LogHandler) { LogHandler.getLogs(logLevel).toList() }) { logMessage ->
                            Text(
                                text = "${logMessage.emoji} ${logMessage.message}",
                                color = Color(logMessage.color)
                            )
                        }
                    })
                }
            }
        }
    }
}
