/*
 * Stand-in for Google Maps' com.google.android.gms.maps.UiSettings (the SDK needs Google Play
 * services): the map's on-screen controls. Only the my-location button, which the app switches.
 */
package com.google.android.gms.maps;

public final class UiSettings {
  private final Runnable onChange;
  private boolean myLocationButtonEnabled = true;

  UiSettings(Runnable onChange) {
    this.onChange = onChange;
  }

  public void setMyLocationButtonEnabled(boolean enabled) {
    myLocationButtonEnabled = enabled;
    onChange.run();
  }

  public boolean isMyLocationButtonEnabled() {
    return myLocationButtonEnabled;
  }
}
