package com.sysarel.customcomponents.emptyerror

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.sysarel.customcomponents.R
import com.sysarel.customcomponents.databinding.FleetEmptyErrorBinding
import com.sysarel.customcomponents.extension.hide
import com.sysarel.customcomponents.extension.loadImage
import com.sysarel.customcomponents.extension.show
import com.sysarel.customcomponents.util.Image

/**
 * A pre-designed view to load something that can be used to show an error or an empty view.
 */
class FleetInfoView : ConstraintLayout {

    private val binding: FleetEmptyErrorBinding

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
     * @param mainIconDrawable: The image of the main icon.
     * @param buttonIconDrawable: The image of the button icon.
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
        // Same behaviour as FleetEmptyErrorView, written with the show and hide extensions on the
        // shared layout binding.
        with(binding) {
            this.emptyErrorTitle.text = title
            this.emptyErrorMessage.text = message
            this.emptyErrorButton.text = buttonText
            if (mainIconDrawable != null) {
                this.mainIcon.show()
                this.mainIcon.loadImage(mainIconDrawable)
            } else {
                // With no main icon the icon is hidden, and a later load with an icon shows it
                // again.
                this.mainIcon.hide()
            }
            // Without a button icon the previously loaded icon stays in place.
            buttonIconDrawable?.let { this.emptyErrorButton.binding.fleetButtonMiddleIcon.loadImage(it) }
            this.emptyErrorButton.setOnClickListener {
                // Loading is switched on before the callback, and only the caller can switch it
                // off.
                this.emptyErrorButton.setLoading(true)
                onButtonClickCallback.invoke()
            }
        }
    }
}
