/*
 * Shows a user's saved payment methods as a list, lets them choose the one stored on the current
 * payment profile (an Address), and in edit mode lets them delete methods. Callers must call load
 * first, because the list observer reads currentPaymentProfile and paymentProfiles, which only
 * load sets. Three LiveData streams from the shared view model drive the view. The list stream
 * builds the rows, the update stream commits a choice and calls the caller's callback, and the
 * delete stream drops the removed row. hasSaveButton decides whether a tap saves at once or waits
 * for the save button.
 */
package com.sysarel.businesscomponents.payment.methods

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import com.sysarel.businesscomponents.R
import com.sysarel.businesscomponents.databinding.PaymentMethodOverviewBinding
import com.sysarel.businesscomponents.payment.profiles.PaymentProfilesViewModel
import com.sysarel.customcomponents.extension.activity
import com.sysarel.customcomponents.extension.colorRes
import com.sysarel.customcomponents.extension.getDrawableFromResources
import com.sysarel.customcomponents.extension.hide
import com.sysarel.customcomponents.extension.setColorFilter
import com.sysarel.customcomponents.extension.setUp
import com.sysarel.customcomponents.extension.show
import com.sysarel.customcomponents.extension.showAlert
import com.sysarel.customcomponents.extension.showNotificationBanner
import com.sysarel.customcomponents.lifecycler.LifecycleOwnerConstraintView
import com.sysarel.customcomponents.notificationbanner.FleetBanner
import com.sysarel.customcomponents.panel.ActionTile
import com.sysarel.fleetapi.extension.handleStatus
import com.sysarel.fleetapi.model.Address
import com.sysarel.fleetapi.model.PaymentMethods

class PaymentMethodsOverview : LifecycleOwnerConstraintView {

    /**
     * Built from the host activity, so every view in that activity shares one
     * PaymentProfilesViewModel and its LiveData; the cast throws if the activity is not a
     * ComponentActivity.
     */
    private val viewModel by (activity as ComponentActivity).viewModels<PaymentProfilesViewModel>()

    /**
     * Holds the rows on screen. A non-empty list emission replaces it, and a successful delete
     * removes one entry; an empty emission leaves the previous rows here.
     */
    private var paymentMethodOverviewDTOs = mutableListOf<PaymentMethodsOverviewDTO>()
    /**
     * Set by load and called only after the server accepts a new payment method for the profile.
     */
    private var onChangedPaymentMethod: (paymentMethods: PaymentMethods) -> Unit = { }
    var onClickedAddPaymentMethod: () -> Unit = { }
    private val binding: PaymentMethodOverviewBinding

    /**
     * Set by load; reading it before load throws UninitializedPropertyAccessException.
     */
    private lateinit var currentPaymentProfile: Address
    /**
     * Used to decide each row's isDeletable. Setting isOnEditMode before load reads it only if
     * rows already exist, so with no rows nothing throws.
     */
    private lateinit var paymentProfiles: List<Address>
    /**
     * The row picked by the last tap, or the row matching the profile when the list loads.
     * onSelectPaymentMethod sends its id, and the update observer reads it only after an
     * isInitialized check.
     */
    private lateinit var updatedPaymentMethodOverviewDTO: PaymentMethodsOverviewDTO
    /**
     * Remembered when a delete is confirmed, so the delete observer knows which row to remove once
     * the server succeeds.
     */
    private lateinit var deletedPaymentMethodOverviewDTO: PaymentMethodsOverviewDTO

    var hasSaveButton: Boolean = false
        set(value) {
            // Ignored entirely while in edit mode, so a save button and edit mode are never both
            // active.
            if (!isOnEditMode) {
                field = value
                binding.paymentMethodsOverviewButtonSaveFooter.apply { if (value) show() else hide() }
                binding.paymentMethodsOverviewButtonSave.apply {
                    // The button starts enabled only when some row is already selected; for
                    // example, flags [false, true] enable it and [false, false] leave it disabled.
                    isEnabled = value && paymentMethodOverviewDTOs.isNotEmpty() && paymentMethodOverviewDTOs.any { it.isSelected }
                }
            }
        }
    var isOnEditMode: Boolean = false
        set(value) {
            // Ignored while hasSaveButton is true; together with the check in hasSaveButton,
            // whichever flag is turned on first blocks the other.
            if (!hasSaveButton) {
                field = value
                toggleAddPaymentMethod()
                paymentMethodOverviewDTOs.forEach {
                    it.onEditMode = value
                    // Deletability is recomputed against the current profiles each time the mode
                    // changes, so edits to paymentProfiles made through load show up here.
                    it.isDeletable = it.isPaymentMethodDeletable(paymentProfiles = paymentProfiles)
                }
                // Before setupList has run the list has no adapter, so this call is skipped.
                binding.paymentMethodsOverviewList.adapter?.notifyDataSetChanged()
            }

        }

