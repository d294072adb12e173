/*
 * Provides a debug screen that shows the default API base URL, lets the user type a replacement or
 * clear a stored one, and then forces a process restart. onCreateView inflates the XML layout,
 * hides the main top bar and fills its ComposeView with the UI. onViewCreated wires the layout's
 * own back button. Both action buttons run the same sequence: log out, store or clear the URL
 * through UrlChangeHandler, then raise a flag that shows a restart dialog which cannot be
 * dismissed.
 */
package app.fragment.debugmenu

import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.TextField
import androidx.compose.material.Text
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.jakewharton.processphoenix.ProcessPhoenix
import com.sysarel.customcomponents.extension.colorRes
import com.sysarel.customcomponents.extension.isLightColor
import com.sysarel.fleetapi.common.UrlChangeHandler
import app.R
import app.databinding.FragmentChangeBaseUrlBinding
import app.topbar.TopBarView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ChangeBaseUrlFragment : Hilt_ChangeBaseUrlFragment() {

    /**
     * Filled by Hilt field injection, which the AndroidEntryPoint annotation enables, so it can
     * only be read once injection has run.
     */
    @Inject
    lateinit var application: Application

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The safe call skips hiding when no main top bar exists; the layout provides its own back
        // button instead.
        toolbarAccessor.getTopbar(TopBarView.TopbarAccessor.Place.MAIN)?.hide()
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        val rootView = inflater.inflate(R.layout.fragment_change_base_url, container, false)
        val composeView = rootView.findViewById<ComposeView>(R.id.compose_view)

        composeView.setContent {
            val systemUiController = rememberSystemUiController()
            val systemBarsColor = colorResource(id = R.color.background_primary)
            systemUiController.setSystemBarsColor(
                color = systemBarsColor
            )

            // The system bar colour is set from the same resource, so this value decides the
            // navigation bar icon shade: dark icons on a light background, light icons otherwise,
            // which keeps them readable.
            val backgroundColor = rootView.context.colorRes(R.color.background_primary)

            systemUiController.navigationBarDarkContentEnabled = backgroundColor.isLightColor()
            // Starts with the stored custom URL if there is one, otherwise the default for the
            // host. remember keeps typed text across recompositions.
            val urlFromCache = remember {
                mutableStateOf(UrlChangeHandler.getCustomUrl(rootView.context) ?: UrlChangeHandler.getBaseUrl("api-host.example"))
            }
            // Read once and only used for the "Default url:" label, so it keeps showing the
            // default even while a custom URL is active.
            val originalBaseUrl = remember {
                mutableStateOf(UrlChangeHandler.getBaseUrl("api-host.example"))
            }
            val showRestartConfirmation = remember { mutableStateOf(false) }
            Column(
                modifier = Modifier
                    .width(IntrinsicSize.Max)
            ) {
                Text(
                    text = buildAnnotatedString {
                        withStyle(
                            style = SpanStyle(
                                fontWeight = FontWeight.Bold
                            )
                        ) {
                            append("Default url:")
                        }
                        append(" ${originalBaseUrl.value}")
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(10.dp)
                )
                // Typing only changes local state; nothing is stored until "Set Base URL" is
                // pressed.
                TextField(
                    value = urlFromCache.value,
                    onValueChange = { urlFromCache.value = it },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(10.dp),
                    label = { Text(text = "Base url") }
                )
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(10.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    // Reading urlFromCache in enabled re-evaluates it on every edit. For example,
                    // typing the default URL back, or text URLUtil rejects, disables the button.
                    Button(
                        onClick = {
                            activity?.let {
                                // The URL change and dialog flag are passed as the trailing
                                // lambda, so they happen only if and when logout invokes it.
                                logoutHandler.logout(it) {
                                    userDataProvider.logOut()
                                    UrlChangeHandler.setUrl(urlFromCache.value, rootView.context)
                                    showRestartConfirmation.value = true
                                }
                            } ?: run {
                                // When the fragment has no activity, the handler is bypassed and
                                // the same three steps run directly, in the same order.
                                userDataProvider.logOut()
                                UrlChangeHandler.setUrl(urlFromCache.value, rootView.context)
                                showRestartConfirmation.value = true
                            }
                        },
                        enabled = urlFromCache.value != UrlChangeHandler.getBaseUrl("api-host.example") && URLUtil.isValidUrl(urlFromCache.value)
                    ) {
                        Text(text = "Set Base URL")
                    }
                    // Mirrors the Set button but clears the stored URL instead of writing one.
                    Button(
                        onClick = {
                            activity?.let {
                                logoutHandler.logout(it) {
                                    userDataProvider.logOut()
                                    UrlChangeHandler.resetUrl(rootView.context)
                                    showRestartConfirmation.value = true
                                }
                            } ?: run {
                                userDataProvider.logOut()
                                UrlChangeHandler.resetUrl(rootView.context)
                                showRestartConfirmation.value = true
                            }
                        },
                        enabled = !UrlChangeHandler.getUrl().isNullOrBlank()
                    ) {
                        Text(text = "Reset URL")
                    }
                }
            }

            // onDismissRequest is empty, so back presses and outside taps leave the dialog open;
            // restarting is the only way forward.
            if(showRestartConfirmation.value) {
                AlertDialog(
                    onDismissRequest = {},
                    confirmButton = {
                        Row(
                            modifier = Modifier
                                .padding(8.dp),
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.Top
                        ) {
                            // ProcessPhoenix.triggerRebirth kills and relaunches the app process,
                            // which the dialog text states is required for the new URL to apply.
                            Button(
                                onClick = {
                                    ProcessPhoenix.triggerRebirth(rootView.context)
                                },
                                modifier = Modifier
                                    .fillMaxWidth()
                            ) {
                                Text(text = "Restart now")
                            }
                        }
                    },
                    title = { Text(text = "Restart required") },
                    text = { Text(text = "The app has to restart to use the new url.") }
                )

            }
        }

        // The Compose content set above composes once this view is attached to the window.
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds to the view returned from onCreateView, because the back button lives in the XML
        // layout rather than in the Compose tree.
        val binding = FragmentChangeBaseUrlBinding.bind(view)
        binding.baseUrlButtonBack.setOnClickListener {
            back()
        }
    }
}
