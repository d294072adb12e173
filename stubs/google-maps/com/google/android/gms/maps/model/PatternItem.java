/*
 * Stand-in for Google Maps' com.google.android.gms.maps.model.PatternItem (the Maps SDK needs
 * Google Play services): one element of a line's stroke pattern (Dot, Gap), with its length in
 * pixels (none for a dot).
 */
package com.google.android.gms.maps.model;

public class PatternItem {
  private final String type;
  private final Float length;

  PatternItem(String type, Float length) {
    this.type = type;
    this.length = length;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof PatternItem)) return false;
    PatternItem other = (PatternItem) o;
    return type.equals(other.type) && (length == null ? other.length == null : length.equals(other.length));
  }

  @Override
  public int hashCode() {
    return 31 * type.hashCode() + (length == null ? 0 : length.hashCode());
  }

  @Override
  public String toString() {
    return "[PatternItem: type=" + type + " length=" + length + "]";
  }
}
