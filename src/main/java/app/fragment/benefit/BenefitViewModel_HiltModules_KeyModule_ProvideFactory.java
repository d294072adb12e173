/*
 * Supplies KeyModule's key string as a stateless, lazily created single factory. Its result passes
 * Dagger's not-null check on provided values.
 */
package app.fragment.benefit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BenefitViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * Always returns the same instance; the holder class is initialised on first use.
   */
  public static BenefitViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // The check cannot fail here, since KeyModule.provide returns a constant.
    return Preconditions.checkNotNullFromProvides(BenefitViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final BenefitViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BenefitViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
