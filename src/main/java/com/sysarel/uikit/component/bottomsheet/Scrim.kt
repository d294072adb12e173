/*
 * Draws a full-screen rectangle in the given color and alpha, with an accessibility label, and
 * calls onDismiss when it is tapped while visible.
 */
package com.sysarel.uikit.component.bottomsheet

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics

import com.sysarel.uikit.R

@Composable
fun Scrim(
  color: Color,
  onDismiss: () -> Unit,
  alpha: Float,
) {
  // An unspecified color renders nothing, so nothing blocks taps behind it.
  if (color != Color.Unspecified) {
    // A fully transparent scrim does not intercept taps
    val dismissSheet = if (alpha == 0f) {
      Modifier
    } else {
      // Keying pointerInput on onDismiss restarts tap detection when a new callback is passed, so
      // the latest one is called.
      Modifier.pointerInput(onDismiss) { detectTapGestures { onDismiss() } }
    }
    val description = stringResource(id = R.string.description_wunder_scrim)
    val scrimModifier = Modifier
      .fillMaxSize()
      .then(dismissSheet)
      .graphicsLayer(alpha = alpha)
      .semantics { contentDescription = description }

    Canvas(scrimModifier) {
      drawRect(color = color)
    }
  }
}
