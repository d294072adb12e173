/*
 * Lets the user open a vehicle either by scanning a QR code or by typing its numeric id. The
 * camera passes decoded text to processBarcode, which extracts an id and hands it to gotoCar; the
 * manual button does the same with the typed digits. gotoCar fetches the vehicle, and
 * handleVehicleFetch then either returns to the previous screen and posts the vehicle for display,
 * or shows an error alert. The input mode, the torch state and two guard flags are shared by these
 * callbacks, and setInputMode keeps the cut-out, the buttons and the keyboard in step with the
 * current mode.
 */
package app.fragment.qrscanner

import android.content.DialogInterface
import android.os.Bundle
import android.view.View

import androidx.annotation.StringRes

import app.MainActivity
import app.R
import app.cardview.CardFragment
import app.controller.vehicle.VehicleController
import app.databinding.FragmentQrReaderBinding
import app.topbar.TopBarView
import app.tracking.TraceableScreen
import app.util.Util
import app.util.camera.CameraX
import app.vehicle.VehicleBase
import app.vehicle.dto.VehicleDTO
import app.view.WidgetInputOneLine

import com.sysarel.businesscomponents.extension.qrCodeValidation
import com.sysarel.customcomponents.dialog.PictureDialog
import com.sysarel.customcomponents.extension.activity
import com.sysarel.customcomponents.extension.getDrawableFromResources
import com.sysarel.customcomponents.extension.hide
import com.sysarel.customcomponents.extension.show
import com.sysarel.customcomponents.extension.showAlert

import dagger.hilt.android.AndroidEntryPoint

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

@AndroidEntryPoint
class QrReaderFragment : Hilt_QrReaderFragment(R.layout.fragment_qr_reader) {
    @Inject
    lateinit var vehicleController: VehicleController

    companion object {
        /**
         * Passed to setPlaceholder for the vehicle id field so that it shows no placeholder.
         */
        private const val NO_PLACEHOLDER = 0
    }

    /**
     * NONE is only the starting value, so the first setInputMode(SCAN) in onViewCreated is not
     * skipped by that method's same-mode early return.
     */
    private enum class InputMode {
        NONE,
        SCAN,
        MANUAL
    }

    // Views
    private var binding: FragmentQrReaderBinding? = null

    // Utils
    private var cameraX: CameraX? = null
    /**
     * Holds vehicle lookups and is cleared only in onDestroy, so a fetch started before the view
     * is recreated can still finish.
     */
    private val disposables = CompositeDisposable()
    private val viewDisposables = CompositeDisposable()

    // State
    private var inputMode: InputMode = InputMode.NONE
    private var isTorchEnabled = false
    /**
     * Set when a barcode is taken for processing, and while it is set every further camera result
     * is dropped. It is cleared when an error alert is dismissed or when an available vehicle is
     * opened.
     */
    private var isProcessingQRCode = false
    /**
     * Nothing here clears it, so once a vehicle has been opened, a later available-vehicle result
     * cannot call back() or post the event a second time.
     */
    private var isOpeningVehicle = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        analytics.trackScreen("QR Scanner")
        trackingManager.trackUiScreen(TraceableScreen.ScreenIdentifier.QR_READER)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val context = requireContext()
        setupToolbar()

