/*
 * Draws a tag chip made of a text label, an optional leading icon and an optional close button.
 * Its look is driven by mutable properties. Each setter stores its value and, once the view
 * binding exists, pushes it to the views. The setters for background kind, border and background
 * colour rebuild the whole background drawable. The constructors assign properties while binding
 * is still null, then inflate. The attribute constructor then re-runs every setter with values
 * from XML, so the views catch up.
 */
package com.sysarel.customcomponents

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.ColorUtils

import com.sysarel.customcomponents.databinding.FleetTagBinding
import com.sysarel.customcomponents.extension.colorRes
import com.sysarel.customcomponents.extension.getDrawableFromResources
import com.sysarel.customcomponents.extension.hide
import com.sysarel.customcomponents.extension.show

import kotlin.math.roundToInt

class FleetTag : ConstraintLayout {

    /**
     * The properties are assigned before binding exists, so their setters reach no views; the calls
     * after inflation apply the type, background, item colour and close icon to the layout.
     */
    constructor(context: Context) : super(context) {
        type = TYPE_TEXT
        backgroundType = BACKGROUND_LIGHT
        hasBorder = true
        tagBackgroundColor = context.colorRes(R.color.foreground_primary)
        text = ""
        itemColor = context.colorRes(R.color.foreground_primary)
        icon = null
        closeIcon = context.getDrawableFromResources(R.drawable.icon_navigation_close_plain)

        // The layout is inflated and attached to this view; from this point on, every property
        // setter reaches real views.
        binding = FleetTagBinding.inflate(LayoutInflater.from(context), this, true)
        updateType(type)
        setupBackground()
        // These self-assignments re-run the setters now that binding exists, applying the tint and
        // the close drawable.
        itemColor = itemColor
        closeIcon = closeIcon
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        type = TYPE_TEXT
        backgroundType = BACKGROUND_LIGHT
        hasBorder = true
        tagBackgroundColor = context.colorRes(R.color.foreground_primary)
        text = ""
        itemColor = context.colorRes(R.color.foreground_primary)
        icon = null
        closeIcon = context.getDrawableFromResources(R.drawable.icon_navigation_close_plain)

        binding = FleetTagBinding.inflate(LayoutInflater.from(context), this, true)
        setAttributes(attrs)
    }

    /**
     * Stays null until a constructor inflates the layout. Setters use safe calls, so an assignment
     * made earlier only stores the field.
     */
    private var binding: FleetTagBinding? = null

