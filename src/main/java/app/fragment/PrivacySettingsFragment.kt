/*
 * Builds a privacy settings screen whose toggles for push notifications, newsletter and analytics
 * store the user's choice and switch the matching services on or off, plus a privacy policy link
 * and an account deletion request. onViewCreated binds the layout and then runs each setup method,
 * so binding must exist before any of them runs. Push and analytics choices live in
 * SharedPreferences under the companion keys and default to true when unset, while newsletter
 * state comes from the current user and the server reply. Network work goes through
 * PrivacySettingsHandler with success and error callbacks, and the handler's onDestroy runs when
 * the fragment is destroyed.
 */
package app.fragment

import android.content.DialogInterface
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.R
import app.databinding.FragmentPrivacySettingsBinding
import app.handler.PrivacySettingsHandler
import app.pushnotification.PushNotificationWrapper
import app.topbar.TopBarView
import com.sysarel.customcomponents.extension.hide
import com.sysarel.customcomponents.extension.show
import com.sysarel.customcomponents.extension.showAlert
import com.sysarel.customcomponents.extension.showNotificationBanner
import com.sysarel.customcomponents.notificationbanner.FleetBanner
import com.sysarel.customcomponents.panel.SettingsItemView
import com.sysarel.fleetanalytics.implementation.internal.AnalyticsPermissionAction
import com.sysarel.fleetanalytics.implementation.internal.PermissionAction
import com.sysarel.fleetanalytics.implementation.internal.WunderAnalytics
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class PrivacySettingsFragment : Hilt_PrivacySettingsFragment(R.layout.fragment_privacy_settings) {

    @Inject
    lateinit var privacySettingsHandler: PrivacySettingsHandler

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    @Inject
    lateinit var pushNotification: PushNotificationWrapper

    @Inject
    internal lateinit var wunderAnalytics: WunderAnalytics

    /**
     * Assigned in onViewCreated; reading it earlier throws UninitializedPropertyAccessException,
     * and click listeners and handler callbacks read it later.
     */
    lateinit var binding: FragmentPrivacySettingsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        analytics.trackScreen("Privacy Settings")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentPrivacySettingsBinding.bind(view)

        // These two resource strings decide whether the tracking section appears at all.
        val adjustToken = resources.getString(R.string.adjust_app_id)
        val flurryId = resources.getString(R.string.flurry_api_key)

        setupToolbar()
        addPadding()
        setupLabelPush()
        setupOpenPrivacyPolicy()
        setupRequestAccountDeletion()
        // the newsletter belongs to an account
        if (userDataProvider.isLoggedIn()) setupLabelNewsletter()

        // Either key alone is enough, so a build with only a Flurry key still shows the tracking
        // section.
        if (adjustToken.isNotEmpty() || flurryId.isNotEmpty()) {
            binding.privacySettingsTracking.visibility = View.VISIBLE
            binding.privacySettingsLine.visibility = View.VISIBLE

            setupLabelAnalytics()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Called after super so the handler is told about teardown once the fragment itself has
        // finished destroying.
        privacySettingsHandler.onDestroy()
    }

    private fun setupRequestAccountDeletion() {
        // The divider and the button are both hidden when no user is logged in, because the
        // deletion request belongs to an account.
        with(binding.privacySettingsAccountDeletionLine) {
            if (!userDataProvider.isLoggedIn()) hide() else show()
        }
        with(binding.privacySettingsAccountDeletionButton) {
            if (!userDataProvider.isLoggedIn()) hide() else show()
        }
        // The request is only sent after the user confirms in the alert; cancel does nothing.
        binding.privacySettingsAccountDeletionButton.setOnClickListener { clickedView ->
            clickedView.showAlert(
                title = getString(R.string.privacy_settings_request_deletion_alert_title),
                message = getString(R.string.privacy_settings_request_deletion_alert_message),
                positiveButton = getString(R.string.privacy_settings_request_deletion_alert_button_confirm) to { _: DialogInterface ->
                    binding.privacySettingsAccountDeletionButton.setLoading(true)
                    // The first lambda handles success and the second handles failure; both clear
                    // the loading state before showing a banner, so the button never stays in
                    // loading after a reply.
                    privacySettingsHandler.requestAccountDeletion(
                        {
                            binding.privacySettingsAccountDeletionButton.setLoading(false)
                            requireActivity().showNotificationBanner(
                                title = getString(R.string.privacy_settings_request_deletion_success_banner_title),
                                message = getString(R.string.privacy_settings_request_deletion_success_banner_message),
                            )
                        },
                        {
                            binding.privacySettingsAccountDeletionButton.setLoading(false)
                            requireActivity().showNotificationBanner(
                                title = getString(R.string.privacy_settings_request_deletion_failure_banner_title),
                                message = getString(R.string.privacy_settings_request_deletion_failure_banner_message),
                                type = FleetBanner.BannerType.Error,
                            )
                        }
                    )
                },
                negativeButton = getString(R.string.privacy_settings_request_deletion_alert_button_cancel) to { _: DialogInterface -> }
            )
        }
    }

    private fun setupOpenPrivacyPolicy() {
        binding.privacySettingsOpenPrivacyPolicyTile.setOnClickListener {
            // Opens the web screen with the privacy URL from remote config and no destination or
            // extra arguments.
            findNavController().navigate(
                PrivacySettingsFragmentDirections.actionPrivacySettingsFragmentToWebFragment(
                    remoteConfig.remoteConfig.support.privacyUrl,
                    WebFragment.Destination.NONE,
                    null,
                    null
                )
            )
        }
    }

    /**
     * Toolbar
     */
    private fun setupToolbar() {
        // If no MAIN top bar is available, the safe call skips the whole setup and the bar keeps
        // its previous look.
        toolbarAccessor.getTopbar(TopBarView.TopbarAccessor.Place.MAIN)?.apply {
            setBarStyle(TopBarView.BarStyle.PLAIN)
            setButtonLeft(TopBarView.ButtonType.BACK)
            setButtonRight(TopBarView.ButtonType.NONE)
            setLogoEnabled(false)
        }
    }

    private fun setupLabelPush() {
        binding.privacySettingsPush.visibility = View.VISIBLE
        binding.privacySettingsPush.addView(
            SettingsItemView(requireContext()).apply {
                initView(
                    R.string.privacy_settings_push_notifications_subtitle,
                    R.string.privacy_settings_push_notifications_info,
                )
                // Saves the choice first, then adds or removes the push providers, then records
                // the permission change.
                toggleListener = { isChecked: Boolean ->
                    sharedPreferences.edit().putBoolean(SHARED_PREFS_PRIVACY_PUSH_NOTIFICATION_KEY, isChecked)
                        .apply()
                    enablePushNotification(isChecked)
                    wunderAnalytics.record(PermissionAction(AnalyticsPermissionAction.Push(isChecked)))
                }
                // A missing preference counts as opted in, so a first-time user sees the toggle
                // on.
                isChecked = (
                    sharedPreferences.getBoolean(
                        SHARED_PREFS_PRIVACY_PUSH_NOTIFICATION_KEY,
                        true,
                    )
                )
            }
        )
    }

    private fun setupLabelNewsletter() {
        // The newsletter title, list and divider are hidden in the layout until this shows them.
        binding.privacySettingsNewsletterTitle.visibility = View.VISIBLE
        binding.privacySettingsNewsletter.visibility = View.VISIBLE
        binding.privacySettingsNewsletterLine.visibility = View.VISIBLE

        binding.privacySettingsNewsletter.addView(
            SettingsItemView(requireContext()).apply {
                initView(
                    R.string.privacy_settings_newsletter_subtitle,
                    R.string.privacy_settings_newsletter_info
                )

                // The initial state comes from the cached user, not from SharedPreferences like
                // the other toggles.
                isChecked = userDataProvider.getCurrentUser().newsletterEnabled

                // The toggle state is settled by the server: on success it takes the returned
                // user's value, so a null newsletterEnabled shows as off.
                toggleListener = { isChecked: Boolean ->
                    privacySettingsHandler.subscribeToNewsletter(
                        userId = userDataProvider.getCurrentUser().userId,
                        subscribe = isChecked,
                        onSuccess = { user ->
                            this.isChecked = user.newsletterEnabled ?: false
                        },
                        onError = {
                            activity?.showNotificationBanner(
                                title = context.getString(R.string.alert_error_title),
                                message = context.getString(R.string.privacy_settings_newsletter_error),
                                type = FleetBanner.BannerType.Error,
                                anchorView = this
                            )
                            this.isChecked = !isChecked
                        }
                    )
                }
            }
        )
    }

    /**
     * Only reached when an Adjust or Flurry key is configured.
     */
    private fun setupLabelAnalytics() {
        binding.privacySettingsAnalytics.visibility = View.VISIBLE
        binding.privacySettingsAnalytics.addView(
            SettingsItemView(requireContext()).apply {
                initView(
                    R.string.privacy_settings_tracking_analytics_title,
                    R.string.privacy_settings_tracking_analytics_info,
                )
                // One switch governs all three trackers and the analytics client together, so they
                // never differ in opt-in state through this screen.
                toggleListener = { isChecked: Boolean ->
                    sharedPreferences.edit().putBoolean(SHARED_PREFS_PRIVACY_ANALYTICS_KEY, isChecked).apply()
                    trackingManager.enableAdjust(isChecked)
                    trackingManager.enableFlurry(isChecked)
                    trackingManager.enableBraze(isChecked)
                    wunderAnalytics.record(PermissionAction(AnalyticsPermissionAction.Att(isChecked)))
                    if (isChecked) wunderAnalytics.startAnalytics() else wunderAnalytics.stopAnalytics()
                    if (!isChecked) {
                        trackingManager.disposeFleetTracking()
                    }
                }
                // Like the push toggle, a missing preference counts as opted in.
                isChecked = (
                    sharedPreferences.getBoolean(
                        SHARED_PREFS_PRIVACY_ANALYTICS_KEY,
                        true,
                    )
                )
            }
        )
    }

    /**
     * Both providers are always added or removed together; true registers each with the current
     * activity and logger, false removes each by its config.
     */
    private fun enablePushNotification(state: Boolean) {
        if (state) {
            pushNotification.addPushNotification(
                activity = requireActivity(),
                pushConfig = PushNotificationWrapper.PushConfig.ONE_SIGNAL,
                logger = log,
            )
            pushNotification.addPushNotification(
                activity = requireActivity(),
                pushConfig = PushNotificationWrapper.PushConfig.BRAZE,
                logger = log,
            )
        } else {
            pushNotification.removePushNotification(PushNotificationWrapper.PushConfig.ONE_SIGNAL)
            pushNotification.removePushNotification(PushNotificationWrapper.PushConfig.BRAZE)
        }
    }

    companion object {
        /**
         * These keys are the persisted opt-in flags; changing them would make earlier saved
         * choices unreadable and reset users to the default of true.
         */
        const val SHARED_PREFS_PRIVACY_ANALYTICS_KEY = "analytics_opt_in"
        const val SHARED_PREFS_PRIVACY_PUSH_NOTIFICATION_KEY = "push_opt_in"
    }
}
