/*
 * Builds a full-screen page: a surface in the UiKit primary surface color, an optional toolbar at
 * the top, then the caller's content in a column below it. The toolbar is shown only when both a
 * title and a start icon are given. When UiKit.IS_SYSTEM_BAR_PADDING_ENABLED is set, the toolbar
 * gets status bar padding, or, if there is no toolbar, the content gets navigation bar padding.
 * Visible system bars are recolored to match the surface before the content is drawn.
 */
package com.sysarel.uikit.component

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.sysarel.uikit.R
import com.sysarel.uikit.UiKit
import com.sysarel.uikit.UiKitViewModel

@ExperimentalMaterialApi
@Composable
fun WunderScaffold(
    toolbarTitle: String? = null,
    @DrawableRes toolbarIconStartRes: Int? = null,
    toolbarActionStartOnClick: () -> Unit = {},
    @DrawableRes toolbarIconEndRes: Int? = null,
    toolbarTextEnd: String? = null,
    toolbarActionEndOnClick: () -> Unit = {},
    toolbarElevation: Dp = 0.dp,
    content: @Composable () -> Unit
) {
    // The view model comes from the current ViewModelStoreOwner, so screens under the same owner
    // read the same colorProvider.
    val uiKit = viewModel<UiKitViewModel>().uiKit
    val surfaceColor = Color(uiKit.colorProvider.primarySurface)
    Surface(modifier = Modifier.fillMaxSize(), color = surfaceColor) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // A title without a start icon, or an icon without a title, hides the whole toolbar.
            val isToolbarVisible = toolbarTitle != null && toolbarIconStartRes != null
            if (isToolbarVisible) {
                WunderToolbar(
                    toolbarTitle ?: "",
                    toolbarIconStartRes ?: R.drawable.icon_detail_smiley,
                    Modifier.then(if (UiKit.IS_SYSTEM_BAR_PADDING_ENABLED) Modifier.statusBarsPadding() else Modifier),
                    toolbarActionStartOnClick,
                    toolbarIconEndRes,
                    toolbarTextEnd,
                    toolbarActionEndOnClick,
                    toolbarElevation
                )
            }
            // Without a toolbar the content itself keeps clear of the navigation bar.
            Column(
                modifier = Modifier.fillMaxSize().then(
                    if (!isToolbarVisible && UiKit.IS_SYSTEM_BAR_PADDING_ENABLED) Modifier.navigationBarsPadding() else Modifier
                ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                val primarySurfaceColor = Color(uiKit.colorProvider.primarySurface)
                // This runs on every recomposition of this column, so the bar colors are reapplied
                // each time.
                with(rememberSystemUiController()) {
                    if (isNavigationBarVisible) {
                        setNavigationBarColor(primarySurfaceColor)
                        // A luminance above 0.5 means a light surface, so the bar icons switch to
                        // dark. White gives 1.0 and dark icons; black gives 0.0 and light icons.
                        navigationBarDarkContentEnabled = primarySurfaceColor.luminance() > 0.5f
                    }
                    if (isStatusBarVisible) {
                        setStatusBarColor(primarySurfaceColor)
                        statusBarDarkContentEnabled = primarySurfaceColor.luminance() > 0.5f
                    }
                }
                // The content sits inside the inner column, below the toolbar when one is shown.
                content.invoke()
            }
        }
    }
}
