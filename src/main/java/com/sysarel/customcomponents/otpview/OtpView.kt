/*
 * Builds a row of one-character code fields under a title, for entering a one-time code, and
 * reports through a callback when every field holds a character. Both constructors inflate and
 * bind the layout, load sizes, colors and texts, and only then set isInitialized and call
 * setLayout. From that point, changing a size or the field count removes and rebuilds all fields.
 * A single text watcher is shared by every field and handles digit replacement, moving focus
 * forward and re-arming the delete handler. Fields are always looked up by the tag "editText" plus
 * their index, so lookups depend on that tag scheme.
 */
package com.sysarel.customcomponents.otpview

import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.animation.AnimationUtils
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import com.sysarel.customcomponents.R
import com.sysarel.customcomponents.databinding.OtpViewLayoutBinding
import com.sysarel.customcomponents.edittext.CodeEditText
import com.sysarel.customcomponents.extension.colorRes
import com.sysarel.customcomponents.extension.pasteText

class OtpView : ConstraintLayout {
    /**
     * Like the other size properties, the setter only stores the value while constructing; once
     * isInitialized is true, each assignment discards the current fields and builds new ones.
     */
    var itemWidth: Float = 0F
        set(value) {
            field = value
            if (isInitialized) {
                refreshLayout()
            }
        }

    var itemHeight: Float = 0F
        set(value) {
            field = value
            if (isInitialized) {
                refreshLayout()
            }
        }

    var itemGap: Float = 0F
        set(value) {
            field = value
            if (isInitialized) {
                refreshLayout()
            }
        }

    /**
     * Unlike the size properties, a new color is applied to the existing fields in place, without
     * a rebuild.
     */
    var textColor: Int = 0
        get() = field
        set(value) {
            field = value
            if (isInitialized) {
                iterateEditTextFields { codeEdit -> codeEdit.setTextColor(value) }
            }
        }

    var numberOfElements: Int = DEFAULT_ELEMENTS_COUNT
        set(value) {
            field = value
            if (isInitialized) {
                refreshLayout()
            }
        }

    /**
     * These colors are read only when a field is created, so a change after construction shows up
     * only after the next rebuild.
     */
    var fillColorFocused: Int = 0
    var fillColorUnfocused: Int = 0
    var strokeColor: Int = 0

    var failText = ""
    var successText = ""

    /**
     * The setter writes to the binding directly with no isInitialized check, so it must only be
     * assigned after the binding exists; both constructors keep that order.
     */
    var neutralText = ""
        set(value) {
            field = value
            binding.otpTitle.text = neutralText
        }

    /**
     * Invoked from the text watcher after any change that leaves every field non-empty, so it can
     * run more than once.
     */
    var lastDigitTyped: () -> Unit = {}

    var textFont: Int = 0

    private var successColor: Int = 0
    private var failColor: Int = 0
    private var titleTextColorFail: Int = 0
    private var titleTextColorSuccess: Int = 0

    private val binding: OtpViewLayoutBinding
    /**
     * Keeps the setters from rebuilding the layout while the constructors are still assigning the
     * initial values.
     */
    private var isInitialized = false

    constructor(context: Context) : super(context) {
        inflate(getContext(), R.layout.otp_view_layout, this)
        binding = OtpViewLayoutBinding.bind(this)

        itemGap = resources.getDimension(R.dimen.otp_view_default_item_gap)
        itemWidth = resources.getDimension(R.dimen.otp_view_default_item_width)
        // A height of -1 becomes ViewGroup.LayoutParams.MATCH_PARENT in generateLayoutParams.
        itemHeight = -1F

        fillColorFocused = context.colorRes(android.R.color.white)
        fillColorUnfocused = context.colorRes(R.color.code_edit_text_default_unfocused_color)
        strokeColor = context.colorRes(R.color.wunder_light)
        textColor = context.colorRes(R.color.code_text_color)
        textFont = R.font.inter_regular

        successColor = context.colorRes(R.color.code_color_success)
        failColor = context.colorRes(android.R.color.white)
        titleTextColorFail = context.colorRes(R.color.code_color_fail)
        titleTextColorSuccess = context.colorRes(R.color.code_color_success)

        failText = resources.getString(R.string.two_factor_authentication_invalid_code)
        successText = resources.getString(R.string.two_factor_authentication_code_confirmed)
        neutralText = resources.getString(R.string.two_factor_authentication_enter_code_label)

        // Set just before setLayout so the assignments above did not each trigger a rebuild before
        // all defaults were in place.
        isInitialized = true
        setLayout()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        inflate(getContext(), R.layout.otp_view_layout, this)
        binding = OtpViewLayoutBinding.bind(this)
        setAttributes(attrs)
        isInitialized = true
        setLayout()
    }

