/*
 * Stand-in for Google Maps' com.google.android.gms.maps.model.Polygon (the Maps SDK needs Google
 * Play services): a polygon on the map, made by GoogleMap.addPolygon. It keeps its outline, holes,
 * style, clickability and tag for a run or test to read; contains() tells whether a point lies
 * inside the outline and outside every hole (the map's tap test). remove() takes it off its map.
 */
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Polygon {
  private final String id;
  private final Runnable onChange;
  private final Runnable onRemove;
  /**
   * The outline and holes are fixed once made; Google Maps' Polygon can replace them with
   * setPoints and setHoles.
   */
  private final List<LatLng> points;
  private final List<List<LatLng>> holes;
  private float strokeWidth;
  private int strokeColor;
  private int fillColor;
  /**
   * Fixed once made; Google Maps' Polygon can change it with setClickable.
   */
  private final boolean clickable;
  private Object tag;
  private boolean removed;

  /** Made by the map (GoogleMap.addPolygon), which learns of changes through onChange
   * and of remove() through onRemove. */
  public Polygon(String id, PolygonOptions options, Runnable onChange, Runnable onRemove) {
    this.id = id;
    this.onChange = onChange;
    this.onRemove = onRemove;
    this.points = Collections.unmodifiableList(new ArrayList<>(options.getPoints()));
    List<List<LatLng>> holes = new ArrayList<>();
    for (List<LatLng> hole : options.getHoles()) {
      holes.add(Collections.unmodifiableList(new ArrayList<>(hole)));
    }
    this.holes = Collections.unmodifiableList(holes);
    this.strokeWidth = options.getStrokeWidth();
    this.strokeColor = options.getStrokeColor();
    this.fillColor = options.getFillColor();
    this.clickable = options.isClickable();
  }

  public String getId() {
    return id;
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

  public void setStrokeWidth(float width) {
    strokeWidth = width;
    onChange.run();
  }

  public int getStrokeColor() {
    return strokeColor;
  }

  public void setStrokeColor(int color) {
    strokeColor = color;
    onChange.run();
  }

  public int getFillColor() {
    return fillColor;
  }

  public void setFillColor(int color) {
    fillColor = color;
    onChange.run();
  }

  public boolean isClickable() {
    return clickable;
  }

  public Object getTag() {
    return tag;
  }

  public void setTag(Object tag) {
    this.tag = tag;
  }

  /** Inside the outline and outside every hole (even-odd rule on the plane of degrees). */
  public boolean contains(LatLng point) {
    if (!ringContains(points, point)) {
      return false;
    }
    for (List<LatLng> hole : holes) {
      if (ringContains(hole, point)) {
        return false;
      }
    }
    return true;
  }

  private static boolean ringContains(List<LatLng> ring, LatLng point) {
    boolean inside = false;
    int n = ring.size();
    for (int i = 0, j = n - 1; i < n; j = i++) {
      LatLng a = ring.get(i);
      LatLng b = ring.get(j);
      if ((a.latitude > point.latitude) != (b.latitude > point.latitude)) {
        double crossing = a.longitude
            + (point.latitude - a.latitude) * (b.longitude - a.longitude) / (b.latitude - a.latitude);
        if (point.longitude < crossing) {
          inside = !inside;
        }
      }
    }
    return inside;
  }

  /** Takes the polygon off its map; calling it again does nothing. */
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
    return "Polygon{" + id + ", " + points.size() + " points, " + holes.size() + " holes, tag=" + tag + "}";
  }
}
