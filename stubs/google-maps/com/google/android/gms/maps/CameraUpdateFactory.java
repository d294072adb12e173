/*
 * Stand-in for Google Maps' com.google.android.gms.maps.CameraUpdateFactory (the SDK needs Google
 * Play services): the camera moves the app asks for. newLatLngBounds fits the bounds, less the
 * given padding on each side, into the map's padded area at bearing 0 and tilt 0 (the map needs a
 * size for it); newLatLngZoom keeps the bearing and tilt.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
  private CameraUpdateFactory() {
  }

  /**
   * There is no initialization check in this stub; the real factory throws a NullPointerException
   * until the Maps SDK is initialized.
   */
  public static CameraUpdate newCameraPosition(CameraPosition cameraPosition) {
    if (cameraPosition == null) {
      throw new NullPointerException("cameraPosition must not be null");
    }
    return new CameraUpdate("position " + cameraPosition, (current, viewport) -> cameraPosition);
  }

  public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
    if (latLng == null) {
      throw new NullPointerException("latLng must not be null");
    }
    return new CameraUpdate("target " + latLng + " zoom " + zoom,
        (current, viewport) -> new CameraPosition(latLng, zoom, current.tilt, current.bearing));
  }

  /** The move of a tap on a marker that no listener consumed: centre it, keep the zoom. */
  static CameraUpdate newLatLng(LatLng latLng) {
    // This is package-private here, while newLatLng is public in the real factory, so app code
    // cannot call it.
    return new CameraUpdate("target " + latLng,
        (current, viewport) -> new CameraPosition(latLng, current.zoom, current.tilt, current.bearing));
  }

  public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
    if (bounds == null) {
      throw new NullPointerException("bounds must not be null");
    }
    return new CameraUpdate("bounds " + bounds + " padding " + padding, (current, viewport) -> {
      if (viewport.width <= 0 || viewport.height <= 0) {
        throw new IllegalStateException("Error using newLatLngBounds(LatLngBounds, int): Map size can't be 0. "
            + "Most likely, layout has not yet occured for the map view.");
      }
      double west = Viewport.mercatorX(bounds.southwest.longitude);
      double east = Viewport.mercatorX(bounds.northeast.longitude);
      double spanX = east >= west ? east - west : east + 1.0 - west;
      double north = Viewport.mercatorY(bounds.northeast.latitude);
      double south = Viewport.mercatorY(bounds.southwest.latitude);
      double spanY = south - north;
      double availableWidth = viewport.width - viewport.paddingLeft - viewport.paddingRight - 2.0 * padding;
      double availableHeight = viewport.height - viewport.paddingTop - viewport.paddingBottom - 2.0 * padding;
      float zoom;
      if (availableWidth <= 0 || availableHeight <= 0) {
        zoom = Viewport.MIN_ZOOM;
      } else {
        double fit = Math.min(
            spanX > 0 ? availableWidth / (spanX * viewport.worldSize(0)) : Double.POSITIVE_INFINITY,
            spanY > 0 ? availableHeight / (spanY * viewport.worldSize(0)) : Double.POSITIVE_INFINITY);
        zoom = Double.isInfinite(fit) ? Viewport.MAX_ZOOM : (float) (Math.log(fit) / Math.log(2.0));
      }
      LatLng center = Viewport.fromMercator((west + spanX / 2.0) % 1.0, (north + south) / 2.0);
      return new CameraPosition(center, zoom, 0f, 0f);
    });
  }
}
