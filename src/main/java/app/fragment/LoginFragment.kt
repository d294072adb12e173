/*
 * Lets a user sign in with email and password, or move on to registration or password recovery.
 * Input is checked locally, then the credentials are set as the global API authentication and a
 * two-factor email dialog runs the sign-in. On success the account is stored, tracking and
 * analytics are updated, and a login event is posted on the bus before the screen returns. On
 * cancel or failure the authentication is cleared and the button text and saved email are restored
 * by updateUI.
 */
package app.fragment

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import app.MainActivity
import app.R
import app.controller.ServiceNotificationHandler
import app.databinding.FragmentLoginBinding
import app.fragment.registration.RegistrationPersonalDataFragment
import app.global.LocationDataProvider
import app.global.UserDataProvider
import app.model.Person
import app.model.UserAccount
import app.topbar.TopBarView
import app.tracking.TraceableScreen
import app.util.Util
import app.view.WidgetInputOneLine
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.sysarel.businesscomponents.twofactorauth.TwoFactorAuthEmailDialog
import com.sysarel.customcomponents.common.Validator
import com.sysarel.customcomponents.extension.getStringIdentifier
import com.sysarel.fleetapi.common.FleetError
import com.sysarel.fleetapi.configuration.ApiConfiguration
import com.sysarel.fleetapi.configuration.Credential
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.Disposable
import java.util.Locale
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

@AndroidEntryPoint
class LoginFragment : Hilt_LoginFragment(R.layout.fragment_login) {
    private var binding: FragmentLoginBinding? = null
    /**
     * Email text kept across pause and resume; updateUI writes it back into the email field.
     */
    private var userEmail: String = ""
    /**
     * Subscription to keyboard visibility changes; it is held so onDestroyView can dispose it.
     */
    private var keyboardEvent: Disposable? = null

    @Inject
    lateinit var bus: EventBus

    @Inject
    lateinit var locationDataProvider: LocationDataProvider

    @Inject
    lateinit var serviceNotificationHandler: ServiceNotificationHandler

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        analytics.trackScreen("Login")
        trackingManager.trackUiScreen(TraceableScreen.ScreenIdentifier.LOGIN)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentLoginBinding.bind(view)

        toolbarAccessor.getTopbar(TopBarView.TopbarAccessor.Place.MAIN)?.apply {
            setBarStyle(TopBarView.BarStyle.SECONDARY)
            setButtonLeft(TopBarView.ButtonType.BACK)
            setButtonRight(TopBarView.ButtonType.NONE)
            setLogoEnabled(true)
        }

        addPadding()

