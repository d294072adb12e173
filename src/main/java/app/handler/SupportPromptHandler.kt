/*
 * Shows a support action sheet whose entries come from remote configuration, narrowed by what the
 * current user, selected vehicle and config allow. Construction injects all dependencies. show()
 * then takes the current activity and builds the dialog from getActionList(). It routes each
 * tapped code through SupportAction.resolve, first to both tracking calls and then to a hotline
 * call, a mail chooser, the help web page or the damage report screen. The user, activity and
 * location are lazy, so each is read once on first use and kept for the handler's lifetime.
 */
package app.handler

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ShareCompat
import androidx.navigation.findNavController
import app.ActivityAccessor
import app.R
import app.api.ApiAdapter
import app.dto.LocationDTO
import app.features.CallFeature
import app.fragment.BasePanelFragmentDirections
import app.fragment.WebFragment
import app.global.CurrentUserViewModel
import app.global.LocationDataProvider
import app.global.TextProvider
import app.injection.ApplicationModule
import app.model.UserAccount
import app.tracking.AnalyticsWrapper
import app.tracking.TrackingManager
import com.sysarel.businesscomponents.configuration.CustomerConfiguration
import com.sysarel.customcomponents.dialog.ActionDialog
import com.sysarel.customcomponents.extension.colorRes
import javax.inject.Inject

class SupportPromptHandler {

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var activityAccessor: ActivityAccessor

    @Inject
    lateinit var textProvider: TextProvider

    @Inject
    lateinit var remoteConfig: CustomerConfiguration

    @Inject
    lateinit var callFeature: CallFeature

    @Inject
    lateinit var analytics: AnalyticsWrapper

    @Inject
    lateinit var trackingManager: TrackingManager

    @Inject
    lateinit var currentUserViewModel: CurrentUserViewModel

    @Inject
    lateinit var locationDataProvider: LocationDataProvider

    @Inject
    lateinit var api: ApiAdapter

    /**
     * Cached on first read, so a later change of the current user is not seen by this handler
     * instance.
     */
    private val user: UserAccount? by lazy { currentUserViewModel.currentUser }
    private val activity: AppCompatActivity? by lazy { activityAccessor.currentActivity }
    /**
     * Reads user, so the first access here also fixes the cached user.
     */
    private val userLocation: LocationDTO? by lazy { locationDataProvider.getUserLocation(user) }
    private lateinit var dialog: ActionDialog

    /**
     * Codes must match the strings listed in remote config's alertActions; the same code is sent
     * to both trackers.
     */
    enum class SupportAction(val code: String) {
        HOTLINE("Hotline"),
        MAIL("Mail"),
        FAQ("Faq"),
        DAMAGE_REPORT("DamageReport");

        companion object {
            /**
             * Linear scan by exact, case-sensitive match; unknown codes, including the empty code
             * produced by getActionList's fallback, give null.
             */
            fun resolve(code: String): SupportAction? {
                for (n in SupportAction.values()) {
                    if (code == n.code) {
                        return n
                    }
                }
                return null
            }
        }
    }

    init {
        // Must run before any other member is used, because every injected field is lateinit.
        ApplicationModule.getAggregatorEntryPoint().inject(this)
    }

    companion object {
        private const val TAG = "SUPPORT_DIALOG_TAG"
    }

