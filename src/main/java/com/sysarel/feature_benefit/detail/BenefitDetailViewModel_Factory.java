/*
 * Supplies BenefitDetailViewModel to Dagger: get() draws a FleetAPI from the stored provider and
 * hands it to newInstance, the one place the constructor is called.
 */
package com.sysarel.feature_benefit.detail;

import com.sysarel.fleetapi.api.FleetAPI;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BenefitDetailViewModel_Factory implements Factory<BenefitDetailViewModel> {
  private final Provider<FleetAPI> fleetApiProvider;

  public BenefitDetailViewModel_Factory(Provider<FleetAPI> fleetApiProvider) {
    this.fleetApiProvider = fleetApiProvider;
  }

  @Override
  public BenefitDetailViewModel get() {
    // Nothing is cached, so every call builds a new view model.
    return newInstance(fleetApiProvider.get());
  }

  public static BenefitDetailViewModel_Factory create(Provider<FleetAPI> fleetApiProvider) {
    return new BenefitDetailViewModel_Factory(fleetApiProvider);
  }

  public static BenefitDetailViewModel newInstance(FleetAPI fleetApi) {
    return new BenefitDetailViewModel(fleetApi);
  }
}
