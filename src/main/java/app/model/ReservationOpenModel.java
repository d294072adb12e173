/*
 * Mutable holder filled field by field; only the add-ons go through accessors.
 */
package app.model;

import app.vehicle.VehicleBase;

import com.sysarel.fleetapi.model.FleetAddon;

import java.util.Set;

/**
 * What the start of a rental is made of: the vehicle, the billing address chosen for it, the
 * answers of the pre-rental questionnaire and the add-ons booked with it.
 */
public class ReservationOpenModel {

    public VehicleBase vehicleBase;

    /**
     * Boxed, so null means no address was chosen.
     */
    public Long billingAddressId;

    public Questionnaire.Form questionnaireForm;

    private Set<FleetAddon> fleetAddons;

    public Set<FleetAddon> getFleetAddons() {
        return fleetAddons;
    }

    public void setFleetAddons(Set<FleetAddon> fleetAddons) {
        // Stores the caller's set itself, so later changes to that set show here too.
        this.fleetAddons = fleetAddons;
    }
}
