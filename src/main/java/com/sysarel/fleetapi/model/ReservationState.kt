/*
 * Lists the stages a Reservation moves through; Reservation.reservationState holds one of them.
 */
package com.sysarel.fleetapi.model

/**
 * The stages of a reservation, from the booking to its end.
 */
enum class ReservationState {
    RESERVED,
    STARTED,
    PARKING,
    ENDED,
    CANCELLED
}