    constructor(
        context: Context
    ) : super(context) {
        // Inflates into this view itself, which is why bind(this) on the next step can find the
        // child views.
        View.inflate(context, R.layout.payment_method_overview, this)

        binding = PaymentMethodOverviewBinding.bind(this)

        val fadeIn = AnimationUtils.loadAnimation(context, android.R.anim.fade_in)
        val fadeOut = AnimationUtils.loadAnimation(context, android.R.anim.fade_out)
        binding.paymentMethodsOverviewListSwitcher.inAnimation = fadeIn
        binding.paymentMethodsOverviewListSwitcher.outAnimation = fadeOut

        binding.paymentMethodsOverviewButtonAdd.setOnClickListener {
            // Adding is blocked in edit mode, matching the greyed-out colours set by
            // toggleAddPaymentMethod.
            if (!isOnEditMode)  onClickedAddPaymentMethod()
        }

        binding.paymentMethodsOverviewButtonSave.setOnClickListener {
            onSelectPaymentMethod()
        }
        binding.paymentMethodsOverviewButtonSave.contentDescription = context.resources.getString(R.string.paymentMethodViewBtSave)

        // A success with a null list changes nothing. An empty list hides the switcher and
        // advances it. A non-empty list replaces the rows and marks any row whose id equals the
        // profile's paymentMethodId as selected. Example: paymentMethodId "B" and rows A, B, C
        // select B, store B as the updated row, and enable save only if hasSaveButton is set.
        viewModel.getPaymentMethodsOverviewDTOsLiveData.observe(this@PaymentMethodsOverview) { getPaymentMethodsOverviewDTOsLiveData ->
            getPaymentMethodsOverviewDTOsLiveData.handleStatus(
                success = { paymentMethodOverviewDTOs ->
                    paymentMethodOverviewDTOs?.let {
                        if (it.isEmpty()) {
                            binding.paymentMethodsOverviewListSwitcher.hide()
                            binding.paymentMethodsOverviewListSwitcher.showNext()
                        } else {
                            this.paymentMethodOverviewDTOs = it.toMutableList()
                            var isPaymentProfileSelected = false
                            this.paymentMethodOverviewDTOs.forEach { paymentMethodsOverviewDTO ->
                                paymentMethodsOverviewDTO.onEditMode = isOnEditMode
                                paymentMethodsOverviewDTO.isDeletable = paymentMethodsOverviewDTO.isPaymentMethodDeletable(paymentProfiles = paymentProfiles)
                                // Only matching rows are set to selected here; rows that do not
                                // match keep whatever isSelected value the view model gave them.
                                if (paymentMethodsOverviewDTO.paymentMethod.id == currentPaymentProfile.paymentMethodId) {
                                    paymentMethodsOverviewDTO.isSelected = true
                                    updatedPaymentMethodOverviewDTO = paymentMethodsOverviewDTO
                                    isPaymentProfileSelected = true
                                }
                            }
                            setupList(this.paymentMethodOverviewDTOs)
                            // Makes the switcher visible again after an earlier empty result and
                            // moves it to child index 1.
                            binding.paymentMethodsOverviewListSwitcher.apply { show(); displayedChild = 1 }
                            // isPaymentProfileSelected stays false when no row matches the
                            // profile, so the save button stays disabled until the user taps a
                            // row.
                            binding.paymentMethodsOverviewButtonSave.isEnabled = hasSaveButton && this.paymentMethodOverviewDTOs.isNotEmpty() && isPaymentProfileSelected
                        }
                    }
                },
                error = {
                    binding.loadingView.hideProgress()
                }
            )
        }

        // On success, the local selection and currentPaymentProfile are updated first, then the
        // caller is told the new method. On failure only a banner appears. In save-button mode the
        // rows were already re-marked at tap time and stay that way.
        viewModel.updateAddressLiveData.observe(this@PaymentMethodsOverview) {
            it.handleStatus(
                success = {
                    binding.loadingView.hideProgress()
                    if (::updatedPaymentMethodOverviewDTO.isInitialized) {
                        updateSelectedPaymentMethod()
                        onChangedPaymentMethod(updatedPaymentMethodOverviewDTO.paymentMethod)
                    }
                },
                error = {
                    binding.loadingView.hideProgress()
                    (activity as Activity).showNotificationBanner(
                        this@PaymentMethodsOverview,
                        context.getString(R.string.payment_methods_overview_banner_payment_method_update_fail_title),
                        context.getString(R.string.payment_methods_overview_banner_payment_method_update_fail_message),
                        FleetBanner.BannerType.Error
                    )
                }
            )
        }

        // The row is removed locally only after the server confirms. A failed delete leaves the
        // list unchanged and shows an error banner.
        viewModel.deletePaymentMethodsLiveData.observe(this@PaymentMethodsOverview) {
            it.handleStatus(
                success = {
                    binding.loadingView.hideProgress()
                    if (::deletedPaymentMethodOverviewDTO.isInitialized) paymentMethodOverviewDTOs.remove(deletedPaymentMethodOverviewDTO)
                    binding.paymentMethodsOverviewList.adapter?.notifyDataSetChanged()
                },
                error = {
                    binding.loadingView.hideProgress()
                    (activity as Activity).showNotificationBanner(
                        this@PaymentMethodsOverview,
                        context.getString(R.string.payment_methods_overview_banner_payment_method_delete_fail_title),
                        context.getString(R.string.payment_methods_overview_banner_payment_method_delete_fail_message),
                        FleetBanner.BannerType.Error
                    )
                }
            )
        }

    }

