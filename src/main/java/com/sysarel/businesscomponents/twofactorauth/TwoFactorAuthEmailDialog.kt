/*
 * A full-screen dialog for a login that may need an e-mailed one-time code. It starts a login as
 * soon as its view exists and keeps its window hidden until the view model asks for a code. show()
 * adds the fragment and then observes the view model's state. Each state either fills in the code
 * screen, marks the typed code right or wrong, shows a banner for a resent code, or ends the
 * dialog through the success, failure or cancel callbacks. A typed code goes back through
 * viewModel.login(code).
 */
package com.sysarel.businesscomponents.twofactorauth

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.sysarel.businesscomponents.R
import com.sysarel.businesscomponents.databinding.DialogTwoFactorAuthenticationBinding
import com.sysarel.businesscomponents.twofactorauth.TwoFactorAuthEmailViewModel.State
import com.sysarel.customcomponents.extension.colorRes
import com.sysarel.customcomponents.extension.formatFleetPattern
import com.sysarel.customcomponents.extension.hide
import com.sysarel.customcomponents.extension.hideKeyboard
import com.sysarel.customcomponents.extension.show
import com.sysarel.customcomponents.extension.showKeyboard
import com.sysarel.customcomponents.extension.showNotificationBanner
import com.sysarel.customcomponents.extension.setCustomStatusBarColor
import com.sysarel.customcomponents.infodialog.InfoDialog
import com.sysarel.fleetapi.common.ErrorHandler
import com.sysarel.fleetapi.common.FleetError
import com.sysarel.fleetapi.model.UserAuth
import dagger.hilt.android.AndroidEntryPoint

/**
 * Holds the e-mail shown in the description. The outcome is reported through the lambdas given to
 * show() and through cancelCallback, not through a return value.
 */
