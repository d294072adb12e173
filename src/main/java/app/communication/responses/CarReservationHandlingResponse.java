/*
 * Pairs the action type, which tells answers of different actions apart, with a list that starts
 * empty rather than null, so isEmpty works when nothing came back.
 */
package app.communication.responses;

import app.communication.requests.CarReservationHandlingRequest;
import app.model.Reservation;

import java.util.ArrayList;

/**
 * The answer of a reservation or vehicle action: which action it was and the reservation the back
 * end answered with (one element, or none when it failed).
 */
public class CarReservationHandlingResponse extends BaseResponse {

    public CarReservationHandlingRequest.CarReservationHandlingType requestType;

    public ArrayList<Reservation> reservationList = new ArrayList<>();
}
