/*
 * Hands out the UserDataProvider built by ApplicationModule's provideUserDataProvider; each get
 * goes to the module again, with no cache here.
 */
package app.injection;

import app.global.UserDataProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideUserDataProviderFactory implements Factory<UserDataProvider> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideUserDataProviderFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public UserDataProvider get() {
    return provideUserDataProvider(module);
  }

  public static ApplicationModule_ProvideUserDataProviderFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideUserDataProviderFactory(module);
  }

  public static UserDataProvider provideUserDataProvider(ApplicationModule instance) {
    // Used both by get and by callers without a factory; a null from the module fails the not-null
    // check instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideUserDataProvider());
  }
}