    fun show() {
        // With no current activity nothing is shown and dialog stays uninitialised.
        activity?.let { activity ->
            dialog = ActionDialog(
                actionList = getActionList(),
                title = context.getString(R.string.support_alert_info),
                cancelText = context.getString(R.string.support_alert_button_dismiss),
                titleColor = context.colorRes(R.color.foreground_primary),
                actionColor = context.colorRes(R.color.primary)
            ).apply {
                // The clicked value is treated as a code; one that does not resolve skips both
                // tracking and navigation.
                onItemClick = { action ->
                    SupportAction.resolve(action)?.code?.let {
                        analytics.trackContactSupport(it)
                        trackingManager.trackUiContactSupport(it)
                    }

                    when(SupportAction.resolve(action)) {
                        SupportAction.HOTLINE -> callFeature.callServiceHotline()
                        SupportAction.MAIL -> sendSupportMail()
                        SupportAction.FAQ -> activity.findNavController(R.id.nav_host_fragment_panel)
                            .navigate(BasePanelFragmentDirections.actionBasePanelFragmentToWebFragment(
                                null, WebFragment.Destination.HELP, null, null
                            ))
                        // Does nothing without a user; the new handler receives the API's selected
                        // vehicle and this user.
                        SupportAction.DAMAGE_REPORT -> user?.let {
                            activityAccessor.currentActivity?.findNavController(R.id.nav_host_fragment_panel)?.apply {
                                navigate(BasePanelFragmentDirections.actionBasePanelFragmentToDamageReportFragment(
                                    DamageReportHandler(vehicleBase = api.selectedVehicle, user = it)
                                ))
                            }
                        }
                        // Unresolved codes are ignored silently.
                        null -> Unit
                    }
                }
            }
            dialog.show(activity.supportFragmentManager, TAG)
        }
    }

    /**
     * Returns code-to-label pairs in the order the config lists them. For example, ["Mail", "Faq"]
     * with an empty email gives one pair: ("Faq", FAQ label). A code not named here passes the
     * filter and becomes ("", "").
     */
    private fun getActionList(): List<Pair<String, String>> {
        return remoteConfig.remoteConfig.support.alertActions
            .filter { action ->
                when(action) {
                    // The damage report needs the feature flag, a logged-in user and a selected
                    // vehicle all at once.
                    SupportAction.DAMAGE_REPORT.code -> {
                        remoteConfig.remoteConfig.app.damageReport
                                && user != null
                                && api.getSelectedVehicle() != null
                    }
                    // Hidden when no hotline number is configured.
                    SupportAction.HOTLINE.code -> remoteConfig.remoteConfig.support.serviceHotlineNumber.isNotEmpty()
                    SupportAction.MAIL.code -> remoteConfig.remoteConfig.support.email.isNotEmpty()
                    else -> true
                }
            }
            .map { action ->
                when(action) {
                    SupportAction.DAMAGE_REPORT.code -> Pair(SupportAction.DAMAGE_REPORT.code, context.getString(R.string.support_alert_button_damage_report))
                    SupportAction.HOTLINE.code -> Pair(SupportAction.HOTLINE.code, context.getString(R.string.support_alert_button_call))
                    SupportAction.MAIL.code -> Pair(SupportAction.MAIL.code, context.getString(R.string.support_alert_button_mail))
                    SupportAction.FAQ.code -> Pair(SupportAction.FAQ.code, context.getString(R.string.support_alert_button_faq))
                    else -> Pair("", "")
                }
            }
    }

    private fun getSupportMail(): String? {
        // Starts from the configured address, which is the result unless a location address
        // replaces it.
        var supportMail = remoteConfig.remoteConfig.support.email

        // A location-specific support address overrides the configured one
        if (user != null && userLocation != null) {
            // Only a non-null, non-empty location address replaces the configured one.
            userLocation?.supportMail.takeIf { !it.isNullOrEmpty() }?.let {
                supportMail = it
            }
        }

        return supportMail
    }

    private fun sendSupportMail() {
        activityAccessor.currentActivity?.apply {
            // A null address becomes an empty recipient, and the chooser still opens.
            ShareCompat.IntentBuilder.from(this)
                .setType("message/rfc822")
                .addEmailTo(getSupportMail().orEmpty())
                .setSubject(textProvider.getStr(R.string.support_mail_predefined_subject))
                .setText(
                    textProvider.get(
                        if (this@SupportPromptHandler.user != null) {
                            // The body depends on whether a user is present; setUser receives that
                            // same possibly null user.
                            R.string.support_mail_predefined_body_registered
                        } else {
                            R.string.support_mail_predefined_body_unregistered
                        }
                    ).setUser(this@SupportPromptHandler.user).toString()
                )
                .startChooser()
        }
    }
}
