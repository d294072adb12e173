/*
 * Stand-in for Google Maps' com.google.android.gms.maps.MapsInitializer (the SDK needs Google Play
 * services): the real one loads the SDK from Play services before the factories can be used. The
 * stand-in's classes need no loading, so it only checks its argument and answers success.
 */
package com.google.android.gms.maps;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;

public final class MapsInitializer {
  private MapsInitializer() {
  }

  /**
   * Always SUCCESS; the real one may return an error code.
   */
  public static synchronized int initialize(Context context) {
    if (context == null) {
      throw new NullPointerException("Context is null");
    }
    return ConnectionResult.SUCCESS;
  }
}
