/*
 * A ConstraintLayout widget that shows a title above a list of options, as either single-choice
 * radio rows or multi-choice checkbox rows. Both constructors inflate the panel layout, bind it
 * and wire the info button, and the XML constructor then applies the styled attributes.
 * initOptions has to be called before selectedItems, since it creates the adapter. The adapter's
 * item list holds the checked state, and each change is published on itemCheckChangeSubject, while
 * row clicks go to itemClick and then to a private subject.
 */
package com.sysarel.customcomponents.optionview

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.sysarel.customcomponents.R
import com.sysarel.customcomponents.databinding.WidgetOptionMultichoiceItemBinding
import com.sysarel.customcomponents.databinding.WidgetOptionPanelBinding
import com.sysarel.customcomponents.databinding.WidgetOptionSinglechoiceItemBinding
import com.sysarel.customcomponents.extension.hide
import com.sysarel.customcomponents.extension.setUp
import com.sysarel.customcomponents.extension.show
import com.sysarel.customcomponents.recyclerview.FleetAdapter
import io.reactivex.subjects.PublishSubject

class OptionView : ConstraintLayout {

    /**
     * Assigned only in initOptions, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var adapter: FleetAdapter<OptionItem>

    private val itemClickSubject : PublishSubject<OptionItem> = PublishSubject.create()
    val itemCheckChangeSubject : PublishSubject<OptionItem> = PublishSubject.create()

    var optionType = OptionType.SINGLE
        private set

    var itemClick: (OptionItem) -> Unit = {}

    var infoClick: () -> Unit = {}

    private val binding: WidgetOptionPanelBinding

    var showInfoButton = true
        set(value) {
            field = value
            if (showInfoButton) binding.imageViewOptionInformation.show()
            else binding.imageViewOptionInformation.hide()
        }

    /**
     * The initializer stores the default without calling the setter, so the image view only
     * receives an icon when the property is assigned later, as setAttributes does.
     */
    var infoButtonIcon: Drawable? = ContextCompat.getDrawable(context, R.drawable.ic_info_outline)
        set(value) {
            field = value
            binding.imageViewOptionInformation.setImageDrawable(field)
        }

    constructor(context: Context) : super(context) {
        View.inflate(context, R.layout.widget_option_panel, this)
        binding = WidgetOptionPanelBinding.bind(this)
        binding.imageViewOptionInformation.setOnClickListener { infoClick.invoke() }
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        View.inflate(context, R.layout.widget_option_panel, this)
        binding = WidgetOptionPanelBinding.bind(this)
        binding.imageViewOptionInformation.setOnClickListener { infoClick.invoke() }
        // This must run after binding is assigned, because the setters of showInfoButton and
        // infoButtonIcon write to binding.
        setAttributes(attributeSet)
    }

    private fun setAttributes(attributeSet: AttributeSet) {
        val typedArray = context.theme.obtainStyledAttributes(
            attributeSet,
            R.styleable.OptionView,
            0,
            0)

        // Falls back to the SINGLE id when the attribute is absent.
        val choiceType = typedArray.getInt(R.styleable.OptionView_choiceType, OptionType.SINGLE.id)
        showInfoButton = typedArray.getBoolean(R.styleable.OptionView_hasInfoButton, showInfoButton)
        // An unset icon attribute resolves to ic_info_outline, so the setter always runs and
        // pushes an icon to the view.
        infoButtonIcon = ContextCompat.getDrawable(context, typedArray.getResourceId(R.styleable.OptionView_infoButtonIcon, R.drawable.ic_info_outline))
        optionType = OptionType.getById(choiceType)

        typedArray.recycle()
    }

    fun initOptions(title: String, items: List<OptionItem>, type : OptionType = optionType) {
        binding.textViewOptionTitle.text = title

        // Computed once per call, so every row in this list uses the same layout and the same
        // binding branch.
        val isSingleChoice = type == OptionType.SINGLE
        val layoutRes = if (isSingleChoice) R.layout.widget_option_singlechoice_item else R.layout.widget_option_multichoice_item
        adapter =
            binding.recyclerItems.setUp(
                items,
                { layoutRes },
                { item, position ->
                    if (isSingleChoice) {
                        val binding = WidgetOptionSinglechoiceItemBinding.bind(this)
                        // Clears every item, checks only the row at the bound position and rebinds
                        // all rows, so the old radio button unchecks; checking row 2 after row 0
                        // leaves only row 2 checked.
                        binding.radioButtonItem.setOnClickListener {
                            adapter.itemList.forEach {
                                it.checked = false
                            }
                            adapter.itemList[position].checked = true
                            adapter.notifyDataSetChanged()
                            itemCheckChangeSubject.onNext(adapter.itemList[position])
                        }

                        binding.radioButtonItem.isChecked =
                            item.checked
                        binding.titleInfoLeft.text = item.titleLeft
                        binding.subtitleInfoLeft.text = item.subtitleLeft
                        binding.titleInfoRight.text = item.titleRight
                        binding.subtitleInfoRight.text = item.subtitleRight
                    } else {
                        val binding = WidgetOptionMultichoiceItemBinding.bind(this)
                        // Detach the listener of a recycled view so that restoring the state doesn't update another position
                        binding.checkBoxItem.setOnCheckedChangeListener(null)
                        binding.checkBoxItem.isChecked = item.checked
                        // Registered after isChecked is restored, so setting the state from
                        // item.checked does not fire it.
                        binding.checkBoxItem.setOnCheckedChangeListener { _, isChecked ->
                            adapter.itemList[position].checked = isChecked
                            adapter.notifyDataSetChanged()
                            itemCheckChangeSubject.onNext(adapter.itemList[position])
                        }
                        binding.titleInfoLeft.text = item.titleLeft
                        binding.subtitleInfoLeft.text = item.subtitleLeft
                        binding.titleInfoRight.text = item.titleRight
                        binding.subtitleInfoRight.text = item.subtitleRight
                    }
                },
                { _, _ ->
                    itemClick.invoke(this)
                    // Emits only after the itemClick callback has returned.
                    itemClickSubject.onNext(this)
                })
    }

    /**
     * Returns the checked items in list order, or an empty list when nothing is checked.
     */
    fun selectedItems() = adapter.itemList.filter { it.checked }

    /**
     * The cast is unchecked because T is erased, so a wrong T fails only where an element is used
     * as T.
     */
    fun <T : Any?> selectedItemsTransformed() = selectedItems().map { it.item as T }
}
