/*
 * Supplies BottomSheetManager from ApplicationModule.provideBottomSheetManager(); each get() calls
 * the module again, so sharing one manager depends on how this factory is wrapped.
 */
package app.injection;

import app.bottomsheet.BottomSheetManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideBottomSheetManagerFactory implements Factory<BottomSheetManager> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideBottomSheetManagerFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public BottomSheetManager get() {
    return provideBottomSheetManager(module);
  }

  public static ApplicationModule_ProvideBottomSheetManagerFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideBottomSheetManagerFactory(module);
  }

  /**
   * Usable without a factory instance; rejects a null result with NullPointerException.
   */
  public static BottomSheetManager provideBottomSheetManager(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideBottomSheetManager());
  }
}
