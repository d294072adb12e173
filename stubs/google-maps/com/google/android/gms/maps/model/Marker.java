/*
 * Stand-in for Google Maps' com.google.android.gms.maps.model.Marker (the Maps SDK needs Google
 * Play services): a marker the map hands out for each one added. The businesscomponents part only
 * keeps and compares them; the members the map screens use come with the map's stand-in.
 */
package com.google.android.gms.maps.model;

public final class Marker {
}
