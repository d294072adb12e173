/*
 * A constraint-layout view that shows a titled list of benefits and builds one pricing line per
 * row. The host passes the list to init, which binds each row through the setUp extension, and a
 * row click hands the matching list entry to onItemClick. Attaching to a window starts a benefits
 * fetch on a view model scoped to the activity, but this view never reads its result. The title
 * and subtitle setters write straight into the bound text views.
 */
package com.sysarel.feature_benefit.overview

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import com.sysarel.customcomponents.extension.getActivity
import com.sysarel.customcomponents.extension.getDimension
import com.sysarel.customcomponents.extension.setMargins
import com.sysarel.customcomponents.extension.setUp
import com.sysarel.customcomponents.lifecycler.LifecycleOwnerConstraintView
import com.sysarel.feature_benefit.R
import com.sysarel.feature_benefit.databinding.BenefitOverviewListBinding
import com.sysarel.feature_benefit.databinding.BenefitOverviewListItemBinding
import com.sysarel.fleetapi.model.benefit.AvailableBenefit
import com.sysarel.fleetapi.model.benefit.pass.AvailablePass
import com.sysarel.fleetapi.model.benefit.plan.AvailablePlan
import com.sysarel.fleetapi.model.benefit.plan.BillingCycle
import com.sysarel.fleetapi.model.benefit.plan.SubscriptionCycle
import java.util.Currency

class BenefitOverviewListView : LifecycleOwnerConstraintView {

    /**
     * The view model is resolved lazily from the hosting activity, so other users in that activity
     * share the same instance. The cast fails on first access if the activity is not a
     * ComponentActivity.
     */
    private val viewModel: BenefitOverviewListViewModel by (getActivity() as ComponentActivity).viewModels()
    private val binding : BenefitOverviewListBinding

    /**
     * The initializer does not run the setter, so the text view keeps its layout text until this
     * property is assigned.
     */
    var title: String = context.getString(R.string.subscription_overview_list_title)
        set(value) {
            field = value
            binding.benefitOverviewTitleText.text = value
        }

    var subtitle: String = context.getString(R.string.subscription_overview_list_description)
        set(value) {
            field = value
            binding.benefitDescriptionText.text = value
        }


    var onItemClick: (AvailableBenefit) -> Unit = {}
    var onError: () -> Unit = {}

