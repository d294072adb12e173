/*
 * Supplies BenefitOverviewListViewModel to Dagger: get() takes one FleetAPI from the stored
 * provider and passes it to newInstance, which is the only call to the constructor.
 */
package com.sysarel.feature_benefit.overview;

import com.sysarel.fleetapi.api.FleetAPI;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BenefitOverviewListViewModel_Factory implements Factory<BenefitOverviewListViewModel> {
  private final Provider<FleetAPI> fleetApiProvider;

  public BenefitOverviewListViewModel_Factory(Provider<FleetAPI> fleetApiProvider) {
    this.fleetApiProvider = fleetApiProvider;
  }

  @Override
  public BenefitOverviewListViewModel get() {
    // Nothing is cached, so each call asks the provider again and returns a new view model.
    return newInstance(fleetApiProvider.get());
  }

  public static BenefitOverviewListViewModel_Factory create(Provider<FleetAPI> fleetApiProvider) {
    return new BenefitOverviewListViewModel_Factory(fleetApiProvider);
  }

  public static BenefitOverviewListViewModel newInstance(FleetAPI fleetApi) {
    return new BenefitOverviewListViewModel(fleetApi);
  }
}
