/*
 * A billing-address form view that checks four required fields and then sends the entered address
 * through the activity-scoped PaymentProfilesViewModel. If updateAddress has stored a profile,
 * saving sends an update and carries over the fields the form does not show; otherwise saving
 * sends a create. Each constructor observes the view model's create and update LiveData streams.
 * Every result clears the save button's loading state, then either passes a PaymentProfileDTO (or
 * null) to the matching callback or shows an error banner.
 */
package com.sysarel.businesscomponents.form

import android.content.Context
import android.util.AttributeSet
import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import androidx.core.view.children
import com.sysarel.businesscomponents.R
import com.sysarel.businesscomponents.countrypicker.CountryIso
import com.sysarel.businesscomponents.databinding.SaveAddressBinding
import com.sysarel.businesscomponents.payment.profiles.PaymentProfileDTO
import com.sysarel.businesscomponents.payment.profiles.PaymentProfilesViewModel
import com.sysarel.customcomponents.edittext.FleetEditText
import com.sysarel.customcomponents.extension.activity
import com.sysarel.customcomponents.extension.hide
import com.sysarel.customcomponents.extension.showNotificationBanner
import com.sysarel.customcomponents.lifecycler.LifecycleOwnerConstraintView
import com.sysarel.customcomponents.notificationbanner.FleetBanner
import com.sysarel.fleetapi.extension.handleStatus
import com.sysarel.fleetapi.model.Address

class SaveAddress : LifecycleOwnerConstraintView {

    private val binding: SaveAddressBinding
    /**
     * Scoped to the host activity, so every view in that activity shares this instance and its
     * LiveData; the host must be a ComponentActivity for the cast to succeed.
     */
    private val viewModel: PaymentProfilesViewModel by (activity as ComponentActivity).viewModels()
    /**
     * Receives the stored profile, with its address replaced by the server's, after a successful
     * update, or null when the success response carries no data.
     */
    var onUpdateAddress: (PaymentProfileDTO?) -> Unit = {}

    /**
     * Receives a new PaymentProfileDTO built from the returned address after a successful create,
     * or null when the response carries no data.
     */
    var onCreateAddress: (PaymentProfileDTO?) -> Unit = {}

    /**
     * Stays null until updateAddress is called; once set, saving sends an update instead of a
     * create.
     */
    private var profile: PaymentProfileDTO? = null

    constructor(context: Context) : super(context) {
        inflate(context, R.layout.save_address, this)
        binding = SaveAddressBinding.bind(this)

        // The view itself is the lifecycle owner here, and the loading state is cleared before the
        // status is handled, so it resets on success and on error alike.
        viewModel.createAddressLiveData.observe(this) {
            binding.paymentProfileSaveAddressButtonSave.setLoading(false)
            it.handleStatus(success = {
                val address = it?.data
                if (address != null) {
                    onCreateAddress(PaymentProfileDTO(address))
                } else {
                    onCreateAddress(null)
                }
            }, error = {
                showErrorBanner(context.getString(R.string.error), it.error.orEmpty())
            })
        }

        viewModel.updateAddressLiveData.observe(this) {
            binding.paymentProfileSaveAddressButtonSave.setLoading(false)
            it.handleStatus(success = {
                val address = it?.data
                if (address != null) {
                    // The stored profile is changed in place, so the object given to
                    // onUpdateAddress and any later save both see the server's address.
                    profile?.address = address
                    onUpdateAddress(profile)
                } else {
                    onUpdateAddress(null)
                }
            }, error = {
                showErrorBanner(context.getString(R.string.error), it.error.orEmpty())
            })
        }

        setupView()

    }

    /**
     * Wired the same way as the single-argument constructor; this is the path used when the view
     * is inflated from a layout.
     */
    constructor(context: Context, attributeSet: AttributeSet) : super(
        context, attributeSet
    ) {

        inflate(context, R.layout.save_address, this)
        binding = SaveAddressBinding.bind(this)

        viewModel.createAddressLiveData.observe(this) {
            binding.paymentProfileSaveAddressButtonSave.setLoading(false)
            it.handleStatus(success = {
                val address = it?.data
                if (address != null) {
                    onCreateAddress(PaymentProfileDTO(address))
                } else {
                    onCreateAddress(null)
                }
            }, error = {
                showErrorBanner(context.getString(R.string.error), it.error.orEmpty())
            })
        }

        viewModel.updateAddressLiveData.observe(this) {
            binding.paymentProfileSaveAddressButtonSave.setLoading(false)
            it.handleStatus(success = {
                val address = it?.data
                if (address != null) {
                    profile?.address = address
                    onUpdateAddress(profile)
                } else {
                    onUpdateAddress(null)
                }
            }, error = {
                showErrorBanner(context.getString(R.string.error), it.error.orEmpty())
            })
        }

        setupView()
    }

