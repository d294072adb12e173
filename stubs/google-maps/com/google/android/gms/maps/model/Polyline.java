/*
 * Stand-in for Google Maps' com.google.android.gms.maps.model.Polyline (the Maps SDK needs Google
 * Play services): a line on the map, made by GoogleMap.addPolyline. It keeps its points and style
 * for a run or test to read; remove() takes it off its map.
 */
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Polyline {
  private final String id;
  private final Runnable onRemove;
  private final List<LatLng> points;
  /**
   * Width, colour and pattern are fixed once made; Google Maps' Polyline can change them later
   * with setWidth, setColor and setPattern.
   */
  private final float width;
  private final int color;
  private final List<PatternItem> pattern;
  private boolean removed;

  /** Made by the map (GoogleMap.addPolyline), which learns of remove() through onRemove. */
  public Polyline(String id, PolylineOptions options, Runnable onRemove) {
    this.id = id;
    this.onRemove = onRemove;
    this.points = Collections.unmodifiableList(new ArrayList<>(options.getPoints()));
    this.width = options.getWidth();
    this.color = options.getColor();
    this.pattern = options.getPattern() == null ? null
        : Collections.unmodifiableList(new ArrayList<>(options.getPattern()));
  }

  public String getId() {
    return id;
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

  /** Takes the line off its map; calling it again does nothing. */
  public void remove() {
    if (!removed) {
      removed = true;
      onRemove.run();
    }
  }

  public boolean isRemoved() {
    return removed;
  }

  @Override
  public String toString() {
    return "Polyline{" + id + ", " + points.size() + " points}";
  }
}
