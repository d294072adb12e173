/*
 * Builds AnalyticsWrapper through ApplicationModule.provideAnalytics, passing the UserDataProvider
 * taken from its provider at the moment get() runs.
 */
package app.injection;

import app.global.UserDataProvider;
import app.tracking.AnalyticsWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideAnalyticsFactory implements Factory<AnalyticsWrapper> {
  private final ApplicationModule module;

  /**
   * Read on every get(), not at construction, so each wrapper is built with whatever
   * UserDataProvider the provider returns then.
   */
  private final Provider<UserDataProvider> userDataProviderProvider;

  public ApplicationModule_ProvideAnalyticsFactory(ApplicationModule module, Provider<UserDataProvider> userDataProviderProvider) {
    this.module = module;
    this.userDataProviderProvider = userDataProviderProvider;
  }

  @Override
  public AnalyticsWrapper get() {
    return provideAnalytics(module, userDataProviderProvider.get());
  }

  public static ApplicationModule_ProvideAnalyticsFactory create(ApplicationModule module, Provider<UserDataProvider> userDataProviderProvider) {
    return new ApplicationModule_ProvideAnalyticsFactory(module, userDataProviderProvider);
  }

  public static AnalyticsWrapper provideAnalytics(ApplicationModule instance, UserDataProvider userDataProvider) {
    // A null from the module method becomes a NullPointerException here rather than a null
    // binding.
    return Preconditions.checkNotNullFromProvides(instance.provideAnalytics(userDataProvider));
  }
}
