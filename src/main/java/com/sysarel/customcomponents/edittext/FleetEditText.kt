/*
 * A labelled text input made of a label, an optional label, a hint or error line and an inner
 * EditText, all inflated from the fleet_edit_text layout and reached through view binding. Its
 * look is derived from two inputs: focus changes on the inner field, and the public state value.
 * On focus it shows the focused background, the normal icon and elevation. Off focus it shows
 * either the normal or the error styling, depending on state. Strings and icons are held in fields
 * that are filled from XML attributes or setters, and they are applied at the next styling pass.
 * Every text change is forwarded to onTextChangedListener.
 */
package com.sysarel.customcomponents.edittext

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import com.redmadrobot.inputmask.MaskedTextChangedListener
import com.sysarel.customcomponents.R
import com.sysarel.customcomponents.databinding.FleetEditTextBinding
import com.sysarel.customcomponents.extension.colorRes
import com.sysarel.customcomponents.extension.getDrawableFromResources
import com.sysarel.customcomponents.extension.hide
import com.sysarel.customcomponents.extension.hideKeyboard
import com.sysarel.customcomponents.extension.show

class FleetEditText : ConstraintLayout {

    private var label = ""
    var optionalLabel = ""
        private set
    private var placeholderText = ""
    private var icon: Drawable? = null
    private var iconError: Drawable? = null
    private var fleetHint = ""
    private var hintError = ""
    /**
     * Read once from a dimension resource and applied only while the inner field is focused; the
     * other modes reset elevation to 0.
     */
    private var elevationOnFocused: Float = context.resources.getDimension(R.dimen.edit_text_focus_elevation)
    private val binding: FleetEditTextBinding

    /**
     * Assigning a state restyles at once, using whether this layout or any of its children
     * currently holds focus.
     */
    var state = State.NORMAL
        set(value) {
            field = value
            onEditTextFocusChanged(hasFocus())
        }

    /**
     * Called with the full current text on every change, including changes made through the text
     * property; the default does nothing.
     */
    var onTextChangedListener: (String) -> Unit = {}

    /**
     * The getter always reads the inner EditText, so the backing field is written but never read
     * back.
     */
    var text: String = ""
        get() {
            return binding.fleetEditTextEditText.text.toString()
        }
        set(value) {
            binding.fleetEditTextEditText.setText(value)
            field = value
        }

    /**
     * Without attributes, all strings stay empty, so setupEditText shows blank label texts and no
     * end icon.
     */
    constructor(context: Context) : super(context) {
        inflate(context, R.layout.fleet_edit_text, this)
        binding = FleetEditTextBinding.bind(this)
        clipToPadding = false
        isFocusableInTouchMode = true
        isFocusable = true
        setupEditText()
        // When built from code there is no error message yet, so the hint line starts hidden, as
        // in the XML constructor.
        binding.fleetEditTextHint.hide()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        inflate(context, R.layout.fleet_edit_text, this)
        binding = FleetEditTextBinding.bind(this)
        clipToPadding = false
        isFocusableInTouchMode = true
        isFocusable = true
        // setAttributes ends by calling setupEditText, which is why this constructor does not call
        // it directly.
        setAttributes(attrs)

        // The hint line is shown here only when an error message came from XML.
        if (hintError.isEmpty()) {
            binding.fleetEditTextHint.hide()
        } else {
            binding.fleetEditTextHint.show()
        }

    }

    /**
     * Clears focus on this layout and on its direct children only, then hides the soft keyboard.
     */
    override fun clearFocus() {
        super.clearFocus()
        this.children.forEach {
            it.clearFocus()
        }
        context.hideKeyboard(this)
    }

    private fun setAttributes(attrs: AttributeSet?) {
        val array = context.theme.obtainStyledAttributes(attrs, R.styleable.FleetEditText, 0, 0)
        // A missing string attribute becomes an empty string, and a missing drawable stays null,
        // which leaves no end icon.
        label = array.getString(R.styleable.FleetEditText_editTextLabel) ?: ""
        optionalLabel = array.getString(R.styleable.FleetEditText_editTextOptionalLabel) ?: ""
        placeholderText = array.getString(R.styleable.FleetEditText_editTextPlaceholderText) ?: ""
        icon = array.getDrawable(R.styleable.FleetEditText_editTextIcon)
        iconError = array.getDrawable(R.styleable.FleetEditText_editTextIconError)
        fleetHint = array.getString(R.styleable.FleetEditText_editTextHint) ?: ""
        hintError = array.getString(R.styleable.FleetEditText_editTextHintError) ?: ""
        array.recycle()
        setupEditText()
    }

