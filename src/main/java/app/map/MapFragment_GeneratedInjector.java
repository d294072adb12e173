/*
 * Declares the method through which Hilt fills MapFragment's injected fields.
 */
package app.map;

public interface MapFragment_GeneratedInjector {
  void injectMapFragment(MapFragment mapFragment);
}
