/*
 * Stand-in for Google Maps' com.google.android.gms.maps.model.Dot (the Maps SDK needs Google Play
 * services): a dot in a line's stroke pattern, as wide as the line.
 */
package com.google.android.gms.maps.model;

public final class Dot extends PatternItem {
  public Dot() {
    super("dot", null);
  }
}