        FragmentQrReaderBinding.bind(view).apply {
            // Setup widget properties
            val vehicleIdInput = view.findViewById<WidgetInputOneLine>(R.id.qrReaderInputVehicle)
            // Init CameraX usecases
            cameraX = CameraX(
                qrReaderPreview.activity,
                qrReaderPreview,
                CameraX.UseCase.SCAN
            ).apply {
                // Each decoded camera result is routed to processBarcode.
                onBarcode = ::processBarcode
            }

            // Setup preview window
            qrReaderPreview.setOnClickListener {
                // Dropping focus from the id field fires its focus listener, which switches back
                // to scan mode.
                vehicleIdInput.clearFocus()
            }

            // Setup QR scanner
            setInputMode(InputMode.SCAN)

            // Setup vehicle id input
            vehicleIdInput.onFocusChangeListener =
                View.OnFocusChangeListener { _, hasFocus ->
                    // Update the input mode based on field's focus
                    setInputMode(
                        if (hasFocus)
                            InputMode.MANUAL
                        else
                            InputMode.SCAN
                    )
                }
            // The field accepts number or QR style input and shows a search icon.
            vehicleIdInput.setMode(WidgetInputOneLine.InputMode.NUMBER_QR)
            vehicleIdInput.setIcon(R.drawable.icon_action_search_primary)
            vehicleIdInput.setPlaceholder(NO_PLACEHOLDER)

            // Setup torch button
            enableTorch(isTorchEnabled)
            // The new state is the negation of the stored flag, so each press flips whatever state
            // was last requested.
            qrReaderButtonTorch.setOnClickListener {
                enableTorch(!isTorchEnabled)
            }

            // Setup info button
            qrReaderButtonInfo.setOnClickListener {
                // Opens a picture dialog with the QR help image and a dismiss button, attached to
                // the child fragment manager.
                PictureDialog()
                    .apply {
                        image = context.getDrawableFromResources(R.drawable.image_qr_info)
                        buttonText = context.getString(R.string.qr_reader_help_button_dismiss)
                        show(this@QrReaderFragment.childFragmentManager, null)
                    }
            }

            // Setup manual button
            qrReaderButtonManual.setOnClickListener {
                // If the manual input is active and the user presses this button
                // it should be interpreted as enter button, otherwise we can
                // switch to the manual input state
                if (inputMode == InputMode.MANUAL) {
                    // An empty or non-numeric input shorter than 10 characters makes parseInt
                    // throw; that error is only logged and no alert is shown.
                    try {
                        val input = vehicleIdInput.getInput()
                        // Only inputs shorter than 10 characters are parsed as a vehicle id,
                        // longer ones are rejected with an error message
                        var vehicleId: Int? = null
                        // For example, "12345" parses to 12345 and opens that vehicle, while
                        // "1234567890" has length 10, leaves vehicleId null and shows the too-long
                        // alert.
                        if (input.length < 10) {
                            vehicleId = Integer.parseInt(input)
                        }

                        if (vehicleId != null) {
                            // If the input was correct and carId fetched from user input, let's go for it
                            gotoCar(vehicleId)
                        } else {
                            // If the input was not accepted we show an error message
                            view.showAlert(
                                context.getString(R.string.alert_error_title),
                                context.getString(
                                    R.string.qr_reader_alert_input_too_long
                                ),
                                context.getString(R.string.alert_error_button_dismiss) to { _: DialogInterface -> }
                            )
                        }
                    } catch (e: NumberFormatException) {
                        log.error(e)
                    }
                } else {
                    // The first press only switches to manual entry; a second press in manual mode
                    // submits the input.
                    setInputMode(InputMode.MANUAL)
                }
            }

            // On first creation binding is still null before this line, so the setInputMode and
            // enableTorch calls made above change only state and the camera, not these views.
            this@QrReaderFragment.binding = this
            // The subscription is kept in viewDisposables, so it lives only as long as this view.
            viewDisposables.add(
                MainActivity.KEYBOARD_VISIBILITY
                    .subscribe { eventType ->
                        // Switch input mode based on the keyboard appears or disappears
                        setInputMode(
                            if (eventType == MainActivity.KeyboardEventType.APPEARED)
                                InputMode.MANUAL
                            else
                                InputMode.SCAN
                        )
                    }
            )
            // Applies the padding provided by the base panel fragment to this layout.
            addPadding()
        }
    }

    /**
     * Turns a decoded barcode into a vehicle id and opens that vehicle. Every failure path shows
     * the wrong-code alert, whose dismissal re-enables scanning.
     */
    private fun processBarcode(barcodeValue: String?) {
        if (isProcessingQRCode) return
        isProcessingQRCode = true

        // Empty camera results still set the guard, so scanning pauses until the alert is
        // dismissed.
        if (barcodeValue.isNullOrEmpty()) {
            showMessage(R.string.error_message_wrong_qr_code)
        } else {
            // A colon is appended to the home-page scheme, so a value shaped like "<scheme>:42"
            // yields "42" when that prefix is cut off.
            val wscScheme = getString(R.string.url_home_page_scheme) + ":"
            val appScheme = getString(R.string.blueduck_url_scheme)
            val htmlScheme = getString(R.string.blueduck_qr_code_url)
            val vehicleId: String = if (barcodeValue.startsWith(wscScheme)) {
                // When the QR code contains the URL directly
                barcodeValue.substring(wscScheme.length)
            } else {
                // All other forms go to qrCodeValidation with the three schemes; a null result
                // becomes an empty id and leads to the wrong-code alert.
                barcodeValue.qrCodeValidation(
                    wscScheme,
                    appScheme,
                    htmlScheme
                ) ?: ""
            }

            if (vehicleId.isNotEmpty()) {
                // toInt throws for text that is not digits or does not fit in an Int, and any such
                // exception shows the wrong-code alert.
                try {
                    gotoCar(vehicleId.toInt())
                } catch (e: Exception) {
                    showMessage(R.string.error_message_wrong_qr_code)
                }
            } else {
                showMessage(R.string.error_message_wrong_qr_code)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // The torch is switched off on every pause, and enableTorch also resets the button's look.
        enableTorch(false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels the keyboard subscription; it is subscribed again in onViewCreated.
        viewDisposables.clear()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels any pending vehicle lookup.
        disposables.clear()
    }

    /**
     * Styles the main top bar with the logo, clickable buttons and a back button on the left; if
     * no bar is returned, nothing is changed.
     */
    private fun setupToolbar() {
        toolbarAccessor
            .getTopbar(TopBarView.TopbarAccessor.Place.MAIN)
            ?.apply {
                setLogoEnabled(true)
                setTopbarButtonsClickable(true)
                setBarStyle(TopBarView.BarStyle.SECONDARY)
                setButtonLeft(TopBarView.ButtonType.BACK)
                setButtonRight(TopBarView.ButtonType.NONE)
            }
    }

    /**
     * Stores the requested state, applies it to the camera if one exists, and swaps the button's
     * background and icon between the filled-on and rim-off looks. Each view update is skipped
     * while binding is null.
     */
    private fun enableTorch(enabled: Boolean) {
        isTorchEnabled = enabled

        cameraX?.isTorchEnabled = enabled
        if (enabled) {
            binding?.qrReaderButtonTorchBackground?.setBackgroundResource(
                R.drawable.background_button_circle_full
            )
            binding?.qrReaderButtonTorch?.setImageResource(
                R.drawable.icon_action_camera_torch_on_secondary
            )
        } else {
            binding?.qrReaderButtonTorchBackground?.setBackgroundResource(
                R.drawable.background_button_circle_rim
            )
            binding?.qrReaderButtonTorch?.setImageResource(
                R.drawable.icon_action_camera_torch_off_secondary
            )
        }
    }

    /**
     * Does nothing if the mode is unchanged. This early return is what stops the focus and
     * keyboard listeners, which call back into this method, from looping.
     */
    private fun setInputMode(mode: InputMode) {
        if (mode == inputMode) return

        val context = requireContext()
        val view = requireView()

        // The mode is stored before the views change, so the requestFocus and showKeyboard below,
        // which fire those listeners with MANUAL again, hit the early return.
        inputMode = mode
        when (mode) {
            // Manual mode hides the scan cut-out and the help button, shows the manual hint,
            // focuses the id field, relabels the manual button as enter, and opens the keyboard.
            InputMode.MANUAL -> {
                binding?.qrReaderCutOut?.hide()
                binding?.qrReaderButtonInfo?.hide()
                binding?.qrReaderInfoManual?.show()
                view.findViewById<View>(R.id.qrReaderInputVehicle).requestFocus()
                binding?.qrReaderButtonManual?.text =
                    context.getString(R.string.qr_reader_manual_input_button_enter)
                Util.showKeyboard(
                    getActivity(),
                    view,
                    log,
                )
            }
            else -> {
                binding?.qrReaderCutOut?.show()
                binding?.qrReaderButtonInfo?.show()
                binding?.qrReaderInfoManual?.hide()
                binding?.qrReaderButtonManual?.text =
                    context.getString(R.string.qr_reader_button_manual_input)
                // Scan mode restores the scan views, relabels the button for manual input, and
                // closes the keyboard.
                Util.hideKeyboard(
                    getActivity(),
                    binding?.root
                )
            }
        }
    }

    /**
     * Shows the loading indicator, then fetches the vehicle by its id widened to Long. A result
     * goes to handleVehicleFetch and an error goes to the not-found alert. The subscription is
     * stored so that onDestroy cancels it.
     */
    private fun gotoCar(carId: Int) {
        setLoadingIndicatorEnabled(true)
        disposables.add(
            vehicleController.getVehicleById(carId.toLong())
                .subscribe(
                    { vehicle ->
                        // Successful call
                        handleVehicleFetch(vehicle)
                    },
                    { throwable ->
                        // Fail
                        log.error(throwable.toString(), throwable)
                        handleVehicleFetchError()
                    }
                )
        )
    }

    /**
     * Does nothing when binding is null.
     */
    private fun setLoadingIndicatorEnabled(enabled: Boolean) {
        binding?.qrReaderLoading?.let {
            if (enabled) it.show() else it.hide()
        }
    }

    /**
     * Shows the not-found alert and hides the loading indicator.
     */
    private fun handleVehicleFetchError() {
        showMessage(R.string.error_message_car_not_found)
        setLoadingIndicatorEnabled(false)
    }

    /**
     * A null vehicle object counts as not found. An available vehicle closes this screen with
     * back() and posts an event so the card view shows it. An unavailable one gets one of two
     * alerts, depending on whether it is non-reservable. The loading indicator is hidden in every
     * non-null case.
     */
    private fun handleVehicleFetch(vehicle: VehicleBase) {
        if (vehicle.isNull()) {
            handleVehicleFetchError()
        } else {
            if (vehicle.isAvailable()) {
                // If the state is available, we need to move to the vehicle view to allow renting the vehicle
                if (!isOpeningVehicle) {
                    isOpeningVehicle = true
                    // Go back from qr code reader and show the found vehicle
                    back()
                    CardFragment.EventShowVehicle(vehicle).post()
                    isProcessingQRCode = false
                }
            } else {
                // Verify possible reservation state of the vehicle with ui alerts
                if (vehicle.getReservationState() == VehicleDTO.ReservationState.RESERVATION_STATE_NOT_RESERVABLE) {
                    showMessage(R.string.error_message_vehicle_became_unavailable)
                } else {
                    showMessage(R.string.error_message_car_not_available)
                }
            }
            setLoadingIndicatorEnabled(false)
        }
    }

    /**
     * Shows an error alert. Dismissing it clears isProcessingQRCode, and that is what lets the
     * camera deliver another code after a failure.
     */
    private fun showMessage(@StringRes message: Int) {
        val context = requireContext()
        val view = requireView()
        view.showAlert(
            context.getString(R.string.alert_error_title),
            context.getString(message),
            context.getString(R.string.alert_error_button_dismiss) to { _: DialogInterface -> isProcessingQRCode = false }
        )
    }
}
