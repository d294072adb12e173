/*
 * Supplies CustomerConfiguration by passing a FleetAPI and a Context to
 * ApplicationModule.provideCustomerConfiguration. Both dependencies are read at get() time,
 * FleetAPI first, and no result is cached here, so each get() asks the module for a configuration
 * again.
 */
package app.injection;

import android.content.Context;

import com.sysarel.businesscomponents.configuration.CustomerConfiguration;
import com.sysarel.fleetapi.api.FleetAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideCustomerConfigurationFactory implements Factory<CustomerConfiguration> {
  private final ApplicationModule module;

  private final Provider<FleetAPI> fleetAPIProvider;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideCustomerConfigurationFactory(ApplicationModule module, Provider<FleetAPI> fleetAPIProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.fleetAPIProvider = fleetAPIProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public CustomerConfiguration get() {
    // Argument order follows the module method, FleetAPI before Context; if the FleetAPI provider
    // throws, the Context provider is never read.
    return provideCustomerConfiguration(module, fleetAPIProvider.get(), contextProvider.get());
  }

  public static ApplicationModule_ProvideCustomerConfigurationFactory create(ApplicationModule module, Provider<FleetAPI> fleetAPIProvider, Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideCustomerConfigurationFactory(module, fleetAPIProvider, contextProvider);
  }

  public static CustomerConfiguration provideCustomerConfiguration(ApplicationModule instance, FleetAPI fleetAPI, Context context) {
    // A null configuration from the module is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideCustomerConfiguration(fleetAPI, context));
  }
}
