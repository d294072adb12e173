/*
 * Declares the hook through which Hilt injects a CardWidgetButton's fields.
 */
package app.cardview;

public interface CardWidgetButton_GeneratedInjector {
  void injectCardWidgetButton(CardWidgetButton cardStrip);
}
