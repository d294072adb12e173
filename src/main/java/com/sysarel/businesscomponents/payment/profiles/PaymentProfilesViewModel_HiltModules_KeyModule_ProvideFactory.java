/*
 * Provides the PaymentProfilesViewModel key string as a Dagger Factory<String>, passing both get
 * and the static provide on to PaymentProfilesViewModel_HiltModules.KeyModule.provide.
 */
package com.sysarel.businesscomponents.payment.profiles;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PaymentProfilesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PaymentProfilesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if KeyModule.provide returns null, so callers receive the
    // non-null class-name string.
    return Preconditions.checkNotNullFromProvides(PaymentProfilesViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PaymentProfilesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PaymentProfilesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
