/*
 * Declares the hook through which Hilt injects a CardWidgetBillingAddressPicker's fields.
 */
package app.cardview;

public interface CardWidgetBillingAddressPicker_GeneratedInjector {
  void injectCardWidgetBillingAddressPicker(CardWidgetBillingAddressPicker cardStrip);
}
