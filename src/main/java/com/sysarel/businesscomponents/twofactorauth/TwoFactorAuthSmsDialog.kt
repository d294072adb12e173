/*
 * Runs a quick-rental or open-vehicle reservation request that may need an SMS one-time code, and
 * keeps its dialog invisible until the view model reports that two-factor authentication is
 * required. onCreateView starts SMS user consent, registers the view model's receiver and sends
 * the first request. From then on the view model's LiveData drive everything: a consent intent
 * opens the system prompt whose result is pasted into the OTP view, typing the last digit resends
 * the request with that pin, and success, error or an invalid code either update the OTP view or
 * close the dialog through the callbacks given to openVehicle. A resend timer switches the "send
 * new code" text between a countdown and a link, and onDismiss unregisters the receiver.
 */
package com.sysarel.businesscomponents.twofactorauth

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.auth.api.phone.SmsRetrieverClient
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.sysarel.businesscomponents.R
import com.sysarel.businesscomponents.databinding.DialogTwoFactorAuthenticationBinding
import com.sysarel.businesscomponents.extension.millisecondsToMinuteSeconds
import com.sysarel.businesscomponents.extension.numberfyInARow
import com.sysarel.businesscomponents.util.FleetFormat
import com.sysarel.customcomponents.extension.formatFleetPattern
import com.sysarel.customcomponents.extension.hide
import com.sysarel.customcomponents.extension.show
import com.sysarel.customcomponents.extension.showKeyboard
import com.sysarel.customcomponents.extension.showNotificationBanner
import com.sysarel.customcomponents.notificationbanner.FleetBanner
import com.sysarel.fleetapi.common.ErrorHandler
import com.sysarel.fleetapi.common.FleetError
import com.sysarel.fleetapi.extension.handleStatus
import com.sysarel.fleetapi.model.Reservation
import com.sysarel.fleetapi.model.ReservationRequestBody
import dagger.hilt.android.AndroidEntryPoint

/**
 * Must be built with the two-argument constructor and shown through openVehicle, so the callbacks
 * are in place before onCreateView sends the request.
 */
