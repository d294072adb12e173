/*
 * Shows a vehicle status report summary: a list of captured images, a description field, and
 * submit and cancel buttons, all backed by a view model shared with the hosting activity. The
 * constructor and init block bind the layout, wire the click handlers and observe the view model's
 * report, image upload, end-reservation and image-count LiveData. Callers must pass a SummaryInfo
 * to init before the user submits or cancels; without it, both actions call onError. Submitting
 * sends the report first, and once a report id comes back the images are sent, with
 * onSubmitSuccessful fired when that upload succeeds.
 */
package com.sysarel.businesscomponents.vehiclestatusreport

import android.content.Context
import android.util.AttributeSet
import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.Observer
import com.sysarel.businesscomponents.R
import com.sysarel.businesscomponents.databinding.CameraImageSummaryItemBinding
import com.sysarel.businesscomponents.databinding.VehicleStatusReportSummaryBinding
import com.sysarel.businesscomponents.extension.loadFileAsImage
import com.sysarel.customcomponents.edittext.FleetEditText
import com.sysarel.customcomponents.extension.activity
import com.sysarel.customcomponents.extension.getDimension
import com.sysarel.customcomponents.extension.getDrawableFromResources
import com.sysarel.customcomponents.extension.getStringIdentifier
import com.sysarel.customcomponents.extension.hide
import com.sysarel.customcomponents.extension.setItemPadding
import com.sysarel.customcomponents.extension.setUp
import com.sysarel.customcomponents.extension.show
import com.sysarel.customcomponents.extension.showAlert
import com.sysarel.customcomponents.lifecycler.LifecycleOwnerView
import com.sysarel.fleetapi.common.ErrorHandler
import com.sysarel.fleetapi.extension.handleStatus

class VehicleStatusReportSummary : ConstraintLayout, LifecycleOwnerView {

    /**
     * Lazy, so the registry is created on first access with this view as its owner.
     */
    override val lifecycleRegistry: LifecycleRegistry by lazy { LifecycleRegistry(this) }

    companion object {
        private const val ERROR_MESSAGE_PREFIX = "error_message_network_"
    }

    /**
     * With the single-argument constructor this stays -1, so no non-negative image count matches
     * it and submit stays disabled until the caller sets it. XML inflation sets it from the
     * totalImages attribute instead.
     */
    var totalImages: Int = -1

    var onSubmitSuccessful: () -> Unit = {}

    var onClickItem: (SummaryItemInfo) -> Unit = {}

    var onSubmitCanceled: () -> Unit = {}

    var onError: () -> Unit = {}

    var onLoading: (Boolean) -> Unit = {}

    /**
     * The setter shows or hides the cancel button at once. Before the binding exists, only the
     * stored value changes.
     */
    var hasCancelButton: Boolean = true
        set(value) {
            field = value
            binding
                ?.vehicleStatusReportButtonCancel
                ?.apply { if (!field) hide() else show() }
        }

    /**
     * Property initializers run in declaration order before the init block below, so this is ready
     * when the list is set up.
     */
    private val itemSpace: Float = getDimension(R.dimen.recycler_view_item_space)

    private var summaryInfo: SummaryInfo? = null

    /**
     * Set to false as soon as a report or end-reservation request starts, so that later row taps
     * no longer reach onClickItem.
     */
    private var isItemClickable = true

    /**
     * Resolved lazily through the activity's viewModels delegate, so every view in the same
     * ComponentActivity shares one instance. If the activity is not a ComponentActivity, the cast
     * fails.
     */
    internal val viewModel: VehicleStatusReportViewModel by (activity as ComponentActivity).viewModels()

    internal var binding: VehicleStatusReportSummaryBinding? = null

    constructor(context: Context) : super(context)

