/*
 * Declares the hook through which Hilt injects a CardWidgetDurationPicker's fields.
 */
package app.cardview;

public interface CardWidgetDurationPicker_GeneratedInjector {
  void injectCardWidgetDurationPicker(CardWidgetDurationPicker cardStrip);
}
