/*
 * Shows a "customer benefits" section: a title, a subtitle built from credit and unlock counts,
 * and a recycler list of the customer's passes and plans. The credits and unlocks setters each
 * rebuild the subtitle from one shared template, and the subtitle setter writes it into the view
 * binding. `init` reveals the description and list, then binds every row by benefit type. A row
 * click passes the benefit at that position to `onItemClick`. The binding stays null until the
 * constructor inflates the layout, so any property set before that point only stores its field.
 */
package com.sysarel.feature_benefit.customeroverview

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.sysarel.customcomponents.extension.colorRes
import com.sysarel.customcomponents.extension.getDimension
import com.sysarel.customcomponents.extension.setMargins
import com.sysarel.customcomponents.extension.setUp
import com.sysarel.customcomponents.extension.show
import com.sysarel.customcomponents.lifecycler.LifecycleOwnerConstraintView
import com.sysarel.feature_benefit.R
import com.sysarel.feature_benefit.databinding.BenefitCustomerListBinding
import com.sysarel.feature_benefit.databinding.BenefitCustomerListItemBinding
import com.sysarel.feature_benefit.extension.toBenefitDateFormat
import com.sysarel.fleetapi.model.benefit.BenefitCustomerState
import com.sysarel.fleetapi.model.benefit.CustomerBenefit
import com.sysarel.fleetapi.model.benefit.pass.CustomerPass
import com.sysarel.fleetapi.model.benefit.plan.CustomerPlan

class BenefitCustomerListView : LifecycleOwnerConstraintView {

    var title: String = ""
        set(value) {
            field = value
            // The safe call means that during construction, before `bind`, only the field is
            // updated; the constructor copies it into the text view afterwards.
            binding?.benefitCustomerTitleText?.text = value
        }

    var subtitle: String = ""
        set(value) {
            field = value
            binding?.benefitCustomerDescriptionText?.text = value
        }

    /**
     * Builds the subtitle from the current `unlocks` value. With credits = 3 and unlocks = "", the
     * template gets "3" for [BONUS] and "0" for [UNLOCKS]. With credits ≤ 0 and no unlocks, the
     * subtitle is cleared. A negative credit count is shown as "0", never as the negative number.
     */
    var credits: Int = 0
        set(value) {
            field = value
            when {
                // `credits` here reads the field just assigned, so it equals `value`.
                credits > 0 && unlocks.isEmpty() -> {
                    subtitle = resources.getString(
                        R.string.subscription_overview_list_customer_section_subtitle
                    ).replace(CREDITS_TEMPLATE_PLACEHOLDER, "$credits").replace(UNLOCKS_TEMPLATE_PLACEHOLDER, "0")
                }
                credits > 0 && unlocks.isNotEmpty() -> {
                    subtitle = resources.getString(
                        R.string.subscription_overview_list_customer_section_subtitle
                    ).replace(CREDITS_TEMPLATE_PLACEHOLDER, "$credits").replace(UNLOCKS_TEMPLATE_PLACEHOLDER, unlocks)
                }
                credits <= 0 && unlocks.isNotEmpty() -> {
                    subtitle = resources.getString(
                        R.string.subscription_overview_list_customer_section_subtitle
                    ).replace(CREDITS_TEMPLATE_PLACEHOLDER, "0").replace(UNLOCKS_TEMPLATE_PLACEHOLDER, unlocks)
                }
                else -> {
                    subtitle = ""
                }
            }
        }

    /**
     * Covers the same four cases as the credits setter, in a different order, so the subtitle
     * comes out the same whichever of the two properties was set last. For example, unlocks = "2"
     * with credits = 0 fills [BONUS] with "0" and [UNLOCKS] with "2".
     */
    var unlocks: String = ""
        set(value) {
            field = value
            when {
                // `unlocks` is inserted as given, with no check that it is numeric.
                unlocks.isNotEmpty() && credits <= 0 -> {
                    subtitle = resources.getString(
                        R.string.subscription_overview_list_customer_section_subtitle
                    ).replace(CREDITS_TEMPLATE_PLACEHOLDER, "0").replace(UNLOCKS_TEMPLATE_PLACEHOLDER, unlocks)
                }
                unlocks.isNotEmpty() && credits > 0 -> {
                    subtitle = resources.getString(
                        R.string.subscription_overview_list_customer_section_subtitle
                    ).replace(CREDITS_TEMPLATE_PLACEHOLDER, "$credits").replace(UNLOCKS_TEMPLATE_PLACEHOLDER, unlocks)
                }
                unlocks.isEmpty() && credits > 0 -> {
                    subtitle = resources.getString(
                        R.string.subscription_overview_list_customer_section_subtitle
                    ).replace(CREDITS_TEMPLATE_PLACEHOLDER, "$credits").replace(UNLOCKS_TEMPLATE_PLACEHOLDER, "0")
                }
                else -> {
                    subtitle = ""
                }
            }
        }

    /**
     * Defaults to a no-op, so clicks are ignored until a caller assigns a handler.
     */
    var onItemClick: (item: CustomerBenefit) -> Unit = {}

    /**
     * Null from construction until `bind` runs in the constructor; every access uses a safe call
     * for that reason.
     */
    private var binding: BenefitCustomerListBinding? = null

    constructor(context: Context) : super(context) {
        title = context.getString(R.string.subscription_overview_list_customer_section_title)
        subtitle = ""
        // With credits still 0, this takes the `else` branch and clears the subtitle, before the
        // layout exists.
        unlocks = ""
        // Attaches the layout to this view, so the following `bind(this)` finds its child views
        // inside this view.
        inflate(context, R.layout.benefit_customer_list, this)
        binding = BenefitCustomerListBinding.bind(this)

        // Repeats the text assignments, because the setters above ran while `binding` was still
        // null.
        binding?.benefitCustomerTitleText?.text = title
        binding?.benefitCustomerDescriptionText?.text = subtitle
    }

