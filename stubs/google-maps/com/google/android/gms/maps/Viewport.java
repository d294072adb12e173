/*
 * Part of the Google Maps SDK stand-in (the SDK needs Google Play services): the map view's size,
 * padding and density, and the Web-Mercator arithmetic the projection and camera updates share.
 * The world is 256 dp wide at zoom 0 and doubles with each zoom level; tilt is not drawn.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

final class Viewport {
  static final float MIN_ZOOM = 2f;
  static final float MAX_ZOOM = 21f;
  private static final double MAX_LATITUDE = 85.05112878;

  final int width;
  final int height;
  final int paddingLeft;
  final int paddingTop;
  final int paddingRight;
  final int paddingBottom;
  final float density;

  Viewport(int width, int height, int[] padding, float density) {
    this.width = width;
    this.height = height;
    this.paddingLeft = padding[0];
    this.paddingTop = padding[1];
    this.paddingRight = padding[2];
    this.paddingBottom = padding[3];
    this.density = density;
  }

  /** The camera target's place on screen: the middle of the area inside the padding. */
  double centerX() {
    return paddingLeft + (width - paddingLeft - paddingRight) / 2.0;
  }

  double centerY() {
    return paddingTop + (height - paddingTop - paddingBottom) / 2.0;
  }

  /** The world's width in pixels at a zoom level. */
  double worldSize(double zoom) {
    return 256.0 * density * Math.pow(2.0, zoom);
  }

  static float clampZoom(float zoom) {
    return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
  }

  /** Longitude to the world's x in [0, 1). */
  static double mercatorX(double longitude) {
    return (longitude + 180.0) / 360.0;
  }

  /** Latitude to the world's y in [0, 1], 0 at the top (north). */
  static double mercatorY(double latitude) {
    double sin = Math.sin(Math.toRadians(Math.max(-MAX_LATITUDE, Math.min(MAX_LATITUDE, latitude))));
    return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
  }

  static LatLng fromMercator(double x, double y) {
    double clampedY = Math.max(0.0, Math.min(1.0, y));
    double latitude = 90.0 - Math.toDegrees(2 * Math.atan(Math.exp((clampedY - 0.5) * 2 * Math.PI)));
    return new LatLng(latitude, x * 360.0 - 180.0);
  }

  /** The shortest signed x distance from a to b on the wrapping world, in [-0.5, 0.5). */
  static double wrappedDeltaX(double a, double b) {
    double d = (b - a) % 1.0;
    if (d >= 0.5) d -= 1.0;
    if (d < -0.5) d += 1.0;
    return d;
  }
}