    /**
     * Both constructors inflate and then bind, because binding is a non-null val with no
     * initializer.
     */
    constructor(context: Context) : super(context) {
        inflate(context, R.layout.benefit_overview_list, this)
        binding = BenefitOverviewListBinding.bind(this)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        inflate(context, R.layout.benefit_overview_list, this)
        binding = BenefitOverviewListBinding.bind(this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Starts the fetch; this view does not observe its result.
        viewModel.getBenefits()
    }

    /**
     * Each call binds the recycler again with the given list.
     */
    fun init(availableBenefitList: List<AvailableBenefit>) {
        setupRecycler(availableBenefitList)
    }

    private fun setupRecycler(list: List<AvailableBenefit>) {
        // The click callback maps the clicked position back into the same list that was passed to
        // setUp.
        binding.benefitOverviewRecyclerList.setUp(
            list,
            { R.layout.benefit_overview_list_item },
            { item, position ->
                BenefitOverviewListItemBinding.bind(this).apply {
                    // Only the row at position 0 gets the extra top margin.
                    if (position == 0) benefitItemRoot.setMargins(
                        marginTop = this@setUp.getDimension(R.dimen.benefit_overview_first_item_margin).toInt()
                    )
                    benefitTitle.text = item.title
                    benefitSubtitle.text = item.description
                    benefitPricing.text = getItemPricingDescription(item)
                    benefitInfo.paintFlags = Paint.UNDERLINE_TEXT_FLAG
                }
            },
            { _, clickedPosition ->
              onItemClick(list[clickedPosition])}
        )
    }

    /**
     * The text is built in stages: a fee for plans, then credits and discount, then free unlocks,
     * then period substitution for plans and a price prefix for passes. For example, a MONTHLY
     * plan with fee 9.5, credits 10, no discount and 2 free unlocks gives "9.50 <symbol> / <month
     * label> + 10 <credits label> + 2 <free unlocks label>". The decimal separator follows the
     * default locale.
     */
    private fun getItemPricingDescription(benefit: AvailableBenefit): String {
        var priceDescription = ""
        if (benefit is AvailablePlan) {
            priceDescription +=
                "${String.format(TWO_DECIMAL_FACTOR, benefit.recurringFee)} ${Currency.getInstance(benefit.currencyCode).symbol} / ${benefit.billingCycle?.getDurationForBillingCycle() ?: ""} "
        }

        // There are three cases. When credits and discount are both positive, the leading "+"
        // appears only for plans. When only one of them is positive, it gets a "+". When neither
        // is, nothing is added.
        priceDescription += if (benefit.credits ?: 0 > 0 && benefit.discountPercentage?.toDouble() ?: 0.0 > 0) "${if (benefit is AvailablePlan)  "+" else ""} ${benefit.credits} ${context.getString(R.string.subscription_overview_list_label_credits)} & ${benefit.discountPercentage}% ${context.getString(R.string.subscription_overview_list_label_discount)}"
        else if (benefit.credits ?: 0 > 0 && benefit.discountPercentage?.toDouble() ?: 0.0 <= 0.0) "+ ${benefit.credits} ${context.getString(R.string.subscription_overview_list_label_credits)}"
        else if (benefit.credits ?: 0 <= 0 && benefit.discountPercentage?.toDouble() ?: 0.0 > 0) "+ ${benefit.discountPercentage}% ${context.getString(R.string.subscription_overview_list_label_discount)}"
        else ""

        // Unlimited free unlocks take precedence over a counted number of free unlocks.
        priceDescription += if (benefit.freeUnlocksUnlimited ?: 0 > 0)
            " + ${context.getString(R.string.subscription_overview_list_label_unlimited_free_unlocks)}"
        else if (benefit.freeUnlocks ?: 0 > 0)
            " + ${benefit.freeUnlocks} ${context.getString(R.string.subscription_overview_list_label_free_unlocks)}"
        else ""

        // Every occurrence of the placeholder token is replaced with the subscription cycle label.
        // If the cycle is null or unmapped, the token is replaced with nothing.
        if (benefit is AvailablePlan) {
            priceDescription =
                priceDescription.replace(SUBSCRIPTION_PERIOD, "${benefit.subscriptionCycle?.getDurationForSubscriptionCycle() ?: ""}")
        }
        // Passes are prefixed with the price as a Double and the raw currency code, with no space
        // between them.
        if (benefit is AvailablePass) {
            priceDescription = "${benefit.price?.toDouble()}${benefit.currencyCode}. $priceDescription"
        }
        return priceDescription
    }

    /**
     * Cycles that are not mapped yield an empty string, so the slash is followed by nothing.
     */
    private fun BillingCycle.getDurationForBillingCycle(): String {
        return when (this) {
            BillingCycle.WEEKLY -> context.getString(R.string.subscription_overview_list_label_week)
            BillingCycle.MONTHLY -> context.getString(R.string.subscription_overview_list_label_month)
            BillingCycle.QUARTERLY -> context.getString(R.string.subscription_overview_list_label_quarter)
            BillingCycle.HALF_YEARLY -> context.getString(R.string.subscription_overview_list_label_half_year)
            else -> ""
        }
    }

    private fun SubscriptionCycle.getDurationForSubscriptionCycle(): String {
        return when (this) {
            SubscriptionCycle.WEEKLY -> context.getString(R.string.subscription_overview_list_label_week)
            SubscriptionCycle.MONTHLY -> context.getString(R.string.subscription_overview_list_label_month)
            SubscriptionCycle.QUARTERLY -> context.getString(R.string.subscription_overview_list_label_quarter)
            SubscriptionCycle.HALF_YEARLY -> context.getString(R.string.subscription_overview_list_label_half_year)
            else -> ""
        }
    }


    /**
     * Holds the two-decimal format pattern for plan fees and the period placeholder token.
     */
    private companion object {
        @Deprecated("Apply localization")
        private const val TWO_DECIMAL_FACTOR = "%.2f"

        @Deprecated("Apply localization")
        private const val SUBSCRIPTION_PERIOD = "[PERIOD_SUB]"

    }
}
