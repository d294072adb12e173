/*
 * Stand-in for Google Maps' com.google.android.gms.maps.model.PolylineOptions (the Maps SDK needs
 * Google Play services): the points and style a polyline is made from. Only the options the app
 * sets.
 */
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class PolylineOptions {
  private final List<LatLng> points = new ArrayList<>();
  private float width = 10f;
  private int color = 0xff000000;
  private List<PatternItem> pattern;

  public PolylineOptions addAll(Iterable<LatLng> points) {
    for (LatLng point : points) {
      this.points.add(point);
    }
    return this;
  }

  public PolylineOptions width(float width) {
    this.width = width;
    return this;
  }

  public PolylineOptions color(int color) {
    this.color = color;
    return this;
  }

  /** The stroke pattern; null draws a solid line. */
  public PolylineOptions pattern(List<PatternItem> pattern) {
    this.pattern = pattern;
    return this;
  }

  public List<LatLng> getPoints() {
    return points;
  }

  public float getWidth() {
    return width;
  }

  public int getColor() {
    return color;
  }

  public List<PatternItem> getPattern() {
    return pattern;
  }
}
