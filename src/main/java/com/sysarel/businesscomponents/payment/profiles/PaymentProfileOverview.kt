/*
 * A custom view that lists the user's payment profiles, taken from a view model shared through the
 * hosting activity. On construction it inflates its layout, sets fade animations on the list
 * switcher, observes the view model's live data and then asks for the profiles. A successful
 * result fills the list, or empties it, and reveals the add button. An error shows a banner
 * instead. Taps on a row or on the add button go to the two public callbacks, each of which
 * receives the list of that emission.
 */
package com.sysarel.businesscomponents.payment.profiles

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AnimationUtils
import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import androidx.lifecycle.LifecycleRegistry
import com.sysarel.businesscomponents.R
import com.sysarel.businesscomponents.databinding.PaymentProfileOverviewBinding
import com.sysarel.businesscomponents.extension.getFleetError
import com.sysarel.customcomponents.extension.activity
import com.sysarel.customcomponents.extension.getDrawableFromResources
import com.sysarel.customcomponents.extension.hide
import com.sysarel.customcomponents.extension.show
import com.sysarel.customcomponents.extension.setUp
import com.sysarel.customcomponents.extension.showNotificationBanner
import com.sysarel.customcomponents.lifecycler.LifecycleOwnerConstraintView
import com.sysarel.customcomponents.notificationbanner.FleetBanner
import com.sysarel.customcomponents.panel.ActionTile
import com.sysarel.fleetapi.extension.handleStatus

/**
 * Presents list of payment profiles
 *
 * Provides access to list of associated payment profiles.
 */
class PaymentProfileOverview : LifecycleOwnerConstraintView {

    /**
     * The view model is scoped to the hosting activity, so every view in that activity shares one
     * instance. The cast throws during construction if the resolved activity is not a
     * ComponentActivity.
     */
    private val viewModel: PaymentProfilesViewModel by (activity as ComponentActivity).viewModels()

    private val binding: PaymentProfileOverviewBinding

    /**
     * Sets callback for when particular list item was selected
     *
     * The function is invoked with selected payment profile and whole list of profiles.
     */
    var onClickedItem: ((paymentProfileDTO: PaymentProfileDTO, profilesList: List<PaymentProfileDTO>) -> Unit) =
        { _, _ -> }

    /**
     * Sets callback for when "add payment" button was clicked
     *
     * The function is invoked with whole list of available payment profiles.
     */
    var onClickedAdd: ((profilesList: List<PaymentProfileDTO>) -> Unit) = {}

    private var paymentProfileDTOs: List<PaymentProfileDTO> = listOf()

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * The LiveData observer in init uses this registry as its lifecycle, so updates reach this
     * view only while the registry is at least started.
     */
    override val lifecycleRegistry: LifecycleRegistry by lazy { LifecycleRegistry(this) }

    init {
        inflate(context, R.layout.payment_profile_overview, this)
        binding = PaymentProfileOverviewBinding.bind(this)

        val inAnimation = AnimationUtils.loadAnimation(context, android.R.anim.fade_in)
        val outAnimation = AnimationUtils.loadAnimation(context, android.R.anim.fade_out)
        binding.paymentProfileOverviewListSwitcher.inAnimation = inAnimation
        binding.paymentProfileOverviewListSwitcher.outAnimation = outAnimation

        // The observer is registered before the request so that the first result is not missed.
        viewModel.getPaymentLiveData.observe(this) {
            it.handleStatus(
                success = { paymentProfileList ->
                    paymentProfileList?.let {
                        // Both branches move to the second child only when the first one is
                        // showing. For example, displayedChild 0 becomes 1 after showNext. A later
                        // emission at 1 is left alone, because showNext would wrap back to 0.
                        if (it.isEmpty()) {
                            binding.paymentProfileOverviewListSwitcher.hide()
                            if (binding.paymentProfileOverviewListSwitcher.displayedChild == 0) {
                                binding.paymentProfileOverviewListSwitcher.showNext()
                            }
                        } else {
                            binding.paymentProfileOverviewListSwitcher.show()
                            paymentProfileDTOs = it
                            setupList(it)
                            if (binding.paymentProfileOverviewListSwitcher.displayedChild == 0) {
                                binding.paymentProfileOverviewListSwitcher.showNext()
                            }
                        }
                        // Runs for both empty and non-empty lists, so the add button is available
                        // even when there are no profiles.
                        showList(it)
                    }
                },
                error = { error ->
                    error?.let {
                        // The banner appears only when an error object is present. The loading
                        // view is hidden and the add button shown with an empty list in every
                        // error case.
                        activity.showNotificationBanner(
                            this,
                            context.getString(R.string.alert_error_title),
                            it.getFleetError(context).message.orEmpty(),
                            FleetBanner.BannerType.Error
                        )
                    }
                    binding.paymentProfileOverviewLoadingView.hide()
                    showList(listOf())
                }
            )
        }
        viewModel.getPaymentProfiles()
    }

    private fun showList(paymentProfileDTOs: List<PaymentProfileDTO>) {
        binding.paymentProfileOverviewSeparator.show()
        binding.paymentProfileOverviewButtonAdd.show()
        // The listener is replaced on each call, so the add callback always receives the list from
        // the most recent emission.
        binding.paymentProfileOverviewButtonAdd.setOnClickListener { onClickedAdd(paymentProfileDTOs) }
        binding.paymentProfileOverviewButtonAdd.contentDescription = context.resources.getString(R.string.paymentViewBtAddPayment)
    }

    private fun setupList(paymentProfileDTOs: List<PaymentProfileDTO>) {
        // The binder casts its receiver to ActionTile, which matches the factory in the second
        // argument. The click handler passes its receiver profile together with the list given to
        // setupList.
        binding.paymentProfileOverviewList.setUp(paymentProfileDTOs, { parent -> ActionTile(parent.context) }, { paymentProfileDTO, position ->
            val actionTile = this as ActionTile
            // The row's accessibility label is the resource string followed directly by the
            // position, for example with 2 appended for the third row.
            actionTile.contentDescription = "${actionTile.context.resources.getString(R.string.paymentViewBtCell)}$position"
            val paymentMethod = paymentProfileDTO.paymentMethods
            val address = paymentProfileDTO.address

            actionTile.iconLeft = (
                actionTile.context.getDrawableFromResources(
                    R.drawable.icon_payment_profile_overview_card
                )
            )

            actionTile.title = (
                paymentProfileDTO.address.title ?: ""
            )

            // The badge shows only when isDefault equals exactly 1. Any other value sets the tag
            // to null and clears it.
            actionTile.tag =
                if (address.isDefault == 1) actionTile.context.getString(R.string.payment_profile_overview_default_badge) else null

            actionTile.iconRight = (
                actionTile.context.getDrawableFromResources(
                    R.drawable.icon_navigation_chevron_right_plain
                )
            )

            // A missing payment method marks the tile as an error and shows the explanatory
            // string. A method with a null name shows an empty line.
            if (paymentMethod != null) {
                actionTile.info = (
                    paymentMethod.name ?: ""
                )
            } else {
                actionTile.hasError = true
                actionTile.info = (
                    actionTile.context.getString(R.string.payment_profile_overview_error_missing_method)
                )
            }
        }, { _, _ -> onClickedItem(this, paymentProfileDTOs) })
    }
}
