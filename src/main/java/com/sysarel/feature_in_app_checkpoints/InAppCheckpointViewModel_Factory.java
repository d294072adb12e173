/*
 * Supplies InAppCheckpointViewModel to Dagger: get() pulls one FleetAPI and then one UiKit from
 * their providers and passes both to newInstance, which alone calls the constructor.
 */
package com.sysarel.feature_in_app_checkpoints;

import com.sysarel.fleetapi.api.FleetAPI;
import com.sysarel.uikit.UiKit;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InAppCheckpointViewModel_Factory implements Factory<InAppCheckpointViewModel> {
  private final Provider<FleetAPI> fleetAPIProvider;

  private final Provider<UiKit> uiKitProvider;

  public InAppCheckpointViewModel_Factory(Provider<FleetAPI> fleetAPIProvider,
      Provider<UiKit> uiKitProvider) {
    this.fleetAPIProvider = fleetAPIProvider;
    this.uiKitProvider = uiKitProvider;
  }

  @Override
  public InAppCheckpointViewModel get() {
    // Both providers are asked again on every call, and a new view model is returned each time.
    return newInstance(fleetAPIProvider.get(), uiKitProvider.get());
  }

  public static InAppCheckpointViewModel_Factory create(Provider<FleetAPI> fleetAPIProvider,
      Provider<UiKit> uiKitProvider) {
    return new InAppCheckpointViewModel_Factory(fleetAPIProvider, uiKitProvider);
  }

  /**
   * Arguments are positional but of distinct types, so a swap fails to compile.
   */
  public static InAppCheckpointViewModel newInstance(FleetAPI fleetAPI, UiKit uiKit) {
    return new InAppCheckpointViewModel(fleetAPI, uiKit);
  }
}
