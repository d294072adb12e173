/*
 * Stand-in for Google Maps' com.google.android.gms.maps.model.BitmapDescriptor (the Maps SDK needs
 * Google Play services): the image of a marker icon. It holds its own copy of the pixels, so the
 * app may recycle the bitmap it was made from; a run or test reads them with getBitmap().
 */
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
  private final Bitmap bitmap;

  BitmapDescriptor(Bitmap bitmap) {
    this.bitmap = bitmap;
  }

  /**
   * The real BitmapDescriptor has no getters; these exist only here.
   */
  public Bitmap getBitmap() {
    return bitmap;
  }

  public int getWidth() {
    return bitmap.getWidth();
  }

  public int getHeight() {
    return bitmap.getHeight();
  }
}
