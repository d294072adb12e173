/*
 * Chooses and starts the screens shown after a rental ends by checking, in order, a local vehicle
 * status report flag, a remote after-rental picture flag and a remote survey flag, with a direct
 * rating step as the fallback. The report branch opens the camera first and only navigates to the
 * report once the camera is dismissed, passing the captured media as JSON. It also sets static
 * callbacks on VehicleStatusReportFragment so a successful report leads on to the survey. Every
 * survey path and the fallback end in navigateNextRating, which picks the rating screen or the
 * reservation conclusion screen.
 */
package app.handler

import android.app.Activity
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.Navigation
import app.R
import app.common.FleetLocalConfig
import app.extension.lifeCycleNavigate
import app.fragment.BasePanelFragmentDirections
import app.fragment.VehicleStatusReportFragment
import app.model.Reservation
import app.model.UserAccount
import app.survey.SurveyHandler
import app.tracking.AnalyticsWrapper
import com.google.gson.Gson
import com.sysarel.businesscomponents.configuration.CustomerConfiguration
import com.sysarel.businesscomponents.vehiclestatusreport.SummaryInfo
import com.sysarel.businesscomponents.vehiclestatusreport.SummaryItemInfo
import com.sysarel.customcomponents.extension.getStringIdentifier
import com.sysarel.fleetapi.repository.reservation.LatLng
import com.sysarel.lib_logger.WunderLogger

object AfterRentalNavigationHandler {

    /**
     * Only the first matching branch runs, so with the report enabled the after-rental picture
     * screen is never reached from here. Every branch but the picture one casts the activity to
     * AppCompatActivity, so a plain Activity would throw ClassCastException there.
     */
    fun startAfterRentalFlow(
        activity: Activity,
        previousReservationId: Long,
        previousReservation: Reservation,
        userPosition: LatLng?,
        user: UserAccount,
        analytics: AnalyticsWrapper,
        remoteConfig: CustomerConfiguration,
        localConfig: FleetLocalConfig,
        log: WunderLogger
    ) {
        // Looked up once from the panel nav host and captured by the callbacks below, which may
        // run well after this method returns.
        val navController = Navigation.findNavController(activity, R.id.nav_host_fragment_panel)
        when {
            localConfig.isVehicleStatusReportAfterRentalEnabled -> {
                val summaryInfo = buildSummaryInfo(
                    activity,
                    localConfig,
                    previousReservation,
                    user,
                    userPosition
                )
                // The ride has ended, so there is nothing to cancel: with cancelling allowed, the
                // report would close at once, as no reservation is active any more.
                val action = BasePanelFragmentDirections
                    .actionBasePanelFragmentToFragmentVehicleStatusReport(
                        summaryInfo,
                        false,
                        localConfig.vehicleStatusReportAfterRentalTotalPictures(),
                        previousReservationId
                    )

                // These callbacks are set on the fragment class, not an instance, so they replace
                // whatever an earlier flow left there and must be set before the report opens. If
                // the survey flag is off, a successful report leads nowhere further from here.
                VehicleStatusReportFragment.onSuccess = {
                    if (remoteConfig.remoteConfig.dft.enabled) {
                        SurveyHandler.show(activity as AppCompatActivity,
                            previousReservationId,
                            user.uuid,
                            {
                                // Finishing the survey moves on to rating when rating is enabled,
                                // and to the conclusion screen otherwise.
                                navigateNextRating(
                                    remoteConfig.remoteConfig.reservation.rating,
                                    navController,
                                    BasePanelFragmentDirections
                                        .actionBasePanelFragmentToRatingFragment(previousReservationId),
                                    BasePanelFragmentDirections
                                        .actionBasePanelFragmentToReservationConclusionFragment(previousReservationId),
                                    activity.lifecycleScope
                                )
                            },
                            remoteConfig.remoteConfig.dft.demographicSurveyUrl,
                            remoteConfig.remoteConfig.dft.demographicPrivacyUrl,
                            {
                                // The error callback only logs; it does not navigate by itself.
                                log.error(it)
                            })
                    }
                }
                // A failed report triggers nothing from this flow.
                VehicleStatusReportFragment.onFailure = {}
                // When the camera is dismissed, the media list is put as JSON under
                // CAMERA_MEDIA_LIST_ARG into the directions' argument bundle. The navigation then
                // goes by action id with that bundle, so the extra entry travels with the
                // generated arguments.
                analytics.trackScreen("Vehicle Status Report - Camera")
                // The camera dialog opens with one media entry per configured picture, built from
                // the same summary info passed to the report screen, which opens with the pictures
                // taken once the camera closes.
                CameraHandler.openCamera(
                    activity as AppCompatActivity,
                    cameraMediaList = CameraHandler.getCameraMedia(summaryInfo),
                    onDismiss = { cameraMediaList ->
                        val arguments = action.arguments
                        arguments.putString(VehicleStatusReportFragment.CAMERA_MEDIA_LIST_ARG, Gson().toJson(cameraMediaList))
                        navController.navigate(action.actionId, arguments)
                    }
                )
            }
            // Only the reservation id is passed; the survey and rating are not started from this
            // branch.
            remoteConfig.remoteConfig.reservation.afterRentalPicture -> {
                navController.navigate(
                    BasePanelFragmentDirections
                        .actionBasePanelFragmentToAfterRentalPictureFragment(previousReservationId)
                )
            }
            // Same survey-then-rating chain as the report's success callback, but started at once
            // with no report.
            remoteConfig.remoteConfig.dft.enabled -> {
                SurveyHandler.show(activity as AppCompatActivity,
                    previousReservationId,
                    user.uuid,
                    {
                        navigateNextRating(
                            remoteConfig.remoteConfig.reservation.rating,
                            navController,
                            BasePanelFragmentDirections
                                .actionBasePanelFragmentToRatingFragment(previousReservationId),
                            BasePanelFragmentDirections
                                .actionBasePanelFragmentToReservationConclusionFragment(previousReservationId),
                            activity.lifecycleScope
                        )
                    },
                    remoteConfig.remoteConfig.dft.demographicSurveyUrl,
                    remoteConfig.remoteConfig.dft.demographicPrivacyUrl,
                    {
                        log.error(it)
                    }
                )
            }
            else -> {
                // No report, picture or survey is configured, so the flow goes straight to the
                // rating choice.
                navigateNextRating(
                    remoteConfig.remoteConfig.reservation.rating,
                    navController,
                    BasePanelFragmentDirections
                        .actionBasePanelFragmentToRatingFragment(previousReservationId),
                    BasePanelFragmentDirections
                        .actionBasePanelFragmentToReservationConclusionFragment(previousReservationId),
                    (activity as AppCompatActivity).lifecycleScope
                )
            }
        }
    }

