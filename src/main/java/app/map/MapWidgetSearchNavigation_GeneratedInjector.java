/*
 * Declares the Hilt injection method that fills a MapWidgetSearchNavigation's fields.
 */
package app.map;

public interface MapWidgetSearchNavigation_GeneratedInjector {
  void injectMapWidgetSearchNavigation(MapWidgetSearchNavigation mapWidgetSearchNavigation);
}
