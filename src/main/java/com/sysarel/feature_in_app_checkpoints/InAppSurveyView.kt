/*
 * Shows a survey screen for one checkpoint, with an optional description, the question, an
 * optional row of five rating buttons, an optional comment field and a submit button. Local
 * Compose state holds the comment text, the selected rating, whether submit is enabled and whether
 * it is loading, and the rating and comment handlers update that state. Submit sends the selected
 * star and the comment through `viewModel.sendSurveyAnswers`. On success it hands control to the
 * caller's `onSuccess`; on error it fills and shows an error banner drawn over the scaffold. The
 * toolbar close icon only calls `onClose`.
 */
package com.sysarel.feature_in_app_checkpoints

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel

import com.sysarel.fleetapi.common.ErrorHandler
import com.sysarel.fleetapi.model.CheckpointSurvey
import com.sysarel.uikit.component.WunderButton
import com.sysarel.uikit.component.WunderScaffold
import com.sysarel.uikit.component.banner.WunderBanner
import com.sysarel.uikit.component.banner.WunderBannerState
import com.sysarel.uikit.model.banner.BannerType
import com.sysarel.uikit.model.banner.BannerTypeError
import com.sysarel.uikit.model.banner.BannerTypeNeutral
import com.sysarel.uikit.model.button.ButtonTypePrimary
import com.sysarel.uikit.model.button.ButtonTypeSecondary
import com.sysarel.uikit.model.typography.toTextStyle

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@ExperimentalMaterialApi
@Composable
fun InAppSurveyView(
	model: CheckpointSurvey,
	onClose: () -> Unit,
	onSuccess: () -> Unit,
	viewModel: InAppCheckpointViewModel = viewModel()
) {
	// The context supplies the banner title and the fallback error text inside callbacks, where
	// `stringResource` cannot be used.
	val context = LocalContext.current
	val focusManager = LocalFocusManager.current
	// The scroll state is shared by the scrolling column and the comment field's focus handler,
	// which animates it.
	val scrollState = rememberScrollState()
	// This scope runs the scroll animations and `banner.show()`, which are launched from focus and
	// result callbacks rather than from composition.
	val scope = rememberCoroutineScope()

	var comment by remember { mutableStateOf("") }
	// Submit starts disabled and turns on once a star is picked or the comment is non-empty.
	var submitEnabled by remember { mutableStateOf(false) }
	var isSubmitLoading by remember { mutableStateOf(false) }

	Box(
		modifier = Modifier
			.fillMaxSize()
			.wrapContentHeight()
			// Tapping outside the text field clears focus
			.clickable(
				interactionSource = remember { MutableInteractionSource() },
				indication = null
			) {
				// Clearing focus here makes the comment field lose focus, and its focus handler
				// then scrolls the column back to the top.
				focusManager.clearFocus()
			},
		contentAlignment = Alignment.TopStart
	) {
		// The submit error handler and the `WunderBanner` below both use this banner state, so
		// `show()` in `onError` reveals that banner.
		val banner = WunderBannerState()
		// The title stays the error title, while text and type are replaced in `onError` before
		// the banner is shown.
		val bannerTitle = remember { mutableStateOf(context.getString(R.string.alert_error_title)) }
		val bannerText = remember { mutableStateOf<String?>("") }
		val bannerType = remember { mutableStateOf<BannerType>(BannerTypeNeutral(viewModel.uiKit, false)) }

		// The close action is remembered with `onClose` as its key, so a new lambda is made only
		// when the caller passes a different `onClose`.
		WunderScaffold(
			toolbarTitle = stringResource(id = R.string.in_app_checkpoints_toolbar_title),
			toolbarIconStartRes = R.drawable.icon_navigation_close,
			toolbarActionStartOnClick = remember(onClose) {
				{
					onClose()
				}
			},
			content = {
				Column(
					modifier = Modifier
						.fillMaxSize()
						.verticalScroll(scrollState),
					verticalArrangement = Arrangement.Top,
					horizontalAlignment = Alignment.Start
				) {
					// `1 until 6` yields stars 1 to 5, each with its own selected flag and button
					// style. The list is remembered so a selection survives recomposition.
					val ratings = remember { mutableListOf<RatingModel>().apply {
						for (item in 1 until 6) {
							add(
								RatingModel(
									item,
									mutableStateOf(false),
									mutableStateOf(ButtonTypeSecondary(viewModel.uiKit))
								)
							)
						}
					}}

					model.description?.let { description ->
						Text(
							modifier = Modifier
								.padding(start = 16.dp, end = 16.dp, top = 24.dp, bottom = 0.dp),
							text = description,
							color = Color(viewModel.uiKit.colorProvider.textPrimary),
							style = viewModel.uiKit.typographyProvider.headingSectionRegular.toTextStyle()
						)
					}
					Text(
						modifier = Modifier
							.padding(start = 16.dp, end = 16.dp, top = 40.dp, bottom = 32.dp),
						text = model.question,
						color = Color(viewModel.uiKit.colorProvider.textPrimary),
						style = viewModel.uiKit.typographyProvider.headingSectionSemibold.toTextStyle()
					)

					// Only a value of exactly 1 shows the rating row; otherwise no star can be
					// selected, and submit sends 0 stars.
					if (model.stars == 1) {
						Row(
							modifier = Modifier
								.wrapContentWidth()
								.padding(start = 16.dp, end = 16.dp, top = 0.dp, bottom = 0.dp)
								.align(Alignment.CenterHorizontally),
							horizontalArrangement = Arrangement.Start,
							verticalAlignment = Alignment.Top
						) {
							// Tapping a button marks it selected and primary, enables submit, and
							// resets every other button. For example, tapping "3" (index 2) leaves
							// only index 2 selected. The buttons offer no way to clear a star once
							// chosen.
							ratings.forEachIndexed { index, rating ->
								WunderButton(
									modifier = Modifier
										.padding(start = 0.dp, end = 4.dp, top = 0.dp, bottom = 0.dp)
										.size(56.dp),
									text = rating.star.toString(),
									type = rating.buttonType.value,
									onClick = {
										rating.selected.value = true
										rating.buttonType.value = ButtonTypePrimary(viewModel.uiKit)
										submitEnabled = true
										ratings.forEachIndexed { index1, item ->
											if (index != index1) {
												item.selected.value = false
												item.buttonType.value = ButtonTypeSecondary(viewModel.uiKit)
											}
										}
									}
								)
							}
						}
					}

					// Only a value of exactly 1 shows the comment field; otherwise the comment
					// stays empty.
					if (model.comment == 1) {
						val textFieldColors = TextFieldDefaults.outlinedTextFieldColors(
							textColor = Color(viewModel.uiKit.colorProvider.textPrimary),
							disabledTextColor = Color(viewModel.uiKit.colorProvider.textInactive),
							backgroundColor = Color(viewModel.uiKit.colorProvider.secondarySurface),
							cursorColor = Color(viewModel.uiKit.colorProvider.textPrimary),
							focusedBorderColor = Color(viewModel.uiKit.colorProvider.textPrimary),
							unfocusedBorderColor = Color.Transparent,
							focusedLabelColor = Color(viewModel.uiKit.colorProvider.textPrimary),
							unfocusedLabelColor = Color(viewModel.uiKit.colorProvider.textPrimary),
							placeholderColor = Color(viewModel.uiKit.colorProvider.textSecondary)
						)

						OutlinedTextField(
							modifier = Modifier
								.fillMaxWidth()
								.padding(start = 16.dp, end = 16.dp, top = 0.dp, bottom = 0.dp)
								.height(IntrinsicSize.Min)
								.onFocusChanged { focusState ->
									scope.launch {
										// Losing focus scrolls back to the top. Gaining focus
										// waits 400 ms, then scrolls to `maxValue` as read after
										// that wait, which brings the field and submit button into
										// view.
										if (!focusState.isFocused) {
											scrollState.animateScrollTo(0)
										} else {
											delay(400)
											scrollState.animateScrollTo(scrollState.maxValue)
										}
									}
								},
							value = comment,
							onValueChange = { newText ->
								comment = newText
								submitEnabled = newText.isNotEmpty() || (ratings.find { item -> item.selected.value } != null)
							},
							textStyle = viewModel.uiKit.typographyProvider.bodyRegular.toTextStyle(),
							label = {
								Text(
									text = stringResource(id = R.string.in_app_checkpoints_comment_label),
									color = Color(viewModel.uiKit.colorProvider.textPrimary),
									style = viewModel.uiKit.typographyProvider.bodySemibold.toTextStyle()
								)
							},
							placeholder = {
								Text(
									text = stringResource(id = R.string.in_app_checkpoints_comment_placeholder),
									color = Color(viewModel.uiKit.colorProvider.textSecondary),
									style = viewModel.uiKit.typographyProvider.bodyRegular.toTextStyle()
								)
							},
							colors = textFieldColors
						)
					}

					// The weighted spacer fills the leftover column height between the inputs and
					// the submit button.
					Spacer(
						Modifier.weight(
							weight = 1f
						)
					)

					// Submit sets loading, then sends the selected star, or 0 when none is
					// selected, along with the comment. Both callbacks clear loading. On error, a
					// null failure is passed to `ErrorHandler` as a plain `Any()`, and a missing
					// error message falls back to the default string. The banner is switched to
					// the error type and shown in a coroutine.
					WunderButton(
						modifier = Modifier
							.padding(start = 16.dp, end = 16.dp, top = 40.dp, bottom = 16.dp),
						text = stringResource(id = R.string.in_app_checkpoints_button_submit),
						isEnabled = submitEnabled,
						isLoading = isSubmitLoading,
						onClick = {
							isSubmitLoading = true
							viewModel.sendSurveyAnswers(
								surveyId = model.surveyId,
								stars = (ratings.find { item -> item.selected.value })?.star ?: 0,
								comment = comment,
								onSuccess = {
									isSubmitLoading = false
									onSuccess()
								},
								onError = { failure ->
									isSubmitLoading = false

									val errorMessage = ErrorHandler.handleResponse(failure ?: Any())

									bannerType.value = BannerTypeError(viewModel.uiKit, false)
									bannerText.value = errorMessage.error ?: context.getString(R.string.default_error_message)

									scope.launch { banner.show() }
								}
							)
						}
					)
				}
			},
		)
		// Because the banner is placed after the scaffold in the `Box`, it is drawn on top of it,
		// aligned to the top center, and reads the title, text and type states set above.
		WunderBanner(
			state = banner,
			modifier = Modifier.align(Alignment.TopCenter),
			label = bannerTitle,
			subline = bannerText,
			type = bannerType
		)
	}
}