    /**
     * Construction
     */

    constructor(
        context: Context,
        attrs: AttributeSet
    ) : super(context, attrs) {
        // Same setup as the context-only constructor, used when the view is inflated from XML. Any
        // change to one body has to be mirrored in the other, because their observers and
        // listeners are copies of each other.
        View.inflate(context, R.layout.payment_method_overview, this)

        binding = PaymentMethodOverviewBinding.bind(this)

        val fadeIn = AnimationUtils.loadAnimation(context, android.R.anim.fade_in)
        val fadeOut = AnimationUtils.loadAnimation(context, android.R.anim.fade_out)
        binding.paymentMethodsOverviewListSwitcher.inAnimation = fadeIn
        binding.paymentMethodsOverviewListSwitcher.outAnimation = fadeOut

        binding.paymentMethodsOverviewButtonAdd.setOnClickListener {
            if (!isOnEditMode)  onClickedAddPaymentMethod()
        }

        binding.paymentMethodsOverviewButtonSave.setOnClickListener {
            onSelectPaymentMethod()
        }
        binding.paymentMethodsOverviewButtonSave.contentDescription = context.resources.getString(R.string.paymentMethodViewBtSave)

        viewModel.getPaymentMethodsOverviewDTOsLiveData.observe(this@PaymentMethodsOverview) { getPaymentMethodsOverviewDTOsLiveData ->
            getPaymentMethodsOverviewDTOsLiveData.handleStatus(
                success = { paymentMethodOverviewDTOs ->
                    paymentMethodOverviewDTOs?.let {
                        if (it.isEmpty()) {
                            binding.paymentMethodsOverviewListSwitcher.hide()
                            binding.paymentMethodsOverviewListSwitcher.showNext()
                        } else {
                            this.paymentMethodOverviewDTOs = it.toMutableList()
                            var isPaymentProfileSelected = false
                            this.paymentMethodOverviewDTOs.forEach { paymentMethodsOverviewDTO ->
                                paymentMethodsOverviewDTO.onEditMode = isOnEditMode
                                paymentMethodsOverviewDTO.isDeletable = paymentMethodsOverviewDTO.isPaymentMethodDeletable(paymentProfiles = paymentProfiles)
                                if (paymentMethodsOverviewDTO.paymentMethod.id == currentPaymentProfile.paymentMethodId) {
                                    paymentMethodsOverviewDTO.isSelected = true
                                    updatedPaymentMethodOverviewDTO = paymentMethodsOverviewDTO
                                    isPaymentProfileSelected = true
                                }
                            }
                            setupList(this.paymentMethodOverviewDTOs)
                            binding.paymentMethodsOverviewListSwitcher.apply { show(); displayedChild = 1 }
                            binding.paymentMethodsOverviewButtonSave.isEnabled = hasSaveButton && this.paymentMethodOverviewDTOs.isNotEmpty() && isPaymentProfileSelected
                        }
                    }
                },
                error = {
                    binding.loadingView.hideProgress()
                }
            )
        }

        viewModel.updateAddressLiveData.observe(this@PaymentMethodsOverview) {
            it.handleStatus(
                success = {
                    binding.loadingView.hideProgress()
                    if (::updatedPaymentMethodOverviewDTO.isInitialized) {
                        updateSelectedPaymentMethod()
                        onChangedPaymentMethod(updatedPaymentMethodOverviewDTO.paymentMethod)
                    }
                },
                error = {
                    binding.loadingView.hideProgress()
                    (activity as Activity).showNotificationBanner(
                        this@PaymentMethodsOverview,
                        context.getString(R.string.payment_methods_overview_banner_payment_method_update_fail_title),
                        context.getString(R.string.payment_methods_overview_banner_payment_method_update_fail_message),
                        FleetBanner.BannerType.Error
                    )
                }
            )
        }

        viewModel.deletePaymentMethodsLiveData.observe(this@PaymentMethodsOverview) {
            it.handleStatus(
                success = {
                    binding.loadingView.hideProgress()
                    if (::deletedPaymentMethodOverviewDTO.isInitialized) paymentMethodOverviewDTOs.remove(deletedPaymentMethodOverviewDTO)
                    binding.paymentMethodsOverviewList.adapter?.notifyDataSetChanged()
                },
                error = {
                    binding.loadingView.hideProgress()
                    (activity as Activity).showNotificationBanner(
                        this@PaymentMethodsOverview,
                        context.getString(R.string.payment_methods_overview_banner_payment_method_delete_fail_title),
                        context.getString(R.string.payment_methods_overview_banner_payment_method_delete_fail_message),
                        FleetBanner.BannerType.Error
                    )
                }
            )
        }

    }

