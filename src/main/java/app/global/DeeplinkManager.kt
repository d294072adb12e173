/*
 * Holds the data URI of an incoming Intent until processDeeplink is called. processDeeplink
 * records the link with both analytics and tracking, then dispatches it on the main coroutine
 * scope. Dispatch works by finding resource strings inside the link. Car links fetch a vehicle and
 * show its card, while view links open the map, video verification, profile, login or
 * registration. Most destinations first pop the panel back to basePanelFragment through openMap
 * and then navigate with NavDirections. attachDeeplink must run before processDeeplink, and the
 * stored link is cleared after dispatch.
 */
package app.global

import android.content.Context
import android.content.Intent
import androidx.navigation.NavDirections
import androidx.navigation.findNavController
import app.ActivityAccessor
import app.R
import app.cardview.CardFragment
import app.controller.vehicle.VehicleController
import app.fragment.BasePanelFragmentDirections
import app.fragment.WebFragment
import app.model.VideoVerificationModel
import app.panelview.PanelFragment
import app.tracking.AnalyticsWrapper
import app.tracking.TrackingManager
import app.vehicle.dto.VehicleDTO
import com.sysarel.businesscomponents.configuration.CustomerConfiguration
import com.sysarel.businesscomponents.payment.paymentmethods.paypal.PayPalHandler
import com.sysarel.customcomponents.extension.colorRes
import com.sysarel.customcomponents.extension.setCustomStatusBarColor
import com.sysarel.lib_logger.WunderLogger
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class DeeplinkManager @Inject constructor(
    private val activityAccessor: ActivityAccessor,
    private val analytics: AnalyticsWrapper,
    private val context: Context,
    private val customerConfiguration: CustomerConfiguration,
    private val trackingManager: TrackingManager,
    private val vehicleController: VehicleController,
    private val log: WunderLogger
) {

    companion object {
        @Deprecated("No deeplinks to cars", ReplaceWith("TBD"))
        private const val DEEP_LINK_CAR_MIDDLE = "://select/car/"

        @Deprecated("No promo codes", ReplaceWith("TBD"))
        private const val DEEP_LINK_REGISTRATION_MIDDLE = "://view/registration/"
    }

    /**
     * Subscription for the vehicle fetch started by a car link; both the success and error
     * handlers dispose it.
     */
    private var disposable: Disposable? = null

    /**
     * Empty means no link is pending, either because none was attached or because the last one was
     * already dispatched.
     */
    private var deeplink = ""

    fun attachDeeplink(intent: Intent) {
        // An Intent without data leaves any earlier stored link in place rather than clearing it.
        intent.data?.toString()?.let { deeplink = it }
    }

    fun processDeeplink() {
        // Returns before any tracking, so an already handled or missing link is never counted.
        if (deeplink.isEmpty()) return
        analytics.setUserId()
        analytics.trackDeepLinkOpened(deeplink)
        trackingManager.trackDeepLinkOpened(deeplink)

        // Runs on a new main-thread scope because the destinations touch the window and the
        // NavController.
        MainScope().launch {
            openDeeplink(deeplink)
        }
    }

    private fun openDeeplink(deeplink: String) {
        // Matching uses contains rather than URI parsing, and the car host is tested first, so a
        // link matching both hosts goes to the car card.
        if (deeplink.contains(context.getString(R.string.url_home_page_host_car))) {
            openRequestedCarCard(deeplink)
        } else if (deeplink.contains(context.getString(R.string.url_home_page_host_view)))
            // The first matching path prefix wins in this order, and a view link that matches none
            // does nothing.
            when {
                deeplink.contains(context.getString(R.string.url_home_page_path_prefix_map)) ->
                    openMap()
                deeplink.contains(context.getString(R.string.url_home_page_path_prefix_video_verification)) ->
                    openVideoVerification()
                deeplink.contains(context.getString(R.string.url_home_page_path_prefix_profile)) ->
                    openProfile()
                deeplink.contains(context.getString(R.string.url_home_page_path_prefix_login)) ->
                    openLogin()
                deeplink.contains(context.getString(R.string.url_home_page_path_prefix_registration)) ->
                    openRegistration(deeplink)
                else -> Unit
            }

        // Reached on every branch, including unmatched links, while the vehicle fetch continues
        // asynchronously.
        this.deeplink = "" // cleared so the same deeplink is handled only once
    }

    private fun openMap() {
        activityAccessor.currentActivity?.let { activity ->
            if (!PayPalHandler.isPayPalIntent(activity.intent, "com.zipp.android")) {
                activity.window?.setCustomStatusBarColor(context.colorRes(R.color.background_primary))
                // With inclusive set to false, basePanelFragment itself stays on the back stack as
                // the top destination.
                activity.findNavController(R.id.nav_host_fragment_panel)
                    .popBackStack(R.id.basePanelFragment, false)
            } else return
        }
        PanelFragment.EventClose().post()
    }

    private fun openRequestedCarCard(deeplink: String) {
        val carId = getDeeplinkCarId(deeplink)
        // Assigned even when null, which clears any earlier id; toInt keeps only the low 32 bits
        // of larger ids.
        activityAccessor.vehicleId = carId?.toInt()
        carId?.let { id ->
            disposable =
                vehicleController.getVehicleById(id)
                    .subscribe(::handleFetchVehicle, ::handleFetchVehicleError)
        }
    }

    private fun getDeeplinkCarId(currentURL: String): Long? {
        val deeplinkURLStart: String =
            "${context.getString(R.string.url_home_page_scheme)}${DEEP_LINK_CAR_MIDDLE}"
        if (!currentURL.startsWith(deeplinkURLStart))
            return null
        return currentURL
            .substring(deeplinkURLStart.length)
            .toLongOrNull()
    }

    private fun handleFetchVehicle(vehicleDto: VehicleDTO) {
        // An unavailable vehicle opens nothing.
        if (vehicleDto.isAvailable()) {
            openMap()
            CardFragment.EventShowVehicle(vehicleDto).post()
        }
        disposable?.dispose()
    }

    private fun handleFetchVehicleError(error: Throwable) {
        log.error(error.toString(), error)
        disposable?.dispose()
    }

    private fun openVideoVerification() {
        openFragment(
            BasePanelFragmentDirections
                .actionBasePanelFragmentToFragmentVideoVerification(
                    VideoVerificationModel(
                        videoVerificationIndex = 0,
                        base64Videos = arrayListOf()
                    )
                )
        )
    }

    private fun openProfile() {
        openFragment(
            BasePanelFragmentDirections
                .actionBasePanelFragmentToWebFragment(null, WebFragment.Destination.QUICK_ACCESS, null, null)
        )
    }

    private fun openLogin() {
        openFragment(BasePanelFragmentDirections.actionBasePanelFragmentToLoginFragment())
    }

    private fun openRegistration(deeplink: String) {
        // A link that ends right at the registration prefix yields an empty string, not null, so
        // it selects the promotion destination.
        val promoCode = getDeeplinkPromoCode(deeplink)
        val navDirections =
            if (customerConfiguration.remoteConfig.app.shortRegistration) {
                BasePanelFragmentDirections
                    .actionBasePanelFragmentToRegistrationPersonalDataFragment(promoCode)

            } else {
                val destination =
                    if (promoCode == null) WebFragment.Destination.REGISTRATION
                    else WebFragment.Destination.REGISTRATION_PROMOTION

                BasePanelFragmentDirections
                    .actionBasePanelFragmentToWebFragment(
                        url = null,
                        destination = destination,
                        promoCode = promoCode,
                        template = null
                    )
            }
        openFragment(navDirections)
    }

    private fun getDeeplinkPromoCode(currentURL: String): String? {
        val deeplinkURLStart: String =
            "${context.getString(R.string.url_home_page_scheme)}$DEEP_LINK_REGISTRATION_MIDDLE"
        if (!currentURL.startsWith(deeplinkURLStart))
            return null
        return currentURL.substring(deeplinkURLStart.length)
    }

    private fun openFragment(navDirections: NavDirections) {
        // Resets to the base panel first because these actions start from basePanelFragment;
        // navigation still runs when openMap returned early for a PayPal intent.
        openMap()
        navigateToFragment(navDirections)
    }

    private fun navigateToFragment(navDirections: NavDirections) {
        val activity = activityAccessor.currentActivity
        // A missing activity is only logged, so the link is dropped without an exception.
        if (activity != null)
            activity.findNavController(R.id.nav_host_fragment_panel)
                .navigate(navDirections)
        else log.error("Unable to open Fragment. Activity is null")
    }
}
