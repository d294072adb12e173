/*
 * Places a single vehicle on the map as a marker whose look depends on its vehicle type, energy
 * level, and reservation and rental state. The constructor injects the event bus and API adapter,
 * then builds a private accessor that looks up vehicle type data lazily. The first call to
 * getMarkerGraphicTag or getMarkerGraphicBuilder fetches both the vehicle's own type and a default
 * type. After that, each lookup prefers the specific value and falls back to the default. The tag
 * names the graphic variant, the builder lists its image layers, and a click posts an event to
 * show the vehicle card.
 */
package app.map;

import app.api.ApiAdapter;
import app.cardview.CardFragment;
import app.injection.ApplicationModule;
import app.util.StringUtils;
import app.vehicle.VehicleBase;
import app.vehicle.VehicleTypeBase;
import app.vehicle.dto.VehicleDTO;

import com.google.android.gms.maps.model.LatLng;
import com.sysarel.businesscomponents.extension.BottomDialogKt;

import java.util.Locale;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Raw map marker implementation for a car.
 */
public class MapMarkerCar extends MapMarker {
    /**
     * Source of id, position, type, energy level and states; the overrides below query it on each
     * call rather than caching its values.
     */
    private final VehicleBase vehicleBase;

    // Class for quering vehicle type details.
    private final VehicleTypeBaseDataAccessor vehicleTypeDataAccessor;

    @Inject
    protected EventBus bus;

    @Inject
    protected ApiAdapter api;

    /**
     * Create a new car map marker with injected dependencies.
     *
     * @param vehicleBase Raw vehicle data object.
     */
    public MapMarkerCar(VehicleBase vehicleBase) {
        // The super constructor has already run its own injection. This second call fills the
        // fields declared here, and api is only set by it, so the accessor must be created
        // afterwards or it would hold a null adapter.
        this.vehicleBase = vehicleBase;
        ApplicationModule.getAggregatorEntryPoint().inject(this);
        vehicleTypeDataAccessor = new VehicleTypeBaseDataAccessor(api);
    }

    @Override
    public String getIdentifier() {
        // For vehicle id 42 this yields car_42, and Locale.US keeps the digits plain ASCII.
        // MapMarker's equals and hashCode compare this string, so two car markers for the same
        // vehicle id count as equal.
        return String.format(Locale.US, "car_%d", vehicleBase.getVehicleId());
    }

    @Override
    public LatLng getPosition() {
        return vehicleBase.getPosition();
    }

    @Override
    public String getMarkerIconUrl() {
        return vehicleTypeDataAccessor.getImageUrl(VehicleTypeBase.ImageType.ICON);
    }

    @Override
    public String getMarkerBackgroundClusterUrl() {
        return vehicleTypeDataAccessor.getImageUrl(VehicleTypeBase.ImageType.MARKER_BACKGROUND_CLUSTER);
    }

    @Override
    public String getMarkerGraphicTag() {
        String lookups = "";
        try {
            // The type lookup happens on first use rather than in the constructor. While both
            // lookups stay null, it is retried on every call.
            if (!vehicleTypeDataAccessor.isInitialized()) {
                vehicleTypeDataAccessor.init(vehicleBase.getTypeId());
            }

            // Log relevant vehicle type only in case we throw below.
            lookups = String.format(Locale.US, "car-id:%d vehicle-type:%d", vehicleBase.getVehicleId(), vehicleBase.getTypeId());

            // Compose unique identifier for this vehicle - marker state pair.
            StringBuilder result = new StringBuilder();
            result.append("vehicle_").append(vehicleBase.getTypeId());

            // Append energy level to tag; scale appropriately.
            final float energyLevel = vehicleBase.getEnergyLevel();
            final int energySteps = vehicleTypeDataAccessor.getMarkerEnergyLevelIndicatorSteps();
            // Worked example with 4 steps and an energy level of 0.42: the step size is 100 / 4 =
            // 25, the scaled level is max(1, ceil(1.68)) = 2, and the tag gets _energy_50. A level
            // of 0 still rounds up to one step (25). With 3 steps the size is 33, so a full
            // vehicle becomes 99 because the integer division truncates. If the accessor reports 0
            // steps, the division throws and the catch returns null.
            final int energyLevelStepSize = 100 / energySteps;
            final int scaledEnergyLevel = (int) Math.max(1, Math.ceil(energyLevel * energySteps));
            final int fullPercentEnergyLevel = scaledEnergyLevel * energyLevelStepSize;
            result.append("_energy_").append(fullPercentEnergyLevel);

            // Append 'rental state' of this vehicle.
            if (vehicleBase.isActive()) {
                // Active vehicles get a separate tag, for example vehicle_7_energy_50_active, so
                // they map to their own graphic.
                result.append("_active");
            }

            return result.toString();
        } catch (Exception e) {
            final String message = "Unable to return car marker graphic tag; " + lookups;
            log.error(message, e);
            return null;
        }
    }

