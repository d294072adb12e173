/*
 * Declares the injection entry point for ReservationConclusionFragment's fields.
 */
package app.fragment;

public interface ReservationConclusionFragment_GeneratedInjector {
    void injectReservationConclusionFragment(ReservationConclusionFragment reservationConclusionFragment);
}