    private fun setupEditText() {
        binding.fleetEditTextLabel.text = label
        binding.fleetEditTextOptionalLabel.text = optionalLabel
        binding.fleetEditTextHint.text = fleetHint

        binding.fleetEditTextEditText.apply {
            hint = placeholderText
            setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                icon,
                null
            )
            // Added once per construction; masks from addTextMask are added later as separate
            // watchers alongside this one.
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    // do nothing
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Looks up onTextChangedListener on each change, so a listener assigned after
                    // setup still receives the updates.
                    onTextChangedListener(s.toString())
                }

                override fun afterTextChanged(s: Editable?) {
                    // do nothing
                }

            })

            setOnFocusChangeListener { editText, isFocused ->
                onEditTextFocusChanged(isFocused)
            }
        }
    }

    /**
     * Each call adds another MaskedTextChangedListener without removing earlier ones, so repeated
     * calls stack masks; the mask syntax is the one defined by the input-mask library.
     */
    fun addTextMask(mask: String) {
        binding.fleetEditTextEditText.run {
            addTextChangedListener(MaskedTextChangedListener(mask, this))
        }
    }

    fun setMaxLength(length: Int) {
        binding.fleetEditTextEditText.apply {
            // Replaces every existing input filter, including any set by earlier calls.
            filters = arrayOf(InputFilter.LengthFilter(length))
        }
    }

    fun setDigits(digits: String) {
        binding.fleetEditTextEditText.apply {
            // TextView derives its input type from the key listener, so the order of calls between
            // this and setInputType decides which one wins.
            keyListener = DigitsKeyListener.getInstance(digits)
        }
    }

    /**
     * Single entry point for restyling, used both by the inner field's focus listener and by the
     * state setter.
     */
    private fun onEditTextFocusChanged(hasFocus: Boolean) {
        if (hasFocus) {
            setFocusMode()
        } else {
            setClearedFocusMode()
        }
    }

    private fun setFocusMode() {
        binding.fleetEditTextEditText.apply {
            // Moves focus into the inner field, so focus that lands on the focusable container
            // ends up in the EditText.
            requestFocus()
            setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                icon,
                null
            )
            background = context.getDrawableFromResources(R.drawable.background_fleet_edit_text_focused)
            elevation = elevationOnFocused
            binding.fleetEditTextLabel.setTextColor(context.colorRes(R.color.foreground_primary))
            binding.fleetEditTextOptionalLabel.setTextColor(context.colorRes(R.color.foreground_primary))
            binding.fleetEditTextHint.apply {
                setTextColor(context.colorRes(R.color.foreground_primary))
                text = fleetHint
            }
        }
    }

    private fun setClearedFocusMode() {
        // Visibility depends only on whether an error message exists, even in NORMAL state, where
        // the line shows fleetHint instead.
        if (hintError.isNotEmpty()) {
            binding.fleetEditTextHint.show()
        } else {
            binding.fleetEditTextHint.hide()
        }

        when (state) {
            State.NORMAL -> setNormalMode()
            State.ERROR -> setErrorMode()
        }
    }

    private fun setNormalMode() {
        binding.fleetEditTextEditText.apply {
            // Drops focus from the inner field, so calling this while it is focused triggers its
            // focus listener and a second styling pass.
            clearFocus()
            binding.fleetEditTextLabel.setTextColor(context.colorRes(R.color.foreground_primary))
            binding.fleetEditTextOptionalLabel.setTextColor(context.colorRes(R.color.foreground_primary))
            setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                icon,
                null
            )
            binding.fleetEditTextHint.apply {
                setTextColor(context.colorRes(R.color.foreground_primary))
                text = fleetHint
            }
            background =
                context.getDrawableFromResources(R.drawable.background_fleet_edit_text_enabled)
            elevation = 0f
        }
    }

    private fun setErrorMode() {
        binding.fleetEditTextHint.apply {
            setTextColor(context.colorRes(R.color.fleet_edit_text_error))
            // The error text replaces the normal hint. The label colours are left as they were.
            text = hintError
        }

        binding.fleetEditTextEditText.apply {
            elevation = 0f
            setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                iconError,
                null
            )
            background =
                context.getDrawableFromResources(R.drawable.background_fleet_edit_text_error)
        }
    }

    fun setInputType(inputType: Int) {
        binding.fleetEditTextEditText.setInputType(inputType)
    }

    fun setErrorIcon(icon: Drawable?) {
        // Only stored; the icon appears the next time the error styling is applied.
        iconError = icon
    }

    /**
     * Does not change state: the message is shown as text only once state is ERROR and the field
     * is unfocused, while the hint line visibility updates immediately.
     */
    fun setErrorMessage(error: String) {
        hintError = error
        if (hintError.isNotEmpty()) {
            binding.fleetEditTextHint.show()
        } else {
            binding.fleetEditTextHint.hide()
        }
    }

    enum class State {
        NORMAL,
        ERROR
    }
}
