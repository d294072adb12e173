/*
 * Fans several EditTexts into one callback. Each registerEditText call adds a TextWatcher that
 * captures its field and forwards all three events with it. Both setters return this, so setup can
 * be chained. The callback may be set before or after registering, because each event reads it
 * only when it fires.
 */
package com.sysarel.customcomponents.otpview

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * One text watcher for several fields: each registered field reports its changes to the single
 * [TextWatcherWithInstance] callback together with the field that changed.
 */
class MultiTextWatcher {

    /**
     * Null until setCallback is called; events before that are dropped.
     */
    private var callback: TextWatcherWithInstance? = null

    fun setCallback(callback: TextWatcherWithInstance): MultiTextWatcher {
        this.callback = callback
        return this
    }

    fun registerEditText(editText: EditText): MultiTextWatcher {
        // A new watcher per call, so registering the same field twice reports each change twice.
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                callback?.beforeTextChanged(editText, s, start, count, after)
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                callback?.onTextChanged(editText, s, start, before, count)
            }

            override fun afterTextChanged(editable: Editable?) {
                callback?.afterTextChanged(editText, editable)
            }
        })
        return this
    }

    interface TextWatcherWithInstance {
        fun beforeTextChanged(editText: EditText?, charSequence: CharSequence?, start: Int, count: Int, after: Int)

        fun onTextChanged(editText: EditText?, charSequence: CharSequence?, start: Int, before: Int, count: Int)

        fun afterTextChanged(editText: EditText?, editable: Editable?)
    }
}