    /**
     * Each attribute falls back to the same default that the one-argument constructor uses. The
     * TypedArray is recycled at the end, so it must not be read after that.
     */
    private fun setAttributes(attrs: AttributeSet) {
        val styledAttributes = getContext().theme.obtainStyledAttributes(
            attrs, R.styleable.OtpView, 0, 0
        )

        numberOfElements =
            styledAttributes.getInt(R.styleable.OtpView_numberOfElements, DEFAULT_ELEMENTS_COUNT)
        itemGap = styledAttributes.getDimension(
            R.styleable.OtpView_itemGap,
            resources.getDimension(R.dimen.otp_view_default_item_gap)
        )
        itemWidth = styledAttributes.getDimension(
            R.styleable.OtpView_itemWidth,
            resources.getDimension(R.dimen.otp_view_default_item_width)
        )
        // The -1 fallback means the fields match the parent's height unless an explicit height is
        // given.
        itemHeight = styledAttributes.getDimension(R.styleable.OtpView_itemHeight, -1F)

        fillColorFocused = styledAttributes.getColor(
            R.styleable.OtpView_editFillColorFocused,
            context.colorRes(android.R.color.white)
        )

        fillColorUnfocused = styledAttributes.getColor(
            R.styleable.OtpView_editFillColorUnfocused,
            context.colorRes(R.color.code_edit_text_default_unfocused_color)
        )
        strokeColor = styledAttributes.getColor(
            R.styleable.OtpView_editStrokeColor,
            context.colorRes(R.color.wunder_light)
        )
        textColor = styledAttributes.getColor(
            R.styleable.OtpView_textColor,
            context.colorRes(R.color.code_text_color)
        )

        textFont =
            styledAttributes.getInt(R.styleable.OtpView_textTypeface, R.font.inter_regular)

        successColor = styledAttributes.getColor(
            R.styleable.OtpView_successColor,
            context.colorRes(R.color.code_color_success)
        )

        failColor = styledAttributes.getColor(
            R.styleable.OtpView_failColor,
            context.colorRes(android.R.color.white)
        )

        titleTextColorFail = styledAttributes.getColor(
            R.styleable.OtpView_titleTextColorFail,
            context.colorRes(R.color.code_color_fail)
        )

        titleTextColorSuccess = styledAttributes.getColor(
            R.styleable.OtpView_titleTextColorSuccess,
            context.colorRes(R.color.code_color_success)
        )


        failText = styledAttributes.getString(R.styleable.OtpView_titleTextFail) ?: resources.getString(R.string.two_factor_authentication_invalid_code)
        successText = styledAttributes.getString(R.styleable.OtpView_titleTextSuccess) ?: resources.getString(R.string.two_factor_authentication_code_confirmed)
        neutralText = styledAttributes.getString(R.styleable.OtpView_titleTextNeutral) ?: resources.getString(R.string.two_factor_authentication_enter_code_label)

        styledAttributes.recycle()
    }

    /**
     * The watcher is shared: every field is registered with the same MultiTextWatcher, and one
     * callback is set after the loop.
     */
    private fun setLayout() {
        binding.otpTitle.text = neutralText
        val params = generateLayoutParams()
        val multiTextWatcher = MultiTextWatcher()

        (0 until numberOfElements).forEach {
            val editText = setupEditTextItem(it)
            binding.editContainer.addView(editText, params)
            multiTextWatcher.registerEditText(editText)
        }

        setupTextWatcherCallback(multiTextWatcher)
    }

