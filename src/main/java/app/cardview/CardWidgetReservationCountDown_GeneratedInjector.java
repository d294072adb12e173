package app.cardview;

/**
 * Entry point through which a CardWidgetReservationCountDown receives its injected fields.
 */
public interface CardWidgetReservationCountDown_GeneratedInjector {
  void injectCardWidgetReservationCountDown(CardWidgetReservationCountDown cardWidgetReservationCountDown);
}
