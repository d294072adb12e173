/*
 * Dagger factory that constructs a TopbarBackgroundHandler from a CustomerConfiguration and an
 * Android Context, both taken from providers.
 */
package app.handler;

import android.content.Context;

import com.sysarel.businesscomponents.configuration.CustomerConfiguration;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TopbarBackgroundHandler_Factory implements Factory<TopbarBackgroundHandler> {
  private final Provider<CustomerConfiguration> configurationProvider;

  private final Provider<Context> contextProvider;

  public TopbarBackgroundHandler_Factory(
      Provider<CustomerConfiguration> configurationProvider,
      Provider<Context> contextProvider) {
    this.configurationProvider = configurationProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public TopbarBackgroundHandler get() {
    // Each call builds a new handler; the configuration provider is consulted before the context
    // provider.
    return newInstance(configurationProvider.get(), contextProvider.get());
  }

  public static TopbarBackgroundHandler_Factory create(
      Provider<CustomerConfiguration> configurationProvider, Provider<Context> contextProvider) {
    return new TopbarBackgroundHandler_Factory(configurationProvider, contextProvider);
  }

  /**
   * Static path for callers that already hold both values, used by get after resolving the
   * providers.
   */
  public static TopbarBackgroundHandler newInstance(CustomerConfiguration configuration,
      Context context) {
    return new TopbarBackgroundHandler(configuration, context);
  }
}
