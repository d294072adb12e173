/*
 * A bottom sheet that offers the chosen benefit for purchase. It picks one of three states from
 * the fetched payment-profile and customer-benefit data, then lets the user either complete a
 * payment profile or subscribe. The caller sets the callback properties and calls load(), which
 * stores the benefit and shows the sheet. onViewCreated requests the data and observes two
 * LiveData streams: the first picks a BenefitState and hands it to updateViewInfo, and the second
 * reports the subscription result through the callbacks and re-enables the buttons. While a
 * subscription request is running, the sheet cannot be cancelled.
 */
package com.sysarel.feature_benefit.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.sysarel.businesscomponents.payment.profiles.PaymentProfileDTO
import com.sysarel.customcomponents.extension.hide
import com.sysarel.customcomponents.extension.show
import com.sysarel.feature_benefit.R
import com.sysarel.feature_benefit.databinding.BenefitBottomSheetBinding
import com.sysarel.fleetapi.extension.handleStatus
import com.sysarel.fleetapi.model.benefit.AvailableBenefit
import com.sysarel.fleetapi.model.benefit.CustomerBenefit
import com.sysarel.fleetapi.model.benefit.pass.AvailablePass
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BenefitBottomSheet : Hilt_BenefitBottomSheet() {

    /**
     * Null until onCreateView binds it, so every view access goes through a safe call and does
     * nothing when no view exists.
     */
    internal var binding: BenefitBottomSheetBinding? = null

    private val viewModel: BenefitBottomSheetViewModel by viewModels()

    /**
     * All callbacks default to no-ops, so one the caller never sets is silently skipped.
     */
    var onCompletePaymentProfileClicked: (PaymentProfileDTO?) -> Unit = {}
    var onCancelClicked: () -> Unit = {}
    var onError: () -> Unit = {}
    var onCustomerBenefitCreated: (CustomerBenefit) -> Unit = {}

    /**
     * Set only by load(). If the sheet is shown without load(), reading it in onViewCreated throws
     * UninitializedPropertyAccessException; a sheet recreated by the system closes in onCreate.
     */
    private lateinit var selectedBenefit: AvailableBenefit

    fun load(
        manager: FragmentManager,
        selectedBenefit: AvailableBenefit,
    ) {
        this.selectedBenefit = selectedBenefit

        show(manager, TAG)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the system (rotation, process restore): the benefit and the callbacks are
        // gone, so it closes before its view is made.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater
            .inflate(R.layout.benefit_bottom_sheet, container, false)
            .also { binding = BenefitBottomSheetBinding.bind(it) }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // The request is started before observing. The observer still receives the result, because
        // a new LiveData observer is given the latest value once it is active.
        viewModel.getBenefitData()
        viewModel.getBenefitData.observe(this) { benefitDataResult ->
            benefitDataResult.handleStatus(
                success = { benefitSheetDTO ->
                    val currentBenefitState = benefitSheetDTO?.run {
                        // A null DTO falls through to the elvis default of NO_PAYMENT_METHOD. For
                        // example, a profile with payment methods and two customer benefits gives
                        // ACTIVE_BENEFIT, and the same profile with no customer benefits gives
                        // NO_ACTIVE_BENEFIT.
                        if (paymentProfileDTO?.paymentMethods == null) {
                            BenefitState.NO_PAYMENT_METHOD
                        } else if (customerBenefits.isEmpty()) BenefitState.NO_ACTIVE_BENEFIT
                        else BenefitState.ACTIVE_BENEFIT
                    } ?: BenefitState.NO_PAYMENT_METHOD

                    binding?.benefitButtonConfirm?.setOnClickListener {
                        // This listener survives only in NO_PAYMENT_METHOD. For the other two
                        // states, updateViewInfo runs right after and replaces it with the
                        // subscribe action.
                        onCompletePaymentProfileClicked(benefitSheetDTO?.paymentProfileDTO)
                    }

                    updateViewInfo(
                        benefitState = currentBenefitState,
                        paymentProfileDTO = benefitSheetDTO?.paymentProfileDTO
                    )
                },
                error = {
                    onError()
                }
            )
        }
        // Both branches undo the lock set by the confirm click: the sheet becomes cancelable
        // again, cancel is re-enabled and loading stops. The sheet is not dismissed here.
        viewModel.createBenefitLiveData.observe(this) { result ->
            result.handleStatus(
                success = {
                    isCancelable = true
                    if (it != null) {
                        // A successful status with a null benefit is still reported as an error.
                        onCustomerBenefitCreated(it)
                    } else {
                        onError()
                    }
                    binding?.benefitButtonCancel?.isEnabled = true
                    binding?.benefitButtonConfirm?.setLoading(false)
                },
                error = {
                    onError()
                    isCancelable = true
                    binding?.benefitButtonCancel?.isEnabled = true
                    binding?.benefitButtonConfirm?.setLoading(false)
                }
            )
        }

        // This is the first read of selectedBenefit, so it fails here if load() was never called.
        binding?.benefitTitleText?.text =
            "${getString(R.string.subscription_purchase_title)} ${selectedBenefit.title}"

        binding?.benefitButtonCancel?.setOnClickListener {
            // The sheet is dismissed before the caller is told, so the callback runs after the
            // dismiss has been requested.
            dismiss()
            onCancelClicked()
        }
    }

    /**
     * Sets the visibility of each section for the given state. In the two benefit states it also
     * rewires the confirm button to start a subscription.
     */
    internal fun updateViewInfo(
        benefitState: BenefitState,
        paymentProfileDTO: PaymentProfileDTO? = null,
    ) {
        when (benefitState) {
            BenefitState.NO_PAYMENT_METHOD -> {
                binding?.benefitActiveWarningIcon?.hide()
                binding?.benefitActiveWarningInfo?.hide()

                binding?.benefitPaymentProfileTitle?.hide()
                binding?.benefitPaymentProfileDetail?.hide()

                binding?.benefitCompletePaymentProfileTitleText?.show()
                binding?.benefitCompletePaymentProfileInfoText?.show()

                binding?.benefitButtonConfirm?.text =
                    getString(R.string.subscription_purchase_button_complete_payment_profile)
            }

            BenefitState.ACTIVE_BENEFIT, BenefitState.NO_ACTIVE_BENEFIT -> {
                binding?.benefitActiveWarningIcon?.run {
                    // The active-benefit warning shows only when a benefit is already active and
                    // the selected one is not an AvailablePass.
                    if (benefitState == BenefitState.ACTIVE_BENEFIT &&
                        selectedBenefit !is AvailablePass) {
                        show()
                    } else {
                        hide()
                    }
                }
                binding?.benefitActiveWarningInfo?.run {
                    if (benefitState == BenefitState.ACTIVE_BENEFIT &&
                        selectedBenefit !is AvailablePass) {
                        show()
                    } else {
                        hide()
                    }
                }

                binding?.benefitPaymentProfileTitle?.show()
                binding?.benefitPaymentProfileDetail?.run {
                    visibility = View.VISIBLE
                    // Falls back to an empty title when the profile, its address or the address
                    // title is null.
                    title = paymentProfileDTO?.address?.title.orEmpty()
                }

                binding?.benefitCompletePaymentProfileTitleText?.hide()
                binding?.benefitCompletePaymentProfileInfoText?.hide()

                binding?.benefitButtonConfirm?.run {
                    text =
                        getString(R.string.subscription_purchase_button_confirm)
                    setOnClickListener {
                        // Locks the sheet and the cancel button until createBenefitLiveData
                        // delivers a result, so the purchase cannot be abandoned mid-request.
                        isCancelable = false
                        this@BenefitBottomSheet.binding?.benefitButtonConfirm?.setLoading(true)
                        this@BenefitBottomSheet.binding?.benefitButtonCancel?.isEnabled = false
                        viewModel.subscribe(selectedBenefit)
                    }
                }
            }
        }
    }

    internal enum class BenefitState {
        NO_PAYMENT_METHOD,
        NO_ACTIVE_BENEFIT,
        ACTIVE_BENEFIT;
    }

    private companion object {
        /**
         * The fragment-manager tag that load() uses when showing the sheet.
         */
        @Deprecated("Use BenefitBottomSheet().load()")
        private const val TAG = "bottom_sheet_benefit"
    }
}
