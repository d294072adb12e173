package com.sysarel.customcomponents.emptyerror

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.sysarel.customcomponents.R
import com.sysarel.customcomponents.databinding.FleetEmptyErrorBinding
import com.sysarel.customcomponents.extension.loadImage
import com.sysarel.customcomponents.util.Image

/**
 * A pre-designed view to load something that can be used to show an error or an empty views
 */
class FleetEmptyErrorView : ConstraintLayout {

    private val binding: FleetEmptyErrorBinding

    /**
     * Each constructor inflates the layout into this view before binding, so the binding finds its
     * children here; binding first would fail to find them.
     */
    constructor(context: Context) : super(context) {
        inflate(context, R.layout.fleet_empty_error, this)
        binding = FleetEmptyErrorBinding.bind(this)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        inflate(context, R.layout.fleet_empty_error, this)
        binding = FleetEmptyErrorBinding.bind(this)
    }

    /**
     * Loads the view with the given data.
     * @param title: The title of the view.
     * @param message: The message of the view.
     * @param buttonText: The text of the button.
     * @param mainIconDrawable: The image to be loaded to the main icon.
     * @param buttonIconDrawable: The image to be loaded to the button icon.
     * @param onButtonClickCallback: The callback to be invoked when the button is clicked.
     */
    fun load(
        title: String,
        message: String,
        buttonText: String,
        mainIconDrawable: Image? = null,
        buttonIconDrawable: Image? = null,
        onButtonClickCallback: () -> Unit = {}
    ) {
        binding.emptyErrorTitle.text = title
        binding.emptyErrorMessage.text = message
        binding.emptyErrorButton.text = buttonText
        // A null main icon collapses the icon with GONE so it takes no space, and a later non-null
        // load makes it visible again.
        if (mainIconDrawable != null) {
            binding.mainIcon.visibility = View.VISIBLE
            binding.mainIcon.loadImage(mainIconDrawable)
        } else {
            binding.mainIcon.visibility = View.GONE
        }
        // A null button icon leaves whatever icon was loaded before, since nothing clears it.
        buttonIconDrawable?.let { binding.emptyErrorButton.binding.fleetButtonMiddleIcon.loadImage(it) }
        // Each load replaces the previous click listener, so only the latest callback runs.
        binding.emptyErrorButton.setOnClickListener {
            // The button enters its loading state before the callback runs and nothing here turns
            // it off; the caller must reset it or load again.
            binding.emptyErrorButton.setLoading(true)
            onButtonClickCallback.invoke()
        }
    }
}
