/*
 * Renders a detail screen for one benefit, which is a plan or a pass that is either already held
 * by the customer or still available to buy, and wires its subscribe and cancel buttons. The class
 * inflates its layout and starts observing the view model's cancellation result when it is
 * constructed. `init(Benefit)` must then be called to fill the bound views and store the benefit.
 * It branches on the benefit's concrete type and delegates to `setupPlan` or `setupPass` and
 * `setInfoPanel`. Texts are built by replacing bracketed tokens from the companion object inside
 * string resources. Cancelling goes from the button to a confirmation dialog, then to
 * `viewModel.cancel`, and the outcome comes back through the LiveData observer to `onCancel` or an
 * error banner.
 */
package com.sysarel.feature_benefit.detail

import android.content.Context
import android.util.AttributeSet
import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.sysarel.businesscomponents.extension.toBulletFormat
import com.sysarel.customcomponents.extension.activity
import com.sysarel.customcomponents.extension.hide
import com.sysarel.customcomponents.extension.show
import com.sysarel.customcomponents.extension.showAlert
import com.sysarel.customcomponents.extension.stringRes
import com.sysarel.customcomponents.lifecycler.LifecycleOwnerConstraintView
import com.sysarel.customcomponents.notificationbanner.FleetBanner
import com.sysarel.customcomponents.extension.showNotificationBanner
import com.sysarel.feature_benefit.R
import com.sysarel.feature_benefit.databinding.BenefitDetailViewBinding
import com.sysarel.feature_benefit.extension.toBenefitDateFormat
import com.sysarel.fleetapi.extension.handleStatus
import com.sysarel.fleetapi.model.benefit.Benefit
import com.sysarel.fleetapi.model.benefit.BenefitCustomerState
import com.sysarel.fleetapi.model.benefit.pass.AvailablePass
import com.sysarel.fleetapi.model.benefit.pass.CustomerPass
import com.sysarel.fleetapi.model.benefit.pass.Pass
import com.sysarel.fleetapi.model.benefit.pass.PassTimeUnit
import com.sysarel.fleetapi.model.benefit.plan.AvailablePlan
import com.sysarel.fleetapi.model.benefit.plan.BillingCycle
import com.sysarel.fleetapi.model.benefit.plan.CreditMode
import com.sysarel.fleetapi.model.benefit.plan.CustomerPlan
import com.sysarel.fleetapi.model.benefit.plan.Plan
import com.sysarel.fleetapi.model.benefit.plan.SubscriptionCycle