    /**
     * The gap is split into equal margins on both sides of each field. For example, a gap of 16px
     * gives 8px left and right, so adjacent fields end up 16px apart.
     */
    private fun generateLayoutParams(): LayoutParams {
        val params = LayoutParams(itemWidth.toInt(), itemHeight.toInt())
        params.setMargins((itemGap / 2).toInt(), 0, (itemGap / 2).toInt(), 0)
        return params
    }

    private fun refreshLayout() {
        binding.editContainer.removeAllViews()
        setLayout()
    }

    /**
     * If every character is a digit, the digit at index i is written to field i. Characters past
     * numberOfElements are dropped, so "1234567" fills six fields with "123456". Otherwise each
     * field covered by the pasted length is cleared and focus returns to the first field. An empty
     * string changes nothing.
     */
    fun pasteToEditText(pasteData: String) {
        val regex = "[0-9]+"
        val isPasteDataNumeric = pasteData.matches(regex.toRegex())
        (pasteData.indices).forEach {
            if (it < numberOfElements) {
                val editText: EditText = findViewWithTag(EDIT_TEXT_TAG + it)
                if (isPasteDataNumeric) {
                    editText.setText(pasteData[it].toString())
                } else {
                    editText.text.clear()
                    findViewWithTag<EditText>(EDIT_TEXT_TAG + 0).requestFocus()
                }

            }
        }
    }

