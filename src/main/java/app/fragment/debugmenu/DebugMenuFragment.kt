/*
 * Shows a debug menu panel: it hides the main top bar, inflates a layout that holds a Compose
 * view, and draws a scrollable white list of tappable entries, each of which moves to another
 * screen through a navigation action. onCreateView builds the view and its Compose content, and
 * onViewCreated then wires the layout's back button to back().
 */
package app.fragment.debugmenu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.navigation.fragment.findNavController
import app.R
import app.databinding.FragmentDebugMenuBinding
import app.fragment.BasePanelFragment
import app.topbar.TopBarView
import com.google.accompanist.systemuicontroller.rememberSystemUiController

class DebugMenuFragment : BasePanelFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Hides the main top bar first, so only this panel's own layout shows; the safe call skips
        // this when getTopbar returns null.
        toolbarAccessor.getTopbar(TopBarView.TopbarAccessor.Place.MAIN)?.hide()
        val view = inflater.inflate(R.layout.fragment_debug_menu, container, false)
        view.findViewById<ComposeView>(R.id.compose_view).setContent {
            val systemUiController = rememberSystemUiController()
            // These system bar calls sit in the composable body, so they run again on every
            // recomposition of this content, not just once.
            systemUiController.setSystemBarsColor(
                color = colorResource(id = R.color.background_primary)
            )
            systemUiController.systemBarsDarkContentEnabled = true
            DebugScreen()
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding happens here because the view returned by onCreateView must exist before
        // FragmentDebugMenuBinding.bind can find the button in it.
        FragmentDebugMenuBinding.bind(view).debugMenuButtonBack.setOnClickListener { back() }
    }

    @Composable
    private fun DebugScreen() {
        Surface(
            modifier = Modifier.fillMaxSize(),
            color = Color.White
        ) {
            // The column scrolls vertically, so entries that do not fit the screen height can
            // still be reached.
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .fillMaxSize()
            ) {
                // findNavController runs only when the entry is tapped, not during composition,
                // and uses the raw action id from the navigation graph.
                Text(
                    modifier = Modifier.padding(8.dp).clickable {
                        findNavController().navigate(
                            R.id.action_debugMenuFragment_to_logHistoryFragment
                        )
                    },
                    text = "Log History",
                    color = Color.Black
                )
                // A faint divider follows each entry, including the last one.
                Divider(modifier = Modifier.alpha(0.3f), color = Color.Gray)
                Text(
                    modifier = Modifier.padding(8.dp).clickable {
                        findNavController().navigate(
                            R.id.action_debugMenuFragment_to_changeBaseUrlFragment
                        )
                    },
                    text = "Change base url",
                    color = Color.Black
                )
                Divider(modifier = Modifier.alpha(0.3f), color = Color.Gray)
            }
        }
    }
}
