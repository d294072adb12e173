/*
 * Declares the method through which Dagger injects WidgetFragment's fields.
 */
package app;

public interface WidgetFragment_GeneratedInjector {
  void injectWidgetFragment(WidgetFragment widgetFragment);
}
