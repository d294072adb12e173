/*
 * Supplies FleetFormat from ApplicationModule.provideFleetFormat(), which takes no arguments;
 * nothing is stored between get() calls.
 */
package app.injection;

import com.sysarel.businesscomponents.util.FleetFormat;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideFleetFormatFactory implements Factory<FleetFormat> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideFleetFormatFactory(ApplicationModule module) {
    this.module = module;
  }

  /**
   * Same result as the static method, routed through the module held since construction.
   */
  @Override
  public FleetFormat get() {
    return provideFleetFormat(module);
  }

  public static ApplicationModule_ProvideFleetFormatFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideFleetFormatFactory(module);
  }

  public static FleetFormat provideFleetFormat(ApplicationModule instance) {
    // Rejects a null FleetFormat with NullPointerException, so consumers can use it without a null
    // check.
    return Preconditions.checkNotNullFromProvides(instance.provideFleetFormat());
  }
}
