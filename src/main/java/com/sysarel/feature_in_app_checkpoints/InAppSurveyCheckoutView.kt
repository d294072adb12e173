/*
 * Shows a confirmation screen with a thumbs-up icon, a title and a description, centred on a
 * surface, then closes itself after a set delay. Colours and text styles all come from the view
 * model's uiKit providers. The layout is drawn first, and a launched effect then starts a timer
 * that calls onClose once the delay has passed.
 */
package com.sysarel.feature_in_app_checkpoints

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.sysarel.uikit.model.typography.toTextStyle
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The caller supplies onClose, which runs when the timer ends; secondsToClose sets how long the
 * screen stays up, 5 seconds by default.
 */
@Composable
fun InAppSurveyCheckoutView(
    onClose: () -> Unit,
    viewModel: InAppCheckpointViewModel = viewModel(),
    secondsToClose: Long = 5L
) {
    // The timer coroutine runs in this scope, which is remembered across recompositions and tied
    // to this composable's time in the composition.
    val coroutineScope = rememberCoroutineScope()
    Surface(
        color = Color(viewModel.uiKit.colorProvider.primarySurface)
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.Start,
        ) {
            // This spacer and the one at the bottom both take weight 1f, so they split the
            // leftover height equally and centre the content vertically.
            Spacer(modifier = Modifier.weight(1f))
            // The Column aligns children to the start, so each child sets CenterHorizontally
            // itself to be centred.
            Image(
                painter = painterResource(id = R.drawable.icon_social_thumb_up_alt),
                contentDescription = stringResource(R.string.inAppSurveyCheckoutIcon),
                modifier = Modifier
                    .size(width = 40.dp, height = 44.dp)
                    .align(alignment = Alignment.CenterHorizontally),
            )
            // Title text: 40dp top padding separates it from the icon, and 16dp side padding keeps
            // long wrapped text off the edges.
            Text(
                text = stringResource(R.string.in_app_checkpoints_checkout_title),
                modifier = Modifier
                    .padding(
                        start = 16.dp,
                        top = 40.dp,
                        end = 16.dp
                    )
                    .align(alignment = Alignment.CenterHorizontally),
                color = Color(viewModel.uiKit.colorProvider.textPrimary),
                textAlign = TextAlign.Center,
                style = viewModel.uiKit.typographyProvider.headingPageSemibold.toTextStyle(),
            )
            // Description text: same side padding as the title, with a smaller 16dp gap above it.
            Text(
                text = stringResource(R.string.in_app_checkpoints_checkout_description),
                modifier = Modifier
                    .padding(
                        start = 16.dp,
                        top = 16.dp,
                        end = 16.dp
                    )
                    .align(alignment = Alignment.CenterHorizontally),
                color = Color(viewModel.uiKit.colorProvider.textPrimary),
                textAlign = TextAlign.Center,
                style = viewModel.uiKit.typographyProvider.bodyRegular.toTextStyle()
            )
            Spacer(modifier = Modifier.weight(1f))
        }
    }

    // Closes the screen automatically once secondsToClose have passed
    LaunchedEffect(key1 = {}) {
        coroutineScope.launch {
            // The seconds are converted to milliseconds, so the default 5 becomes delay(5000); a
            // value of zero or less returns at once.
            delay(TimeUnit.SECONDS.toMillis(secondsToClose))
            // onClose is only reached if the delay finishes; if the scope is cancelled first, it
            // never runs.
            onClose()
        }
    }
}
