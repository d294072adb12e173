/*
 * Supplies FleetLocalConfig by passing the Context from its provider to
 * ApplicationModule.provideFleetLocalConfig each time get() runs.
 */
package app.injection;

import android.content.Context;

import app.common.FleetLocalConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideFleetLocalConfigFactory implements Factory<FleetLocalConfig> {
  private final ApplicationModule module;

  /**
   * Not read at construction, so the Context binding is not resolved until the first get().
   */
  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideFleetLocalConfigFactory(ApplicationModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FleetLocalConfig get() {
    return provideFleetLocalConfig(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideFleetLocalConfigFactory create(ApplicationModule module, Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideFleetLocalConfigFactory(module, contextProvider);
  }

  public static FleetLocalConfig provideFleetLocalConfig(ApplicationModule instance, Context context) {
    // No caching: two get() calls produce two module calls; a null result throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideFleetLocalConfig(context));
  }
}
