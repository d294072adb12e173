/*
 * Declares the Hilt entry point, installed in the fragment component, through which a
 * NearbyVehiclesFragment instance receives its injected fields.
 */
package app.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = NearbyVehiclesFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface NearbyVehiclesFragment_GeneratedInjector {
  void injectNearbyVehiclesFragment(NearbyVehiclesFragment nearbyVehiclesFragment);
}
