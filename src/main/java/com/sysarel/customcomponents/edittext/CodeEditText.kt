/*
 * A single-line numeric code field that accepts at most two digits, centres its text in a bold
 * font and keeps the caret at the end of whatever was typed. Its background is a selector
 * drawable, and four colour properties reach into that selector's first or second child shape to
 * recolour its fill or stroke. The constructors install that background before any colour property
 * is assigned, because every setter reads it back and casts it. Pasting through the context menu
 * notifies an optional listener after the paste has been applied.
 */
package com.sysarel.customcomponents.edittext

import android.content.Context
import android.graphics.drawable.DrawableContainer
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.text.InputFilter
import android.text.InputType
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.res.ResourcesCompat
import com.sysarel.customcomponents.R
import com.sysarel.customcomponents.extension.colorRes
import com.sysarel.customcomponents.extension.getDrawableFromResources
import com.sysarel.customcomponents.extension.setCursorDrawable

class CodeEditText : AppCompatEditText {

    /**
     * Recolours the first shape of the background selector, used as the focused look. The setter
     * casts the background's constant state and its child, so a background that is not a container
     * of GradientDrawable shapes throws ClassCastException.
     */
    var fillColorFocused = 0
        set(value) {
            field = value
            val selector =
                background.constantState as DrawableContainer.DrawableContainerState
            val shapeFocused = selector.children[0] as GradientDrawable
            shapeFocused.setColor(value)
        }

    /**
     * Same approach as fillColorFocused, but on the second child shape, used as the unfocused
     * look.
     */
    var fillColorUnfocused = 0
        set(value) {
            field = value
            val selector =
                background.constantState as DrawableContainer.DrawableContainerState
            val shapeUnfocused = selector.children[1] as GradientDrawable
            shapeUnfocused.setColor(value)
        }

    var focusedStrokeColor = 0
        set(value) {
            field = value
            val selector =
                background.constantState as DrawableContainer.DrawableContainerState
            val shapeFocused = selector.children[0] as GradientDrawable
            // The stroke width comes from a dimension resource and is truncated by toInt(), so for
            // example 1.5px becomes a 1px stroke.
            shapeFocused.setStroke(
                resources.getDimension(R.dimen.code_edit_text_stroke_width).toInt(),
                value
            )
        }

    var unfocusedStrokeColor = android.R.color.transparent
        set(value) {
            field = value
            val selector =
                background.constantState as DrawableContainer.DrawableContainerState
            val shapeUnfocused = selector.children[1] as GradientDrawable
            shapeUnfocused.setStroke(
                resources.getDimension(R.dimen.code_edit_text_stroke_width).toInt(),
                value
            )
        }


    constructor(context: Context) : super(context) {
        inputType = InputType.TYPE_NUMBER_VARIATION_NORMAL
        // Only the ten ASCII digits are accepted; together with the two-character length filter
        // the field holds values such as "07" at most.
        keyListener = DigitsKeyListener.getInstance("0123456789")
        background = context.getDrawableFromResources(R.drawable.selector_code_edit_text)
        gravity = Gravity.CENTER
        setTextIsSelectable(false)
        setFont()
        setCharacterLimit()
        setCursorDrawable(R.drawable.cursor_code_edit_text)
        setTextSelectHandle()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        inputType = InputType.TYPE_NUMBER_VARIATION_NORMAL
        keyListener = DigitsKeyListener.getInstance("0123456789")
        background = context.getDrawableFromResources(R.drawable.selector_code_edit_text)
        gravity = Gravity.CENTER
        setTextIsSelectable(false)
        setFont()
        setCharacterLimit()
        setCursorDrawable(R.drawable.cursor_code_edit_text)
        setTextSelectHandle()
        // Runs last so that the colour setters find the selector background already installed.
        setAttributes(attrs)
    }

    /**
     * Only the two fill colours and the focused stroke are read from XML; missing attributes fall
     * back to white, the default unfocused colour resource and the wunder_light colour.
     */
    private fun setAttributes(attrs: AttributeSet?) {
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.CodeEditText, 0, 0
        )

        fillColorFocused =
            typedArray.getColor(
                R.styleable.CodeEditText_fillColorFocused,
                context.colorRes(android.R.color.white)
            )

        fillColorUnfocused =
            typedArray.getColor(
                R.styleable.CodeEditText_fillColorUnfocused,
                context.colorRes(R.color.code_edit_text_default_unfocused_color)
            )

        focusedStrokeColor =
            typedArray.getColor(
                R.styleable.CodeEditText_strokeColor,
                context.colorRes(R.color.wunder_light)
            )

        typedArray.recycle()
    }

    override fun onTextContextMenuItem(id: Int): Boolean {
        // The default handling runs first, so the pasted text is already in the field when the
        // listener is called; the original consumed flag is returned unchanged.
        val consumed = super.onTextContextMenuItem(id)
        when (id) {
            android.R.id.paste -> {
                textPasteListener?.textPasted()
            }
        }
        return consumed
    }

    // before API 29, inject the "empty" handle resource via reflection
    private fun setTextSelectHandle() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            try {
                // Reads a private TextView field by name; if that field cannot be found or set,
                // the exception is swallowed and the default handle stays.
                val field = TextView::class.java.getDeclaredField("mTextSelectHandleRes")
                field.isAccessible = true
                field.set(this, R.drawable.empty_text_select_handle)
            } catch (ignore: Exception) {
            }
        } else {
            val drawable = context.getDrawableFromResources(R.drawable.empty_text_select_handle)
            // The non-null assertion throws if the drawable resource resolves to null.
            textSelectHandle = drawable!!
        }
    }

    private fun setCharacterLimit() {
        // Replaces any previously set filters with a single two-character limit.
        filters = arrayOf<InputFilter>(InputFilter.LengthFilter(2))
        maxLines = 1
    }

    private fun setFont() {
        typeface = ResourcesCompat.getFont(context, R.font.inter_bold)
    }

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)
        // Each selection change is followed by a move of the caret to the end of the text, so
        // tapping between the digits of "12" still leaves the caret at position 2.
        setSelection(text?.length ?: 0)
    }

    /**
     * When this is null, pastes go unreported.
     */
    var textPasteListener: TextPasteListener? = null

    interface TextPasteListener {
        fun textPasted()
    }
}