    private fun setupEditTextItem(index: Int): EditText =
        CodeEditText(context).also { editText ->
            editText.fillColorFocused = fillColorFocused
            editText.fillColorUnfocused = fillColorUnfocused
            editText.focusedStrokeColor = strokeColor
            editText.setTextColor(textColor)
            editText.tag =
                EDIT_TEXT_TAG + index
            // When an empty field gains focus, the delete handler is re-armed with a fresh
            // counter.
            editText.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    if ((editText.text.toString() == "")) {
                        setupDeleteEvent(editText)
                    }
                }
            }
            editText.textPasteListener = object :
                CodeEditText.TextPasteListener {
                override fun textPasted() {
                    val stringToPaste = context.pasteText()

                    stringToPaste?.let {
                        pasteToEditText(it)
                    }
                }
            }
        }

    private fun setupTextWatcherCallback(textWatcher: MultiTextWatcher) {
        var valueBefore = ""
        // valueBefore is shared by all fields. It is captured in beforeTextChanged and read in
        // afterTextChanged of the same edit.
        textWatcher.setCallback(object : MultiTextWatcher.TextWatcherWithInstance {
            override fun beforeTextChanged(
                editText: EditText?,
                charSequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
                valueBefore = charSequence.toString()
            }

            override fun onTextChanged(
                editText: EditText?,
                charSequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {

            }

            override fun afterTextChanged(editText: EditText?, editable: Editable?) {
                // The field's index is read from the final character of its tag.
                val editTextOrder = "${editText?.tag}".takeLast(1).toInt()

                setupNumberSwap(editText, valueBefore)

                // Focus moves forward only when the field now has text and is not the last one.
                if ((editTextOrder != numberOfElements - 1) && ("${editText?.text}").isNotEmpty()) {
                    findViewWithTag<EditText>("editText${editTextOrder + 1}").requestFocus()
                }

                if (isLastItemTyped()) {
                    lastDigitTyped()
                }

                // Reinstalling the key listener after every change resets its delete counter.
                setupDeleteEvent(editText)
            }
        })
    }

    // When a filled field receives a second digit, keep only the newly typed one
    internal fun setupNumberSwap(editText: EditText?, valueBefore: String) {
        if (("${editText?.text}").length == 2 && valueBefore.isNotEmpty()) {
            val newValue = editText?.text?.toString()?.replace(valueBefore, "")
            if (!newValue.isNullOrEmpty()) {
                editText?.setText(newValue)
            } else {
                editText?.setText(valueBefore)
            }
        }
    }

    /**
     * The counter lives in an array so the listener lambda can change it. It starts at zero on
     * each call.
     */
    internal fun setupDeleteEvent(editText: EditText?) {
        val alreadyPressedDelete = intArrayOf(0)
        val currentEditTextNumber = "${editText?.tag}".takeLast(1).toInt()

        // Every KEYCODE_DEL event is counted, since the key action is not checked. Only the event
        // that brings the count to exactly 2 can move focus back, and only if this field is empty
        // and not the first. The listener returns false, so the field still processes the key
        // itself.
        editText?.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                alreadyPressedDelete[0]++
                if (alreadyPressedDelete[0] == 2) {
                    if ((currentEditTextNumber > 0) && (editText.text.toString() == "")) {
                        findViewWithTag<EditText>("editText${currentEditTextNumber - 1}").requestFocus()
                    }
                }
            }
            false
        }
    }

    /**
     * Returns true only when every field has text. With zero fields, it returns true.
     */
    internal fun isLastItemTyped(): Boolean {
        var isLastItem = true
        iterateEditTextFields { codeEdit -> isLastItem = isLastItem && !codeEdit.text.isNullOrEmpty() }

        return isLastItem
    }

    fun setResponse(success: Boolean) {
        if (success) {
            setSuccessView()
        } else {
            setFailView()
        }
    }

    private fun setSuccessView() {
        binding.otpTitle.text = successText
        binding.otpTitle.setTextColor(successColor)
        changeItemsStrokeColor(successColor)
        clearAllFocuses()
    }

    /**
     * Clearing the fields fires the watcher for each one. Because their text is empty, none of
     * those calls moves focus forward, and the first field gets focus afterwards.
     */
    private fun setFailView() {
        binding.otpTitle.text = failText
        binding.otpTitle.setTextColor(titleTextColorFail)
        clearAllInputsAndRequestFocus()

        val shake = AnimationUtils.loadAnimation(context, R.anim.otp_shake_animation)
        binding.editContainer.startAnimation(shake)
    }

    /**
     * The title color comes from a fixed resource here, not from a configurable property.
     */
    fun setNeutralTitle() {
        binding.otpTitle.text = neutralText
        binding.otpTitle.setTextColor(context.colorRes(R.color.verification_code_text_color))
    }

    /**
     * The same color is set for both focused and unfocused strokes, so the success color stays
     * visible after clearAllFocuses.
     */
    private fun changeItemsStrokeColor(strokeColor: Int) {
        iterateEditTextFields { editText ->
            editText.focusedStrokeColor = strokeColor
            editText.unfocusedStrokeColor = strokeColor
        }
    }

    private fun clearAllFocuses() {
        iterateEditTextFields { editText -> editText.clearFocus() }
    }

    private fun clearAllInputsAndRequestFocus() {
        val firstField: EditText? = findViewWithTag<EditText>("editText0")

        iterateEditTextFields { editText ->
            editText.text?.clear()
            editText.clearFocus()
        }

        firstField?.requestFocus()
    }

    /**
     * Joins the fields in index order. Empty fields add nothing, so fields holding "1", "" and "4"
     * give "14".
     */
    fun getText(): String {
        var otpText = ""
        iterateEditTextFields { editText -> otpText += editText.text.toString() }
        return otpText
    }

    /**
     * Each lookup casts to CodeEditText, which holds because setupEditTextItem creates every
     * tagged field as a CodeEditText.
     */
    private fun iterateEditTextFields(currentEditText: (CodeEditText) -> Unit) {
        (0 until numberOfElements).forEach {
            val editText: CodeEditText = findViewWithTag("editText$it")
            currentEditText(editText)
        }
    }

    companion object {
        private const val DEFAULT_ELEMENTS_COUNT = 6
        private const val EDIT_TEXT_TAG = "editText"
    }
}