@AndroidEntryPoint
class TwoFactorAuthEmailDialog(private val email: String) :
    Hilt_TwoFactorAuthEmailDialog(), DialogInterface.OnDismissListener {

    /**
     * For the fragment manager, which recreates a shown dialog (rotation, process restore) through
     * this constructor; that dialog closes in onCreate, before any login.
     */
    constructor() : this("")

    /**
     * Null until onCreateView binds it, so every view access uses safe calls and does nothing
     * before then.
     */
    private var binding: DialogTwoFactorAuthenticationBinding? = null

    /**
     * Scoped to this fragment, so the login state lasts only as long as this dialog does.
     */
    private val viewModel: TwoFactorAuthEmailViewModel by viewModels()

    /**
     * Runs whenever the user leaves or the login fails; the default does nothing.
     */
    var cancelCallback: () -> Unit = {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = requireActivity().layoutInflater.inflate(R.layout.dialog_two_factor_authentication, container, false)
        binding = DialogTwoFactorAuthenticationBinding.bind(view)

        // requireDialog() works here because a DialogFragment creates its dialog before it creates
        // the view.
        val window = requireDialog().window

        window?.attributes?.windowAnimations = R.style.DialogAnimation

        // The window stays invisible, so a login that needs no code finishes without the user ever
        // seeing this dialog.
        setupBaseView()

        // The first login sends no code; typed codes go through the overload in
        // setupTypingCallback.
        viewModel.login()

        return view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This has to run before the dialog is created, because onCreateDialog reads `theme`.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_DeviceDefault_Light_NoActionBar)
        super.onCreate(savedInstanceState)
        // Recreated by the system: the e-mail and the result callbacks are gone, so it closes; the
        // removal runs before the view and the first login are made.
        if (savedInstanceState != null) dismiss()
    }

    fun show(
        fragmentManager: FragmentManager,
        success: (UserAuth) -> Unit,
        failure: (FleetError) -> Unit
    ) {
        // The transaction is committed with a fixed tag.
        super.show(fragmentManager, "tag")
        // The observer is added only once the fragment has started, when viewLifecycleOwner
        // exists.
        lifecycleScope.launchWhenStarted {
            viewModel.stateLiveData.observe(viewLifecycleOwner) { state ->
                enableSendNewCode()
                when (state) {
                    is State.SuccessRegular -> {
                        setSuccessUserResponse(success, state.response)
                    }
                    is State.Validated -> {
                        binding?.otpView?.setResponse(true)
                        viewModel.startTimer()
                        // The emitted value is ignored; success gets the response saved from this
                        // Validated state.
                        viewModel.successResponseLiveData.observe(viewLifecycleOwner) {
                            setSuccessUserResponse(success, state.response)
                        }
                    }
                    is State.Error -> {
                        binding?.otpView?.setResponse(false)
                        requireActivity().showKeyboard()
                    }
                    is State.NewCode -> {
                        showNotification()
                    }
                    is State.TwoFactorAuth -> {
                        setupTwoFactorAuthView()
                    }
                    is State.ErrorNormal -> {
                        // A null error becomes Any(), with the unknown-network message as fallback
                        // text.
                        failure(
                            ErrorHandler.handleResponse(
                                state.error ?: Any(),
                                resources.getString(R.string.error_message_network_unknown),
                            )
                        )
                        // Without the prompt, this also calls cancelCallback, so a failed login
                        // fires both failure and cancelCallback.
                        showDismissDialog()
                        dismiss()
                    }
                }
            }
        }
    }

    private fun setSuccessUserResponse(success: (UserAuth) -> Unit, auth: UserAuth) {
        // The dialog is dismissed first, then the caller gets the UserAuth.
        dismiss()
        success(auth)
    }

    private fun showNotification() {
        requireActivity().let { context ->
            val window = requireDialog().window
            // The banner is placed in the dialog's own content view, so it shows on top of this
            // window.
            val view = requireDialog().window?.decorView?.findViewById<View>(android.R.id.content) as ViewGroup
            val title = resources.getString(R.string.notification_banner_success_title)
            val description = resources.getString(R.string.notification_banner_success_subtitle)
            context.showNotificationBanner(view, title, description, window = window)
        }
    }

    private fun setStatusBarColorIfPossible(@ColorInt color: Int?) {
        // A null colour leaves the status bar unchanged.
        color?.let {
            requireDialog().window?.let { window -> window.setCustomStatusBarColor(it) }
        }
    }

    private fun setSendNewCodeTextView() {
        val text = resources.getString(R.string.two_factor_authentication_no_code).formatFleetPattern()
        binding?.sendNewCodeText?.text = text
        // This hides the default highlight that appears when the link text is tapped.
        binding?.sendNewCodeText?.highlightColor = Color.TRANSPARENT
        binding?.sendNewCodeText?.setOnClickListener {
            // The flag is set before the repeat login, so the view model already sees it when that
            // login runs.
            viewModel.isNewCodeSent = true
            viewModel.login()
            binding?.otpView?.setNeutralTitle()
        }
        // Clickable spans respond only while a LinkMovementMethod is set.
        enableSendNewCode()
    }

    private fun setupBaseView() {
        requireDialog().window?.decorView?.hide()
    }

    private fun setupTwoFactorAuthView() {
        // The window is shown only here, for the TwoFactorAuth state.
        requireDialog().window?.decorView?.show()

        val windowBackground = requireActivity().colorRes(R.color.background_primary)
        dialog?.window?.decorView?.setBackgroundColor(windowBackground)
        setStatusBarColorIfPossible(context?.colorRes(R.color.background_primary))

        val backgroundColor = requireActivity().colorRes(R.color.background_primary)
        binding?.toolbar?.setBackgroundColor(backgroundColor)

        // These texts are the labels the code view uses for its confirmed, invalid and neutral
        // states.
        binding?.otpView?.successText = getString(R.string.two_factor_authentication_code_confirmed)
        binding?.otpView?.failText = getString(R.string.two_factor_authentication_invalid_code)
        binding?.otpView?.neutralText = getString(R.string.two_factor_authentication_enter_code_label)
        binding?.titleText?.text = getString(R.string.two_factor_authentication_title)

        setupTypingCallback()
        setupBackButton()
        setupDescriptionText()
        // This must run after the texts are set, because it also turns the resend link on.
        setSendNewCodeTextView()
    }

    private fun setupBackButton() {
        binding?.backButton?.setOnClickListener {
            showDismissDialog(true)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Back does not close the dialog directly; it asks the user to confirm first.
        return object : Dialog(requireContext(), theme) {
            override fun onBackPressed() {
                showDismissDialog(true)
            }
        }
    }

    /**
     * With true, the user is asked first: "leave" cancels and dismisses, while the second button
     * has no action attached. With false, the dialog cancels and dismisses at once.
     */
    private fun showDismissDialog(showInfoDialog: Boolean = false) {
        if (showInfoDialog) {
            val infoDialog = InfoDialog(
                titleText = getString(R.string.two_factor_authentication_skip_alert_title),
                descriptionText = getString(R.string.two_factor_authentication_skip_alert_info)
            )
            infoDialog.show(
                childFragmentManager,
                InfoDialog.ActionButton(
                    titleText = getString(R.string.two_factor_authentication_skip_alert_leave),
                    action = {
                        cancelCallback()
                        dismiss()
                    }
                ),
                InfoDialog.ActionButton(
                    titleText = getString(R.string.two_factor_authentication_skip_alert_cancel)
                ),
            )

        } else {
            cancelCallback()
            dismiss()
        }
    }

    private fun disableSendNewCode() {
        // With no movement method, the link's clickable spans stop responding until
        // enableSendNewCode runs.
        binding?.sendNewCodeText?.movementMethod = null
    }

    private fun enableSendNewCode() {
        binding?.sendNewCodeText?.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun setupDescriptionText() {
        val emailString = "*$email*"
        val descriptionText = resources.getString(R.string.two_factor_authentication_description)
            .replace(EMAIL_TAG, emailString)
        binding?.descriptionText?.text = descriptionText.formatFleetPattern()
    }

    private fun setupTypingCallback() {
        // This fires when the last digit is typed. If the binding is gone, an empty code is sent.
        // The resend link is off until the next state arrives.
        binding?.otpView?.lastDigitTyped = {
            viewModel.login(binding?.otpView?.getText() ?: "")
            viewModel.lastDigitTyped = true
            disableSendNewCode()
            val view = requireView()
            context?.hideKeyboard(view)
        }
    }

    companion object {
        /**
         * The placeholder in the description string that is replaced by the e-mail.
         */
        private const val EMAIL_TAG = "[EMAIL]"
    }
}