    /**
     * Secondary constructor bodies run after the init block, so binding already exists when the
     * attributes touch the cancel button.
     */
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        setAttributes(attributeSet)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        onCreateCalled()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        onDestroyCalled()
    }

    init {
        inflate(context, R.layout.vehicle_status_report_summary, this)
        binding = VehicleStatusReportSummaryBinding.bind(this)
        binding
            ?.vehicleStatusReportList
            ?.setHasFixedSize(true)

        binding
            ?.vehicleStatusReportRoot
            ?.setOnClickListener { binding?.vehicleStatusReportEditText?.clearFocus() }

        binding
            ?.vehicleStatusReportButtonCancel
            ?.setOnClickListener { showEndReservationAlert() }

        binding
            ?.vehicleStatusReportButtonSubmit
            ?.setOnClickListener { sendReport() }

        // The placeholder is stored as real text. updateStatusButtonSubmit therefore treats text
        // equal to the placeholder as if nothing had been written.
        binding
            ?.vehicleStatusReportEditText?.text =
            context.getString(R.string.vehicle_status_report_summary_edit_text_placeholder)


        // On each edit, an empty field switches to the error state and submit availability is
        // rechecked against the latest image count.
        binding
            ?.vehicleStatusReportEditText
            ?.onTextChangedListener = { text ->
                binding
                    ?.vehicleStatusReportEditText
                    ?.state = (
                        if (text.isEmpty()) FleetEditText.State.ERROR
                        else FleetEditText.State.NORMAL
                    )
                viewModel.actualImageCount.value?.let { updateStatusButtonSubmit(it) }
            }

        // The layout editor has no activity to supply the view model, so observation is skipped
        // there.
        if (!isInEditMode) {
            with(viewModel) {
                reportLiveData.observe(
                    this@VehicleStatusReportSummary,
                    Observer {
                        // A report id from the server triggers the image upload for that report.
                        // Errors unlock the buttons and show the retry alert, and loading locks
                        // them.
                        it.handleStatus(
                            success = { report ->
                                report?.data?.damageReportId?.let { id -> sendImages(id, getValidImageList(imageItemList)) }
                            },
                            error = { error ->
                                setupButtonsLoading(false)
                                handleError(error)
                            },
                            loading = { setupButtonsLoading() }
                        )
                    }
                )
                // Only success and error are handled here. Success unlocks the buttons and tells
                // the caller that the whole submission is done.
                reportImagesLiveData.observe(
                    this@VehicleStatusReportSummary,
                    Observer {
                        it.handleStatus(
                            {
                                setupButtonsLoading(false)
                                onSubmitSuccessful()
                            },
                            { error ->
                                setupButtonsLoading(false)
                                handleError(error)
                            }
                        )
                    }
                )
                // Ending the reservation reports back through onSubmitCanceled or onError rather
                // than showing an alert.
                endReservationLiveData.observe(
                    this@VehicleStatusReportSummary,
                    Observer {
                        it.handleStatus(
                            {
                                setupButtonsLoading(false)
                                onSubmitCanceled()
                            },
                            {
                                setupButtonsLoading(false)
                                onError()
                            },
                            { setupButtonsLoading() }
                        )
                    }
                )
                // Each change in the number of captured images rechecks whether submit can be
                // enabled.
                actualImageCount.observe(
                    this@VehicleStatusReportSummary,
                    Observer { count -> updateStatusButtonSubmit(count) }
                )
            }
        }
    }

    /**
     * The image list is copied into the view model, and the adapter is built on that copy. Later
     * updates must therefore go through updateImage, not through the caller's original list.
     */
    fun init(info: SummaryInfo) {
        summaryInfo = info
        viewModel.imageItemList = info.imageItemList.toMutableList()
        setupRecyclerView()
    }

    /**
     * The whole list is refreshed because the view model may change any row.
     */
    fun updateImage(summaryItemInfo: SummaryItemInfo) {
        viewModel.updateImage(summaryItemInfo)
        binding?.vehicleStatusReportList?.adapter?.notifyDataSetChanged()
    }

    fun updateImage(summaryItemInfo: List<SummaryItemInfo>) {
        summaryItemInfo.forEach(viewModel::updateImage)
        binding?.vehicleStatusReportList?.adapter?.notifyDataSetChanged()
    }

    private fun setupRecyclerView() {
        binding?.vehicleStatusReportList?.setItemPadding(itemSpace)
        // Rows bind title, thumbnail and action icon. A tap first clears focus from the
        // description field, and only forwards the item while taps are still allowed.
        binding
            ?.vehicleStatusReportList
            ?.setUp(
                list = viewModel.imageItemList,
                layoutRes = { R.layout.camera_image_summary_item },
                bind = { item, _ ->
                    with(CameraImageSummaryItemBinding.bind(this)) {
                        imageListItemTitle.text = item.title
                        imageListItemThumbnail.loadFileAsImage(item.file)
                        // The edit icon is used only when the image file exists on disk. A missing
                        // or null file gets the camera icon.
                        val icon =
                            item.file?.let { file ->
                                if (file.exists()) R.drawable.icon_action_edit
                                else R.drawable.icon_detail_camera
                            } ?: R.drawable.icon_detail_camera
                        imageListItemActionButton.setImageDrawable(
                            this@setUp.context.getDrawableFromResources(icon)
                        )
                    }
                },
                itemClick = { _, position ->
                    binding?.vehicleStatusReportEditText?.clearFocus()
                    if (isItemClickable) onClickItem(viewModel.imageItemList[position])
                }
            )
    }

    /**
     * Defaults to true, so a bare call locks the UI. While loading, cancel is disabled to stop a
     * second request.
     */
    internal fun setupButtonsLoading(status: Boolean = true) {
        binding?.vehicleStatusReportButtonSubmit?.setLoading(status)
        binding?.vehicleStatusReportButtonCancel?.isEnabled = !status
    }

    // Submitting needs every image taken and a non-empty description.
    internal fun updateStatusButtonSubmit(count: Int) {
        // Example: with totalImages 4, a count of 3 keeps submit disabled whatever the text. A
        // count of 4 with "Scratch on door" enables it, but a count of 4 with only the placeholder
        // text does not.
        binding?.vehicleStatusReportButtonSubmit?.isEnabled =
            count == totalImages &&
            (binding?.vehicleStatusReportEditText?.text?.isNotEmpty() == true) &&
            binding?.vehicleStatusReportEditText?.text !=
            context.getString(R.string.vehicle_status_report_summary_edit_text_placeholder)
    }

    private fun setAttributes(attributeSet: AttributeSet) {
        with(context.theme.obtainStyledAttributes(attributeSet, R.styleable.VehicleStatusReportSummary, 0, 0)) {
            // Defaults to 0 when the attribute is absent.
            totalImages =
                getInt(R.styleable.VehicleStatusReportSummary_totalImages, 0)
            // Only the button visibility is applied here; the hasCancelButton property keeps its
            // own default.
            val hasCancel =
                getBoolean(R.styleable.VehicleStatusReportSummary_hasCancelButton, true)
            binding
                ?.vehicleStatusReportButtonCancel
                ?.apply { if (!hasCancel) hide() else show() }
        }
    }

    /**
     * Null description text is sent as an empty string. Without summary info, no request is made
     * and onError is called.
     */
    private fun sendReport() {
        summaryInfo
            ?.let {
                isItemClickable = false
                viewModel.sendReport(
                    it.userId,
                    it.vehicleId,
                    it.reservationId,
                    binding?.vehicleStatusReportEditText?.text ?: ""
                )
            } ?: onError()
    }

    /**
     * This is reached only from the confirmation alert's positive button.
     */
    internal fun endReservation() {
        summaryInfo
            ?.let {
                isItemClickable = false
                viewModel.endReservation(it.userId, it.reservationId, it.userPosition)
            } ?: onError()
    }

    /**
     * Continue ends the reservation, and the other button just dismisses the alert.
     */
    fun showEndReservationAlert() {
        showAlert(
            title = context.getString(R.string.vehicle_status_report_summary_alert_cancel_ride_title),
            message = context.getString(R.string.vehicle_status_report_summary_alert_cancel_ride_message),
            positiveButton = context.getString(R.string.vehicle_status_report_summary_alert_cancel_ride_continue) to { _ ->
                endReservation()
            },
            negativeButton = context.getString(R.string.vehicle_status_report_summary_alert_cancel_ride_cancel) to { _ -> }
        )
    }

    /**
     * A null error shows nothing. Otherwise the alert's retry button resends the whole report, not
     * just the failed part.
     */
    internal fun handleError(error: Any?) {
        error?.let { err ->
            val fleetError = ErrorHandler.handleResponse(
                err,
                context.getString(R.string.vehicle_status_report_summary_alert_upload_fail_title)
            )
            // The lookup name is the prefix plus the error code; for example, code 404 gives
            // "error_message_network_404". The server message is passed as the second argument.
            val errorMessage = context.getStringIdentifier("$ERROR_MESSAGE_PREFIX${fleetError.code ?: ""}", fleetError.message.orEmpty())
            showAlert(
                title = context.getString(R.string.vehicle_status_report_summary_alert_upload_fail_title),
                message = errorMessage,
                positiveButton = context.getString(R.string.vehicle_status_report_summary_alert_upload_fail_retry) to { _ ->
                    sendReport()
                },
                negativeButton = context.getString(R.string.vehicle_status_report_summary_alert_upload_fail_cancel) to { _ -> }
            )
        }
    }
}
