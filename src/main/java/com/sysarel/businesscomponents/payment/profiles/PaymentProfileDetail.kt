/*
 * A custom view that shows one payment profile (its name, formatted address and payment method)
 * and lets the user rename it, make it the default, delete it, or open edit and add screens.
 * `updatePaymentProfile` must run first, because it stores the profile that every click handler
 * reads and then rebuilds the view. Rename, set-default and delete requests go through the
 * activity-scoped view model. The LiveData observers registered in `init` receive the results,
 * hide the loading view, notify the host through the callback properties and show a success or
 * error banner. The edit and add actions do no work here: they pass the stored profile to lambdas
 * that the host supplies.
 */
package com.sysarel.businesscomponents.payment.profiles

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import androidx.core.view.isVisible
import com.sysarel.businesscomponents.R
import com.sysarel.businesscomponents.databinding.PaymentProfileDetailViewBinding
import com.sysarel.customcomponents.extension.colorRes
import com.sysarel.customcomponents.extension.getActivity
import com.sysarel.customcomponents.extension.hide
import com.sysarel.customcomponents.extension.hideKeyboard
import com.sysarel.customcomponents.extension.show
import com.sysarel.customcomponents.extension.showAlert
import com.sysarel.customcomponents.extension.showNotificationBanner
import com.sysarel.customcomponents.lifecycler.LifecycleOwnerConstraintView
import com.sysarel.customcomponents.notificationbanner.FleetBanner
import com.sysarel.customcomponents.util.KeyboardEventListener
import com.sysarel.fleetapi.extension.handleStatus
import com.sysarel.fleetapi.model.Address

class PaymentProfileDetail : LifecycleOwnerConstraintView {

    /**
     * Called with the address held in `paymentProfile` when an update succeeds, and with null when
     * it fails. The `Address` copy sent to the view model is never passed here.
     */
    var onPaymentMethodUpdatedCallback: (Address?) -> Unit = {}
    var onPaymentMethodDeletedCallback: () -> Unit = {}
    var onEditAddressIconClicked: (PaymentProfileDTO) -> Unit = {}
    var onEditPaymentMethodIconClicked: (PaymentProfileDTO) -> Unit = {}
    var onAddPaymentMethodIconClicked: (PaymentProfileDTO) -> Unit = {}

