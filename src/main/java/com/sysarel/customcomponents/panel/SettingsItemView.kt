/*
 * Builds a settings row with a title, a subtitle and a switch from widget_settings_item. The
 * switch holds the only state: isChecked reads and writes it directly, and each change of its
 * checked state, including one made through isChecked, is forwarded to toggleListener. Colors come
 * from XML attributes, or from the same defaults in the context-only constructor. Text is filled
 * in afterwards through one of the initView overloads.
 */
package com.sysarel.customcomponents.panel

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.sysarel.customcomponents.R
import com.sysarel.customcomponents.databinding.WidgetSettingsItemBinding
import com.sysarel.customcomponents.extension.colorRes

class SettingsItemView : ConstraintLayout {

    var isChecked: Boolean
    get() = binding.itemSwitch.isChecked
    set(value) {
        binding.itemSwitch.isChecked = value
    }

    private val binding: WidgetSettingsItemBinding

    /**
     * Defaults to a no-op, so the switch listener can call it before any caller assigns one.
     */
    var toggleListener: (Boolean) -> Unit = {}

    constructor(context: Context) : super(context) {
        inflate(context, R.layout.widget_settings_item, this)
        binding = WidgetSettingsItemBinding.bind(this)
        // The lambda reads toggleListener at call time, so a listener assigned later takes effect
        // without registering again.
        binding.itemSwitch.setOnCheckedChangeListener { _, checked ->
            toggleListener.invoke(checked)
        }
        // These are the same defaults setAttributes falls back to: dark gray for both texts and
        // the primary color for the switch.
        setColors(context.colorRes(android.R.color.darker_gray),
                context.colorRes(android.R.color.darker_gray),
                context.colorRes(R.color.primary))
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        inflate(context, R.layout.widget_settings_item, this)
        binding = WidgetSettingsItemBinding.bind(this)
        binding.itemSwitch.setOnCheckedChangeListener { _, checked ->
            toggleListener.invoke(checked)
        }

        setAttributes(attributeSet)
    }

    private fun setAttributes(attributeSet: AttributeSet) {
        context.theme.obtainStyledAttributes(attributeSet, R.styleable.SettingsItemView, 0,
                0).run {
            val titleColor = getColor(R.styleable.SettingsItemView_titleFontColor,
                    context.colorRes(android.R.color.darker_gray))
            val subtitleColor = getColor(R.styleable.SettingsItemView_subtitleFontColor,
                    context.colorRes(android.R.color.darker_gray))
            val switchColor = getColor(R.styleable.SettingsItemView_switchColor,
                    context.colorRes(R.color.primary))
            setColors(titleColor, subtitleColor, switchColor)
            // Releases the TypedArray once all three colors have been read.
            recycle()
        }
    }

    private fun setColors(titleColor: Int, subtitleColor: Int, switchColor: Int) {
        binding.itemTitle.setTextColor(titleColor)
        binding.itemSubtitle.setTextColor(subtitleColor)
        binding.itemSwitch.setTrackColor(switchColor)
    }

    fun initView(title: String, subtitle: String) {
        binding.itemTitle.text = title
        binding.itemSubtitle.text = subtitle
    }

    /**
     * Resolves both string resources and then delegates to the String overload; an unknown id
     * makes getString throw before any text is set.
     */
    fun initView(@StringRes title: Int, @StringRes subtitle: Int) {
        val titleString: String = context.resources.getString(title)
        val subtitleString: String = context.resources.getString(subtitle)
        initView(titleString, subtitleString)
    }
}
