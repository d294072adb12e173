/*
 * Lets the user pick a payment method type and then either opens a card or direct debit entry
 * screen or runs a PayPal, iDEAL, Bancontact or Google Pay flow in place. State is shared through
 * an activity-scoped view model: the user email, whether this is the registration flow, and the
 * current payment profile. The iDEAL and Bancontact flows each create a payment helper, set its
 * result callback, and start it with a return URL built from the API base URL. Activity results
 * are forwarded to whichever helpers exist. Every successful flow shows a banner and calls
 * navigateNext, while failures show an error banner and leave the user on this screen.
 */
package app.fragment.paymentprofiles

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.R
import app.databinding.FragmentPaymentProfilePaymentMethodTypeSelectionBinding
import app.fragment.BasePanelFragment
import app.topbar.TopBarView
import com.sysarel.businesscomponents.payment.card.CreateBancontactPayment
import com.sysarel.businesscomponents.payment.card.CreateIdealPayment
import com.sysarel.businesscomponents.payment.paymentmethods.paypal.PayPalHandler
import com.sysarel.customcomponents.extension.hide
import com.sysarel.customcomponents.extension.show
import com.sysarel.customcomponents.extension.showAlert
import com.sysarel.customcomponents.extension.showNotificationBanner
import com.sysarel.customcomponents.notificationbanner.FleetBanner
import com.sysarel.fleetapi.common.UrlChangeHandler
import com.sysarel.fleetapi.model.PaymentTypes
import io.reactivex.disposables.CompositeDisposable
import java.net.URL
import java.util.Locale

/**
 * The binding field is assigned only at the end of onViewCreated, so the click-driven handlers
 * below must not run before the view is created.
 */
class PaymentProfilePaymentMethodTypeSelectionFragment : BasePanelFragment(R.layout.fragment_payment_profile_payment_method_type_selection) {
    private companion object {
        private const val PROTOCOL_SEGMENT = "://"
        private const val PAYMENT_AUTH_COMPLETE_SEGMENT = "/payment-auth-complete?lang="
        /**
         * Logged when a clicked item has no paymentTypeId, or when its id matches none of the
         * handled PaymentTypes.
         */
        const val INVALID_METHOD_TYPE = "Unknown payment method was selected to proceed"
    }

    private val args: PaymentProfilePaymentMethodTypeSelectionFragmentArgs by navArgs()
    /**
     * Scoped to the activity, so the values written here are shared with other fragments of the
     * same activity; lazy creation defers requireActivity until the first access in onCreate.
     */
    private val viewModel: PaymentProfileViewModel by lazy {
        ViewModelProvider(requireActivity()).get(PaymentProfileViewModel::class.java)
    }
    /**
     * Kept as fields so onActivityResult can hand results to the helper that started the flow;
     * each new iDEAL or Bancontact attempt replaces the previous instance.
     */
    private var idealPayment: CreateIdealPayment? = null
    private var bancontactPayment: CreateBancontactPayment? = null
    /**
     * Holds the Google Pay result subscription and is cleared in onDestroyView.
     */
    private val subscriptions = CompositeDisposable()
    private lateinit var binding: FragmentPaymentProfilePaymentMethodTypeSelectionBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        analytics.trackScreen("Add Payment Method")
        // The email is overwritten only when the argument is present, so a value already in the
        // view model survives a null argument.
        args.userEmail?.let {
            viewModel.userEmail = it
        }
        viewModel.isRegistration = args.isRegistration
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The main top bar is hidden because this screen draws its own close button.
        toolbarAccessor.getTopbar(TopBarView.TopbarAccessor.Place.MAIN)?.hide()

        // This local binding shadows the field; the field is set only after all listeners are
        // wired.
        val binding = FragmentPaymentProfilePaymentMethodTypeSelectionBinding.bind(view)

        // Show the Google Pay button only when enabled in the local config
        if (localConfig.isShortNativeRegistrationGooglePayEnabled) {
            binding.paymentMethodTypeSelectionPaymentButton.show()
            binding.paymentMethodTypeSelectionPaymentButton.init()
            // The button's subject emits true on success and false on failure, and each emission
            // is handled by handleGooglePay.
            subscriptions.add(binding.paymentMethodTypeSelectionPaymentButton.sendPaymentDataSubject.subscribe { isSuccessful ->
                handleGooglePay(isSuccessful)
            })
        } else {
            binding.paymentMethodTypeSelectionPaymentButton.hide()
        }

