/*
 * Factory for the WunderAnalytics binding: get() asks the module for a new WunderAnalytics on
 * every call, with no dependencies and no caching of its own.
 */
package app.injection;

import com.sysarel.fleetanalytics.implementation.internal.WunderAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideWunderAnalyticsFactory implements Factory<WunderAnalytics> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideWunderAnalyticsFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public WunderAnalytics get() {
    return provideWunderAnalytics(module);
  }

  public static ApplicationModule_ProvideWunderAnalyticsFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideWunderAnalyticsFactory(module);
  }

  /**
   * A null result from the module is rejected with a NullPointerException instead of being handed
   * to the injected class.
   */
  public static WunderAnalytics provideWunderAnalytics(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideWunderAnalytics());
  }
}