    /**
     * Stores the profile, the profile list and the callback before asking for the list, so they
     * are set when the list observer runs. Calling it again with a new profile refreshes the rows
     * against that profile.
     */
    fun load(
        currentPaymentProfile: Address,
        paymentProfiles: List<Address>,
        onChangedPaymentMethod: (paymentMethods: PaymentMethods) -> Unit = { }
    ) {
        this.paymentProfiles = paymentProfiles
        this.currentPaymentProfile = currentPaymentProfile
        this.onChangedPaymentMethod = onChangedPaymentMethod

        viewModel.getPaymentMethodsOverviewDTOs()
    }

    internal fun setupList(paymentMethodsOverviewDTOs: List<PaymentMethodsOverviewDTO>?) {
        // A null list sets nothing up, so the previous adapter, if any, stays in place.
        paymentMethodsOverviewDTOs?.let {
            with(binding.paymentMethodsOverviewList) {
                setUp(
                    it,
                    { parent -> ActionTile(parent.context) },
                    { item, i ->
                        with((this as ActionTile)) {
                            // The tile index is appended to the label for accessibility, so the
                            // third tile's delete icon reads as the delete label followed by "2".
                            this.findViewById<ImageView>(R.id.actionTileIconRight).contentDescription = "${this.context.resources.getString(R.string.paymentMethodViewBtDelete)}$i"
                            iconLeft = context.getDrawableFromResources(R.drawable.icon_payment_methods_overview_card)
                            iconRight = item.getListItemIconRight(context)
                            title = item.paymentMethod.name ?: ""
                            // Both title and info fall back to empty text when the name or the
                            // view model's details are null.
                            info = viewModel.getPaymentMethodDetails(context, item.paymentMethod) ?: ""
                        }
                    },
                    { view, i ->
                        view.contentDescription = "${this@PaymentMethodsOverview.context.resources.getString(R.string.paymentMethodViewCellPayment)}$i"
                        // The row is looked up by position in the list passed to setupList, so
                        // that list and the adapter must stay in step. Delete success removes from
                        // the same list object and then notifies the adapter.
                        val paymentMethodsOverviewDTO = it[i]
                        handlePaymentMethodClick(paymentMethodOverviewDTO = paymentMethodsOverviewDTO)
                    }
                )
            }
        }
    }

