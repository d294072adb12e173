/*
 * Shows the payment gateways from an activity-scoped view model as a list and reports a tapped
 * gateway to a caller-supplied callback. Both constructors inflate and bind the layout and wrap
 * the recycler in a stateful helper. Outside the layout editor, they also subscribe to the view
 * model's live data. Nothing is fetched until a caller invokes load. Each result goes through
 * handleItWhenStateSuccess with that helper, and a non-null data list rebuilds the recycler.
 */
package com.sysarel.businesscomponents.payment.methods

import android.content.Context
import android.util.AttributeSet
import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import com.sysarel.businesscomponents.R
import com.sysarel.businesscomponents.databinding.PaymentMethodListBinding
import com.sysarel.businesscomponents.databinding.PaymentMethodListItemBinding
import com.sysarel.businesscomponents.extension.handleItWhenStateSuccess
import com.sysarel.businesscomponents.stateful.StatefulFactory
import com.sysarel.businesscomponents.stateful.StatefulObject
import com.sysarel.customcomponents.extension.getActivity
import com.sysarel.customcomponents.extension.getDrawableFromResources
import com.sysarel.customcomponents.extension.hide
import com.sysarel.customcomponents.extension.setUp
import com.sysarel.customcomponents.extension.show
import com.sysarel.customcomponents.lifecycler.LifecycleOwnerConstraintView
import com.sysarel.fleetapi.model.PaymentTypes

class PaymentMethodListView : LifecycleOwnerConstraintView {

    //region Member Variables
    private var titleText: String = context.getString(R.string.payment_profile_add_payment_method_subtitle)

    /**
     * Defaults to a no-op, so taps do nothing until a caller assigns a handler. It runs only after
     * the tapped row's content description has been set.
     */
    var onItemClick: (PaymentGatewayDTO) -> Unit = {}

    /**
     * The view model is resolved lazily from the host activity, first in defineObservers, so it is
     * shared with other users of this type in that activity. The cast requires the view's context
     * to lead to a ComponentActivity.
     */
    private val viewModel: PaymentMethodListViewViewModel by (getActivity() as ComponentActivity).viewModels()

    private val binding: PaymentMethodListBinding
    private var state: StatefulObject
    //endregion

    //region Companion
    companion object {
        /**
         * These labels are appended to the content description of a tapped row, chosen by its
         * payment type id.
         */
        private const val IDEAL = "Ideal"
        private const val PAY_PAL = "PayPal"
        private const val CREDIT_CARD = "CreditCard"
        private const val DIRECT_DEBIT = "DirectDebit"
        private const val BANCONTACT = "Bancontact"
    }
    //endregion

    //region Constructors
    constructor(context: Context) : super(context) {
        // Inflating into this view attaches the layout, which is why the binding can bind to this
        // view directly.
        ConstraintLayout.inflate(getContext(), R.layout.payment_method_list, this)
        binding = PaymentMethodListBinding.bind(this)

        // Wraps the recycler so handleItWhenStateSuccess can drive its states, with a default
        // empty message.
        state = StatefulFactory.getStateful(this, binding.paymentMethodRecyclerList, R.string.component_default_empty_message)

        // Skips the activity and view model lookup when the view is rendered in the layout editor.
        if (!isInEditMode) {
            defineObservers()
        }
    }
    /**
     * Same setup as the single-argument constructor; used when the view is inflated from XML
     * attributes.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        ConstraintLayout.inflate(getContext(), R.layout.payment_method_list, this)
        binding = PaymentMethodListBinding.bind(this)

        state = StatefulFactory.getStateful(this, binding.paymentMethodRecyclerList, R.string.component_default_empty_message)

        if (!isInEditMode) {
            defineObservers()
        }
    }
    //endregion

    var title: String
        get() = titleText
        set(value) {
            titleText = value
            // Keeps the stored value and the visible title text in step.
            binding.paymentMethodsTitleText.text = value
        }

    //region Interactions
    fun load() {
        // Results come back through the paymentGatewayLiveData observer, not as a return value.
        viewModel.load()
    }
    //endregion

    //region Defines Observers
    private fun defineObservers() {
        // This view is the lifecycle owner, so updates follow the view's own lifecycle.
        viewModel.paymentGatewayLiveData.observe(this@PaymentMethodListView) { resource ->
            resource.handleItWhenStateSuccess(state, {
                // When data is null, the previously shown list stays as it is.
                it.data?.let { paymentList ->
                    setupRecycler(paymentList)
                }
            })
        }
    }
    //endregion

    //region RecycleView Methods
    internal fun setupRecycler(list: List<PaymentGatewayDTO>) {
        binding.paymentMethodRecyclerList.setUp(
                list,
                { R.layout.payment_method_list_item },
                { item, position ->
                    PaymentMethodListItemBinding.bind(this).run {
                        // The last row has no divider below it
                        if (position == list.size-1) {
                            viewDivider.hide()
                        } else {
                            viewDivider.show()
                        }
                        // The icon and the label are both read from resource ids carried by the
                        // DTO.
                        paymentMethodIcon.setImageDrawable(context.getDrawableFromResources(item.iconResource))
                        paymentMethodName.text = context.getText(item.titleResource)
                    }
                },
                { item, position ->
                    val payment = list[position]

                    // Maps the numeric type id to a label. For example, the PayPal id yields
                    // "PayPal", and an unmatched id yields an empty string.
                    val paymentMethod = when (payment.paymentType.paymentTypeId) {
                        PaymentTypes.CREDIT_CARD.paymentTypeId -> {
                            CREDIT_CARD
                        }
                        PaymentTypes.DIRECT_DEBIT.paymentTypeId -> {
                            DIRECT_DEBIT
                        }
                        PaymentTypes.PAYPAL.paymentTypeId -> {
                            PAY_PAL
                        }
                        PaymentTypes.IDEAL.paymentTypeId -> {
                            IDEAL
                        }
                        PaymentTypes.BANCONTACT.paymentTypeId -> {
                            BANCONTACT
                        }
                        else -> ""
                    }

                    // The label is concatenated straight onto the resource prefix with no
                    // separator.
                    item.contentDescription = this@PaymentMethodListView.context.getString(R.string.addPaymentMethodViewCellPayments) + paymentMethod
                    onItemClick(payment)
                }
        )
    }
    //endregion
}
