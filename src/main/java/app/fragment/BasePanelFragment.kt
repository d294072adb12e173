/*
 * Base fragment for panel screens, with Hilt injecting its shared services before use. On creation
 * it posts a panel-close event. Once the view exists, it applies the stored clickable and
 * focusable flags to it and installs the token-expiry callback. It also offers navigation helpers
 * that step back or pop to the basePanelFragment destination and then reset the main top bar.
 */
package app.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.navigation.fragment.findNavController
import app.MainActivity
import app.R
import app.common.FleetLocalConfig
import app.global.UserDataProvider
import app.handler.LogoutHandler
import app.handler.TopbarBackgroundHandler
import app.panelview.PanelFragment
import app.topbar.TopBarView
import app.tracking.AnalyticsWrapper
import app.tracking.TrackingManager
import butterknife.Unbinder
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.sysarel.businesscomponents.configuration.CustomerConfiguration
import com.sysarel.fleetapi.api.TokenRefreshAuthenticator
import com.sysarel.lib_logger.WunderLogger
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
open class BasePanelFragment : Hilt_BasePanelFragment {
    constructor() : super()
    constructor(contentLayoutId: Int) : super(contentLayoutId)

    protected var unbinder: Unbinder? = null

    @Inject
    lateinit var analytics: AnalyticsWrapper
    @Inject
    lateinit var log: WunderLogger
    @Inject
    lateinit var logoutHandler: LogoutHandler
    @Inject
    lateinit var localConfig: FleetLocalConfig
    @Inject
    lateinit var trackingManager: TrackingManager
    @Inject
    lateinit var remoteConfig: CustomerConfiguration
    @Inject
    lateinit var toolbarAccessor: TopBarView.TopbarAccessor
    @Inject
    lateinit var userDataProvider: UserDataProvider
    @Inject
    lateinit var topbarBackgroundHandler: TopbarBackgroundHandler

    /**
     * A value set before the view exists is kept here and applied later in onViewCreated.
     */
    var isClickable = true
        set(value) {
            field = value
            view?.isClickable = value
        }

    var isFocusable = true
        set(value) {
            field = value
            view?.isFocusable = value
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        PanelFragment.EventClose().post()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.isClickable = isClickable
        view.isFocusable = isFocusable
        // The callback is static, so each fragment whose view is created replaces the previous
        // one; the most recent fragment handles expiry.
        TokenRefreshAuthenticator.onTokenExpire = {
            activity?.apply {
                logoutHandler.logout(this) {
                    userDataProvider.logOut()
                    closePanels(true)
                    setupToolbar()
                }
            } ?: run {
                userDataProvider.logOut()
                closePanels(true)
                setupToolbar()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Subclasses assign unbinder; it is released in onDestroy, not onDestroyView.
        unbinder?.unbind()
    }

    @JvmOverloads
    fun back(setupToolbar: Boolean = true) {
        // When the previous entry is the base destination, this panel is the first one above it,
        // so all panels close; otherwise only one level is popped. getBackStackEntry throws if
        // basePanelFragment is not on the back stack.
        if (findNavController().previousBackStackEntry == findNavController().getBackStackEntry(R.id.basePanelFragment)) {
            closePanels(setupToolbar)
        } else {
            findNavController().navigateUp()
        }
    }

    @JvmOverloads
    fun closePanels(setupToolbar: Boolean = true) {
        try {
            // inclusive is false, so basePanelFragment itself stays on top. On an exception the
            // toolbar setup is skipped and the error is only recorded.
            findNavController().popBackStack(R.id.basePanelFragment, false)
            if (setupToolbar) {
                setupToolbar()
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    private fun setupToolbar() {
        // Posting to the main looper defers the work until after the current pop and lets callers
        // off the main thread use it; a null top bar means nothing happens.
        Handler(Looper.getMainLooper()).post {
            toolbarAccessor.getTopbar(TopBarView.TopbarAccessor.Place.MAIN)?.let {
                MainActivity.setupTopBar(it, false)
            }
        }
    }

    /**
     * Evaluates to null when there is no view; the padding value is truncated to Int.
     */
    protected fun addPadding() =
        view?.setPadding(0, topbarBackgroundHandler.getTopbarPadding().toInt(),
            0, 0)

}
