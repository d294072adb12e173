/*
 * Hands out the TopBarView.TopbarAccessor returned by ApplicationModule's provideTopbarAccessor,
 * going back to the module on each get.
 */
package app.injection;

import app.topbar.TopBarView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideTopbarAccessorFactory implements Factory<TopBarView.TopbarAccessor> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideTopbarAccessorFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public TopBarView.TopbarAccessor get() {
    return provideTopbarAccessor(module);
  }

  public static ApplicationModule_ProvideTopbarAccessorFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideTopbarAccessorFactory(module);
  }

  public static TopBarView.TopbarAccessor provideTopbarAccessor(ApplicationModule instance) {
    // The static method holds the real work, so get and direct callers behave the same, and a null
    // from the module fails the not-null check.
    return Preconditions.checkNotNullFromProvides(instance.provideTopbarAccessor());
  }
}
