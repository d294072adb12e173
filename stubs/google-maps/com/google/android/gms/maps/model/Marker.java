/*
 * Stand-in for Google Maps' com.google.android.gms.maps.model.Marker (the Maps SDK needs Google
 * Play services): a marker the map hands out for each MarkerOptions added. It keeps what it is
 * given (position, title, icon, alpha, draggable) for the map to hit-test and for a run or test
 * to read; remove() takes it off its map. Markers are equal only to themselves.
 */
package com.google.android.gms.maps.model;

public final class Marker {
  private final String id;
  private final Runnable onChange;
  private final Runnable onRemove;
  private LatLng position;
  private String title;
  private BitmapDescriptor icon;
  private float alpha;
  private final boolean draggable;
  private boolean removed;

  /** Made by the map (GoogleMap.addMarker), which learns of changes through onChange
   * and of remove() through onRemove. */
  public Marker(String id, MarkerOptions options, Runnable onChange, Runnable onRemove) {
    if (options.getPosition() == null) {
      throw new IllegalArgumentException("latlng cannot be null - a position is required.");
    }
    this.id = id;
    this.onChange = onChange;
    this.onRemove = onRemove;
    this.position = options.getPosition();
    this.icon = options.getIcon();
    this.alpha = options.getAlpha();
    this.draggable = options.isDraggable();
  }

  public String getId() {
    return id;
  }

  public LatLng getPosition() {
    return position;
  }

  public void setPosition(LatLng position) {
    if (position == null) {
      throw new IllegalArgumentException("latlng cannot be null - a position is required.");
    }
    this.position = position;
    onChange.run();
  }

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
    onChange.run();
  }

  /** The icon; null means the map's default pin. */
  public BitmapDescriptor getIcon() {
    // The real Marker has no getIcon; it can only set an icon.
    return icon;
  }

  public void setIcon(BitmapDescriptor icon) {
    this.icon = icon;
    onChange.run();
  }

  public float getAlpha() {
    return alpha;
  }

  public void setAlpha(float alpha) {
    this.alpha = alpha;
    onChange.run();
  }

  public boolean isDraggable() {
    return draggable;
  }

  /** Takes the marker off its map; calling it again does nothing. */
  public void remove() {
    if (!removed) {
      removed = true;
      onRemove.run();
    }
  }

  /** Whether remove() (or the map's clear()) took it off its map. */
  public boolean isRemoved() {
    // isRemoved exists only in this stub; the real Marker offers no such check.
    return removed;
  }

  @Override
  public String toString() {
    return "Marker{" + id + " at " + position + (title != null ? ", " + title : "") + "}";
  }
}