    /**
     * Lazily resolved against the host activity, so every instance of this view inside one
     * activity shares the same view model and LiveData. `getActivity()` must return a
     * `ComponentActivity`, or the cast throws on first access, which already happens in `init`.
     */
    internal val viewModel: PaymentProfilesViewModel by (getActivity() as ComponentActivity).viewModels()
    internal val binding: PaymentProfileDetailViewBinding
    internal lateinit var paymentProfile: PaymentProfileDTO
    /**
     * Holds 1 for the default profile and 0 otherwise. It is loaded from the address, set to 1
     * before a set-default request, and reset to 0 when that request fails.
     */
    internal var isDefault: Int = 0
    /**
     * Set just before each update request so that the shared update observer can tell which kind
     * of request failed. It is lateinit, so it is read only behind an `isInitialized` check.
     */
    internal lateinit var updateRequestType: PaymentProfileUpdateRequestType
    internal enum class PaymentProfileUpdateRequestType {
        PAYMENT_PROFILE_NAME,
        SET_DEFAULT
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    init {
        // The layout must be inflated into this view before `bind`, since binding looks up the
        // children that inflation adds.
        inflate(context, R.layout.payment_profile_detail_view, this)
        binding = PaymentProfileDetailViewBinding.bind(this)
        // This view is itself the lifecycle owner for these observers. On a successful delete, the
        // host is told before the banner is shown.
        viewModel.deleteAddressLiveData.observe(this) { resource ->
            resource.handleStatus({
                binding.loadingView.hideProgress()
                onPaymentMethodDeletedCallback.invoke()
                showBanner(
                    true,
                    context.getString(R.string.payment_profile_details_banner_payment_profile_delete_success_title),
                    context.getString(R.string.payment_profile_details_banner_payment_profile_delete_success_message)
                )
            }, {
                binding.loadingView.hideProgress()
                showBanner(
                    false,
                    context.getString(R.string.payment_profile_details_banner_payment_profile_delete_fail_title),
                    context.getString(R.string.payment_profile_details_banner_payment_profile_delete_fail_message)
                )
            })
        }
        // One observer serves both rename and set-default requests. Its success branch runs the
        // same way whichever request was sent.
        viewModel.updateAddressLiveData.observe(this) { resource ->
            resource.handleStatus({
                binding.loadingView.hideProgress()
                onPaymentMethodUpdatedCallback.invoke(paymentProfile.address)
                // Greys out the default-profile texts after any successful update, including a
                // plain rename.
                binding.txtDefaultProfileLabel.setTextColor(
                    context.colorRes(
                        R.color.gray_out_foreground
                    )
                )
                binding.txtDefaultProfileInfo.setTextColor(
                    context.colorRes(
                        R.color.gray_out_foreground
                    )
                )
                showBanner(
                    true,
                    context.getString(R.string.payment_profile_details_banner_payment_profile_update_success_title),
                    context.getString(R.string.payment_profile_details_banner_payment_profile_update_success_message)
                )
            }, {
                binding.loadingView.hideProgress()
                // Failure is reported to the host as a null address, whatever the request type.
                onPaymentMethodUpdatedCallback.invoke(null)
                // Only a failed set-default is rolled back: the flag goes back to 0, the labels
                // return to the primary colour, and the switch is unchecked and enabled again.
                // Unchecking triggers the switch listener with false, which it ignores.
                if (this@PaymentProfileDetail::updateRequestType.isInitialized &&
                    updateRequestType == PaymentProfileUpdateRequestType.SET_DEFAULT
                ) {
                    isDefault = 0
                    binding.txtDefaultProfileLabel.setTextColor(
                        context.colorRes(
                            R.color.foreground_primary
                        )
                    )
                    binding.txtDefaultProfileInfo.setTextColor(
                        context.colorRes(
                            R.color.foreground_primary
                        )
                    )
                    binding.swtDefaultProfile.isChecked = false
                    binding.swtDefaultProfile.isEnabled = true
                }
                showBanner(
                    false,
                    context.getString(R.string.payment_profile_details_banner_payment_profile_update_fail_title),
                    context.getString(R.string.payment_profile_details_banner_payment_profile_update_fail_message)
                )
            })
        }
        // Feeds keyboard open and close events to `onKeyboardVisibilityChanged`, which shows or
        // hides the save button.
        KeyboardEventListener(getActivity() as ComponentActivity) { isOpened ->
            onKeyboardVisibilityChanged(isOpened)
        }
    }

    /**
     * Calling this again replaces the stored profile and re-attaches every listener in
     * `updateView`, so the handlers always act on the latest profile.
     */
    fun updatePaymentProfile(paymentProfileDTO: PaymentProfileDTO) {
        paymentProfile = paymentProfileDTO
        // A null `isDefault` on the address counts as 0, meaning not default.
        isDefault = paymentProfileDTO.address.isDefault ?: 0
        updateView()
    }

