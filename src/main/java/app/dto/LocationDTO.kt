/*
 * Wraps an API Location for the UI layer. Each getter reads from the wrapped model on every
 * access, turns integer flags into booleans and coordinates into a LatLng. Parcelling writes the
 * wrapped model itself, which CREATOR reads back to rebuild the wrapper.
 */
package app.dto

import android.os.Parcel
import android.os.Parcelable

import com.google.android.gms.maps.model.LatLng
import com.sysarel.fleetapi.model.Location

class LocationDTO(private val location: Location): Parcelable {

    val locationId get() = location.locationId

    val address get() = location.address

    val city get() = location.city

    val title get() = location.title

    val zipCode get() = location.zipCode

    val description get() = location.description

    val imageURL get() = location.imageURL

    val type get() = location.type

    val supportPhoneNumber get() = location.supportPhoneNumber

    val supportMail get() = location.supportMail

    /**
     * True only when the flag is exactly 1, so 0 or any other value such as 2 reads as false.
     */
    val acceptTermsRequired get() = location.acceptTermsRequired == 1

    // A missing flag means the location is shown
    val showInLocationSelector get() = location.showInLocationSelector != 0

    val isDefault get() = location.isDefault == 1

    val position get() = LatLng(location.lat, location.lon)

    val latestTerms get() = location.latestTerms

    /**
     * Returns the first terms entry whose language code matches exactly, or null when none does.
     */
    fun getLatestTermsForLangCode(langCode: String) = latestTerms.find { it.templateLanguageCode == langCode }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = out.writeParcelable(location, flags)

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<LocationDTO> {
            // Reads back the location that writeToParcel wrote; the !! throws if the parcel held
            // null.
            override fun createFromParcel(parcel: Parcel) = LocationDTO(parcel.readParcelable(LocationDTO::class.java.classLoader)!!)

            override fun newArray(size: Int) = arrayOfNulls<LocationDTO>(size)
        }
    }
}
