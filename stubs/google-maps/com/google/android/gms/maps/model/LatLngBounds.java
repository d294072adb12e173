/*
 * Stand-in for Google Maps' com.google.android.gms.maps.model.LatLngBounds (the Maps SDK needs
 * Google Play services): the rectangle between its south-west and north-east corners; it may
 * cross the antimeridian (west > east). The Builder grows it around the points it includes,
 * towards whichever side keeps it narrower. Only the members the app uses.
 */
package com.google.android.gms.maps.model;

public final class LatLngBounds {
  public final LatLng southwest;
  public final LatLng northeast;

  public LatLngBounds(LatLng southwest, LatLng northeast) {
    if (northeast.latitude < southwest.latitude) {
      throw new IllegalArgumentException(
          "southern latitude exceeds northern latitude (" + southwest.latitude + " > " + northeast.latitude + ")");
    }
    this.southwest = southwest;
    this.northeast = northeast;
  }

  /** Whether the longitude lies between the west and east edges (across the antimeridian too). */
  boolean containsLongitude(double longitude) {
    double west = southwest.longitude;
    double east = northeast.longitude;
    return west <= east ? west <= longitude && longitude <= east : west <= longitude || longitude <= east;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof LatLngBounds)) return false;
    LatLngBounds other = (LatLngBounds) o;
    return southwest.equals(other.southwest) && northeast.equals(other.northeast);
  }

  @Override
  public int hashCode() {
    return 31 * southwest.hashCode() + northeast.hashCode();
  }

  @Override
  public String toString() {
    return "LatLngBounds{southwest=" + southwest + ", northeast=" + northeast + "}";
  }

  /** Grows a bounds around the points it is given; build() needs at least one. */
  public static final class Builder {
    private double south = Double.POSITIVE_INFINITY;
    private double north = Double.NEGATIVE_INFINITY;
    private double west = Double.NaN;
    private double east = Double.NaN;

    public Builder include(LatLng point) {
      south = Math.min(south, point.latitude);
      north = Math.max(north, point.latitude);
      double longitude = point.longitude;
      if (Double.isNaN(west)) {
        west = longitude;
        east = longitude;
      } else if (!new LatLngBounds(new LatLng(south, west), new LatLng(north, east)).containsLongitude(longitude)) {
        // Widen towards the nearer edge: the distance travelled eastwards past east, or westwards past west.
        double eastwards = (longitude - east + 360.0) % 360.0;
        double westwards = (west - longitude + 360.0) % 360.0;
        if (eastwards < westwards) {
          east = longitude;
        } else {
          west = longitude;
        }
      }
      return this;
    }

    public LatLngBounds build() {
      if (Double.isNaN(west)) {
        throw new IllegalStateException("no included points");
      }
      return new LatLngBounds(new LatLng(south, west), new LatLng(north, east));
    }
  }
}
