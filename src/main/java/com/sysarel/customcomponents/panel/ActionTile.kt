/*
 * Builds a tile view from the action_tile layout, showing a title, optional info and tag text, and
 * optional left and right icons. Each public property's setter stores the value and at once pushes
 * it into the bound child views, showing or hiding them depending on whether the value is null.
 * The info setter also moves the title's vertical bias, so the title sits centered when alone or
 * at the top above the info line. Setting hasError swaps the left icon for iconError and recolors
 * the info text, and clearing it restores iconLeft. All setters rely on binding, which each
 * constructor assigns right after inflating and before any XML attributes are applied.
 */
package com.sysarel.customcomponents.panel

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.sysarel.customcomponents.R
import com.sysarel.customcomponents.databinding.ActionTileBinding
import com.sysarel.customcomponents.extension.colorRes
import com.sysarel.customcomponents.extension.getDrawableFromResources
import com.sysarel.customcomponents.extension.hide
import com.sysarel.customcomponents.extension.show

class ActionTile : ConstraintLayout {

    /**
     * A vertical bias of 0 pins the title to the top of its constraints; it is used when an info
     * line is shown below the title.
     */
    private var topAligned: Float = 0F
    private val centered: Float = 0.5F
    var title: String = ""
        set(value) {
            field = value
            binding.actionTileTitle.text = value
        }

    var iconLeft: Drawable? = null
        set(value) {
            field = value
            binding.actionTileIconLeft.setImageDrawable(value)
            if (value != null) {
                binding.actionTileIconLeft.show()
            } else {
                binding.actionTileIconLeft.hide()
            }
        }

    /**
     * Defaults to the warning drawable, and XML can replace it, but it is only displayed while
     * hasError is true.
     */
    var iconError: Drawable? = context.getDrawableFromResources(R.drawable.icon_detail_warning)
    var info: String? = null
        set(value) {
            field = value
            val params = binding.actionTileTitle.layoutParams
                    as ConstraintLayout.LayoutParams
            // Null and empty are treated alike; for example, the XML path passes "" when the
            // attribute is missing, which hides the info view and keeps the title centered at bias
            // 0.5.
            if (value.isNullOrEmpty()) {
                binding.actionTileInfo.hide()
                params.verticalBias = centered
            } else {
                binding.actionTileInfo.show()
                binding.actionTileInfo.text = value
                params.verticalBias = topAligned
            }
            // Reassigning the params is what makes the view apply the changed bias and lay out
            // again.
            binding.actionTileTitle.layoutParams = params
        }

    var hasError: Boolean = false
        set(value) {
            field = value
            setErrorLayout(field)
        }

    // The getter is renamed on the JVM so it does not clash with View.getTag()
    @get:JvmName("getTagText")
    var tag: String? = null
        set(value) {
            field = value
            if (value.isNullOrEmpty()) {
                binding.actionTileTag.hide()
            } else {
                binding.actionTileTag.show()
                binding.actionTileTag.text = value
            }
        }

    /**
     * Runs on every hasError assignment, even when the value is unchanged; the false branch
     * reapplies the stored iconLeft and does not remember what was shown before.
     */
    private fun setErrorLayout(set:Boolean){
        when(set){
            true -> {
                binding.actionTileIconLeft.setImageDrawable(iconError)
                binding.actionTileIconLeft.show()
                binding.actionTileInfo.setTextColor(context.colorRes(R.color.adversary))
            }
            false -> {
                binding.actionTileIconLeft.setImageDrawable(iconLeft)
                if (iconLeft == null) binding.actionTileIconLeft.hide()
                binding.actionTileInfo.setTextColor(context.colorRes(R.color.foreground_primary))
            }
        }
    }
    var iconRight: Drawable? = null
        set(value) {
            field = value
            binding.actionTileIconRight.setImageDrawable(value)
            if (value != null) {
                binding.actionTileIconRight.show()
            } else {
                binding.actionTileIconRight.hide()
            }
        }

    private val binding: ActionTileBinding

    constructor(context: Context) : super(context) {
        // The layout must be inflated into this view before bind, because bind looks up the child
        // views inside it.
        View.inflate(getContext(),R.layout.action_tile,this)
        binding = ActionTileBinding.bind(this)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        View.inflate(getContext(),R.layout.action_tile,this)
        binding = ActionTileBinding.bind(this)
        setAttributes(attrs)
    }

    private fun setAttributes(attrs: AttributeSet) {
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.ActionTile, 0, 0)
        iconLeft = typedArray.getDrawable(R.styleable.ActionTile_actionTileIconLeft)
        title = typedArray.getString(R.styleable.ActionTile_actionTileTitle) ?: ""
        info = typedArray.getString(R.styleable.ActionTile_actionTileInfo) ?: ""
        tag = typedArray.getString(R.styleable.ActionTile_actionTileTag)
        iconRight = typedArray.getDrawable(R.styleable.ActionTile_actionTileIconRight)
        // Keeps the default warning icon when the attribute is absent, because getDrawable returns
        // null in that case.
        iconError = typedArray.getDrawable(R.styleable.ActionTile_actionTileIconError) ?: iconError
    }
}