    /**
     * Reads each FleetTag attribute with the same fallbacks the constructors use, and assigns it
     * through the setters so the value reaches the inflated views.
     */
    private fun setAttributes(attrs: AttributeSet) {
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.FleetTag, 0, 0)
        type = typedArray.getInt(R.styleable.FleetTag_tagType, TYPE_TEXT)
        backgroundType = typedArray.getInt(R.styleable.FleetTag_tagBackground, BACKGROUND_LIGHT)
        hasBorder = typedArray.getBoolean(R.styleable.FleetTag_hasBorder, true)
        tagBackgroundColor = typedArray.getColor(R.styleable.FleetTag_tagBackgroundColor, context.colorRes(R.color.foreground_primary))
        // If tagText is missing, the label is empty rather than null.
        text = typedArray.getString(R.styleable.FleetTag_tagText) ?: ""
        itemColor = typedArray.getColor(R.styleable.FleetTag_tagItemColor, context.colorRes(R.color.foreground_primary))
        icon = typedArray.getDrawable(R.styleable.FleetTag_tagIcon)
        // If no tagCloseButton drawable is given, the built-in close icon is used.
        closeIcon = typedArray.getDrawable(R.styleable.FleetTag_tagCloseButton)
            ?: context.getDrawableFromResources(R.drawable.icon_navigation_close_plain)
    }

    var type: Int = TYPE_TEXT
        set(value) {
            field = value
            updateType(value)
        }

    /**
     * TYPE_TEXT shows neither image, TYPE_ICON shows only the icon and TYPE_FILTER shows only the
     * close button. Any other value leaves visibility and click handling unchanged.
     */
    private fun updateType(value: Int) {
        when (value) {
            TYPE_TEXT -> {
                binding?.fleetTagClose?.hide()
                binding?.fleetTagIcon?.hide()
                // The empty listener replaces the hide-on-tap behaviour left by an earlier
                // TYPE_FILTER setting. The view still stays clickable.
                this.setOnClickListener {}
            }

            TYPE_ICON -> {
                binding?.fleetTagClose?.hide()
                binding?.fleetTagIcon?.show()
                this.setOnClickListener {}
            }

            TYPE_FILTER -> {
                binding?.fleetTagClose?.show()
                binding?.fleetTagIcon?.hide()
                this.setOnClickListener {
                    // In filter mode, a tap anywhere on the tag hides it with GONE, so it no
                    // longer takes up layout space.
                    this.visibility = GONE
                }
            }
        }
    }

    var backgroundType: Int = BACKGROUND_LIGHT
        set(value) {
            field = value
            setupBackground()
        }

    var hasBorder: Boolean = true
        set(value) {
            field = value
            setupBackground()
        }

    var tagBackgroundColor: Int = 0
        set(value) {
            field = value
            setupBackground()
        }

    /**
     * Rebuilds the background from the background_fleet_tag resource, and does nothing before
     * inflation. That resource must be a GradientDrawable, or the cast throws. BACKGROUND_FULL
     * fills the background with tagBackgroundColor. BACKGROUND_LIGHT fills it with that colour at
     * alpha 25. Any other value, including BACKGROUND_TRANSPARENT, fills it with transparent.
     */
    private fun setupBackground() {
        binding?.let { binding ->
            val background: GradientDrawable = context.getDrawableFromResources(
                R.drawable.background_fleet_tag
            ) as GradientDrawable
            when (backgroundType) {
                BACKGROUND_FULL -> {
                    background.setColor(tagBackgroundColor)
                }

                BACKGROUND_LIGHT -> {

                    // setAlphaComponent keeps the RGB and replaces only the alpha. For example,
                    // 0xFF2781FF becomes 0x192781FF, since 25 is 0x19.
                    background.setColor(
                        ColorUtils.setAlphaComponent(
                            tagBackgroundColor, ALPHA_10_PERCENT
                        )
                    )
                }

                else -> {
                    background.setColor(context.colorRes(android.R.color.transparent))
                }
            }
            if (hasBorder) {
                // The border uses tagBackgroundColor at the fleet_tag_stroke_width dimension,
                // rounded to whole pixels. When there is no border, the stroke width is set to 0.
                background.setStroke(
                    resources.getDimension(R.dimen.fleet_tag_stroke_width).roundToInt(),
                    tagBackgroundColor
                )
                // The view's tag records whether a border is drawn, so the border state can be
                // read back from the view.
                this.tag = HAS_BORDER_TAG
            } else {
                background.setStroke(0, tagBackgroundColor)
                this.tag = NO_BORDER_TAG
            }

            binding.root.background = background
        }
    }

    var text = ""
        set(value) {
            field = value
            binding?.fleetTagText?.text = value
        }

    /**
     * A single colour tints the icon, the close button and the text together.
     */
    var itemColor: Int = 0
        set(value) {
            field = value
            binding?.fleetTagIcon?.setColorFilter(itemColor)
            binding?.fleetTagClose?.setColorFilter(itemColor)
            binding?.fleetTagText?.setTextColor(itemColor)
        }

    var icon: Drawable? = null
        set(value) {
            field = value
            binding?.fleetTagIcon?.setImageDrawable(value)
        }

    var closeIcon: Drawable? = null
        set(value) {
            field = value
            binding?.fleetTagClose?.setImageDrawable(this.closeIcon)
        }

    companion object {
        /**
         * This value is on the 0–255 alpha scale that ColorUtils.setAlphaComponent takes, so 25
         * gives roughly one tenth opacity.
         */
        private const val ALPHA_10_PERCENT = 25
        /**
         * The TYPE_ values select the branches in updateType, and the BACKGROUND_ values select
         * the fills in setupBackground.
         */
        const val TYPE_TEXT = 0
        const val TYPE_ICON = 1
        const val TYPE_FILTER = 2
        const val BACKGROUND_LIGHT = 0
        const val BACKGROUND_TRANSPARENT = 1
        const val BACKGROUND_FULL = 2
        private const val HAS_BORDER_TAG = "withBorder"
        private const val NO_BORDER_TAG = "withoutBorder"
    }
}
