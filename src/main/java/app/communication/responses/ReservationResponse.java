/*
 * The list starts empty rather than null, so an answer without reservations still has a list to
 * read.
 */
package app.communication.responses;

import app.model.Reservation;

import java.util.ArrayList;
import java.util.List;

/**
 * The answer of a reservation detail (one element) or history request (newest first).
 */
public class ReservationResponse extends BaseResponse {

    public List<Reservation> reservationList = new ArrayList<>();
}
