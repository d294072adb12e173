/*
 * Holds one rating star's number, with Compose state for its selection and button type.
 */
package com.sysarel.feature_in_app_checkpoints

import androidx.compose.runtime.MutableState
import com.sysarel.uikit.model.button.ButtonType

data class RatingModel(val star: Int, val selected: MutableState<Boolean>, val buttonType: MutableState<ButtonType>)