    fun updateAddress(profile: PaymentProfileDTO) {
        this.profile = profile
        val address = profile.address
        // Switched off before selectedCountry is assigned below from the profile.
        binding.paymentProfileSaveAddressCountry.defaultCountryOnInit = false
        binding.paymentProfileSaveAddressButtonSave.text =
            context.getString(R.string.payment_profile_address_button_update_address)
        binding.paymentProfileSaveAddressProfileName.text = address.title.orEmpty()
        // The field is hidden while editing, but its text is still read back into title when
        // saving.
        binding.paymentProfileSaveAddressProfileName.hide()
        binding.paymentProfileSaveAddressCompanyName.text = address.companyName.orEmpty()
        binding.paymentProfileSaveAddressCompanyTaxId.text = address.taxId.orEmpty()
        binding.paymentProfileSaveAddressCountry.selectedCountry = CountryIso(address.country.orEmpty())
        binding.paymentProfileSaveAddressFirstName.text = address.firstName.orEmpty()
        binding.paymentProfileSaveAddressLastName.text = address.lastName.orEmpty()
        binding.paymentProfileSaveAddressStreet.text = address.street.orEmpty()
        binding.paymentProfileSaveAddressStreetNumber.text = address.houseNumber.orEmpty()
        binding.paymentProfileSaveAddressPostcode.text = address.zipCode.orEmpty()
        binding.paymentProfileSaveAddressCity.text = address.city.orEmpty()
    }

    private fun setupView() {
        // Tapping the container clears focus from every child, including fields that don't have
        // it.
        binding.paymentProfileSaveAddressEditTextContainer.setOnClickListener {
            binding.paymentProfileSaveAddressEditTextContainer.children.forEach {
                it.clearFocus()
            }
        }

        binding.paymentProfileSaveAddressCountry.onOpenDropDown = {
            binding.paymentProfileSaveAddressEditTextContainer.children.forEach {
                it.clearFocus()
            }
        }

        // Every text change in a required field reruns isValid, so the save button is enabled or
        // disabled as the user types.
        getRequiredEditTexts().forEach {
            it.onTextChangedListener = { isValid() }
        }

        binding.paymentProfileSaveAddressButtonSave.setOnClickListener {
            // Validation runs again on click, so a save can't go through while any required field
            // is empty.
            if (isValid()) {
                binding.paymentProfileSaveAddressButtonSave.setLoading(true)

                // Ids, customer, flags, name and payment method are not in the form, so they come
                // from the stored profile; for a new address they are all null.
                val address = Address(
                    addressId = profile?.address?.addressId,
                    city = binding.paymentProfileSaveAddressCity.text,
                    companyName = binding.paymentProfileSaveAddressCompanyName.text,
                    country = binding.paymentProfileSaveAddressCountry.selectedCountry?.iso,
                    customerId = profile?.address?.customerId,
                    firstName = binding.paymentProfileSaveAddressFirstName.text,
                    houseNumber = binding.paymentProfileSaveAddressStreetNumber.text,
                    isActive = profile?.address?.isActive,
                    isDefault = profile?.address?.isDefault,
                    lastName = binding.paymentProfileSaveAddressLastName.text,
                    name = profile?.address?.name,
                    paymentMethodId = profile?.address?.paymentMethodId,
                    street = binding.paymentProfileSaveAddressStreet.text,
                    taxId = binding.paymentProfileSaveAddressCompanyTaxId.text,
                    title = binding.paymentProfileSaveAddressProfileName.text,
                    zipCode = binding.paymentProfileSaveAddressPostcode.text
                )

                // An existing profile means the address is edited, otherwise a new one is created
                if (profile != null) {
                    // The response arrives through updateAddressLiveData, which is observed in the
                    // constructor.
                    viewModel.updateAddress(address)
                } else {
                    viewModel.createAddress(address)
                }
            }
        }
    }

    /**
     * Besides returning the result, this sets the save button's enabled state. For example, if
     * first name, city and street are filled but last name is empty, it returns false and disables
     * the button. Only emptiness is checked, so a field holding just spaces counts as filled.
     */
    private fun isValid(): Boolean {
        var isValid = true
        getRequiredEditTexts().forEach {
            if (it.text.isEmpty()) {
                isValid = false
            }
        }

        binding.paymentProfileSaveAddressButtonSave.isEnabled = isValid

        return isValid
    }

    /**
     * Picks the last name, first name, city and street fields out of the container's children by
     * id. The sequence is lazy and rebuilt on each call, and each matched view must be a
     * FleetEditText for the cast to succeed.
     */
    private fun getRequiredEditTexts(): Sequence<FleetEditText> {
        return binding.paymentProfileSaveAddressEditTextContainer.children.filter {
            when (it.id) {
                R.id.paymentProfileSaveAddressLastName,
                R.id.paymentProfileSaveAddressFirstName,
                R.id.paymentProfileSaveAddressCity,
                R.id.paymentProfileSaveAddressStreet -> true
                else -> false
            }
        }.map {
            it as FleetEditText
        }
    }

    /**
     * The banner is shown through the host activity and anchored to this view, with the error
     * type.
     */
    private fun showErrorBanner(title: String, message: String) = activity.showNotificationBanner(
        this,
        title,
        message,
        FleetBanner.BannerType.Error,
    )
}