        binding?.apply {
            buttonLogin.setOnClickListener {
                onClickLogin()
            }

            // The remote config flag decides between the in-app registration screen and the web
            // registration page.
            buttonRegister.let {
                it.setOnClickListener {
                    if (remoteConfig.remoteConfig.app.shortRegistration) {
                        findNavController().navigate(R.id.action_loginFragment_to_registrationPersonalDataFragment)
                    } else {
                        val directions = LoginFragmentDirections.actionLoginFragmentToWebFragment(null, WebFragment.Destination.REGISTRATION, null, null)
                        findNavController().navigate(directions)
                    }
                }
            }

            buttonRecoverPassword.setOnClickListener {
                val directions = LoginFragmentDirections.actionLoginFragmentToWebFragment(null, WebFragment.Destination.RESTORE_PASSWORD, null, null)
                findNavController().navigate(directions)
            }

            inputEmail.inputField.hint = getString(R.string.login_input_user_placeholder)
            inputEmail.inputIcon.setImageResource(R.drawable.icon_user_secondary)
            view.findViewById<WidgetInputOneLine>(R.id.inputEmail).setMode(WidgetInputOneLine.InputMode.EMAIL)

            // The accessibility label is the shared resource text with the field name appended.
            inputEmail.inputField.contentDescription =
                requireContext().resources.getString(R.string.loginPageInputField) + "Email"

            inputPassword.inputField.hint = getString(R.string.login_input_password_placeholder)
            inputPassword.inputIcon.setImageResource(R.drawable.icon_vehicle_lock_secondary)
            view.findViewById<WidgetInputOneLine>(R.id.inputPassword).setMode(WidgetInputOneLine.InputMode.PASSWORD)

            inputPassword.inputField.contentDescription =
                requireContext().resources.getString(R.string.loginPageInputField) + "Password"

            // Scrolls the login button into view while the keyboard is shown and back to the top
            // when it hides. Errors from the stream are only logged.
            keyboardEvent = MainActivity.KEYBOARD_VISIBILITY.subscribe({
                if (it == MainActivity.KeyboardEventType.APPEARED) {
                    contentContainer.smoothScrollTo(0, buttonLogin.bottom)
                } else {
                    contentContainer.smoothScrollTo(0, 0)
                }
            }, { error ->
                error?.let { log.error(error) }
            })
        }
    }

    override fun onDestroyView() {
        // Disposing here stops keyboard events from reaching views that no longer exist; the next
        // onViewCreated subscribes again.
        keyboardEvent?.dispose()
        keyboardEvent = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // A user who is already logged in leaves this screen at once; otherwise the button text
        // and the saved email are restored.
        if (userDataProvider.isLoggedIn()) {
            back()
        } else {
            updateUI()
        }
    }

    override fun onPause() {
        super.onPause()
        // Saved here so the typed email survives the pause and is restored by updateUI on resume.
        userEmail = binding?.inputEmail?.inputField?.text.toString()
        Util.hideKeyboard(requireActivity(), binding?.contentContainer)
    }

    @Suppress("kotlin:S6509")
    private fun onClickLogin() {
        // Kept with its original casing for redisplay; only the copy used for validation and login
        // is lowercased.
        userEmail = binding?.inputEmail?.inputField?.text.toString()
        // check email
        val email = binding?.inputEmail?.inputField?.text.toString().lowercase(Locale.ROOT)
        if (!Validator.isEmailValid(email)) {
            val message = requireContext().getString(R.string.error_message_login_email_incorrect)
            Toast.makeText(context, message, Toast.LENGTH_LONG).show()
            return
        }

        // check password
        val password = binding?.inputPassword?.inputField?.text.toString()
        // The trim lambda drops leading and trailing spaces and control characters before the
        // length check. For example, "  abc  " counts as 3. The untrimmed password is what gets
        // sent.
        if (password.trim { it <= ' ' }.length < RegistrationPersonalDataFragment.PASSWORD_MIN_LENGTH) {
            val message = requireContext().getString(R.string.error_message_login_password_too_short)
            Toast.makeText(context, message, Toast.LENGTH_LONG).show()
            return
        }

        // If a session already exists, pressing login logs out instead of signing in. The run
        // branch performs the same steps when no activity is available to pass to the logout
        // handler.
        if (userDataProvider.isLoggedIn()) {
            activity?.let {
                logoutHandler.logout(it) {
                    analytics.trackUserLogged(false)
                    trackingManager.trackLogout()
                    userDataProvider.logOut()
                    updateUI()
                }
            } ?: run {
                analytics.trackUserLogged(false)
                trackingManager.trackLogout()
                userDataProvider.logOut()
                updateUI()
            }
        } else {
            val username = binding?.inputEmail?.inputField?.text.toString().lowercase(Locale.ROOT)
            val password = binding?.inputPassword?.inputField?.text.toString()

            binding?.buttonLogin?.text = getString(R.string.login_button_signing_in)

            // The credentials are set as process-wide API authentication before the dialog runs.
            // Both the cancel path and the failure path clear them again.
            ApiConfiguration.setAuthentication(
                    ApiConfiguration.ApiVersion.VERSION_3,
                    Credential.AuthenticationType.BASIC,
                    Util.encryptCredentials(
                            username,
                            password,
                            requireContext(),
                            log
                    )
            )

            val twoFactorAuthEmailDialog = TwoFactorAuthEmailDialog(username)

            twoFactorAuthEmailDialog.cancelCallback = {
                ApiConfiguration.clearAuthentication()
                updateUI()
            }

            // The first callback receives the successful result and the second receives the
            // FleetError.
            twoFactorAuthEmailDialog.show(
                    requireActivity().supportFragmentManager,
                    {
                        // Round-tripping the user through JSON copies every field whose name
                        // matches into UserAccount, and separately into Person.
                        val userJson = Gson().toJson(it.user)
                        val userAccount = Gson().fromJson(userJson, UserAccount::class.java)
                        userAccount.person = Gson().fromJson(userJson, Person::class.java)

                        analytics.trackScreen("Two Factor Authentication")
                        FirebaseCrashlytics.getInstance().apply {
                            // Crashlytics gets an empty user id when the response carries no
                            // userId. The email key is set only when an email is present.
                            setUserId(it.user.userId?.toString() ?: "")
                            it.user.email?.let { email ->
                                setCustomKey(EMAIL_KEY, email)
                            }
                        }

                        it.user.userId?.let {
                            trackingManager.trackLogin()
                        }

                        // The token from the auth part of the result is attached to the account
                        // before it is stored. It is null when the result has no auth.
                        userAccount.accessTokenV4 = it.auth?.token

                        userDataProvider.setCurrentUser(userAccount)
                        analytics.setUserId()
                        analytics.trackUserLogged()
                        // The account is stored and analytics are updated before the event is
                        // posted, so subscribers see the new current user.
                        bus.post(UserDataProvider.UserLogInEvent(userAccount))

                        serviceNotificationHandler.showServiceNotification(requireActivity())

                        locationDataProvider.updateTerritories()

                        back()
                    }, {
                onLoginFail(it)
            })
        }
    }

    private fun onLoginFail(throwable: FleetError?) {
        // Restores the button text and the email field before the error toast is shown.
        updateUI()

        requireActivity().apply {
            throwable?.let {
                // Posted through runOnUiThread so the toast is shown on the UI thread whichever
                // thread the callback runs on.
                runOnUiThread {
                    // The message is looked up by resource name from the error code, with the
                    // unknown-network text as the fallback. For example, code 401 looks for
                    // "error_message_network_401".
                    Toast.makeText(
                            context,
                            requireContext().getStringIdentifier(
                                    "error_message_network_" + throwable.code,
                                    requireContext().resources.getString(R.string.error_message_network_unknown)
                            ),
                            Toast.LENGTH_LONG
                    ).show()
                }
            }

            // Runs even when the error is null, so a failed attempt never leaves the credentials
            // in place.
            ApiConfiguration.clearAuthentication()
        }
    }

    /**
     * Resets the screen after a logout, a cancel or a failure. It puts back the sign-in label and
     * the saved email.
     */
    private fun updateUI() {
        binding?.buttonLogin?.text = getString(R.string.login_button_sign_in)
        binding?.inputEmail?.inputField?.setText(userEmail)
    }

    companion object {
        /**
         * Key under which the signed-in email is stored in Crashlytics.
         */
        private const val EMAIL_KEY = "email"
    }
}