    /**
     * Every caller here passes the rating screen as successDirections and the conclusion screen as
     * failureDirections. Both routes go through lifeCycleNavigate with the given scope rather than
     * navigating directly.
     */
    fun navigateNextRating(
        ratingEnabled: Boolean,
        navController: NavController,
        successDirections: NavDirections,
        failureDirections: NavDirections,
        lifecycleCoroutineScope: LifecycleCoroutineScope
    ) {
        if (ratingEnabled) {
            navController.lifeCycleNavigate(lifecycleCoroutineScope, successDirections)
        } else {
            navController.lifeCycleNavigate(lifecycleCoroutineScope, failureDirections)
        }
    }

    /**
     * Builds one item per configured picture, numbered from 1. For example, with 3 pictures the
     * items get numbers 1, 2 and 3, and item 2 looks up the title, subtitle and hint resources
     * named by each prefix followed by "2". With 0 pictures the range 1..0 is empty, and so is the
     * list.
     */
    private fun buildSummaryInfo(
        context: Context,
        fleetConfig: FleetLocalConfig,
        reservation: Reservation,
        user: UserAccount,
        userPosition: LatLng?
    ): SummaryInfo {
        val imageItems = mutableListOf<SummaryItemInfo>()
        val titlePrefix =
            context.resources.getString(R.string.vehicle_status_report_after_rental_title_prefix)
        val subtitlePrefix =
            context.resources.getString(R.string.vehicle_status_report_after_rental_subtitle_prefix)
        val hintPrefix =
            context.resources.getString(R.string.vehicle_status_report_after_rental_hint_prefix)

        // String resources are looked up by name: prefix followed by the 1-based picture number
        for (i in 1..fleetConfig.vehicleStatusReportAfterRentalTotalPictures()) {
            SummaryItemInfo(
                i,
                context.getStringIdentifier("$titlePrefix$i", ""),
                context.getStringIdentifier("$subtitlePrefix$i", ""),
                context.getStringIdentifier("$hintPrefix$i", ""),
                null
            ).also(imageItems::add)
        }

        // The user and car ids are converted to Long, and the reservation id is passed as is.
        return SummaryInfo(
            user.userId.toLong(),
            userPosition,
            reservation.id,
            reservation.carId.toLong(),
            imageItems
        )
    }
}
