package app.cardview;

/**
 * Entry point through which a CardWidgetLocation receives its injected fields.
 */
public interface CardWidgetLocation_GeneratedInjector {
  void injectCardWidgetLocation(CardWidgetLocation cardWidgetLocation);
}
