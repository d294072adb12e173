/*
 * Hosts the Compose survey for one CheckpointSurvey taken from the navigation arguments, hiding
 * the main top bar and tracking the screen before setting content. On success the survey is
 * removed from CheckpointHandler and navigation moves on to the checkout fragment. On close, the
 * same choice as the checkout screen applies: run the pending callback, or call closePanels.
 */
package app.fragment.checkpoints

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.R
import app.fragment.BasePanelFragment
import app.handler.CheckpointHandler
import app.topbar.TopBarView
import com.sysarel.feature_in_app_checkpoints.InAppSurveyView

@ExperimentalMaterialApi
class InAppCheckpointFragment : BasePanelFragment() {

    /**
     * Parsed lazily from the fragment's arguments on first access; a missing or null survey makes
     * fromBundle throw at that point.
     */
    private val args: InAppCheckpointFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val context = inflater.context
        val layout = ComposeView(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }

        toolbarAccessor.getTopbar(TopBarView.TopbarAccessor.Place.MAIN)?.hide()

        analytics.trackScreen("In App Survey")

        layout.setContent {
            InAppSurveyView(
                model = args.checkpointSurvey,
                onClose = {
                    CheckpointHandler.onClosedFlow?.let {
                        back(false)
                        it.invoke()
                    } ?: closePanels()
                },
                onSuccess = {
                    CheckpointHandler.removeCompletedCheckpoint(args.checkpointSurvey)
                    findNavController().navigate(R.id.action_inAppCheckpointFragment_to_inAppCheckpointCheckoutFragment)
                }
            )
        }

        return layout
    }
}
