package app.fragment;

/**
 * Generated entry point for the Dagger/Hilt fragment member injector of
 * {@link app.fragment.ReservationHistoryFragment}.
 */
public interface ReservationHistoryFragment_GeneratedInjector {
  void injectReservationHistoryFragment(ReservationHistoryFragment reservationHistoryFragment);
}