    /**
     * Runs the same sequence as the single-argument constructor, for inflation from XML with
     * attributes.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        title = context.getString(R.string.subscription_overview_list_customer_section_title)
        subtitle = ""
        unlocks = ""
        inflate(context, R.layout.benefit_customer_list, this)
        binding = BenefitCustomerListBinding.bind(this)

        binding?.benefitCustomerTitleText?.text = title
        binding?.benefitCustomerDescriptionText?.text = subtitle
    }

    /**
     * Only ever shows the description and list; nothing here hides them again when the list is
     * empty.
     */
    fun init(customerBenefitList: List<CustomerBenefit>) {
        binding?.benefitCustomerDescriptionText?.show()
        binding?.benefitCustomerRecyclerList?.show()
        setupRecycler(customerBenefitList)
    }

    private fun setupRecycler(list: List<CustomerBenefit>) {
        // Arguments: item layout, item binder (receiver is the item view), item click handler
        binding?.benefitCustomerRecyclerList?.setUp(
            list,
            { R.layout.benefit_customer_list_item },
            { item, position ->
                BenefitCustomerListItemBinding.bind(this).apply {
                    // Only the row at position 0 gets the extra top margin, taken from a dimension
                    // resource.
                    if (position == 0) benefitCustomerItemRoot.setMargins(marginTop = this@setUp.getDimension(R.dimen.benefit_overview_first_item_margin).toInt())

                    benefitCustomerTitle.text = item.title
                    benefitCustomerSubtitle.text = item.description
                    // Assigning the flag replaces any paint flags the text view already had.
                    benefitCustomerInfo.paintFlags = Paint.UNDERLINE_TEXT_FLAG

                    // Benefits that are neither a pass nor a plan keep just the title and
                    // description set above.
                    when (item) {
                        is CustomerPass -> {
                            // When `expirationTime` is null, the subtitle is set to null, which
                            // blanks the description written just above.
                            val formattedEndDate = item.expirationTime?.toBenefitDateFormat()
                            val endDate = if (formattedEndDate != null) {
                                this@setUp.context.getString(R.string.customer_subscription_ends_on)
                                    .replace(DATE_TEMPLATE_PLACEHOLDER, formattedEndDate)
                            } else null
                            benefitCustomerSubtitle.text = endDate
                            benefitStatusTag.text = this@setUp.context.getString(R.string.benefits_customer_pass_state_active)
                        }
                        is CustomerPlan -> {
                            // A null `isCancelled`, or any value other than 1, is treated as not
                            // cancelled and routed by state.
                            if (item.isCancelled?.toInt() != 1) {
                                when (item.state) {
                                    // Upcoming plans show the start date of the subscription
                                    // cycle.
                                    BenefitCustomerState.UPCOMING -> {
                                        benefitCustomerSubtitle.show()
                                        val formattedDate = item.subscriptionCycleTimeBegin?.toBenefitDateFormat()
                                        val text = if (formattedDate != null) {
                                            this@setUp.context.getString(R.string.customer_subscription_starts_on)
                                                .replace(DATE_TEMPLATE_PLACEHOLDER, formattedDate)
                                        } else null
                                        benefitCustomerSubtitle.text = text
                                        benefitStatusTag.text = this@setUp.context.getString(R.string.customer_subscription_state_upcoming)
                                    }
                                    // Running plans show the end of the billing cycle as the
                                    // renewal date; the status tag text is left as it was.
                                    BenefitCustomerState.RUNNING -> {
                                        benefitCustomerSubtitle.show()
                                        val formattedDate = item.billingCycleTimeEnd?.toBenefitDateFormat()
                                        val text = if (formattedDate != null) {
                                            this@setUp.context.getString(R.string.customer_subscription_renewal_on)
                                                .replace(DATE_TEMPLATE_PLACEHOLDER, formattedDate)
                                        } else null
                                        benefitCustomerSubtitle.text = text
                                    }
                                    // Expired plans keep the description as the subtitle and only
                                    // change the tag's colour and text.
                                    BenefitCustomerState.EXPIRED -> {
                                        benefitStatusTag.tagBackgroundColor = this@setUp.context.colorRes(R.color.adversary)
                                        benefitStatusTag.text = this@setUp.context.getString(R.string.customer_subscription_state_expired)
                                    }
                                    else -> Unit
                                }
                            } else {
                                // Cancelled plans show the end of the subscription cycle, whatever
                                // their state.
                                val formattedEndDate = item.subscriptionCycleTimeEnd?.toBenefitDateFormat()
                                val endDate = if (formattedEndDate != null) {
                                    this@setUp.context.getString(R.string.customer_subscription_ends_on)
                                        .replace(DATE_TEMPLATE_PLACEHOLDER, formattedEndDate)
                                } else null
                                benefitCustomerSubtitle.text = endDate
                                benefitStatusTag.tagBackgroundColor = this@setUp.context.colorRes(R.color.adversary)
                                benefitStatusTag.text = this@setUp.context.getString(R.string.customer_subscription_state_canceled)
                            }
                        }
                    }

                }
            },
            { _, pos -> onItemClick(list[pos]) }
        )
    }

    /**
     * Literal markers replaced via `String.replace`; each one must appear exactly as written in
     * the string resources for the substitution to take effect.
     */
    private companion object {
        private const val CREDITS_TEMPLATE_PLACEHOLDER = "[BONUS]"
        private const val UNLOCKS_TEMPLATE_PLACEHOLDER = "[UNLOCKS]"
        private const val DATE_TEMPLATE_PLACEHOLDER = "[DATE]"
    }
}
