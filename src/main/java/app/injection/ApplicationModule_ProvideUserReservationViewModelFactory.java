/*
 * Hands out a CurrentUserViewModel by calling ApplicationModule's provideUserReservationViewModel
 * on every get; the factory keeps only the module it was built with.
 */
package app.injection;

import app.global.CurrentUserViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideUserReservationViewModelFactory implements Factory<CurrentUserViewModel> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideUserReservationViewModelFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public CurrentUserViewModel get() {
    return provideUserReservationViewModel(module);
  }

  public static ApplicationModule_ProvideUserReservationViewModelFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideUserReservationViewModelFactory(module);
  }

  public static CurrentUserViewModel provideUserReservationViewModel(ApplicationModule instance) {
    // The provided type is CurrentUserViewModel even though the module method's name differs; a
    // null from it fails here rather than being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideUserReservationViewModel());
  }
}
