/*
 * Stand-in for Google Maps' com.google.android.gms.maps.model.BitmapDescriptorFactory (the Maps SDK
 * needs Google Play services): makes marker icons. Only fromBitmap, which the app calls.
 */
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptorFactory {
  private BitmapDescriptorFactory() {
  }

  public static BitmapDescriptor fromBitmap(Bitmap image) {
    if (image == null) {
      throw new NullPointerException("image must not be null");
    }
    if (image.isRecycled()) {
      throw new IllegalArgumentException("image must not be recycled");
    }
    Bitmap.Config config = image.getConfig() != null ? image.getConfig() : Bitmap.Config.ARGB_8888;
    return new BitmapDescriptor(image.copy(config, false));
  }
}
