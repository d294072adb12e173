/*
 * Shows a modal message with an optional title, description and up to two buttons over a
 * transparent window background. The caller builds it with the texts, may set the two color
 * fields, then calls show, which stores the buttons. onCreateView inflates and binds the layout,
 * and onViewCreated then copies the texts, colors and click handlers into the views. Each button
 * is shown only when its title is non-empty, and a click dismisses the dialog before running that
 * button's action.
 */
package com.sysarel.customcomponents.infodialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.sysarel.customcomponents.R
import com.sysarel.customcomponents.databinding.InfoDialogLayoutBinding
import com.sysarel.customcomponents.extension.colorRes
import com.sysarel.customcomponents.extension.hide
import com.sysarel.customcomponents.extension.show

/**
 * Title and description are held only in this constructor and the buttons in show(), so a dialog
 * recreated by the system after a configuration change has none of them and closes in onCreate.
 */
class InfoDialog(
    private val titleText: String? = null,
    private val descriptionText: String? = null
) : DialogFragment() {
    /**
     * Set in onCreateView and read only through safe calls, so if it is missing the views are left
     * untouched.
     */
    private var binding: InfoDialogLayoutBinding? = null
    private var confirmButton: ActionButton? = null
    private var cancelButton: ActionButton? = null

    /**
     * Color resource ids resolved through colorRes in onViewCreated, so they must be set before
     * the view is created; the primary color serves the title, the description and the cancel
     * button, and the secondary color serves only the confirm button.
     */
    var textColorPrimary: Int = R.color.foreground_primary
    var textColorSecondary: Int = R.color.foreground_secondary

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view =
            requireActivity().layoutInflater.inflate(R.layout.info_dialog_layout, container, false)
        binding = InfoDialogLayoutBinding.bind(view)
        // Makes the window background transparent so that only the inflated layout is drawn.
        requireDialog().window?.setBackgroundDrawableResource(android.R.color.transparent)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        titleText?.let { titleText ->
            binding?.titleTextView?.text = titleText
            context?.let { context ->
                binding?.titleTextView?.setTextColor(context.colorRes(textColorPrimary))
            }
        }

        descriptionText?.let { descriptionText ->
            binding?.descriptionTextView?.text = descriptionText
            context?.let { context ->
                binding?.descriptionTextView?.setTextColor(context.colorRes(textColorPrimary))
            }
        }

        binding?.buttonCancel?.let { buttonCancel ->
            buttonCancel.text = cancelButton?.titleText
            buttonCancel.context?.let { context ->
                buttonCancel.setTextColor(context.colorRes(textColorPrimary))
            }
            // With the default null cancelButton the text is null, so the cancel button stays
            // hidden.
            buttonCancel.text.isNullOrEmpty().let { isEmpty ->
                if (isEmpty) {
                    buttonCancel.hide()
                } else {
                    buttonCancel.show()
                }
            }
            // The action receives the dialog's root view captured in onViewCreated and runs after
            // dismiss has been requested.
            buttonCancel.setOnClickListener {
                dismiss()
                cancelButton?.action?.invoke(view)
            }
        }

        binding?.buttonConfirm?.let { buttonConfirm ->
            buttonConfirm.text = confirmButton?.titleText
            buttonConfirm.context?.let { context ->
                buttonConfirm.setTextColor(context.colorRes(textColorSecondary))
            }
            buttonConfirm.text.isNullOrEmpty().let { isEmpty ->
                if (isEmpty) {
                    buttonConfirm.hide()
                } else {
                    buttonConfirm.show()
                }
            }
            buttonConfirm.setOnClickListener {
                dismiss()
                confirmButton?.action?.invoke(view)
            }
        }
    }

    fun show(fragmentManager: FragmentManager, confirmButton: ActionButton, cancelButton: ActionButton? = null) {
        // super.show only commits a fragment transaction, so the buttons below are stored before
        // onViewCreated reads them.
        super.show(fragmentManager, "infoDialog")
        this.confirmButton = confirmButton
        this.cancelButton = cancelButton
    }

    class ActionButton @JvmOverloads constructor(
        val titleText: String? = null,
        val action: (View) -> (Unit) = {}) {

    }
}
