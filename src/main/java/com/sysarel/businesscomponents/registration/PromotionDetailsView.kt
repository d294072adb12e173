/*
 * Validates a promotion code through a view model scoped to the host activity and shows the result
 * in a collapsible panel. processPromotionCode stores the code and callbacks, then starts
 * validation. The observer registered at construction handles the live data result. On success it
 * reveals the panel, calls the valid callback and fills the fee, bonus credit and discount rows
 * from the first plan, hiding any row whose value is missing or matches a "none" marker. On error
 * it hides the panel and calls the invalid callback.
 */
package com.sysarel.businesscomponents.registration

import android.content.Context
import android.util.AttributeSet
import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleRegistry
import com.sysarel.businesscomponents.R
import com.sysarel.businesscomponents.databinding.PromotionDetailViewBinding
import com.sysarel.businesscomponents.extension.fromHtml
import com.sysarel.customcomponents.extension.activity
import com.sysarel.customcomponents.extension.hide
import com.sysarel.customcomponents.extension.show
import com.sysarel.customcomponents.lifecycler.LifecycleOwnerView
import com.sysarel.fleetapi.common.FleetError
import com.sysarel.fleetapi.extension.handleStatus
import com.sysarel.fleetapi.model.PromotionCode

class PromotionDetailsView : ConstraintLayout, LifecycleOwnerView {

    /**
     * The activity cast runs during construction and throws if the context's activity is not a
     * ComponentActivity. Every instance in the same activity shares this view model and its live
     * data.
     */
    private val viewModel: PromotionDetailsViewModel by (activity as ComponentActivity).viewModels()

    override val lifecycleRegistry: LifecycleRegistry by lazy { LifecycleRegistry(this) }

    /**
     * Holds the last code passed to processPromotionCode; the success branch shows this text
     * rather than anything taken from the result.
     */
    internal var promotionCode: String = ""
    internal var onValidCode: (PromotionCode?) -> Unit = {}
    internal var onInvalidCode: (FleetError) -> Unit = {}

    internal val binding: PromotionDetailViewBinding

    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    /**
     * Inflation must come before bind, and the panel starts hidden until a result arrives.
     */
    init {
        inflate(context, R.layout.promotion_detail_view, this)
        binding = PromotionDetailViewBinding.bind(this)
        closeView()
        binding.buttonClose.setOnClickListener { closeView() }
        setupLiveData()
    }

    /**
     * Only hides the views; texts and stored callbacks stay as they were.
     */
    fun closeView() = with(binding) {
        promotionMainView.hide()
        optionalGroup.hide()
    }

    private fun setupLiveData() = with(binding) {
        viewModel.promotionDetailsLiveData.observe(this@PromotionDetailsView) {
            it.handleStatus(
                success = { promotionCode ->
                    promotionMainView.show()
                    onValidCode(promotionCode)
                    promotionCodeView.text = this@PromotionDetailsView.promotionCode
                    promotionCode?.let {
                        // Only the first plan is read. A null or empty plan list makes all three
                        // values null, which hides all three rows.
                        val firstPlan = promotionCode.plans?.firstOrNull()
                        nonRecurringFeeView.text =
                            firstPlan
                                ?.nonrecurringFee
                                ?.let { nonRecurringFee -> nonRecurringFee.fromHtml() }
                        // The raw string is matched by prefix without trimming: "0.00 €" and
                        // "0,00" hide the row, "10.00" shows it.
                        val showNonRecurringFee = firstPlan?.nonrecurringFee?.run {
                            !startsWith(BACKEND_VALUE_NO_NON_RECURRING_FEE_DOT) &&
                                    !startsWith(BACKEND_VALUE_NO_NON_RECURRING_FEE_COMMA)
                        } ?: false
                        if (showNonRecurringFee) nonRecurringFeeGroup.show() else nonRecurringFeeGroup.hide()

                        bonusCreditsView.text = firstPlan?.bonusCredit
                        // Trimmed and compared exactly: " 0 " hides the row, but "0.0" or "5"
                        // shows it.
                        val showBonusCredits = firstPlan?.bonusCredit != null &&
                                firstPlan.bonusCredit?.trim() != BACKEND_VALUE_NO_BONUS_CREDITS
                        if (showBonusCredits) bonusCreditsGroup.show() else bonusCreditsGroup.hide()

                        customerDiscountView.text =
                            firstPlan?.discountPercentage
                        // Same rule as bonus credits: "-" hides the row, "10%" shows it.
                        val showCustomerDiscount = firstPlan?.discountPercentage != null &&
                                firstPlan.discountPercentage?.trim() != BACKEND_VALUE_NO_CUSTOMER_DISCOUNT
                        if (showCustomerDiscount) customerDiscountGroup.show() else customerDiscountGroup.hide()
                    }
                },
                error = {
                    promotionMainView.hide()
                    onInvalidCode(it)
                })
        }
    }

    /**
     * Ties the view's own lifecycle, which the observer above uses, to window attachment.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        onCreateCalled()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        onDestroyCalled()
    }

    /**
     * Each call replaces the earlier callbacks. A result that arrives later is reported through
     * the newest callbacks and displayed with the newest code.
     */
    fun processPromotionCode(
        promotionCode: String,
        onValidCode: (PromotionCode?) -> Unit = {},
        onInvalidCode: (FleetError) -> Unit = {}
    ) {
        this.promotionCode = promotionCode
        this.onValidCode = onValidCode
        this.onInvalidCode = onInvalidCode
        viewModel.validatePromotionCode(promotionCode)
    }

    /**
     * Values the backend sends to mean "none"; a row whose value matches one of them stays hidden.
     */
    private companion object {
        @Deprecated(
            message = "Backend is sending the value for customer discount" +
                    " that is no discount when the customer discount is passed"
        )
        const val BACKEND_VALUE_NO_CUSTOMER_DISCOUNT = "-"

        @Deprecated(
            message = "Backend is sending the value for bonus credits" +
                    " that is no discount when the bonus credits is passed"
        )
        const val BACKEND_VALUE_NO_BONUS_CREDITS = "0"

        @Deprecated(
            message = "Backend is sending the value for NRF for this format"
        )
        const val BACKEND_VALUE_NO_NON_RECURRING_FEE_DOT = "0.00"

        @Deprecated(
            message = "Backend is sending the value for NRF for this format"
        )
        const val BACKEND_VALUE_NO_NON_RECURRING_FEE_COMMA = "0,00"
    }
}
