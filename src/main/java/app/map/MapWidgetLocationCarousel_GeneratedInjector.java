/*
 * Declares the Hilt injection method that fills a MapWidgetLocationCarousel's fields.
 */
package app.map;

public interface MapWidgetLocationCarousel_GeneratedInjector {
  void injectMapWidgetLocationCarousel(MapWidgetLocationCarousel mapWidgetLocationCarousel);
}
