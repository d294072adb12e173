/*
 * Stand-in for Google Maps' com.google.android.gms.maps.model.CameraPosition (the Maps SDK needs
 * Google Play services): where the camera looks (target), its zoom level, tilt (degrees from the
 * nadir, 0 to 90) and bearing (degrees clockwise from north, kept in [0, 360)).
 */
package com.google.android.gms.maps.model;

public final class CameraPosition {
  public final LatLng target;
  public final float zoom;
  public final float tilt;
  public final float bearing;

  public CameraPosition(LatLng target, float zoom, float tilt, float bearing) {
    if (target == null) {
      throw new NullPointerException("camera target must not be null.");
    }
    if (tilt < 0f || tilt > 90f) {
      throw new IllegalArgumentException("Tilt needs to be between 0 and 90 inclusive: " + tilt);
    }
    this.target = target;
    this.zoom = zoom;
    this.tilt = tilt;
    float normalized = bearing % 360f;
    this.bearing = normalized < 0f ? normalized + 360f : normalized;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof CameraPosition)) return false;
    CameraPosition other = (CameraPosition) o;
    return target.equals(other.target) && Float.floatToIntBits(zoom) == Float.floatToIntBits(other.zoom)
        && Float.floatToIntBits(tilt) == Float.floatToIntBits(other.tilt)
        && Float.floatToIntBits(bearing) == Float.floatToIntBits(other.bearing);
  }

  @Override
  public int hashCode() {
    int result = target.hashCode();
    result = 31 * result + Float.floatToIntBits(zoom);
    result = 31 * result + Float.floatToIntBits(tilt);
    return 31 * result + Float.floatToIntBits(bearing);
  }

  @Override
  public String toString() {
    return "CameraPosition{target=" + target + ", zoom=" + zoom + ", tilt=" + tilt + ", bearing=" + bearing + "}";
  }
}
