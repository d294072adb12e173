/*
 * Shows a bottom sheet describing what entering a territory costs or grants. A caller passes a
 * territory, three callbacks and a language to showValueDialogIfIsInArea, which stores them and
 * asks the activity-scoped TerritoriesViewModel for the matching territory. The observer
 * registered in init receives the answer. It keeps the answer only when its trigger matches the
 * stored territory's trigger type, then hides the replaced view and fills the sheet through
 * showValueDialog. Credit, discount and any other value type each get their own texts, colours and
 * button handling before showDialogQueue presents the sheet, and hideDialog undoes all of it.
 */
package com.sysarel.businesscomponents.territories.component

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import androidx.lifecycle.LifecycleRegistry
import com.sysarel.businesscomponents.R
import com.sysarel.businesscomponents.databinding.TerritorriesBottomSheetBinding
import com.sysarel.businesscomponents.extension.hideDialogQueue
import com.sysarel.businesscomponents.extension.showDialogQueue
import com.sysarel.businesscomponents.territories.data.ValueType
import com.sysarel.businesscomponents.territories.data.getTypePair
import com.sysarel.businesscomponents.territories.dto.TerritoriesDto
import com.sysarel.businesscomponents.territories.vm.TerritoriesViewModel
import com.sysarel.customcomponents.bottomdialog.BottomDialogContainer
import com.sysarel.customcomponents.extension.colorRes
import com.sysarel.customcomponents.extension.getActivity
import com.sysarel.customcomponents.extension.getDimension
import com.sysarel.customcomponents.extension.hide
import com.sysarel.customcomponents.extension.setMargins
import com.sysarel.customcomponents.extension.show
import com.sysarel.customcomponents.lifecycler.LifecycleOwnerView
import com.sysarel.fleetapi.extension.handleStatus
import com.sysarel.fleetapi.model.Trigger

/**
 * Inflates its own layout and stays hidden until a matching response arrives. Attaching and
 * detaching drive its lifecycle, which owns the LiveData observer.
 */
