/*
 * Shows a reservation's vehicle status report summary, filled from navigation arguments and an
 * optional JSON list of pictures, and connects the summary view's callbacks to the camera, a
 * loading indicator and post-rental navigation. When cancelling is allowed but no active
 * reservation remains, closePanel posts a navigate-back event. This is checked when the view is
 * created and on each reservation update event from the bus. closePanel also sets
 * shouldClosePanel, so the next back press passes straight through. Outcomes go out through the
 * static onSuccess and onFailure callbacks, which callers assign.
 */
package app.fragment

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.MainActivity
import app.R
import app.databinding.FragmentVehicleStatusReportBinding
import app.global.ReservationDataProvider
import app.handler.AfterRentalNavigationHandler
import app.handler.CameraHandler
import app.topbar.TopBarView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.sysarel.businesscomponents.camera.CameraMedia
import com.sysarel.businesscomponents.vehiclestatusreport.SummaryInfo
import com.sysarel.businesscomponents.vehiclestatusreport.SummaryItemInfo
import com.sysarel.businesscomponents.vehiclestatusreport.VehicleStatusReportSummary
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class VehicleStatusReportFragment :
    Hilt_VehicleStatusReportFragment(R.layout.fragment_vehicle_status_report) {

    private val args: VehicleStatusReportFragmentArgs by navArgs()

    /**
     * Null leaves the summary view's own image count unchanged, because setupView only copies a
     * non-null value.
     */
    private var totalImages: Int? = null

    /**
     * When null, the close checks are skipped, the end-reservation alert never shows on back and
     * the cancel button setting is left alone.
     */
    private var allowCancelReservation: Boolean? = null

    /**
     * Set only by closePanel and read only by the back callback.
     */
    private var shouldClosePanel = false

    private lateinit var summaryInfo: SummaryInfo

    @Inject
    lateinit var bus: EventBus

    @Inject
    lateinit var reservationDataProvider: ReservationDataProvider

    private lateinit var vehicleStatusReportSummary: VehicleStatusReportSummary

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentVehicleStatusReportBinding.bind(view)
        vehicleStatusReportSummary = binding.vehicleStatusReportSummary

        summaryInfo = args.summaryInfo
        totalImages = args.totalImages
        allowCancelReservation = args.allowCancelReservation
        // Gson needs the full generic type here because List<CameraMedia> loses its element type
        // at runtime.
        val listType = object : TypeToken<List<CameraMedia>>() {}.type
        // The picture list is read from the fragment's argument bundle as a JSON string; a missing
        // key yields null and no pictures are set, leaving the summary with what init(summaryInfo)
        // shows.
        val pictures = requireArguments().getString(CAMERA_MEDIA_LIST_ARG)?.let {
            Gson().fromJson<List<CameraMedia>>(it, listType)
        }

        // Returning here skips analytics, bus registration, view setup and the back callback. The
        // panel is already closing, so none of them is needed.
        allowCancelReservation?.let {
            if (!reservationDataProvider.hasActiveReservation() && it) {
                closePanel()
                return
            }
        }

        analytics.trackScreen("Vehicle Status Report - Summary")
        bus.register(this)

        // The top bar may be null, so each call is null-guarded.
        with(toolbarAccessor.getTopbar(TopBarView.TopbarAccessor.Place.MAIN)) {
            this?.setBarStyle(TopBarView.BarStyle.PLAIN)
            this?.setButtonLeft(TopBarView.ButtonType.NONE)
            this?.setButtonRight(TopBarView.ButtonType.NONE)
            this?.setLogoEnabled(false)
        }

        addPadding()

        setupView(binding)
        pictures?.let { setPictures(it) }
        // The system back is forwarded with this callback switched off, so it reaches the next
        // handler instead of coming back here; with shouldClosePanel set, nothing else runs.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            if (shouldClosePanel) {
                isEnabled = false
                requireActivity().onBackPressed()
                return@addCallback
            }
            // With an active reservation, back never leaves the screen. It only shows the
            // end-reservation alert, and only when cancelling is allowed.
            if (reservationDataProvider.hasActiveReservation() == true) {
                allowCancelReservation?.let {
                    if (it) {
                        vehicleStatusReportSummary.showEndReservationAlert()
                    }
                }
            } else {
                // The true argument marks a failure caused by back navigation, unlike the false
                // that onSubmitCanceled sends.
                onFailure(true)
                isEnabled = false
                requireActivity().onBackPressed()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Registration happens in onViewCreated and unregistration here, so a recreated view
        // registers again on an instance that is no longer registered.
        bus.unregister(this)
    }

    private fun setupView(binding: FragmentVehicleStatusReportBinding) {
        with(vehicleStatusReportSummary) {
            init(summaryInfo)
            // Inside with(), the bare totalImages is the summary view's property, so the
            // fragment's field has to be named through the labelled this.
            this@VehicleStatusReportFragment.totalImages?.let {
                totalImages = it
            }
            allowCancelReservation?.let {
                hasCancelButton = it
            }
            // On error, the view is reset from the summary passed in the arguments.
            onError = { init(summaryInfo) }
            onSubmitCanceled = {
                onFailure(false)
                closePanel()
            }
            // navigateNextRating picks between the rating screen and the conclusion screen using
            // the remote rating flag. Both routes carry the reservation id.
            onSubmitSuccessful = {
                onSuccess()

                AfterRentalNavigationHandler.navigateNextRating(
                    ratingEnabled = remoteConfig.remoteConfig.reservation.rating,
                    navController = findNavController(),
                    successDirections = VehicleStatusReportFragmentDirections.actionFragmentVehicleStatusReportToRatingFragment(
                        args.reservationId
                    ),
                    failureDirections = VehicleStatusReportFragmentDirections.actionFragmentVehicleStatusReportToReservationConclusionFragment(
                        args.reservationId
                    ),
                    lifecycleCoroutineScope = this@VehicleStatusReportFragment.lifecycleScope
                )
            }

            // The shared CameraHandler flag stops a second camera from opening on a repeated tap.
            // Pictures returned on dismiss are converted back and merged into the summary.
            onClickItem = {
                if (!CameraHandler.isCameraOpened) {
                    CameraHandler.openCamera(
                        requireActivity() as AppCompatActivity,
                        cameraMedia = it.toCameraMedia(),
                        onDismiss = { cameraMedia ->
                            // Show the newly taken picture in the summary
                            vehicleStatusReportSummary.updateImage(cameraMedia.map { it.toSummaryItemInfo() })
                        }
                    )
                }
            }

            onLoading = {
                if (it) {
                    binding.loadingView.showProgress()
                } else {
                    binding.loadingView.hideProgress()
                }
            }
        }
    }

    private fun setPictures(list: List<CameraMedia>) {
        vehicleStatusReportSummary.updateImage(list.map { it.toSummaryItemInfo() })
    }

    /**
     * This list is rebuilt on every access. Reading it before onViewCreated throws, because
     * summaryInfo is lateinit.
     */
    val cameraMediaList: List<CameraMedia>
        get() = summaryInfo.imageItemList.map { it.toCameraMedia() }

    private fun closePanel() {
        shouldClosePanel = true
        MainActivity.EventNavigateBack().post()
    }

    /**
     * This mapping is the inverse of toCameraMedia. Only media and file differ in name, and all
     * other fields copy across directly.
     */
    private fun CameraMedia.toSummaryItemInfo() = SummaryItemInfo(
        id = id,
        title = title,
        subtitle = subtitle,
        hint = hint,
        file = media
    )

    private fun SummaryItemInfo.toCameraMedia(): CameraMedia {
        return CameraMedia(
            id = id,
            title = title,
            subtitle = subtitle,
            hint = hint,
            media = file
        )
    }

    /**
     * Runs on the main thread. It repeats the view-creation close check but does not return early.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReservationDataUpdated(@Suppress("UNUSED_PARAMETER") event: ReservationDataProvider.ReservationDataUpdateEvent) {
        allowCancelReservation?.let {
            if (!reservationDataProvider.hasActiveReservation() && it) {
                closePanel()
            }
        }
    }

    companion object {
        const val CAMERA_MEDIA_LIST_ARG = "cameraMediaList"

        /**
         * These are static, so every instance shares them. Whoever assigns last wins, and the
         * defaults do nothing.
         */
        var onSuccess: () -> Unit = {}

        var onFailure: (Boolean) -> Unit = {}
    }
}
