/*
 * Serves the TwoFactorAuthEmailViewModel class-name key as a Dagger Factory. Both get and the
 * static provide pass KeyModule.provide's result through a null check. create returns one shared
 * instance.
 */
package com.sysarel.businesscomponents.twofactorauth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TwoFactorAuthEmailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TwoFactorAuthEmailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The nested holder is only initialized when first touched, which builds this instance lazily
    // and exactly once.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(TwoFactorAuthEmailViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final TwoFactorAuthEmailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TwoFactorAuthEmailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
