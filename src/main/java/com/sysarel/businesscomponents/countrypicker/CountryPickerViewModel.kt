/*
 * Holds the country picker's data. countryLiveData stays empty until fetchAllCountries runs, while
 * defaultCountryIso is computed fresh on each call and does not depend on the list.
 */
package com.sysarel.businesscomponents.countrypicker

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.sysarel.businesscomponents.extension.asLiveData
import java.util.Locale
import javax.inject.Inject

/**
 * The countries to pick from (every ISO 3166 country, sorted by its name in the user's language)
 * and the one preselected (the device's country).
 */
class CountryPickerViewModel @Inject constructor() : ViewModel() {

    private val countryMutableLiveData = MutableLiveData<List<CountryIso>>()
    val countryLiveData: LiveData<List<CountryIso>> = countryMutableLiveData.asLiveData()

    fun fetchAllCountries() {
        // Every call rebuilds and re-sorts the whole list and sets it through value, so it must be
        // called on the main thread.
        countryMutableLiveData.value = Locale.getISOCountries()
            .map { CountryIso(it) }
            .sortedBy { it.name }
    }

    fun defaultCountryIso(): CountryIso = CountryIso(Locale.getDefault().country)
}