class TerritoriesValueDialog : BottomDialogContainer,
    LifecycleOwnerView {

    companion object {
        /**
         * Token in string resources and trigger templates that is replaced by the trigger value,
         * for example turning a fee text into one that reads 5 followed by the currency symbol.
         */
        const val VALUE_PLACEHOLDER = "[VALUE]"
    }

    /**
     * Stored by showValueDialogIfIsInArea so the asynchronous response handler can reach them. The
     * defaults do nothing if a response comes before any call.
     */
    private var successCallback: () -> Unit = {}
    private var failCallback: () -> Unit = {}
    private var cancelCallback: () -> Unit = {}
    /**
     * Its trigger type filters responses. While it is null, a success shows nothing.
     */
    private var territoryDTO: TerritoriesDto? = null
    /**
     * Kept so hideDialog can show that view again.
     */
    private var viewToReplace: View? = null
    /**
     * Used to localise templates, so it must be assigned before a response is handled.
     */
    private lateinit var languageId : String

    /**
     * Resolved from the hosting activity, so every dialog in that activity shares one view model
     * and its LiveData.
     */
    private val viewModel: TerritoriesViewModel by (getActivity() as ComponentActivity).viewModels()
    private var binding : TerritorriesBottomSheetBinding? = null
    override val lifecycleRegistry: LifecycleRegistry by lazy { LifecycleRegistry(this) }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * The binding must exist before the close listener and the observer use it. The container
     * stays hidden until showValueDialog runs.
     */
    init {
        val view =  View.inflate(context, R.layout.territorries_bottom_sheet, null)
        addView(view)
        binding = TerritorriesBottomSheetBinding.bind(view)
        setMargins(
            marginLeft = getDimension(R.dimen.territories_dialog_side_margin).toInt(),
            marginRight = getDimension(R.dimen.territories_dialog_side_margin).toInt()
        )
        // Default close action. The fee branch of showValueDialog replaces it with one that also
        // removes the view and runs the cancel callback.
        binding?.buttonClose?.setOnClickListener {
            hideDialogQueue()
        }

        hide()
        // Success states are cast to State.Success. Any error state runs the stored fail callback
        // without checking the trigger.
        viewModel.respectableTerritoryLiveData.observe(this) { viewState ->
            viewState.handleStatus(success = { state ->
                (state as TerritoriesViewModel.State.Success).data?.let { it ->
                    if (it.trigger == this.territoryDTO?.trigger?.type) {
                        territoryDTO?.viewToReplace?.let { view ->
                            view.hide()
                        }
                        // successCallback is passed as its current value, while the cancel lambda
                        // reads the field only when it runs.
                        territoryDTO?.let { territory ->
                            showValueDialog(
                                territory.currency,
                                it,
                                successCallback,
                                { cancelCallback() }
                            )
                        }
                    }
                }
            }, error = { failCallback() })
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Ends the view's lifecycle, which owns the observer registered in init.
        onDestroyCalled()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Starts the view's lifecycle so the observer can receive responses.
        onCreateCalled()
    }

    /**
     * Only starts the lookup. The sheet appears later, and only if the view model posts a success
     * whose trigger equals territoryDto.trigger.type.
     */
    fun showValueDialogIfIsInArea(
        territoryDto: TerritoriesDto,
        successCallback: () -> Unit,
        failCallback: () -> Unit,
        cancelCallback: () -> Unit,
        languageId: String
    ) {
        // Set first because the response handler compares against it.
        this.territoryDTO = territoryDto
        viewModel.getRespectableTerritory(territoryDto.trigger, territoryDto.position)
        this.viewToReplace = territoryDto.viewToReplace
        this.languageId = languageId
        this.successCallback = successCallback
        this.failCallback = failCallback
        this.cancelCallback = cancelCallback
    }

    private fun showValueDialog(
        currencySymbol: String = "",
        trigger: Trigger,
        confirmCallback: () -> Unit,
        cancelCallback: () -> Unit = {}
    ) {
        // Resets the shared widgets first, because the same sheet may have been configured for
        // another value type earlier.
        binding?.dialogIcon?.let { it.hide() }
        binding?.dialogIconCircle?.let { it.hide() }
        binding?.feeValueText?.let { it.show() }
        binding?.buttonConfirm?.setOnClickListener {
            confirmCallback()
        }

        // valueType is compared with the ValueType type strings. CREDIT and DISCOUNT hide the
        // close button, and every other type is treated as a fee.
        when(trigger.valueType) {
            ValueType.CREDIT.type -> {
                binding?.buttonClose?.let{ it.hide() }
                trigger.value?.let {
                    // For a value of 10, the token in the credit placeholder becomes 10. With no
                    // value, the label text is left unchanged.
                    binding?.feeValueText?.text = resources.getString(R.string.card_territory_credit_placeholder).replace(
                        VALUE_PLACEHOLDER, it)
                }
                setDialogText(
                    resources.getString(R.string.card_territory_credit_title),
                    trigger.templates?.let {
                        // The template chosen for languageId has its token replaced by the value.
                        // With no templates, the description is set to null.
                        viewModel.getLanguageForTrigger(
                            it,
                            languageId
                        ).content?.replace(VALUE_PLACEHOLDER, trigger.value.toString())
                    },
                    resources.getString(R.string.card_territory_info_button_ok)
                )
                // Credit and discount share this background and colour.
                binding?.feeValueText?.setBackgroundResource(R.drawable.drawable_credit_background)
                binding?.feeValueText?.setTextColor(context.colorRes(R.color.card_territory_credit_color))
            }
            ValueType.DISCOUNT.type -> {
                binding?.buttonClose?.let{ it.hide() }
                // Without a discount value the value label is hidden
                trigger.value?.let {  value ->
                    binding?.feeValueText?.let{ it.show() }
                    binding?.feeValueText?.let{
                        it.setBackgroundResource(R.drawable.drawable_credit_background)
                        it.setTextColor(it.context.colorRes(R.color.card_territory_credit_color))
                        it.text = it.resources.getString(R.string.card_territory_discount_placeholder)
                            .replace(VALUE_PLACEHOLDER, value)
                    }
                } ?: run{
                    binding?.feeValueText?.let{ it.hide() }
                }

                setDialogText(
                    resources.getString(R.string.card_territory_discount_title),
                    trigger.templates?.let {
                        viewModel.getLanguageForTrigger(
                            it,
                            languageId
                        ).content?.replace(VALUE_PLACEHOLDER, trigger.value.toString())
                    },
                    resources.getString(R.string.card_territory_info_button_ok)
                )

            }
            else -> {
                // Shown again because an earlier credit or discount showing may have hidden it.
                binding?.buttonClose?.let{ it.show() }
                binding?.buttonClose?.setOnClickListener {
                    hideDialog()
                    cancelCallback()
                }
                // Joins value and symbol without a space, so 5 and a currency symbol give 5
                // followed directly by that symbol.
                val fee = "${trigger.value.toString()}${currencySymbol}"
                binding?.feeValueText?.text = resources.getString(R.string.card_territory_fee_placeholder).replace(
                    VALUE_PLACEHOLDER, fee)
                binding?.feeValueText?.setBackgroundResource(R.drawable.drawable_value_background)
                binding?.feeValueText?.setTextColor(context.colorRes(R.color.card_territory_fee_color))
                // No confirm text is passed, so the default empty string clears it unless the
                // lookup below supplies titles.
                setDialogText(resources.getString(R.string.card_territory_fee_title),
                    trigger.templates?.let {
                        viewModel.getLanguageForTrigger(
                            it,
                            languageId
                        ).content?.replace(VALUE_PLACEHOLDER, "${trigger.value}${currencySymbol}")
                    }
                )
                // Maps the trigger to two string resource ids: the first titles the confirm button
                // and the second the close button. Unknown triggers keep the cleared confirm text.
                getTypePair()[trigger.trigger]?.let {
                    setButtonTitles(
                        resources.getString(it[0]),
                        resources.getString(it[1])
                    )
                }
            }
        }
        // Runs only after every text and listener is set.
        showDialogQueue()
    }

    /**
     * A null description clears the description view.
     */
    private fun setDialogText(dialogTitleText: String, dialogDescriptionText: String?, buttonConfirmText: String = "") {
        binding?.dialogTitle?.text = dialogTitleText
        binding?.dialogDescription?.text = dialogDescriptionText
        binding?.buttonConfirm?.text = buttonConfirmText
    }

    private fun setButtonTitles(buttonConfirmTitle: String, buttonCloseTitle: String) {
        binding?.buttonConfirm?.text = buttonConfirmTitle
        binding?.buttonClose?.text = buttonCloseTitle
    }

    /**
     * Shows the replaced view again, then hides the container, empties it and removes it from its
     * parent. After this it holds no content.
     */
    fun hideDialog() {
        viewToReplace?.let { it.show() }
        hideDialogQueue()
        removeAllViews()
        parent?.let {
            (it as ViewGroup).removeView(this)
        }
    }
}
