/*
 * Shows a list of vehicles near the user. When the view is created, the fragment sets up the main
 * top bar and asks the list view for at most 20 vehicles within 2000 metres of a location. That
 * location is the user's known position or, failing that, the configured default territory point.
 * Tapping an item closes the panels and posts an event that opens that vehicle's card. The
 * analytics, tracking manager, toolbar accessor, addPadding and closePanels members come from the
 * base class.
 */
package app.fragment

import android.os.Bundle
import android.view.View
import app.R
import app.cardview.CardFragment
import app.databinding.FragmentNearbyVehiclesBinding
import app.global.LocationDataProvider
import app.topbar.TopBarView
import app.tracking.TraceableScreen
import app.vehicle.dto.VehicleDTO
import com.google.android.gms.maps.model.LatLng
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class NearbyVehiclesFragment : Hilt_NearbyVehiclesFragment(R.layout.fragment_nearby_vehicles) {

    @Inject
    lateinit var locationDataProvider: LocationDataProvider

    // Falls back to the configured default territory location when the user position is unknown
    private val userLocation: LatLng by lazy {
        val latitude = locationDataProvider.userPosition?.latitude ?: context
            ?.getString(R.string.config_map_territory_default_location_lat)?.toDouble()

        val longitude = locationDataProvider.userPosition?.longitude ?: context
            ?.getString(R.string.config_map_territory_default_location_lon)?.toDouble()

        LatLng(latitude ?: 0.0, longitude ?: 0.0)
    }

    companion object {
        private const val MAX_DISTANCE_METERS = 2000
        private const val MAX_LIMIT_LIST = 20
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        analytics.trackScreen("Nearby Vehicle List")
        trackingManager.trackUiScreen(TraceableScreen.ScreenIdentifier.NEARBY_LIST)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val ui = FragmentNearbyVehiclesBinding.bind(view)

        setupTopBar()
        addPadding()

        // The load runs on every view creation, so returning from the back stack reloads the list
        // for the same cached location.
        with(ui.vehicleList) {
            load(
                latitude = userLocation.latitude,
                longitude = userLocation.longitude,
                maxDistanceMeters = MAX_DISTANCE_METERS,
                limit = MAX_LIMIT_LIST
            )
            // The tapped item is wrapped in a VehicleDTO and posted as an event. Whoever
            // subscribes to EventShowVehicle handles the actual display.
            itemClickListener = { item ->
                closePanels()

                CardFragment.EventShowVehicle(VehicleDTO(item)).post()
            }
        }
    }

    private fun setupTopBar() {
        toolbarAccessor
            .getTopbar(TopBarView.TopbarAccessor.Place.MAIN)
            ?.apply {
                setBarStyle(TopBarView.BarStyle.PRIMARY)
                setButtonLeft(TopBarView.ButtonType.BACK)
                setButtonRight(TopBarView.ButtonType.NONE)
                setLogoEnabled(true)
            }
    }
}
