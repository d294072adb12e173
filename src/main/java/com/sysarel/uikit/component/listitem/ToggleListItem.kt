/*
 * Draws a tappable list row with an optional label and subline beside a toggle switch, and keeps
 * its own checked state. A tap on the row and a change from the switch both update the same
 * remembered isChecked and pass the new value to onClick. Pressing animates the background,
 * disabling animates the text color, and loading swaps the text and switch for shimmer
 * placeholders and blocks row clicks. Colors and text styles come from the uiKit held by a
 * UiKitViewModel.
 */
package com.sysarel.uikit.component.listitem

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.sysarel.uikit.R
import com.sysarel.uikit.UiKitViewModel
import com.sysarel.uikit.component.ShimmerAnimation
import com.sysarel.uikit.component.control.WunderToggle
import com.sysarel.uikit.model.typography.toTextStyle

@Composable
public fun WunderListItemToggle(
  onClick: (Boolean) -> Unit,
  initToggleState: Boolean,
  modifier: Modifier = Modifier,
  label: String? = null,
  subline: String? = null,
  isEnabled: Boolean = true,
  isLoading: Boolean = false,
  showDivider: Boolean = true
) {
  val uiKitViewModel: UiKitViewModel = viewModel()
  // The lazy delegate is created again on each recomposition, so uiKit is read on first use in
  // each pass.
  val uiKit by lazy { uiKitViewModel.uiKit }
  // remember has no key, so initToggleState only seeds the first value: if the caller later passes
  // false after true, isChecked stays true.
  var isChecked by remember { mutableStateOf(initToggleState) }
  // The same source feeds both the row click and isPressed, so row presses drive the background
  // animation.
  val interactionSource = remember { MutableInteractionSource() }
  val isPressed by interactionSource.collectIsPressedAsState()

  val backgroundColor by animateColorAsState(
    targetValue = if (isPressed) {
      Color(uiKit.colorProvider.disabledSurface)
    } else {
      Color(uiKit.colorProvider.primarySurface)
    }
  )

  val textColor by animateColorAsState(
    targetValue = if (!isEnabled) {
      Color(uiKit.colorProvider.textInactive)
    } else {
      Color(uiKit.colorProvider.textPrimary)
    }
  )

  // With indication set to null, the animated background is the only visible press feedback.
  Surface(
    modifier = modifier
      .clickable(
        interactionSource = interactionSource,
        indication = null,
        onClick = {
          isChecked = !isChecked
          onClick.invoke(isChecked)
        },
        enabled = isEnabled && !isLoading
      ).semantics {
        // The current animated colors are written to semantics so they can be read from the
        // semantics tree.
        listItemBackgroundColorKey = backgroundColor
        listItemContentColorKey = textColor
      },
    color = backgroundColor
  ) {
    Column(
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start
    ) {
      Row(
        modifier = Modifier.padding(16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
      ) {
        Column(
          modifier = Modifier
            .weight(1f)
            .padding(end = 8.dp),
          verticalArrangement = Arrangement.Top,
          horizontalAlignment = Alignment.Start
        ) {
          if (label != null) {
            // The placeholder is a fixed 194 by 16 dp box, whatever the label length.
            if (isLoading) {
              ShimmerAnimation(
                modifier = Modifier.size(
                  width = 194.dp,
                  height = 16.dp
                )
              )
            } else {
              Text(
                text = label,
                color = textColor,
                style = uiKit.typographyProvider.bodySemibold.toTextStyle()
              )
            }
          }

          if (subline != null) {
            // The top gap depends on the label: with a label it is 4 dp while loading or 8 dp
            // otherwise, and with no label it is 0 dp.
            val paddingModifier = Modifier.padding(top = if (label != null) if (isLoading) 4.dp else 8.dp else 0.dp)
            if (isLoading) {
              ShimmerAnimation(
                modifier = paddingModifier.size(
                  width = 107.dp,
                  height = 16.dp
                )
              )
            } else {
              Text(
                modifier = paddingModifier,
                text = subline,
                color = textColor,
                style = uiKit.typographyProvider.bodyRegular.toTextStyle()
              )
            }
          }
        }
        val switchModifier = Modifier.padding(3.dp)
        if (isLoading) {
          ShimmerAnimation(
            modifier = switchModifier.size(
              width = 40.dp,
              height = 24.dp
            )
          )
        } else {
          // This path reports the value before storing it, but the row click stores first; either
          // way onClick gets the new value. The switch takes only isEnabled, since while loading
          // it is replaced by the shimmer.
          WunderToggle(
            checked = isChecked,
            onCheckedChanged = {
              onClick.invoke(it)
              isChecked = it
            },
            enabled = isEnabled,
            modifier = switchModifier
          )
        }
      }
      if (showDivider) {
        // The context is read here because the semantics lambda below is not composable and cannot
        // read LocalContext itself.
        val context = LocalContext.current
        // The divider is inset 16 dp on both sides and drawn 2 dp thick.
        Divider(
          modifier = Modifier
            .padding(
              start = 16.dp,
              end = 16.dp
            )
            .semantics {
              contentDescription = context.getString(R.string.description_wunder_divider)
            },
          color = Color(uiKit.colorProvider.secondarySurface),
          thickness = 2.dp
        )
      }
    }
  }
}
