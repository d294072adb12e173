/*
 * A bottom sheet view shows details of one Territory. It inflates its layout once and starts
 * hidden, and showInfoDialog later fills it and shows it. That method gets the area type from the
 * activity's TerritoriesViewModel, tints the circle icon and picks which texts and icons appear.
 * It then wires the confirm button and queues the sheet for display under the territory id.
 * Attaching the view to a window and detaching it drive the view's own lifecycle registry.
 */
package com.sysarel.businesscomponents.territories.component

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.VectorDrawable
import android.util.AttributeSet
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.LifecycleRegistry
import com.sysarel.businesscomponents.R
import com.sysarel.businesscomponents.databinding.TerritorriesBottomSheetBinding
import com.sysarel.businesscomponents.extension.hideDialogQueue
import com.sysarel.businesscomponents.extension.loadImage
import com.sysarel.businesscomponents.extension.showDialogQueue
import com.sysarel.businesscomponents.territories.vm.TerritoriesViewModel
import com.sysarel.businesscomponents.territories.vm.TerritoriesViewModel.AreaType
import com.sysarel.customcomponents.bottomdialog.BottomDialogContainer
import com.sysarel.customcomponents.extension.activity
import com.sysarel.customcomponents.extension.colorRes
import com.sysarel.customcomponents.extension.getDimension
import com.sysarel.customcomponents.extension.hide
import com.sysarel.customcomponents.extension.setMargins
import com.sysarel.customcomponents.extension.show
import com.sysarel.customcomponents.lifecycler.LifecycleOwnerView
import com.sysarel.fleetapi.model.Territory

class TerritoriesInfoDialog : BottomDialogContainer, LifecycleOwnerView {

    /**
     * The cast runs when the view is built, so it throws if the activity is not a
     * ComponentActivity; the view model is shared with other users of that activity.
     */
    private val viewModel: TerritoriesViewModel by (activity as ComponentActivity).viewModels()

    /**
     * The registry is made lazily, on first use, with this view as its owner.
     */
    override val lifecycleRegistry: LifecycleRegistry by lazy {
        LifecycleRegistry(this)
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * All later uses go through safe calls, so the binding being null just skips the updates.
     */
    private var binding: TerritorriesBottomSheetBinding? = null

    init {
        val view = View.inflate(context, R.layout.territorries_bottom_sheet, null)
        addView(view)
        binding = TerritorriesBottomSheetBinding.bind(view)
        setMargins(
            marginLeft = getDimension(R.dimen.territories_dialog_side_margin).toInt(),
            marginRight = getDimension(R.dimen.territories_dialog_side_margin).toInt()
        )

        binding?.buttonClose?.setOnClickListener { hideDialogQueue() }
        // The sheet starts hidden and only becomes visible through showDialogQueue.
        hide()
    }

    @JvmOverloads
    fun showInfoDialog(
        territory: Territory, confirmListener: () -> Unit = {},
    ) {
        // The area type may be null, and a null type falls into the else branch below.
        val areaType = viewModel.getAreaType(territory)

        setIconColor(territory)
        // These are the default icon states: the circle is shown and the remote icon hidden, and
        // only the low speed and no parking branch swaps them.
        binding?.dialogIconCircle?.show()
        binding?.dialogIcon?.hide()
        // Custom areas hide the fee text and use a fixed OK label instead of a label that depends
        // on the type.
        if (areaType is AreaType.CustomArea) {
            binding?.feeValueText?.hide()
            binding?.dialogTitle?.text = territory.title
            binding?.dialogDescription?.text = territory.descLong
            binding?.dialogDescription?.apply {
                if (territory.descLong.isNullOrEmpty()) hide()
                else show()
            }
            binding?.buttonConfirm?.text = resources.getString(R.string.card_territory_info_button_ok)
        } else {
            binding?.dialogTitle?.text = territory.title
            binding?.dialogDescription?.apply {
                if (territory.descLong.isNullOrEmpty()) hide()
                else show()
            }
            binding?.dialogDescription?.text = territory.descLong
            // A null area type or a null buttonText leaves the confirm label null.
            binding?.buttonConfirm?.text = areaType?.buttonText?.let { resources.getString(it) }
            // Only these two area types hide the tinted circle and show the remote icon; other
            // types show the circle with the icon hidden.
            if (areaType is AreaType.LowSpeedArea || areaType is AreaType.NoParkingArea) {
                binding?.dialogIconCircle?.hide()
                binding?.dialogIcon?.apply {
                    if (territory.iconUrl.isNullOrEmpty()) hide()
                    else show()
                }
                binding?.dialogIcon?.loadImage(territory.iconUrl)
            }
        }

        // The listener is set again on each call, so only the latest confirmListener runs, after
        // the sheet is hidden.
        binding?.buttonConfirm?.setOnClickListener {
            hideDialogQueue()
            confirmListener()
        }

        showDialogQueue(territory.territoryId.toString())
    }

    private fun setIconColor(
        territory: Territory
    ) {
        // Missing or bare "#" colors fall back to the primary color
        val territoryColor = territory.color
        // Any other string goes to Color.parseColor, which throws IllegalArgumentException if it
        // can't parse it, as with "#12".
        val color = if (territoryColor.isNullOrEmpty() || territoryColor == "#") context.colorRes(R.color.primary)
        else Color.parseColor(territoryColor)
        // If the image has no drawable, a new VectorDrawable that is never attached takes the
        // tint, so nothing visible changes.
        val drawable = binding?.dialogIconCircle?.drawable ?: VectorDrawable()
        DrawableCompat.setTint(DrawableCompat.wrap(drawable), color)

        // SRC_IN keeps the drawable's shape but replaces its colors with the tint.
        DrawableCompat.setTintMode(
            DrawableCompat.wrap(binding?.dialogIconCircle?.drawable ?: VectorDrawable()),
            PorterDuff.Mode.SRC_IN
        )
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Detaching from the window ends the lifecycle that attaching started.
        onDestroyCalled()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Attaching to the window starts this view's lifecycle.
        onCreateCalled()
    }
}