@AndroidEntryPoint
class TwoFactorAuthSmsDialog(
        private val phoneNumber: String,
        private val reservationType: ReservationType
) : Hilt_TwoFactorAuthSmsDialog() {

    /**
     * For the fragment manager, which recreates a shown dialog (rotation, process restore) through
     * this constructor; that dialog closes in onCreate, before any request.
     */
    constructor() : this("", ReservationType.QuickRental(ReservationRequestBody()))

    /**
     * The same request object is reused for every attempt; setupView writes the typed pin into it
     * before each retry.
     */
    sealed class ReservationType(open val request: ReservationRequestBody) {
        data class QuickRental(override val request: ReservationRequestBody) : ReservationType(request)

        // Carries the ids needed by viewModel.openVehicle and requestNewCode; only this type can
        // ask for a new code.
        data class OpenVehicle(val reservationId: Long,
                               val userId: Long,
                               override val request: ReservationRequestBody)
            : ReservationType(request)
    }

    companion object {
        /**
         * Ties the consent intent started in setupViewModel to the result handled in
         * onActivityResult.
         */
        private const val SMS_CONSENT_REQUEST = 2
        /**
         * Marker wrapped around values inserted into resource strings before formatFleetPattern is
         * applied to them.
         */
        private const val BOLD_TAG = "*"
        /**
         * Placeholders in the description and timer strings, replaced by the formatted phone
         * number and the remaining time.
         */
        private const val REPLACEMENT_SMS_TAG = "[SMS]"
        private const val REPLACEMENT_INTERVAL_TAG = "[INTERVAL]"
    }

    private val viewModel by viewModels<TwoFactorAuthSmsViewModel>()

    /**
     * Exists only once onCreateView has run; every use goes through a safe call, so late callbacks
     * do nothing.
     */
    private var dialogViewBinding: DialogTwoFactorAuthenticationBinding? = null

    /**
     * No-ops until openVehicle replaces them; a dialog shown any other way reports no result.
     */
    private var success: (Reservation) -> Unit = {}
    private var failure: (FleetError) -> Unit = {}
    /**
     * Public so callers can set it directly; both the system cancel listener and the back button
     * invoke it.
     */
    var onCancel: () -> Unit = {}

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == SMS_CONSENT_REQUEST) {
            // A declined prompt or missing data leaves the OTP view untouched.
            if (resultCode == Activity.RESULT_OK && data != null) {
                //The result carries the whole SMS text; the code digits are extracted from it
                val message = data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
                // The digit count comes from the OTP view, for example 4 for four cells, or 0 once
                // the binding is gone.
                val formattedMessage = message
                        ?.numberfyInARow(dialogViewBinding?.otpView?.numberOfElements ?: 0)
                formattedMessage?.let {
                    dialogViewBinding?.otpView?.pasteToEditText(it)
                }
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Pairs with the registerReceiver call in onCreateView.
        requireActivity().unregisterReceiver(viewModel.smsReceiver)
    }

    fun openVehicle(fragmentManager: FragmentManager,
                    success: ((Reservation) -> Unit),
                    failure: ((FleetError) -> Unit)) {
        this.success = success
        this.failure = failure
        // Shown with no tag; onCreateView then sends the first request, whose outcome reaches the
        // callbacks set just above.
        show(fragmentManager, null)
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        val view = requireActivity().layoutInflater
                .inflate(R.layout.dialog_two_factor_authentication, container, false)
        dialogViewBinding = DialogTwoFactorAuthenticationBinding.bind(view)

        requireDialog().window?.attributes?.windowAnimations = R.style.DialogAnimation
        // Hidden while the first request runs; only the TwoFactorAuth state makes it visible, so a
        // request that succeeds without a code never shows the dialog.
        requireDialog().window?.decorView?.hide()
        // System cancels report through onCancel; the back key is routed separately in
        // onCreateDialog.
        requireDialog().setOnCancelListener {
            onCancel()
        }

        val client: SmsRetrieverClient = SmsRetriever.getClient(requireActivity())
        // A null sender accepts an SMS from any number; the receiver registered next listens for
        // SMS_RETRIEVED_ACTION, and receiverLiveData supplies the consent intent that
        // setupViewModel starts.
        client.startSmsUserConsent(null)
        requireActivity().registerReceiver(viewModel.smsReceiver,
                IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
        )

        // Views and observers are set up before the request so its first state emission is
        // handled.
        setupView()
        setupViewModel()
        requestReservationOpenVehicle()

        return view
    }

    private fun requestReservationOpenVehicle() {
        // Runs once from onCreateView without a pin, then again from lastDigitTyped with the typed
        // pin.
        when (val type = reservationType) {
            is ReservationType.OpenVehicle -> {
                viewModel.openVehicle(type.userId, type.reservationId, type.request)
            }
            is ReservationType.QuickRental -> {
                viewModel.quickRental(type.request)
            }
        }
    }

    private fun setupViewModel() {
        // The observers use the fragment itself as lifecycle owner, not the view's lifecycle.
        viewModel.receiverLiveData.observe(this) { receiver ->
            receiver?.let { startActivityForResult(it, SMS_CONSENT_REQUEST) }
        }
        viewModel.stateLiveData.observe(this) { state ->
            when (state) {
                is TwoFactorAuthSmsViewModel.State.Success -> {
                        // The confirmed state is shown only when the success followed a code and
                        // the config flag is on; closing then waits for delayLiveData, otherwise
                        // it happens at once.
                        if (state.otp && context?.resources?.getBoolean(R.bool.config_reservation_2fa_enabled) == true) {
                        dialogViewBinding?.otpView?.setResponse(true)
                        viewModel.delay()
                        // Registered inside the state observer, so every such success adds one
                        // more observer.
                        viewModel.delayLiveData.observe(this) {
                            success(state.response!!)
                            dismiss()
                        }
                    } else {
                        success(state.response!!)
                        dismiss()
                    }
                }
                is TwoFactorAuthSmsViewModel.State.Error -> {
                    failure(state.response)
                    dismiss()
                }
                is TwoFactorAuthSmsViewModel.State.InvalidCode -> {
                    // The dialog stays open: the OTP view shows the fail text and the keyboard
                    // reopens for another try.
                    dialogViewBinding?.otpView?.setResponse(false)
                    requireActivity().showKeyboard()
                }
                is TwoFactorAuthSmsViewModel.State.TwoFactorAuth -> {
                    requireDialog().window?.decorView?.show()
                    viewModel.startTimer()
                }
            }
        }
        viewModel.requestCodeLiveData.observe(this) {
            // Reports the outcome of requestNewCode in a banner anchored to the dialog's content
            // view and window, so it appears above the dialog.
            it.handleStatus(
                    success = {
                        requireActivity().showNotificationBanner(
                                anchorView = requireDialog().window?.decorView?.findViewById<ViewGroup>(android.R.id.content) as ViewGroup,
                                title = resources.getString(R.string.notification_banner_success_title),
                                message = resources.getString(R.string.notification_banner_success_subtitle),
                                window = requireDialog().window
                        )
                    },
                    error = {
                        val errorMessageDefault = resources.getString(R.string.error_message_network_unknown)
                        val errorMessage = ErrorHandler.handleResponse(it ?: Any(), errorMessageDefault)
                        requireActivity().showNotificationBanner(
                                anchorView = requireDialog().window?.decorView?.findViewById<ViewGroup>(android.R.id.content) as ViewGroup,
                                title = errorMessage.error ?: resources.getString(R.string.alert_error_title),
                                message = errorMessage.message.orEmpty(),
                                type = FleetBanner.BannerType.Error,
                                window = requireDialog().window
                        )
                    }
            )
        }
        viewModel.timerLiveData.observe(this) {
            // Loading fires while the countdown runs; success fires when it ends and turns the
            // text into a resend link.
            it.handleStatus(
                    success = {
                        dialogViewBinding?.sendNewCodeText?.let {
                            val text = resources.getString(R.string.two_factor_authentication_no_code)
                            it.text = text.formatFleetPattern()
                        }
                        dialogViewBinding?.sendNewCodeText?.setOnClickListener {
                            val reservationType = this.reservationType
                            // For QuickRental a tap only resets the OTP view's title, since no
                            // reservation id exists to resend for.
                            if (reservationType is ReservationType.OpenVehicle) {
                                viewModel.requestNewCode(reservationType.reservationId)
                            }
                            dialogViewBinding?.otpView?.setNeutralTitle()
                        }
                    },
                    loading = {
                        dialogViewBinding?.sendNewCodeText?.show()
                        val stringTimerTextBody = resources.getString(R.string.two_factor_authentication_resend_code_timer_label)
                        val formattedTimerTextBody = stringTimerTextBody.replace(
                                REPLACEMENT_INTERVAL_TAG,
                                BOLD_TAG + it.data?.millisecondsToMinuteSeconds() + BOLD_TAG
                        )
                        dialogViewBinding?.sendNewCodeText?.text = formattedTimerTextBody.formatFleetPattern()
                        dialogViewBinding?.sendNewCodeText?.setOnClickListener { }
                    }
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The style is set before super.onCreate so it applies to the dialog built in
        // onCreateDialog.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_DeviceDefault_Light_NoActionBar)
        super.onCreate(savedInstanceState)
        // Recreated by the system: the reservation and callbacks are gone, so it closes; the
        // removal runs before the view, the receiver and the first request are made.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : Dialog(requireContext(), theme) {
            override fun onBackPressed() {
                // Back behaves like the back button, running onCancel and dismiss; with no
                // binding, back does nothing.
                dialogViewBinding?.backButton?.performClick()
            }
        }
    }

    private fun setupView() {
        dialogViewBinding?.otpView?.successText = getString(R.string.two_factor_authentication_code_confirmed)
        dialogViewBinding?.otpView?.failText = getString(R.string.two_factor_authentication_invalid_code)
        dialogViewBinding?.otpView?.neutralText = getString(
            R.string.two_factor_authentication_enter_code_label
        )
        // Filling the last cell writes the pin into the shared request and resends it; the answer
        // arrives as a new stateLiveData emission.
        dialogViewBinding?.otpView?.lastDigitTyped = {
            reservationType.request.pin = dialogViewBinding?.otpView?.getText()
            requestReservationOpenVehicle()
        }
        dialogViewBinding?.titleText?.text = getString(
                R.string.two_factor_authentication_title
        )
        dialogViewBinding?.backButton?.setOnClickListener {
            onCancel()
            dismiss()
        }
        // Stays hidden until the timer's first loading emission shows it.
        dialogViewBinding?.sendNewCodeText?.hide()

        val bodyText = resources.getString(R.string.two_factor_authentication_description_sms)
        // The phone number, formatted by FleetFormat and wrapped in BOLD_TAG, replaces the [SMS]
        // placeholder.
        val formattedBodyText = bodyText.replace(
                REPLACEMENT_SMS_TAG,
                BOLD_TAG + FleetFormat.formatPhoneNumber(phoneNumber) + BOLD_TAG
        )
        dialogViewBinding?.descriptionText?.text = formattedBodyText.formatFleetPattern()
    }
}