    private fun onSelectPaymentMethod() {
        // The progress indicator is hidden again by the success or error branch of the update
        // observer.
        binding.loadingView.showProgress()
        // Sends a copy of the profile carrying the new method id. currentPaymentProfile itself
        // changes only in updateSelectedPaymentMethod.
        viewModel.updateAddress(address = currentPaymentProfile.copy(paymentMethodId = updatedPaymentMethodOverviewDTO.paymentMethod.id))
    }

    /**
     * Keeps at most one row selected, assuming at most one was selected before. Example: A
     * selected and B updated leaves A false and B true. The save-button path calls this at tap
     * time, and the update observer calls it again after success, which repeats the same result.
     */
    internal fun updateSelectedPaymentMethod() {
        this.paymentMethodOverviewDTOs.firstOrNull { it.isSelected }?.isSelected = false
        this.paymentMethodOverviewDTOs.firstOrNull { it.paymentMethod.id == updatedPaymentMethodOverviewDTO.paymentMethod.id }?.isSelected = true
        // Keeps the cached profile matching the chosen method, so a later save or a later list
        // reload selects the right row.
        this.currentPaymentProfile = currentPaymentProfile.copy(paymentMethodId = updatedPaymentMethodOverviewDTO.paymentMethod.id)
        binding.paymentMethodsOverviewList.adapter?.notifyDataSetChanged()
    }

    private fun toggleAddPaymentMethod() {
        // Edit mode greys out the add control; otherwise both the text and the icon use the
        // primary foreground colour.
        val (colorTextAdd, colorIconAdd ) = if (isOnEditMode) {
            context.colorRes(R.color.gray_out_foreground) to context.colorRes(R.color.fab_inactive_icon)
        } else {
            context.colorRes(R.color.foreground_primary) to context.colorRes(R.color.foreground_primary)
        }
        binding.paymentMethodsOverviewTextAdd.setTextColor(colorTextAdd)
        // The icon's drawable may be absent, in which case no tint is applied.
        binding.paymentMethodsOverviewIconAdd.drawable?.setColorFilter(colorIconAdd)
        binding.paymentMethodsOverviewIconAdd.contentDescription = context.resources.getString(R.string.paymentMethodViewBtAddPayment)
    }

    private fun handlePaymentMethodClick(paymentMethodOverviewDTO: PaymentMethodsOverviewDTO) {
        // In edit mode a tap means delete. A deletable row asks for confirmation, and a row that
        // cannot be deleted only shows an explanation. Outside edit mode a tap means select.
        if (isOnEditMode) {
            if (paymentMethodOverviewDTO.isDeletable) {
                showAlert(
                    title = context.getString(R.string.payment_methods_overview_alert_delete_payment_method_title),
                    message = context.getString(R.string.payment_methods_overview_alert_delete_payment_method_message),
                    positiveButton = context.getString(R.string.payment_methods_overview_alert_delete_payment_method_button_positive) to { _ ->
                        binding.loadingView.showProgress()
                        // Stored before the request so the delete observer can remove this exact
                        // row when success arrives.
                        deletedPaymentMethodOverviewDTO = paymentMethodOverviewDTO
                        paymentMethodOverviewDTO.paymentMethod.id?.apply { viewModel.deletePaymentMethod(paymentMethodId = this) }
                    },
                    negativeButton = context.getString(R.string.payment_methods_overview_alert_delete_payment_method_button_negative) to { }
                )
            } else {
                showAlert(
                    title = context.getString(R.string.payment_methods_overview_alert_can_not_delete_payment_method_title),
                    message = context.getString(R.string.payment_methods_overview_alert_can_not_delete_payment_method_message),
                    positiveButton = context.getString(R.string.payment_methods_overview_alert_can_not_delete_payment_method_button_positive) to { }
                )
            }
        } else {
            // Tapping the row that is already selected does nothing.
            if (!paymentMethodOverviewDTO.isSelected) {
                updatedPaymentMethodOverviewDTO = paymentMethodOverviewDTO
                // With a save button the choice is only marked locally and saved when the button
                // is pressed. Without one, the update is sent at once and the rows are re-marked
                // only after the server succeeds.
                if (hasSaveButton) {
                    binding.paymentMethodsOverviewButtonSave.isEnabled = true
                    updateSelectedPaymentMethod()
                } else {
                    onSelectPaymentMethod()
                }

            }
        }
    }

}
