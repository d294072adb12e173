/*
 * A dialog that shows one image and one button. Each of the three properties can be set before or
 * after the view exists. Their setters store the value and push it into the binding if there is
 * one, and onCreateView applies whatever is stored. The click handler set in onCreateView runs the
 * listener with the dialog as receiver and then dismisses the dialog. A listener assigned after
 * the view exists replaces that handler and only runs the listener.
 */
package com.sysarel.customcomponents.dialog

import android.app.Dialog
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.sysarel.customcomponents.R
import com.sysarel.customcomponents.databinding.DialogPictureBinding

class PictureDialog : DialogFragment() {

	var image: Drawable? = null
		set(value) {
			field = value
			binding?.dialogPictureImage?.setImageDrawable(value)
		}
	var buttonText: String? = null
		set(value) {
			field = value
			binding?.dialogPictureButton?.text = value
		}
	var buttonListener: PictureDialog.() -> Unit = {}
		set(value) {
			field = value
			binding?.dialogPictureButton?.setOnClickListener { value(this) }
		}

	private var binding: DialogPictureBinding? = null

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		// The style is set before super creates the dialog, so the new dialog uses it.
		setStyle(STYLE_NO_TITLE, R.style.FleetDialogLight)
		return super.onCreateDialog(savedInstanceState)
	}

	override fun onResume() {
		super.onResume()
		// The window is resized on every resume so that it wraps its content.
		dialog?.window?.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
			requireActivity().layoutInflater.inflate(R.layout.dialog_picture, null).apply {
				binding = DialogPictureBinding.bind(this)
				binding?.dialogPictureImage?.setImageDrawable(image)
				binding?.dialogPictureButton?.text = buttonText
				binding?.dialogPictureButton?.setOnClickListener {
					buttonListener(this@PictureDialog)
					dismiss()
				}
			}
}
