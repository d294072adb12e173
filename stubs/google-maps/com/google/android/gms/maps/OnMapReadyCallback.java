/*
 * Stand-in for Google Maps' com.google.android.gms.maps.OnMapReadyCallback (the SDK needs Google
 * Play services): told by MapView.getMapAsync when its map is ready.
 */
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
  void onMapReady(GoogleMap googleMap);
}
