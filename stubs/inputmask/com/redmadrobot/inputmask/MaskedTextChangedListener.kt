// Stand-in for com.redmadrobot:input-mask-android's MaskedTextChangedListener (not served by the
// registry): only the constructor the app calls, written from its callers' masks.
package com.redmadrobot.inputmask

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Keeps [field]'s text in the shape of [format]. Characters inside square brackets take the typed
 * characters: `0` a digit, `A` a letter, `-` a letter or a digit; characters outside brackets are
 * written by the mask itself (before the next typed character). Typed characters that do not fit
 * the next place are dropped, and text beyond the mask is cut off.
 * Example: "[00]/[00]" turns "1225" into "12/25".
 */
class MaskedTextChangedListener(
    private val format: String,
    private val field: EditText
) : TextWatcher {

    private var formatting = false

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        if (formatting || s == null) return
        val formatted = apply(s.toString())
        if (formatted != s.toString()) {
            formatting = true
            s.replace(0, s.length, formatted)
            formatting = false
            // The caret always goes to the end; the library places it after the edited text.
            field.setSelection(s.length)
        }
    }

    private fun apply(text: String): String {
        val input = text.filter { it.isLetterOrDigit() }
        val result = StringBuilder()
        var next = 0
        var inBlock = false
        for (slot in format) {
            when {
                slot == '[' -> inBlock = true
                slot == ']' -> inBlock = false
                !inBlock -> if (next < input.length) result.append(slot) else return result.toString()
                else -> {
                    while (next < input.length && !fits(slot, input[next])) next++
                    if (next >= input.length) return result.toString()
                    result.append(input[next++])
                }
            }
        }
        return result.toString()
    }

    /**
     * Slots other than 0 and A take any letter or digit and are required; the library's 9, a and -
     * are optional.
     */
    private fun fits(slot: Char, char: Char): Boolean = when (slot) {
        '0' -> char.isDigit()
        'A' -> char.isLetter()
        else -> char.isLetterOrDigit()
    }
}
