/*
 * Builds BenefitViewModel instances from a FleetAPI supplied by a Provider. get() resolves the
 * provider on every call, while newInstance takes a ready FleetAPI.
 */
package app.fragment.benefit;

import com.sysarel.fleetapi.api.FleetAPI;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BenefitViewModel_Factory implements Factory<BenefitViewModel> {
  private final Provider<FleetAPI> fleetApiProvider;

  public BenefitViewModel_Factory(Provider<FleetAPI> fleetApiProvider) {
    this.fleetApiProvider = fleetApiProvider;
  }

  @Override
  public BenefitViewModel get() {
    // Creates a new view model on each call, fetching FleetAPI from the provider at that moment.
    return newInstance(fleetApiProvider.get());
  }

  public static BenefitViewModel_Factory create(Provider<FleetAPI> fleetApiProvider) {
    return new BenefitViewModel_Factory(fleetApiProvider);
  }

  /**
   * Lets callers bypass the Provider when they already hold a FleetAPI.
   */
  public static BenefitViewModel newInstance(FleetAPI fleetApi) {
    return new BenefitViewModel(fleetApi);
  }
}
