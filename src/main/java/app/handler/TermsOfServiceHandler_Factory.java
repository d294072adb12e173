/*
 * Dagger factory that builds a TermsOfServiceHandler by constructor injection from a FleetAPI
 * provider and a CustomerConfiguration provider.
 */
package app.handler;

import com.sysarel.businesscomponents.configuration.CustomerConfiguration;
import com.sysarel.fleetapi.api.FleetAPI;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TermsOfServiceHandler_Factory implements Factory<TermsOfServiceHandler> {
  private final Provider<FleetAPI> fleetAPIProvider;

  private final Provider<CustomerConfiguration> customerConfigurationProvider;

  public TermsOfServiceHandler_Factory(Provider<FleetAPI> fleetAPIProvider,
      Provider<CustomerConfiguration> customerConfigurationProvider) {
    this.fleetAPIProvider = fleetAPIProvider;
    this.customerConfigurationProvider = customerConfigurationProvider;
  }

  /**
   * Resolves both providers on each call and returns a new handler each time; any sharing of the
   * dependencies comes from their bindings, not from this factory.
   */
  @Override
  public TermsOfServiceHandler get() {
    return newInstance(fleetAPIProvider.get(), customerConfigurationProvider.get());
  }

  public static TermsOfServiceHandler_Factory create(Provider<FleetAPI> fleetAPIProvider,
      Provider<CustomerConfiguration> customerConfigurationProvider) {
    return new TermsOfServiceHandler_Factory(fleetAPIProvider, customerConfigurationProvider);
  }

  /**
   * Arguments are passed in the constructor's order, fleetAPI then customerConfiguration.
   */
  public static TermsOfServiceHandler newInstance(FleetAPI fleetAPI,
      CustomerConfiguration customerConfiguration) {
    return new TermsOfServiceHandler(fleetAPI, customerConfiguration);
  }
}
