/*
 * A form field that lets the user pick a country from a dropdown of CountryIso entries loaded by a
 * view model shared with the hosting activity. Each constructor inflates and binds the layout,
 * observes the country list to rebuild the adapter and maybe preselect a default, installs a
 * validator and click listeners, and only then asks the view model to fetch countries. The
 * attribute constructor also fills the two labels from styled attributes. Writing selectedCountry
 * always rewrites the text field, so every path that changes the selection also updates what the
 * user sees.
 */
package com.sysarel.businesscomponents.countrypicker

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import com.sysarel.businesscomponents.R
import com.sysarel.businesscomponents.databinding.CountryPickerBinding
import com.sysarel.customcomponents.extension.getActivity
import com.sysarel.customcomponents.lifecycler.LifecycleOwnerConstraintView

class CountryPicker : LifecycleOwnerConstraintView {

    // Shared with the hosting activity
    private val viewModel: CountryPickerViewModel by (getActivity() as ComponentActivity).viewModels()
    internal val binding: CountryPickerBinding

    var selectedCountry: CountryIso? = null
        set(value) {
            field = value
            // The false argument suppresses filtering so no dropdown pops up; a null value shows
            // an empty field. This setter does not fire onCountrySelected.
            editText.setText(value?.toString() ?: "", false)
        }

    var label: String = ""
        set(value) {
            field = value
            binding.textViewLabel.text = this.label
        }

    var optionalLabel: String = ""
        set(value) {
            field = value
            binding.textViewOptional.text = this.optionalLabel
        }

    /**
     * Read inside the list observer, so it must be set before the first emission to skip
     * preselection; when true, each later emission selects the default again.
     */
    var defaultCountryOnInit: Boolean = true

    val editText: AutoCompleteTextView by lazy { binding.fleetAutoCompleteTextView }

    var onCountrySelected: (CountryIso?) -> Unit = {}

    var onOpenDropDown: () -> Unit = {}

    constructor(context: Context) : super(context) {
        ConstraintLayout.inflate(context, R.layout.country_picker, this)
        binding = CountryPickerBinding.bind(this)
        // Runs on every emission: the adapter is replaced with the new list, whose items are shown
        // by their toString text.
        viewModel.countryLiveData.observe(this) { countryList ->
            editText.setAdapter(
                ArrayAdapter(
                    context,
                    android.R.layout.simple_list_item_1,
                    countryList
                )
            )
            if (defaultCountryOnInit) {
                // Matches on iso code; if no entry has the default code, nothing is selected and
                // the callback is not called.
                countryList.firstOrNull { it.iso == viewModel.defaultCountryIso().iso }?.let {
                    selectedCountry = it
                    onCountrySelected(selectedCountry)
                }
            }
        }

        // Validation compares the text with each item's toString exactly; before the list has
        // loaded, value is null, so any text fails and the selection is cleared.
        editText.validator =
            object : AutoCompleteTextView.Validator {
                override fun isValid(text: CharSequence?): Boolean {
                    val validCountry = viewModel.countryLiveData.value?.find {
                        it.toString() == text.toString()
                    }
                    if (validCountry == null) {
                        selectedCountry = null
                    }
                    return validCountry != null
                }

                override fun fixText(invalidText: CharSequence?): String {
                    // Returning an empty string replaces rejected text, so the field ends up
                    // blank.
                    return ""
                }
            }

        editText.setOnClickListener {
            editText.showDropDown()
            onOpenDropDown()
        }

        // The safe cast gives null when the clicked item is not a CountryIso, and that null is
        // passed to the callback.
        editText.setOnItemClickListener { parent, _, position, _ ->
            selectedCountry = parent.getItemAtPosition(position) as? CountryIso?
            onCountrySelected(selectedCountry)
        }
        // Called after the observer is registered, so the first list emission is handled.
        viewModel.fetchAllCountries()
    }

    /**
     * Repeats the first constructor's setup, then reads the label attributes.
     */
    @SuppressLint("Recycle")
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        ConstraintLayout.inflate(context, R.layout.country_picker, this)
        binding = CountryPickerBinding.bind(this)
        viewModel.countryLiveData.observe(this) { countryList ->
            editText.setAdapter(
                ArrayAdapter(
                    context,
                    android.R.layout.simple_list_item_1,
                    countryList
                )
            )
            if (defaultCountryOnInit) {
                countryList.firstOrNull { it.iso == viewModel.defaultCountryIso().iso }?.let {
                    selectedCountry = it
                    onCountrySelected(selectedCountry)
                }
            }
        }

        editText.validator =
            object : AutoCompleteTextView.Validator {
                override fun isValid(text: CharSequence?): Boolean {

                    val validCountry = viewModel.countryLiveData.value?.find {
                        it.toString() == text.toString()
                    }
                    if (validCountry == null) {
                        selectedCountry = null
                    }

                    return validCountry != null
                }

                override fun fixText(invalidText: CharSequence?): String {
                    return ""
                }
            }

        editText.setOnClickListener {
            editText.showDropDown()
            onOpenDropDown()
        }

        editText.setOnItemClickListener { parent, _, position, _ ->
            selectedCountry = parent.getItemAtPosition(position) as? CountryIso?
            onCountrySelected(selectedCountry)
        }

        viewModel.fetchAllCountries()

        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.FleetCountryPicker,
            0,
            0
        )

        // Assigning through the setters pushes the texts into the bound views; a missing attribute
        // falls back to the default string resource.
        label = typedArray.getString(R.styleable.FleetCountryPicker_label) ?: context.getString(
            R.string.fleet_country_picker_default_label
        )

        optionalLabel = typedArray.getString(R.styleable.FleetCountryPicker_optionalLabel)
            ?: context.getString(R.string.fleet_country_picker_default_optional_label)
    }
}
