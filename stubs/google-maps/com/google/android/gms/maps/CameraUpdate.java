/*
 * Stand-in for Google Maps' com.google.android.gms.maps.CameraUpdate (the SDK needs Google Play
 * services): a camera move, made by CameraUpdateFactory, that works out the new camera position
 * from the current one and the map view's size when the map applies it.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdate {
  interface Move {
    CameraPosition apply(CameraPosition current, Viewport viewport);
  }

  private final String description;
  private final Move move;

  CameraUpdate(String description, Move move) {
    this.description = description;
    this.move = move;
  }

  CameraPosition apply(CameraPosition current, Viewport viewport) {
    CameraPosition next = move.apply(current, viewport);
    return new CameraPosition(next.target, Viewport.clampZoom(next.zoom), next.tilt, next.bearing);
  }

  @Override
  public String toString() {
    return "CameraUpdate{" + description + "}";
  }
}
