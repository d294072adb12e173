/*
 * Builds a BenefitCustomerListViewModel on each get call, passing in the FleetAPI drawn from the
 * provider at that moment. newInstance constructs one directly when the caller already holds a
 * FleetAPI.
 */
package com.sysarel.feature_benefit.customeroverview;

import com.sysarel.fleetapi.api.FleetAPI;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BenefitCustomerListViewModel_Factory implements Factory<BenefitCustomerListViewModel> {
  private final Provider<FleetAPI> fleetApiProvider;

  public BenefitCustomerListViewModel_Factory(Provider<FleetAPI> fleetApiProvider) {
    this.fleetApiProvider = fleetApiProvider;
  }

  @Override
  public BenefitCustomerListViewModel get() {
    // Each call yields a new view model, and the FleetAPI is resolved only at that moment, not
    // when the factory is created.
    return newInstance(fleetApiProvider.get());
  }

  public static BenefitCustomerListViewModel_Factory create(Provider<FleetAPI> fleetApiProvider) {
    return new BenefitCustomerListViewModel_Factory(fleetApiProvider);
  }

  public static BenefitCustomerListViewModel newInstance(FleetAPI fleetApi) {
    return new BenefitCustomerListViewModel(fleetApi);
  }
}
