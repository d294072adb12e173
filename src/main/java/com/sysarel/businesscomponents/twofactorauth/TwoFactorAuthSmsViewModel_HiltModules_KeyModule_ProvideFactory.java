/*
 * Provides the TwoFactorAuthSmsViewModel class-name key through Dagger's Factory interface. get
 * and the static provide both delegate to KeyModule.provide and reject null. create always returns
 * the same instance.
 */
package com.sysarel.businesscomponents.twofactorauth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TwoFactorAuthSmsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TwoFactorAuthSmsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws NullPointerException if KeyModule.provide yields null instead of the key.
    return Preconditions.checkNotNullFromProvides(TwoFactorAuthSmsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final TwoFactorAuthSmsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TwoFactorAuthSmsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
