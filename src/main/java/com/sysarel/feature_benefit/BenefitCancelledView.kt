/*
 * Shows a cancelled-subscription screen for a benefit and forwards its two button taps to the
 * onConfirm and onCancel callbacks. Both constructors inflate the same layout and bind it, so
 * binding is ready before init is called. init must run to attach the listeners and fill the
 * texts. For a running CustomerPlan only the expiration line changes, and for an upcoming one the
 * title, subtitle and expiration line change. Any other benefit or state keeps the layout's texts.
 */
package com.sysarel.feature_benefit

import android.content.Context
import android.util.AttributeSet

import com.sysarel.customcomponents.lifecycler.LifecycleOwnerConstraintView
import com.sysarel.feature_benefit.databinding.BenefitCancelledViewBinding
import com.sysarel.feature_benefit.extension.toBenefitDateFormat
import com.sysarel.fleetapi.model.benefit.BenefitCustomerState
import com.sysarel.fleetapi.model.benefit.CustomerBenefit
import com.sysarel.fleetapi.model.benefit.plan.CreditMode
import com.sysarel.fleetapi.model.benefit.plan.CustomerPlan

/**
 * View with information about cancelled subscription.
 * use init with a CustomerBenefit; only a CustomerPlan changes the texts.
 */
class BenefitCancelledView : LifecycleOwnerConstraintView {

    /**
     * These default to no-ops. The listeners read these properties at click time, so assigning
     * them after init still takes effect.
     */
    var onConfirm: () -> Unit = { }
    var onCancel: () -> Unit = { }

    /**
     * Assigned only after inflate in each constructor, because bind needs the inflated children to
     * exist.
     */
    var binding: BenefitCancelledViewBinding

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        inflate(context, R.layout.benefit_cancelled_view, this)
        binding = BenefitCancelledViewBinding.bind(this)
    }

    constructor(context: Context) : super(context) {
        inflate(context, R.layout.benefit_cancelled_view, this)
        binding = BenefitCancelledViewBinding.bind(this)
    }

    fun init(benefit: CustomerBenefit) {
        setupView(benefit)
    }


    private fun setupView(benefit: CustomerBenefit) {
        // Calling init again replaces these listeners rather than adding more.
        binding.buttonSubscribe.setOnClickListener {
            onConfirm()
        }
        binding.buttonCancelMembership.setOnClickListener {
            onCancel()
        }

        if (benefit is CustomerPlan && benefit.state == BenefitCustomerState.RUNNING) {
            // Stack-credit plans show a fixed hint with no date.
            if (benefit.creditMode == CreditMode.STACK_CREDITS) {
                binding.membershipCancelledExpiration.setText(context.getString(R.string.subscription_purchase_cancelled_stack_hint))
            } else {
                // If billingCycleTimeEnd is null, the text becomes null and the line is cleared.
                // Otherwise every [DATE] token in the refill hint is replaced by the formatted end
                // date.
                binding.membershipCancelledExpiration.text =
                    benefit.billingCycleTimeEnd?.toBenefitDateFormat()?.let { expirationDate ->
                        context.getString(R.string.subscription_purchase_cancelled_refill_hint)
                            .replace(
                                PLACEHOLDER_EXPIRATION_DATE,
                                expirationDate
                            )
                    }
            }

        } else if (benefit is CustomerPlan && benefit.state == BenefitCustomerState.UPCOMING){
            binding.membershipCancelledTitle.text = context.getString(R.string.subscription_cancellation_upcoming_title)
            binding.membershipCancelledSubtitle.text = context.getString(R.string.subscription_cancellation_upcoming_message)
            binding.membershipCancelledExpiration.text = context.getString(R.string.subscription_cancellation_upcoming_hintmessage)
        }
    }

    companion object {
        /**
         * This is the token searched for in the refill hint string.
         */
        private const val PLACEHOLDER_EXPIRATION_DATE = "[DATE]"
    }
}
