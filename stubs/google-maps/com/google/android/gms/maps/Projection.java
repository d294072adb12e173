/*
 * Stand-in for Google Maps' com.google.android.gms.maps.Projection (the SDK needs Google Play
 * services): a plain Web-Mercator projection of the map view's size, padding and camera as they
 * were when GoogleMap.getProjection() was called (it does not follow later camera moves). The
 * camera target sits in the middle of the padded area, the bearing turns the map about it, and
 * the visible region is the padded area's four corners.
 */
package com.google.android.gms.maps;

import android.graphics.Point;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

public final class Projection {
  private final Viewport viewport;
  private final double targetX;
  private final double targetY;
  private final double worldSize;
  private final double cos;
  private final double sin;

  /**
   * The camera's tilt is ignored in this stub, so points agree with the real projection only when
   * the tilt is zero.
   */
  Projection(CameraPosition camera, Viewport viewport) {
    this.viewport = viewport;
    this.targetX = Viewport.mercatorX(camera.target.longitude);
    this.targetY = Viewport.mercatorY(camera.target.latitude);
    this.worldSize = viewport.worldSize(camera.zoom);
    double bearing = Math.toRadians(camera.bearing);
    this.cos = Math.cos(bearing);
    this.sin = Math.sin(bearing);
  }

  public Point toScreenLocation(LatLng location) {
    double dx = Viewport.wrappedDeltaX(targetX, Viewport.mercatorX(location.longitude)) * worldSize;
    double dy = (Viewport.mercatorY(location.latitude) - targetY) * worldSize;
    // The world turns against the bearing: what lies in the camera's direction is drawn upwards.
    double sx = dx * cos + dy * sin;
    double sy = -dx * sin + dy * cos;
    return new Point((int) Math.round(viewport.centerX() + sx), (int) Math.round(viewport.centerY() + sy));
  }

  /** Like toScreenLocation, without taking the nearest copy of the world (for drawing shapes). */
  double[] toScreenUnwrapped(LatLng location) {
    double dx = (Viewport.mercatorX(location.longitude) - targetX) * worldSize;
    double dy = (Viewport.mercatorY(location.latitude) - targetY) * worldSize;
    return new double[] {viewport.centerX() + dx * cos + dy * sin, viewport.centerY() - dx * sin + dy * cos};
  }

  public LatLng fromScreenLocation(Point point) {
    return fromScreen(point.x, point.y);
  }

  LatLng fromScreen(double x, double y) {
    double[] world = worldOffset(x, y);
    return Viewport.fromMercator(targetX + world[0], targetY + world[1]);
  }

  /** A screen point's offset from the target in world units (x to the east, y to the south). */
  private double[] worldOffset(double x, double y) {
    double sx = x - viewport.centerX();
    double sy = y - viewport.centerY();
    return new double[] {(sx * cos - sy * sin) / worldSize, (sx * sin + sy * cos) / worldSize};
  }

  public VisibleRegion getVisibleRegion() {
    double left = viewport.paddingLeft;
    double right = viewport.width - viewport.paddingRight;
    double top = viewport.paddingTop;
    double bottom = viewport.height - viewport.paddingBottom;
    double[][] corners = {worldOffset(left, bottom), worldOffset(right, bottom), worldOffset(left, top), worldOffset(right, top)};
    double minX = Double.POSITIVE_INFINITY;
    double maxX = Double.NEGATIVE_INFINITY;
    double minY = Double.POSITIVE_INFINITY;
    double maxY = Double.NEGATIVE_INFINITY;
    for (double[] corner : corners) {
      minX = Math.min(minX, corner[0]);
      maxX = Math.max(maxX, corner[0]);
      minY = Math.min(minY, corner[1]);
      maxY = Math.max(maxY, corner[1]);
    }
    LatLng northWest = Viewport.fromMercator(targetX + minX, targetY + minY);
    LatLng southEast = Viewport.fromMercator(targetX + maxX, targetY + maxY);
    LatLngBounds bounds;
    if (maxX - minX >= 1.0) {
      // Wider than the world: every longitude is in view.
      bounds = new LatLngBounds(new LatLng(southEast.latitude, -180.0), new LatLng(northWest.latitude, 179.99999999));
    } else {
      bounds = new LatLngBounds(new LatLng(southEast.latitude, northWest.longitude), new LatLng(northWest.latitude, southEast.longitude));
    }
    return new VisibleRegion(
        fromScreen(left, bottom), fromScreen(right, bottom), fromScreen(left, top), fromScreen(right, top), bounds);
  }
}
