/*
 * Stand-in for Google Maps' com.google.android.gms.maps.model.PolygonOptions (the Maps SDK needs
 * Google Play services): the outline, holes and style a polygon is made from. Only the options the
 * app sets.
 */
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Gathers a polygon's outline points, its holes (each copied into a new list) and its stroke and
 * fill style through chained setters, then returns them through getters.
 */
public final class PolygonOptions {
  private final List<LatLng> points = new ArrayList<>();
  private final List<List<LatLng>> holes = new ArrayList<>();
  private float strokeWidth = 10f;
  private int strokeColor = 0xff000000;
  private int fillColor = 0x00000000;
  private boolean clickable;

  public PolygonOptions addAll(Iterable<LatLng> points) {
    for (LatLng point : points) {
      this.points.add(point);
    }
    return this;
  }

  public PolygonOptions addHole(Iterable<LatLng> points) {
    List<LatLng> hole = new ArrayList<>();
    for (LatLng point : points) {
      hole.add(point);
    }
    holes.add(hole);
    return this;
  }

  public PolygonOptions strokeWidth(float width) {
    strokeWidth = width;
    return this;
  }

  public PolygonOptions strokeColor(int color) {
    strokeColor = color;
    return this;
  }

  public PolygonOptions fillColor(int color) {
    fillColor = color;
    return this;
  }

  public PolygonOptions clickable(boolean clickable) {
    this.clickable = clickable;
    return this;
  }

  public List<LatLng> getPoints() {
    return points;
  }

  public List<List<LatLng>> getHoles() {
    return holes;
  }

  public float getStrokeWidth() {
    return strokeWidth;
  }

  public int getStrokeColor() {
    return strokeColor;
  }

  public int getFillColor() {
    return fillColor;
  }

  public boolean isClickable() {
    return clickable;
  }
}
