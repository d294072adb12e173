/*
 * Mutable holder whose public fields callers set directly.
 */
package app.model;

import app.vehicle.VehicleBase;

/**
 * What a new reservation is made of: the vehicle and, optionally, the reserved duration in
 * seconds (null or 0: the back end's default duration).
 */
public class ReservationCreateModel {

    public VehicleBase vehicleBase;

    /**
     * Boxed, so a duration that is never set stays null.
     */
    public Long reservationDurationSeconds;
}
