/*
 * Shows a bottom sheet listing the vehicle hardware actions enabled in its config, each as a row
 * that starts one view model request. Tapping a row records it as the current row, locks the whole
 * list and shows that row's spinner before the request is sent. The observer set up in
 * onCreateDialog ends the spinner on any result: success unlocks the list, while an error opens an
 * alert. Dismissing the alert unlocks the list and, after Continue, taps the stored row again to
 * retry.
 */
package com.sysarel.businesscomponents.bottomsheet

import android.app.Dialog
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.sysarel.businesscomponents.R
import com.sysarel.businesscomponents.databinding.HardwareActionListBinding
import com.sysarel.customcomponents.extension.getDrawableFromResources
import com.sysarel.customcomponents.extension.getStringIdentifier
import com.sysarel.customcomponents.extension.setUp
import com.sysarel.customcomponents.extension.showAlert
import com.sysarel.customcomponents.loadingview.LoadingListItem
import com.sysarel.fleetapi.common.ErrorHandler
import com.sysarel.fleetapi.extension.handleStatus
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class HardwareActionsBottomSheet(
    private val hardwareActionsConfig: HardwareActionsConfig,
    private val userId: Long,
    private val reservationId: Long
) : Hilt_HardwareActionsBottomSheet() {

    /**
     * For the fragment manager, which recreates a shown sheet (rotation, process restore) through
     * this constructor; that sheet closes in onCreate.
     */
    constructor() : this(HardwareActionsConfig(false, false, false, false, false), 0, 0)

    /**
     * Nullable because it is only assigned in onCreateView; every use goes through a safe call.
     */
    private var binding: HardwareActionListBinding? = null

    private val viewModel: HardwareActionsViewModel by viewModels()
    /**
     * Combined with an error code to name a string resource; code "timeout" gives the key
     * error_message_network_timeout.
     */
    private val errorMessagePrefix = "error_message_network_"

    /**
     * Shared lock for all rows: one request at a time. Set false when any action starts and set
     * true on success or when the error alert closes.
     */
    private var itemClickable = true

    // Set by the alert's Continue; the retry runs from onDismiss, after the list is unlocked.
    private var retryPending = false

    /**
     * Row whose request is in flight; the observer stops its spinner and a retry clicks it again.
     * Cancel clears it, so no later retry can reach it.
     */
    private var currentLoadingView: LoadingListItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the system: the config and the reservation are gone, so it closes before
        // its dialog and list are made.
        if (savedInstanceState != null) dismiss()
    }

    /**
     * The observer is registered here, so it exists before any row can be tapped in the view.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        setupViewModel()
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = requireActivity().layoutInflater.inflate(R.layout.hardware_action_list, null)
        binding = HardwareActionListBinding.bind(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val listView = binding?.hardwareActionList
        listView?.setHasFixedSize(true)
        setupList(hardwareActionsConfig, userId, reservationId)
        super.onViewCreated(view, savedInstanceState)
    }

    private fun setupViewModel() {
        // Each status update finishes the one request the list lock allows.
        viewModel.hardwareActionLiveData.observe(this) {
            it.handleStatus(
                {
                    currentLoadingView?.disableLoading()
                    // The list is unlocked on success only; on error it stays locked until the
                    // alert is dismissed.
                    itemClickable = true
                },
                { error ->
                    currentLoadingView?.disableLoading()
                    handleError(error)
                }
            )
        }
    }

    /**
     * The list starts empty when every config flag is false, as with the no-argument constructor.
     */
    fun setupList(hardwareActionsConfig: HardwareActionsConfig, userId: Long, reservationId: Long) {
        val listItems = getHardwareActions(hardwareActionsConfig, userId, reservationId)
        binding?.hardwareActionList?.setUp(
            listItems,
            { LoadingListItem(it.context) },
            { action, position ->
                (this as LoadingListItem).bind(action, position == listItems.lastIndex)
            },
            { itemView, _ ->
                if (itemClickable) {
                    // Taps while a request runs are dropped, not queued.
                    onClick(itemView as LoadingListItem)
                }
            }
        )
    }

    /**
     * Rows are always in this order, each only if its flag is set. With honk and tailbox enabled,
     * the list is honk at index 0 and tailbox at index 1.
     */
    private fun getHardwareActions(hardwareActionsConfig: HardwareActionsConfig, userId: Long, reservationId: Long): List<HardwareAction> {
        val list = mutableListOf<HardwareAction>()
        // Each handler stores the row, locks the list and starts the spinner before calling the
        // view model. This way, a fast result finds currentLoadingView set and the list already
        // locked.
        if (hardwareActionsConfig.honkEnabled) {
            list.add(
                HardwareAction(
                    drawable = activity?.getDrawableFromResources(R.drawable.icon_detail_volume),
                    title = getString(R.string.hardware_action_honk_caption),
                    accessibilityID = activity?.getString(R.string.hardwareActionsSheetButtonHonk)
                ) {
                    currentLoadingView = it
                    itemClickable = false
                    it.enableLoading()
                    // Honk sends only the reservation ID; the other actions also send the user ID.
                    viewModel.greet(reservationId)
                }
            )
        }
        if (hardwareActionsConfig.centralLockEnabled) {
            list.add(
                HardwareAction(
                    drawable = activity?.getDrawableFromResources(R.drawable.icon_detail_central_lock),
                    title = getString(R.string.hardware_action_central_lock_caption),
                    accessibilityID = activity?.getString(R.string.hardwareActionsSheetButtonCentralLock)
                ) {
                    currentLoadingView = it
                    itemClickable = false
                    it.enableLoading()
                    viewModel.disableCentralLock(userId, reservationId)
                }
            )
        }
        if (hardwareActionsConfig.cableLockEnabled) {
            list.add(
                HardwareAction(
                    drawable = activity?.getDrawableFromResources(R.drawable.icon_detail_lock_open),
                    title = getString(R.string.hardware_action_cable_lock_caption),
                    accessibilityID = activity?.getString(R.string.hardwareActionsSheetButtonCableLock)
                ) {
                    currentLoadingView = it
                    itemClickable = false
                    it.enableLoading()
                    viewModel.openCableLock(userId, reservationId)
                }
            )
        }
        if (hardwareActionsConfig.saddleCompartmentEnabled) {
            list.add(
                HardwareAction(
                    drawable = activity?.getDrawableFromResources(R.drawable.icon_detail_saddle),
                    title = getString(R.string.hardware_action_saddle_compartment_caption),
                    accessibilityID = activity?.getString(R.string.hardwareActionsSheetButtonSaddleCompartment)
                ) {
                    currentLoadingView = it
                    itemClickable = false
                    it.enableLoading()
                    viewModel.openSaddleCompartment(userId, reservationId)
                }
            )
        }
        if (hardwareActionsConfig.tailboxEnabled) {
            list.add(
                HardwareAction(
                    drawable = activity?.getDrawableFromResources(R.drawable.icon_detail_tailbox),
                    title = getString(R.string.hardware_action_tailbox_caption),
                    accessibilityID = activity?.getString(R.string.hardwareActionsSheetButtonTailbox)
                ) {
                    currentLoadingView = it
                    itemClickable = false
                    it.enableLoading()
                    viewModel.openTailbox(userId, reservationId)
                }
            )
        }
        return list
    }

    /**
     * A null error returns without an alert, so the list remains locked and the spinner stays off.
     */
    internal fun handleError(error: Any?) {
        error?.run {
            val genericError = getString(R.string.error_message_network_unknown)
            // genericError is given to ErrorHandler as a fallback for responses it cannot read.
            val fleetApiError = ErrorHandler.handleResponse(this, genericError)

            // With no code the key is the bare prefix. The API message, or else the generic text,
            // is passed as the second argument.
            val localizedErrorMessage = requireContext().getStringIdentifier(
                errorMessagePrefix + (fleetApiError.code ?: ""),
                fleetApiError.message ?: genericError
            )
            view?.showAlert(message = localizedErrorMessage,
                title = getString(R.string.hardware_action_alert_title),
                positiveButton = getString(R.string.hardware_action_alert_continue) to { _ ->
                    // onDismiss runs after this callback and unlocks the list; the retry is
                    // clicked there, so the action locks the list again for its whole request.
                    retryPending = true
                },
                negativeButton = getString(R.string.hardware_action_alert_cancel) to {
                    // Cancel forgets the row, so the dismiss listener has nothing to retry.
                    currentLoadingView = null
                },
                onDismissListener = {
                    itemClickable = true
                    if (retryPending) {
                        retryPending = false
                        // Goes through the list's click handler above. Since itemClickable was
                        // just set true, the row's action runs again and relocks the list.
                        currentLoadingView?.performClick()
                    }
                }
            )
        }
    }

    /**
     * One row of the sheet. onClick receives the row's view so the action can show loading on it;
     * the default does nothing.
     */
    data class HardwareAction(
        val drawable: Drawable?,
        val title: String,
        val accessibilityID: String?,
        val onClick: (LoadingListItem) -> Unit = {}
    )
}