        binding.paymentMethodTypeSelectionButtonBack.let { backImage ->
            // Don't show 'X' if we are in registration flow
            if (viewModel.isRegistration) {
                backImage.hide()
            } else {
                backImage.show()
            }
            binding.paymentMethodTypeSelectionButtonBack.setOnClickListener {
                back()
            }
        }
        binding.paymentMethodTypeSelection.apply {
            // Items without a paymentTypeId are logged and do nothing.
            onItemClick = {
                it.paymentType.paymentTypeId?.let { paymentTypeId ->
                    navigateToPaymentMethodTypeCreation(paymentTypeId)
                } ?: log.error(INVALID_METHOD_TYPE)
            }
            // Fills the list of payment method types shown to the user.
            load()
        }
        this.binding = binding

        // Registering this callback consumes every back press while the view lives, so the
        // fragment is never simply popped. In registration nothing happens; otherwise the skip
        // alert is shown.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            if (!viewModel.isRegistration) {
                showSkipAlert(view)
            }
        }
    }

    /**
     * The id is compared against each PaymentTypes id in order. Card and direct debit lead to
     * separate screens, PayPal, iDEAL and Bancontact run here, and any other id is only logged.
     */
    private fun navigateToPaymentMethodTypeCreation(paymentTypeId: Long) {
        when {
            paymentTypeId == PaymentTypes.CREDIT_CARD.paymentTypeId -> {
                findNavController().navigate(R.id.action_paymentProfilePaymentMethodTypeSelection_to_paymentProfileAddCreditCard)
            }
            paymentTypeId == PaymentTypes.DIRECT_DEBIT.paymentTypeId -> {
                findNavController().navigate(R.id.action_paymentProfilePaymentMethodTypeSelection_to_paymentProfileAddDebitCard)
            }
            paymentTypeId == PaymentTypes.PAYPAL.paymentTypeId -> {
                handlePayPal()
            }
            paymentTypeId == PaymentTypes.IDEAL.paymentTypeId -> {
                handleIdeal()
            }
            paymentTypeId == PaymentTypes.BANCONTACT.paymentTypeId -> {
                handleBancontact()
            }
            else -> {
                log.error(INVALID_METHOD_TYPE)
            }
        }
    }

    /**
     * Progress stays visible until one of the callbacks runs; success moves on through
     * navigateNext, while failure keeps this screen and shows an error banner.
     */
    private fun handlePayPal() {
        binding.loadingView.showProgress()
        PayPalHandler.addPayPalPaymentMethod(
            successCallback = {
                binding.loadingView.hideProgress()
                activity?.showNotificationBanner(
                    title = getString(R.string.payment_profile_add_paypal_success_banner_title),
                    message = getString(R.string.payment_profile_add_paypal_success_banner_message)
                )
                navigateNext()
            },
            failureCallback = {
                binding.loadingView.hideProgress()
                activity?.showNotificationBanner(
                    title = getString(R.string.payment_profile_add_paypal_error_banner_title),
                    message = getString(R.string.payment_profile_add_paypal_error_banner_message),
                    type = FleetBanner.BannerType.Error
                )
            }
        )
    }

    private fun handleIdeal() {
        binding.loadingView.showProgress()

        requireActivity().let {
            idealPayment = CreateIdealPayment(it)
            // Response and error are checked separately, so if both are non-null both banners
            // appear and navigateNext still runs. The helper is destroyed after any result.
            idealPayment?.resultCallback = { error, response ->
                binding.loadingView.hideProgress()

                response?.let {
                    // Success banner
                    activity?.showNotificationBanner(
                        title = getString(R.string.payment_profile_add_ideal_success_banner_title),
                        message = getString(R.string.payment_profile_add_ideal_success_banner_message)
                    )
                    navigateNext()
                }

                error?.let {
                    activity?.showNotificationBanner(
                        title = getString(R.string.payment_profile_add_ideal_error_banner_title),
                        message = getString(R.string.payment_profile_add_ideal_error_banner_message),
                        type = FleetBanner.BannerType.Error
                    )
                }
                idealPayment?.onDestroy()

            }
        }
        // The name comes from the current profile's address as first name, a space, then last
        // name; for example "Ann" and "Lee" give "Ann Lee". Without a profile it falls back to the
        // userName argument, or an empty string.
        val personName = if (viewModel.currentPaymentProfileDTO != null)
            viewModel.currentPaymentProfileDTO!!.address.firstName + " " + viewModel.currentPaymentProfileDTO!!.address.lastName
        else
            args.userName ?: ""

        // The helper receives the shared email, the name and the return URL, and reports back
        // through resultCallback.
        idealPayment?.createIdealPayment(viewModel.userEmail, personName, stripePaymentAuthCompleteURL())
    }

    /**
     * Follows the same sequence as handleIdeal: show progress, create the helper, set its
     * callback, then start it with email, name and return URL.
     */
    private fun handleBancontact() {
        binding.loadingView.showProgress()

        requireActivity().let {
            bancontactPayment = CreateBancontactPayment(it)
            bancontactPayment?.resultCallback = { error, response ->
                binding.loadingView.hideProgress()

                response?.let {
                    // Success banner
                    activity?.showNotificationBanner(
                        title = getString(R.string.payment_profile_add_bancontact_success_banner_title),
                        message = getString(R.string.payment_profile_add_bancontact_success_banner_message)
                    )
                    navigateNext()
                }

                error?.let {
                    activity?.showNotificationBanner(
                        title = getString(R.string.payment_profile_add_bancontact_error_banner_title),
                        message = getString(R.string.payment_profile_add_bancontact_error_banner_message),
                        type = FleetBanner.BannerType.Error
                    )
                }
                bancontactPayment?.onDestroy()

            }
        }
        val personName = if (viewModel.currentPaymentProfileDTO != null)
            viewModel.currentPaymentProfileDTO!!.address.firstName + " " + viewModel.currentPaymentProfileDTO!!.address.lastName
        else
            args.userName ?: ""

        bancontactPayment?.createBancontactPayment(viewModel.userEmail, personName, stripePaymentAuthCompleteURL())

    }

    /**
     * Success shows a banner built from the Bancontact success strings and moves on, while failure
     * shows the iDEAL error strings and stays here.
     */
    private fun handleGooglePay(isSuccessful: Boolean) {
        if (isSuccessful) {
            activity?.showNotificationBanner(
                title = getString(R.string.payment_profile_add_bancontact_success_banner_title),
                message = getString(R.string.payment_profile_add_bancontact_success_banner_message)
            )
            navigateNext()
        } else {
            activity?.showNotificationBanner(
                title = getString(R.string.payment_profile_add_ideal_error_banner_title),
                message = getString(R.string.payment_profile_add_ideal_error_banner_message),
                type = FleetBanner.BannerType.Error
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear disposes the Google Pay subscription but keeps the container usable, so a
        // recreated view can add a new one.
        subscriptions.clear()
    }

    /**
     * The positive button closes the panels, and the negative button only dismisses the alert.
     */
    private fun showSkipAlert(view: View) {
        view.showAlert(
            title = getString(R.string.payment_profile_add_payment_method_alert_skip_title),
            message = getString(R.string.payment_profile_add_payment_method_alert_skip_message),
            positiveButton = getString(R.string.payment_profile_add_payment_method_alert_skip_button_positive) to { _ -> closePanels() },
            negativeButton = getString(R.string.payment_profile_add_payment_method_alert_skip_button_negative) to { _ -> }
        )
    }

    private fun navigateNext() {
        val navController = findNavController()

        if (viewModel.isRegistration) {
            // With inclusive set to false, webFragment stays on the stack and becomes the visible
            // destination again.
            navController.popBackStack(R.id.webFragment, false)
        } else {
            // Outside registration the overview screen opens, with its generated argument set to
            // true.
            navController.navigate(
                PaymentProfilePaymentMethodTypeSelectionFragmentDirections.actionPaymentProfilePaymentMethodTypeSelectionToPaymentProfileMethodOverviewFragment(
                    true
                )
            )
        }
    }

    /**
     * Only the protocol and host of the base URL are kept, so the port and path are dropped. For
     * example, protocol "https", host h, path "/api/v4/" and language "nl" give "https" + "://" +
     * h + "/payment-auth-complete?lang=nl".
     */
    private fun stripePaymentAuthCompleteURL(): String {
        var stripePaymentAuthCompleteURL = UrlChangeHandler.getUrl()
        if (stripePaymentAuthCompleteURL == null) {
            // A fixed base URL is used when UrlChangeHandler has none.
            stripePaymentAuthCompleteURL = "https://frontend.example/api/v4/"
        }
        // The URL constructor throws MalformedURLException for an unparsable string, and it is not
        // caught here.
        val url = URL(stripePaymentAuthCompleteURL)
        return url.protocol + PROTOCOL_SEGMENT + url.host + PAYMENT_AUTH_COMPLETE_SEGMENT + Locale.getDefault().language
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results with null data are ignored, and every non-null result goes to both helpers that
        // exist, along with its request code.
        data?.let {
            idealPayment?.setupIntent(requestCode, it)
        }
        data?.let {
            bancontactPayment?.setupIntent(requestCode, it)
        }
    }
}
