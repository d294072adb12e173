/*
 * Creates a BenefitBottomSheetViewModel for each get call, passing in a FleetAPI drawn from the
 * provider at that moment. The static newInstance builds one directly from a FleetAPI that is
 * already in hand.
 */
package com.sysarel.feature_benefit.bottomsheet;

import com.sysarel.fleetapi.api.FleetAPI;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BenefitBottomSheetViewModel_Factory implements Factory<BenefitBottomSheetViewModel> {
  private final Provider<FleetAPI> fleetApiProvider;

  public BenefitBottomSheetViewModel_Factory(Provider<FleetAPI> fleetApiProvider) {
    this.fleetApiProvider = fleetApiProvider;
  }

  @Override
  public BenefitBottomSheetViewModel get() {
    // The FleetAPI is resolved only when a view model is requested, not when the factory is built.
    return newInstance(fleetApiProvider.get());
  }

  public static BenefitBottomSheetViewModel_Factory create(Provider<FleetAPI> fleetApiProvider) {
    return new BenefitBottomSheetViewModel_Factory(fleetApiProvider);
  }

  public static BenefitBottomSheetViewModel newInstance(FleetAPI fleetApi) {
    return new BenefitBottomSheetViewModel(fleetApi);
  }
}
