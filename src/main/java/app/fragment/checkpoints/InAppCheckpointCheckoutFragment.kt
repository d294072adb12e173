/*
 * Shows the Compose checkout screen that follows a finished in-app survey, filling the parent and
 * hiding the main top bar first. Closing it either runs the pending close callback held by
 * CheckpointHandler or falls back to closePanels.
 */
package app.fragment.checkpoints

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.handler.CheckpointHandler
import app.topbar.TopBarView
import com.sysarel.feature_in_app_checkpoints.InAppSurveyCheckoutView
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class InAppCheckpointCheckoutFragment : Hilt_InAppCheckpointCheckoutFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val context = inflater.context
        val layout = ComposeView(context).apply {
            // Runs inside apply while the view is built, so the screen is tracked once per
            // onCreateView call.
            analytics.trackScreen("In App Survey Success")
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }

        toolbarAccessor.getTopbar(TopBarView.TopbarAccessor.Place.MAIN)?.hide()

        layout.setContent {
            InAppSurveyCheckoutView(
                onClose = {
                    CheckpointHandler.onClosedFlow?.let {
                        back(false)
                        it.invoke()
                    } ?: closePanels()
                }
            )
        }
        return layout
    }
}