    @Override
    public MapMarkerGraphicProvider.MarkerGraphicBuilder getMarkerGraphicBuilder() {
        MapMarkerGraphicProvider.MarkerGraphicBuilder markerGraphicBuilder = new MapMarkerGraphicProvider.MarkerGraphicBuilder();

        if (!vehicleTypeDataAccessor.isInitialized()) {
            vehicleTypeDataAccessor.init(vehicleBase.getTypeId());
        }

        // If neither the specific nor the default type could be fetched, an empty builder is
        // returned instead of one with null layers.
        if (!vehicleTypeDataAccessor.isInitialized()) {
            return markerGraphicBuilder;
        }

        // Add corresponding background.
        if (vehicleBase.getReservationState() == VehicleDTO.ReservationState.RESERVATION_STATE_FREE) {
            // Layers are added in this order: background, energy indicator, icon. Only the FREE
            // reservation state uses the default background; every other state gets the active
            // one.
            markerGraphicBuilder.addLayer(vehicleTypeDataAccessor.getImageUrl(VehicleTypeBase.ImageType.MARKER_BACKGROUND_DEFAULT));
        } else {
            markerGraphicBuilder.addLayer(vehicleTypeDataAccessor.getImageUrl(VehicleTypeBase.ImageType.MARKER_BACKGROUND_ACTIVE));
        }

        // Add energy level indicator.
        markerGraphicBuilder.addLayer(vehicleTypeDataAccessor.getMarkerEnergyLevelIndicatorUrl(vehicleBase.getEnergyLevel()));

        // Add vehicle icon.
        markerGraphicBuilder.addLayer(getMarkerIconUrl());

        return markerGraphicBuilder;
    }

    @Override
    public boolean receiveClick() {
        // Shows the vehicle's card through the bus, then closes any open bottom dialogs so they
        // don't sit over it.
        bus.post(new CardFragment.EventShowVehicle(vehicleBase));
        BottomDialogKt.hideAll();

        return true;
    }

    @Override
    public boolean isSimilar(MapMarker mapMarker) {
        // A reserved vehicle is never similar to anything. Otherwise, any car marker with the same
        // type id counts as similar, whatever its position or energy. Only this marker's
        // reservation state is checked, not the other marker's.
        if (vehicleBase.getReservationState() == VehicleDTO.ReservationState.RESERVATION_STATE_RESERVED)
            return false;
        return mapMarker instanceof MapMarkerCar
                && vehicleBase.getTypeId() == ((MapMarkerCar) mapMarker).vehicleBase.getTypeId();
    }

    /**
     * Class for accessing vehicle type details.
     */
    private static class VehicleTypeBaseDataAccessor implements VehicleTypeBase {
        // Specific vehicle type details.
        private VehicleTypeBase vehicleTypeBaseSpecific;

        // Default vehicle type details.
        private VehicleTypeBase vehicleTypeBaseDefault;

        // API adapter injected dependency.
        private final ApiAdapter api;

        /**
         * Injects dependencies.
         *
         * @param api API adapter.
         */
        public VehicleTypeBaseDataAccessor(ApiAdapter api) {
            // Both type fields start null and stay null until init runs, which is the only place
            // api is used.
            this.api = api;
        }

        /**
         * Initializes vehicle type data.
         *
         * @param vehicleTypeId Vehicle type to initialize data for.
         */
        private void init(long vehicleTypeId) {
            // Each call overwrites both lookups, so a later init replaces any earlier results.
            vehicleTypeBaseSpecific = api.getVehicleType(vehicleTypeId);
            // -2 is the id of the default vehicle type.
            vehicleTypeBaseDefault = api.getVehicleType(-2L);
        }

        /**
         * Checks if data accessor is sufficiently initialized.
         *
         * @return true, if initialized, else false.
         */
        public boolean isInitialized() {
            // One loaded type is enough, since every getter falls back between the two.
            return vehicleTypeBaseSpecific != null || vehicleTypeBaseDefault != null;
        }

        @Override
        public String getTitle() {
            String title = null;

            if (vehicleTypeBaseSpecific != null) {
                title = vehicleTypeBaseSpecific.getTitle();
            }

            // This is the fallback rule the getters share: take the specific type's value, and use
            // the default type's value only when the specific type is missing or gives null or an
            // empty string.
            if (vehicleTypeBaseDefault != null && StringUtils.isNullOrEmpty(title)) {
                title = vehicleTypeBaseDefault.getTitle();
            }

            return title;
        }

        @Override
        public String getImageUrl(ImageType imageType) {
            String imageUrl = null;

            if (vehicleTypeBaseSpecific != null) {
                imageUrl = vehicleTypeBaseSpecific.getImageUrl(imageType);
            }

            if (vehicleTypeBaseDefault != null && StringUtils.isNullOrEmpty(imageUrl)) {
                imageUrl = vehicleTypeBaseDefault.getImageUrl(imageType);
            }

            return imageUrl;
        }

        @Override
        public String getMarkerEnergyLevelIndicatorUrl(float energyLevel) {
            String markerEnergyLevelIndicatorUrl = null;

            if (vehicleTypeBaseSpecific != null) {
                markerEnergyLevelIndicatorUrl = vehicleTypeBaseSpecific.getMarkerEnergyLevelIndicatorUrl(energyLevel);
            }

            if (vehicleTypeBaseDefault != null && StringUtils.isNullOrEmpty(markerEnergyLevelIndicatorUrl)) {
                markerEnergyLevelIndicatorUrl = vehicleTypeBaseDefault.getMarkerEnergyLevelIndicatorUrl(energyLevel);
            }

            return markerEnergyLevelIndicatorUrl;
        }

        @Override
        public int getMarkerEnergyLevelIndicatorSteps() {
            int markerSteps = 0;

            if (vehicleTypeBaseSpecific != null) {
                markerSteps = vehicleTypeBaseSpecific.getMarkerEnergyLevelIndicatorSteps();
            }

            // Here 0 plays the role of empty: a specific count of 0 falls through to the default,
            // and 0 is returned when neither type is loaded.
            if (vehicleTypeBaseDefault != null && markerSteps == 0) {
                markerSteps = vehicleTypeBaseDefault.getMarkerEnergyLevelIndicatorSteps();
            }

            return markerSteps;
        }
    }
}