    private fun updateView() {
        // The presence of a payment method depends only on `paymentMethods` being non-null. This
        // flag decides which payment-method widgets appear below.
        val hasPaymentMethod = paymentProfile.paymentMethods != null
        with(paymentProfile.address) {
            binding.edtProfileName.text = title ?: ""
            // Each address part becomes an empty string when it is null or empty; otherwise it
            // carries its own separator. For example, firstName "Ana" becomes "Ana " and lastName
            // "Ruiz" becomes "Ruiz\n", while a missing companyName adds nothing. The result is
            // that blank fields leave no stray spaces or empty lines.
            binding.txtAddressDetails.text =
                resources.getString(
                    R.string.payment_profile_details_address,
                    if (firstName.isNullOrEmpty()) "" else "$firstName ",
                    if (lastName.isNullOrEmpty()) "" else "$lastName\n",
                    if (companyName.isNullOrEmpty()) "" else "$companyName\n",
                    if (taxId.isNullOrEmpty()) "" else "$taxId\n",
                    if (street.isNullOrEmpty()) "" else "$street ",
                    if (houseNumber.isNullOrEmpty()) "" else "$houseNumber\n",
                    if (zipCode.isNullOrEmpty()) "" else "$zipCode ",
                    if (city.isNullOrEmpty()) "" else "$city\n",
                    if (country.isNullOrEmpty()) "" else country
                )
        }
        // The save button stays enabled only while the profile name is non-empty.
        binding.edtProfileName.onTextChangedListener = {
            binding.btnSavePaymentMethod.isEnabled = it.isNotEmpty()
        }
        binding.imgAddressEditIcon.setOnClickListener { onEditAddressIconClicked(paymentProfile) }
        binding.imgPaymentMethodEditIcon.isVisible = hasPaymentMethod
        binding.imgPaymentMethodEditIcon.setOnClickListener {
            onEditPaymentMethodIconClicked(
                paymentProfile
            )
        }
        binding.imgPaymentMethodAddIcon.setOnClickListener { onClickAddPaymentMethod() }
        binding.txtPaymentMethodAddLabel.setOnClickListener { onClickAddPaymentMethod() }
        // With no payment method, the prompt texts and the add icon and label are shown. With one,
        // only the detail tile is shown.
        if (!hasPaymentMethod) binding.txtCompletePaymentMethodInfo.show() else binding.txtCompletePaymentMethodInfo.hide()
        if (!hasPaymentMethod) binding.txtCompletePaymentMethodLabel.show() else binding.txtCompletePaymentMethodLabel.hide()
        if (!hasPaymentMethod) binding.txtPaymentMethodAddLabel.show() else binding.txtPaymentMethodAddLabel.hide()
        if (!hasPaymentMethod) binding.imgPaymentMethodAddIcon.show() else binding.imgPaymentMethodAddIcon.hide()
        if (hasPaymentMethod) binding.actionTilePaymentMethodDetail.show() else binding.actionTilePaymentMethodDetail.hide()
        // The tile's info and title are filled in even when the tile is hidden.
        binding.actionTilePaymentMethodDetail.info = (
            viewModel.getPaymentMethodDetails(
                context,
                paymentProfile.paymentMethods
            )
        )
        binding.actionTilePaymentMethodDetail.title = (
            resources.getString(
                R.string.payment_profile_details_card_payment_method_name,
                paymentProfile.paymentMethods?.name
            )
        )

        // Hides the keyboard and clears focus before sending the request. It then records the
        // request as a rename and sends a copy of the address with only the title replaced.
        binding.btnSavePaymentMethod.setOnClickListener {
            context.hideKeyboard(it)
            binding.edtProfileName.clearFocus()
            binding.loadingView.showProgress()
            updateRequestType = PaymentProfileUpdateRequestType.PAYMENT_PROFILE_NAME
            viewModel.updateAddress(getAddressInstance(title = binding.edtProfileName.text))
        }

        // The default profile's texts are greyed out here. A non-default profile keeps whatever
        // colour its labels already have.
        if (paymentProfile.address.isDefault == 1) {
            binding.txtDefaultProfileLabel.setTextColor(
                context.colorRes(
                    R.color.gray_out_foreground
                )
            )
            binding.txtDefaultProfileInfo.setTextColor(
                context.colorRes(
                    R.color.gray_out_foreground
                )
            )
        }
        // A default profile shows a checked, disabled switch, so the switch can only turn a
        // non-default profile into the default, never unset it.
        binding.swtDefaultProfile.isChecked = paymentProfile.address.isDefault == 1
        binding.swtDefaultProfile.isEnabled = !binding.swtDefaultProfile.isChecked
        // Only checking the switch does anything. The switch is disabled at once so that no second
        // request is sent while one is pending; only the failure rollback in the update observer
        // enables it again.
        binding.swtDefaultProfile.setOnCheckedChangeListener { switch, isChecked ->
            if (isChecked) {
                binding.loadingView.showProgress()
                switch.isEnabled = false
                updateRequestType = PaymentProfileUpdateRequestType.SET_DEFAULT
                isDefault = 1
                viewModel.updateAddress(getAddressInstance(isDefault = isDefault))
            }
        }

        // Nothing happens when the address has no id. A default profile gets an alert saying it
        // cannot be deleted. Any other profile gets a confirmation whose positive action shows
        // progress and deletes by id, while the negative action does nothing.
        binding.btnDeletePaymentMethod.setOnClickListener {
            paymentProfile.address.addressId?.let { addressId ->
                if (paymentProfile.address.isDefault == 1) {
                    showAlert(
                        context.getString(R.string.payment_profile_details_alert_can_not_delete_payment_profile_title),
                        context.getString(R.string.payment_profile_details_alert_can_not_delete_payment_profile_message),
                        context.getString(R.string.payment_profile_details_alert_can_not_delete_payment_profile_button_positive) to {}
                    )
                } else {
                    showAlert(
                        context.getString(R.string.payment_profile_details_alert_delete_payment_profile_title),
                        context.getString(R.string.payment_profile_details_alert_delete_payment_profile_message),
                        context.getString(R.string.payment_profile_details_alert_delete_payment_profile_button_positive) to {
                            binding.loadingView.showProgress()
                            viewModel.deleteAddress(addressId)
                        },
                        context.getString(R.string.payment_profile_details_alert_delete_payment_profile_button_negative) to {},
                        true
                    )
                }
            }
        }
    }