class BenefitDetailView : LifecycleOwnerConstraintView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * Set only by `init(Benefit)`; the subscribe click listener reads it, so `init` has to run
     * before that button can be used.
     */
    private lateinit var customerBenefit: Benefit

    /**
     * Callbacks supplied by the host. `onButtonClick` receives the stored benefit when subscribe
     * or pay is pressed; `onCancel` receives the result of a successful cancellation.
     */
    var onButtonClick: (Benefit) -> Unit = {}
    var onCancel: (Benefit) -> Unit = {}

    /**
     * Obtained lazily from the host activity, cast to ComponentActivity, so the instance is scoped
     * to that activity rather than to this view; its first access is the observer registration in
     * the init block.
     */
    internal val viewModel: BenefitDetailViewModel by (activity as ComponentActivity).viewModels()

    var binding: BenefitDetailViewBinding

    init {
        // Inflation has to happen before `bind`, because binding looks up the child views that
        // inflation attaches to this layout.
        inflate(context, R.layout.benefit_detail_view, this)
        binding = BenefitDetailViewBinding.bind(this)

        // Observed with this view as the lifecycle owner, so results are delivered only while the
        // view's lifecycle is active. A success with a non-null result calls `onCancel`; because
        // `let` then yields a non-null Unit, the error banner appears only for a null result or an
        // error status.
        viewModel.cancelSubscriptionLivedata.observe(this) {
            it.handleStatus(success = { result ->
                result?.let(onCancel) ?: showCancelError()
            }, error = {
                showCancelError()
            })
        }
    }

    /**
     * Fills every field for the given benefit, then calls the plan or pass setup matching its
     * concrete type and chooses which info panel, dates and buttons to show. It can be called
     * again to rebind, and the subscribe listener picks up the latest benefit.
     */
    fun init(customerBenefit: Benefit) {
        this.customerBenefit = customerBenefit

        with(binding) {
            subscriptionDetailsTitle.text = customerBenefit.title
            subscriptionDetailsDescription.text = customerBenefit.longDescription
            // Null credits count as 0 and hide the row. For example, credits = 3 shows the row
            // with [PLACEHOLDER_CREDITS] replaced by "3".
            if ((customerBenefit.credits?:0) > 0) {
                subscriptionDetailsPlanCredits.show()
                subscriptionDetailsPlanCredits.text = context.getString(R.string.subscription_details_credits).replace(CREDITS, customerBenefit.credits.toString())
            } else {
                subscriptionDetailsPlanCredits.hide()
            }
            // The text becomes null when there is no discount; the check below decides visibility
            // separately.
            subscriptionDescriptionPlanDiscount.text =
                customerBenefit.discountPercentage?.let {
                    context.getString(R.string.subscription_details_discount).replace(
                        DISCOUNT_PERCENTAGE, it)
                }
            // Parses the discount as a number and treats null as 0.0, so null, "0" or any negative
            // value hides the row, while "15" (15.0 > 0.0) shows it.
            if ((customerBenefit.discountPercentage?.toDouble()?:DECIMAL_NUMBER_FACTOR) <= DECIMAL_NUMBER_FACTOR)
                subscriptionDescriptionPlanDiscount.hide()
            else
                subscriptionDescriptionPlanDiscount.show()
            // Unlimited unlocks take priority over a finite count. The finite text replaces two
            // different tokens with the same count, so the template may use either token.
            if ((customerBenefit.freeUnlocksUnlimited?:0) > 0) {
                subscriptionDescriptionPlanUnlocks.show()
                subscriptionDescriptionPlanUnlocks.text = context.getString(R.string.subscription_details_unlocks_unlimited)
            } else if ((customerBenefit.freeUnlocks?:0) > 0){
                subscriptionDescriptionPlanUnlocks.show()
                subscriptionDescriptionPlanUnlocks.text = context.getString(R.string.subscription_details_unlocks)
                    .replace(PLACEHOLDER_UNLOCKS, customerBenefit.freeUnlocks.toString())
                    .replace(UNLOCKS, customerBenefit.freeUnlocks.toString())
            } else {
                subscriptionDescriptionPlanUnlocks.hide()
            }
            // A held plan shows activation and renewal dates. The info panel and buttons then
            // depend first on the cancelled flag and then on the plan's state.
            if (customerBenefit is CustomerPlan) {
                setupPlan(customerBenefit)
                subscriptionDetailsPlanActivation.show()
                subscriptionDetailsConditionActivationDate.text =
                    customerBenefit.subscriptionTime?.toBenefitDateFormat()
                subscriptionDetailsPlanRenewal.show()
                subscriptionDetailsConditionRenewalDate.text =
                    customerBenefit.billingCycleTimeEnd?.toBenefitDateFormat()
                // Any non-zero flag counts as cancelled. The message shows the end of the
                // subscription cycle, or an empty date when that is null, and subscribing is
                // hidden.
                if (customerBenefit.isCancelled != 0) {
                    setInfoPanel(
                        icon = R.drawable.icon_detail_close_outlined,
                        title = context.getString(R.string.subscription_details_info_cancelled_title),
                        description = context.getString(R.string.subscription_details_info_cancelled_message)
                            .replace(DATE,
                                customerBenefit.subscriptionCycleTimeEnd?.toBenefitDateFormat()
                            ?:""),
                        colorRes = R.color.subscription_details_info_panel_color_negative,
                        textColor = R.color.subscription_details_info_panel_color_negative_text_color
                    )
                    buttonSubscribe.hide()
                } else {
                    // RUNNING and UPCOMING differ only in panel title and message and both offer
                    // cancellation; every other state falls to the expired panel.
                    when (customerBenefit.state) {
                        BenefitCustomerState.RUNNING -> {
                            setInfoPanel(
                                icon = R.drawable.icon_detail_check_outlined,
                                title = context.getString(R.string.subscription_details_info_running_title),
                                description = null,
                                colorRes = R.color.subscription_details_info_panel_color_positive,
                                textColor = R.color.subscription_details_info_panel_color_positive_text_color
                            )
                            buttonSubscribe.hide()
                            buttonCancelSubscription.show()
                            // The listener only opens the confirmation dialog; the actual cancel
                            // call happens in the dialog's positive button.
                            buttonCancelSubscription.setOnClickListener {
                                customerBenefit.showAlert()
                            }
                        }
                        BenefitCustomerState.UPCOMING -> {
                            setInfoPanel(
                                icon = R.drawable.icon_detail_check_outlined,
                                title = context.getString(R.string.subscription_details_info_upcoming_title),
                                description = context.getString(
                                    R.string.subscription_details_info_upcoming_message
                                ).replace(
                                    DATE,
                                    customerBenefit.subscriptionCycleTimeBegin?.toBenefitDateFormat()
                                ?: ""
                                ),
                                colorRes = R.color.subscription_details_info_panel_color_positive,
                                textColor = R.color.subscription_details_info_panel_color_positive_text_color
                            )
                            buttonSubscribe.hide()
                            buttonCancelSubscription.show()
                            buttonCancelSubscription.setOnClickListener {
                                customerBenefit.showAlert()
                            }
                        }
                        else -> {
                            setInfoPanel(
                                icon = R.drawable.icon_detail_close_outlined,
                                title = context.getString(R.string.subscription_details_info_expired_title),
                                description = context.getString(R.string.subscription_details_info_expired_message),
                                colorRes = R.color.subscription_details_info_panel_color_negative,
                                textColor = R.color.subscription_details_info_panel_color_negative_text_color
                            )
                            // Here the subscribe button stays in whatever visibility it already
                            // had, but its label becomes the expired-state subscribe text.
                            buttonSubscribe.text =
                                context.getString(R.string.subscription_details_info_expired_button_subscribe)
                        }
                    }
                }
            } else if (customerBenefit is CustomerPass) {
                // A held pass uses its activation and expiration times as the two dates, always
                // shows the running panel, and hides both action buttons.
                setupPass(customerBenefit)
                subscriptionDetailsConditionActivationDate
                    .text = customerBenefit.activationDate?.toBenefitDateFormat()
                subscriptionDetailsConditionRenewalDate.text =
                    customerBenefit.expirationTime?.toBenefitDateFormat()
                subscriptionDetailsDescription.show()
                setInfoPanel(
                    icon = R.drawable.icon_detail_check_outlined,
                    title = context.getString(R.string.subscription_details_info_running_title),
                    description = null,
                    colorRes = R.color.subscription_details_info_panel_color_positive,
                    textColor = R.color.subscription_details_info_panel_color_positive_text_color
                )
                buttonCancelSubscription.hide()
                buttonSubscribe.hide()
                subscriptionDetailsDescription.hide()
            } else if (customerBenefit is AvailablePlan) {
                subscriptionDetailsPlanActivation.hide()
                subscriptionDetailsPlanRenewal.hide()
                subscriptionDetailsInfoPanel.hide()
                subscriptionDetailsDescription.show()
                setupPlan(customerBenefit)
            } else if (customerBenefit is AvailablePass) {
                setupPass(customerBenefit)
                subscriptionDetailsConditionActivationDate.text = context.getString(R.string.benefits_detail_pass_activation_description)
                // The renewal row describes the pass length. For example, DAYS with amount 7 puts
                // the days template, with "7" in place of [PASS_PERIOD], into [PASS_PERIOD] here.
                subscriptionDetailsConditionRenewalDate.text = context.getString(R.string.benefits_detail_pass_list_expiration_description)
                    .replace(PASS_PERIOD, getTimeUnitString(customerBenefit.timeUnit, customerBenefit.timeAmount))
                subscriptionDetailsDescription.show()
                subscriptionDetailsInfoPanel.hide()
                buttonSubscribe.text = context.getString(R.string.benefits_pass_button_pay_title)
            }

            // Reads the stored field rather than the parameter, so a later call to `init` changes
            // what is passed on.
            buttonSubscribe.setOnClickListener {
                onButtonClick(this@BenefitDetailView.customerBenefit)
            }
            // Runs after all branches, so the bullet formatting sees the texts that were just
            // assigned.
            subscriptionDetailsPlanCredits.toBulletFormat()
            subscriptionDescriptionPlanDiscount.toBulletFormat()
            subscriptionDescriptionPlanUnlocks.toBulletFormat()
            subscriptionDetailsConditionRenewal.toBulletFormat()
            subscriptionDetailsConditionExpiration.toBulletFormat()
            subscriptionDetailsConditionUnlocks.toBulletFormat()
        }
    }

    /**
     * Fills the plan title, the conditions, pricing and tax for a held or an available plan. Both
     * cycle placeholders are resolved through the duration helpers, and a null cycle becomes an
     * empty string. For example, MONTHLY billing with a QUARTERLY subscription puts the month
     * label in [PERIOD] and the quarter label in [PERIOD_SUB].
     */
    private fun setupPlan(plan: Plan) {
        // The cast succeeds only for the two known plan types; any other Plan subtype throws a
        // ClassCastException here.
        val customerPlan : Plan = if (plan is CustomerPlan) plan else plan as AvailablePlan


        with(binding) {
            subscriptionDetailsPlanTitle.text = context.stringRes(R.string.subscription_details_plan_title,"")
                .replace(PERIOD, customerPlan.billingCycle?.let {
                    getDurationForBillingCycle(it)
                }?:"")
                .replace(SUBSCRIPTION_PERIOD,
                    customerPlan.subscriptionCycle?.let{
                        getDurationForSubscriptionCycle(it)
                    }?:"")
            // REFILL_CREDITS selects the "expire" wording, and any other credit mode, including
            // null, selects the "don't expire" wording.
            val condition =
                if (customerPlan.creditMode == CreditMode.REFILL_CREDITS) {
                    context.stringRes(R.string.subscription_details_condition_expire,"")
                } else {
                    context.stringRes(R.string.subscription_details_condition_dontexpire,"")
                }
            subscriptionDetailsConditionExpiration.text = condition
                .replace(PERIOD, customerPlan.billingCycle?.let {
                    getDurationForBillingCycle(it)
                }?:"")
                .replace(SUBSCRIPTION_PERIOD, customerPlan.subscriptionCycle?.let {
                    getDurationForSubscriptionCycle(it)
                }?:"")
            // The expiration condition matters only when the plan grants credits, so null or zero
            // credits hide it.
            if ((plan.credits?:0) > 0) {
                subscriptionDetailsConditionExpiration.show()
            } else {
                subscriptionDetailsConditionExpiration.hide()
            }
            // Both tokens receive the subscription cycle label here, unlike the title and pricing,
            // where [PERIOD] takes the billing cycle.
            subscriptionDetailsConditionUnlocks.text =
                context.getString(R.string.subscription_details_condition_unlocks)
                    .replace(PERIOD, customerPlan.subscriptionCycle?.let{getDurationForSubscriptionCycle(it)}?:"")
                    .replace(SUBSCRIPTION_PERIOD,
                        customerPlan.subscriptionCycle?.let{getDurationForSubscriptionCycle(it)}?:""
                    )
            // Shown only for a positive finite unlock count that is not also unlimited, which
            // mirrors the unlimited-first rule in `init`.
            if ((plan.freeUnlocks?:0) > 0 && (plan.freeUnlocksUnlimited?:0) <= 0) {
                subscriptionDetailsConditionUnlocks.show()
            }
            else subscriptionDetailsConditionUnlocks.hide()
            // Without a currency code the pricing text is null. Otherwise the fee is formatted to
            // two decimals with the default locale, for example 9.5 becomes "9.50".
            subscriptionDetailsPricing.text = plan.currencyCode?.let {
                context.getString(R.string.subscription_details_pricing)
                    .replace(RECURRING_FEE, String.format("%.2f",customerPlan.recurringFee))
                    .replace(CURRENCY_CODE, it)
                    .replace(PERIOD, customerPlan.billingCycle?.let{getDurationForBillingCycle(it)}?:"")
                    .replace(SUBSCRIPTION_PERIOD,
                        customerPlan.subscriptionCycle?.let{getDurationForSubscriptionCycle(it)}?:"")
            }
            // A zero tax rate is shown without decimals
            subscriptionDetailsTax.text = context.getString(R.string.subscription_details_tax)
                .replace(TAX_RATE, if ((plan.taxRate ?: 0) == DECIMAL_NUMBER_FACTOR) plan.taxRate?.toInt().toString() else plan.taxRate.toString())
        }
    }

    /**
     * Pass counterpart of `setupPlan`: it fills pricing and tax and sets fixed pass titles and
     * condition texts. The plan-only expiration and unlock conditions are always hidden.
     */
    private fun setupPass(obj: Pass) {
        // As in `setupPlan`, only the two known pass types pass this cast.
        val pass = if (obj is CustomerPass) obj else obj as AvailablePass
        with(binding) {
            subscriptionDetailsPricing.text = pass.currencyCode?.let {
                // Uses the pass pricing template, which has no period tokens, and formats the
                // price to two decimals.
                context.getString(R.string.pass_details_pricing)
                    .replace(RECURRING_FEE, String.format("%.2f", pass.price?.toDouble()))
                    .replace(CURRENCY_CODE, it)
            }
            subscriptionDetailsTax.text = context.getString(R.string.subscription_details_tax)
                .replace(TAX_RATE, if ((pass.taxRate ?: 0) == DECIMAL_NUMBER_FACTOR) pass.taxRate?.toInt().toString() else pass.taxRate.toString())
            subscriptionDetailsPlanTitle.text = context.getString(R.string.benefits_detail_pass_list_get_title)
            subscriptionDetailsConditionRenewal.text = context.getString(R.string.benefits_detail_pass_conditions_description)
            subscriptionDetailsPlanRenewal.text = context.getString(R.string.benefits_detail_pass_list_expiration_title)
            subscriptionDetailsConditionExpiration.hide()
            subscriptionDetailsConditionUnlocks.hide()
        }
    }

    /**
     * Colours and fills the status panel from resource ids resolved through ContextCompat. The
     * description row is explicitly shown only when a description is given, while its text is
     * always assigned, including null.
     */
    private fun setInfoPanel(icon: Int, title: String, description: String?, colorRes: Int, textColor: Int) {
        with(binding) {
            checkIcon.setImageDrawable(ContextCompat.getDrawable(context, icon))
            subscriptionInfoTextDescription.run {
                if (description != null)
                    show()
                text = description
            }
            subscriptionInfoTextTitle.setTextColor(ContextCompat.getColor(context, textColor))

            subscriptionInfoTextTitle.text = title
            subscriptionDetailsInfoPanel.setBackgroundColor(ContextCompat.getColor(context, colorRes))
        }
    }

    /**
     * Maps the four supported billing cycles to a label. Any other value yields an empty string,
     * so the placeholder simply disappears from the text.
     */
    private fun getDurationForBillingCycle(billingCycle: BillingCycle): String {
        return when (billingCycle) {
            BillingCycle.WEEKLY -> context.getString(R.string.subscription_overview_list_label_week)
            BillingCycle.MONTHLY -> context.getString(R.string.subscription_overview_list_label_month)
            BillingCycle.QUARTERLY -> context.getString(R.string.subscription_overview_list_label_quarter)
            BillingCycle.HALF_YEARLY -> context.getString(R.string.subscription_overview_list_label_half_year)
            else -> ""
        }
    }

    /**
     * Same mapping and same labels as the billing cycle helper, but for the separate
     * SubscriptionCycle enum.
     */
    private fun getDurationForSubscriptionCycle(subscriptionCycle: SubscriptionCycle): String {
        return when (subscriptionCycle) {
            SubscriptionCycle.WEEKLY -> context.getString(R.string.subscription_overview_list_label_week)
            SubscriptionCycle.MONTHLY -> context.getString(R.string.subscription_overview_list_label_month)
            SubscriptionCycle.QUARTERLY -> context.getString(R.string.subscription_overview_list_label_quarter)
            SubscriptionCycle.HALF_YEARLY -> context.getString(R.string.subscription_overview_list_label_half_year)
            else -> ""
        }
    }

    /**
     * Picks the template for the unit and inserts the amount. A null or unlisted unit yields an
     * empty string.
     */
    private fun getTimeUnitString(timeUnit: PassTimeUnit?, timeAmount: Int?): String {
        return when (timeUnit) {
            PassTimeUnit.DAYS -> context.getString(R.string.benefits_pass_date_days).replace(PASS_PERIOD, timeAmount.toString())
            PassTimeUnit.HOURS -> context.getString(R.string.benefits_pass_date_hours).replace(PASS_PERIOD, timeAmount.toString())
            PassTimeUnit.WEEKS -> context.getString(R.string.benefits_pass_date_weeks).replace(PASS_PERIOD, timeAmount.toString())
            PassTimeUnit.MONTHS -> context.getString(R.string.benefits_pass_date_months).replace(PASS_PERIOD, timeAmount.toString())
            PassTimeUnit.YEARS -> context.getString(R.string.benefits_pass_date_years).replace(PASS_PERIOD, timeAmount.toString())
            else -> ""
        }
    }

    /**
     * Builds the cancellation dialog for a held plan. UPCOMING gets its own title and message. For
     * other states the message depends on credit mode: STACK_CREDITS has a fixed text, and any
     * other mode shows when the billing cycle ends.
     */
    private fun CustomerPlan.showAlert() {
        showAlert(
            title = if (state != BenefitCustomerState.UPCOMING) {
                context.getString(R.string.subscription_cancellation_dialog_title)
            } else {
                context.getString(R.string.subscription_cancellation_upcoming_dialog_title)
            },
            message = if (state != BenefitCustomerState.UPCOMING) {
                if (creditMode == CreditMode.STACK_CREDITS) {
                    context.getString(R.string.subscription_cancellation_dialog_message_stack_credits)
                } else {
                    context.getString(R.string.subscription_purchase_cancelled_refill_hint)
                        .replace(
                            DATE,
                            billingCycleTimeEnd?.toBenefitDateFormat() ?: ""
                        )
                }
            } else {
                context.getString(R.string.subscription_cancellation_upcoming_dialog_message)
            },
            positiveButton = context.getString(R.string.subscription_cancellation_dialog_positive_button) to { dialog ->
                customerSubscriptionId?.let { subscriptionId ->
                    viewModel.cancel(subscriptionId)
                }
            },
            negativeButton = context.getString(R.string.subscription_cancellation_dialog_negative_button) to { dialog ->
                dialog.dismiss()
            }
        )
    }

    /**
     * Shows an error-type banner on the host activity, anchored to this view; the observer calls
     * it for a null result or a failed status.
     */
    internal fun showCancelError() {
        activity.showNotificationBanner(this,
            title = context.getString(R.string.alert_error_title),
            message = context.getString(R.string.subscription_purchase_banner_cancel_subscription_fail_title),
            type = FleetBanner.BannerType.Error )
    }

    /**
     * Bracketed tokens must match the tokens written in the string resources exactly, or `replace`
     * leaves them visible. DECIMAL_NUMBER_FACTOR serves as the zero threshold for discount and tax
     * checks.
     */
    private companion object {
        private const val SUBSCRIPTION_PERIOD = "[PERIOD_SUB]"
        private const val PERIOD = "[PERIOD]"
        private const val CURRENCY_CODE = "[PLACEHOLDER_CURRENCY_CODE]"
        private const val RECURRING_FEE = "[PLACEHOLDER_RECURRING_FEE]"
        private const val TWO_DECIMAL_FACTOR = "%.2f"
        private const val DISCOUNT_PERCENTAGE = "[PLACEHOLDER_DISCOUNT]"
        private const val DECIMAL_NUMBER_FACTOR = 0.0
        private const val DECIMAL_NUMBER_DIVISION_FACTOR = 1
        private const val PLACEHOLDER_UNLOCKS = "[PLACEHOLDER_UNLOCKS]"
        private const val UNLOCKS = "[PLACEHOLDER]"
        private const val TAX_RATE = "[PLACEHOLDER_TAX_RATE]"
        private const val PASS_PERIOD = "[PASS_PERIOD]"
        private const val CREDITS = "[PLACEHOLDER_CREDITS]"
        private const val DATE = "[DATE]"
    }
}
