/*
 * Stand-in for Google Maps' com.google.android.gms.maps.model.Gap (the Maps SDK needs Google Play
 * services): a gap of the given length in pixels in a line's stroke pattern.
 */
package com.google.android.gms.maps.model;

public final class Gap extends PatternItem {
  public final float length;

  public Gap(float length) {
    super("gap", Math.max(length, 0f));
    this.length = Math.max(length, 0f);
  }
}