    /**
     * Builds a copy of the stored address in which only `title` and `isDefault` can change. A null
     * argument keeps the stored value, so this cannot clear a field. For example,
     * `getAddressInstance(isDefault = 1)` returns the same fields with `isDefault` set to 1 and
     * the stored title kept.
     */
    private fun getAddressInstance(
        title: String? = null,
        isDefault: Int? = null
    ): Address {
        return Address(
            addressId = paymentProfile.address.addressId,
            city = paymentProfile.address.city,
            companyName = paymentProfile.address.companyName,
            country = paymentProfile.address.country,
            customerId = paymentProfile.address.customerId,
            firstName = paymentProfile.address.firstName,
            houseNumber = paymentProfile.address.houseNumber,
            isActive = paymentProfile.address.isActive,
            isDefault = isDefault ?: paymentProfile.address.isDefault,
            lastName = paymentProfile.address.lastName,
            name = paymentProfile.address.name,
            paymentMethodId = paymentProfile.address.paymentMethodId,
            street = paymentProfile.address.street,
            taxId = paymentProfile.address.taxId,
            title = title ?: paymentProfile.address.title,
            zipCode = paymentProfile.address.zipCode
        )
    }

    /**
     * Shared by the add icon and the add label, so both hand the current profile to the host.
     */
    private fun onClickAddPaymentMethod() {
        onAddPaymentMethodIconClicked(paymentProfile)
    }

    /**
     * The save button is visible only while the soft keyboard is open.
     */
    internal fun onKeyboardVisibilityChanged(isOpened: Boolean) {
        binding.btnSavePaymentMethod.isVisible = isOpened
    }

    /**
     * show banner method
     * @param success boolean
     * @param title String
     * @param message String
     */
    internal fun showBanner(
        success: Boolean,
        title: String,
        message: String
    ) {
        (getActivity() as Activity).showNotificationBanner(
            this,
            title,
            message,
            if (success) FleetBanner.BannerType.Success else FleetBanner.BannerType.Error
        )
    }
}
