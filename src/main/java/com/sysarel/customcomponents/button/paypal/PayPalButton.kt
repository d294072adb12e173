/*
 * A constraint layout that, in either constructor, inflates paypal_button into itself so the
 * inflated views become its children.
 */
package com.sysarel.customcomponents.button.paypal

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.sysarel.customcomponents.R

class PayPalButton : ConstraintLayout {

	constructor(context: Context) : super(context) {
		inflate(getContext(), R.layout.paypal_button, this)
	}

	constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
		inflate(getContext(), R.layout.paypal_button, this)
	}
}
