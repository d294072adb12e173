/*
 * Stand-in for Google Maps' com.google.android.gms.maps.model.MarkerOptions (the Maps SDK needs
 * Google Play services): what a marker is made from. Only the options the app sets.
 */
package com.google.android.gms.maps.model;

public final class MarkerOptions {
  private LatLng position;
  private BitmapDescriptor icon;
  private float alpha = 1f;
  private boolean draggable;

  public MarkerOptions position(LatLng position) {
    if (position == null) {
      throw new IllegalArgumentException("latlng cannot be null - a position is required.");
    }
    this.position = position;
    return this;
  }

  public MarkerOptions icon(BitmapDescriptor icon) {
    this.icon = icon;
    return this;
  }

  public MarkerOptions alpha(float alpha) {
    this.alpha = alpha;
    return this;
  }

  public MarkerOptions draggable(boolean draggable) {
    this.draggable = draggable;
    return this;
  }

  public LatLng getPosition() {
    return position;
  }

  public BitmapDescriptor getIcon() {
    return icon;
  }

  public float getAlpha() {
    return alpha;
  }

  public boolean isDraggable() {
    return draggable;
  }
}
