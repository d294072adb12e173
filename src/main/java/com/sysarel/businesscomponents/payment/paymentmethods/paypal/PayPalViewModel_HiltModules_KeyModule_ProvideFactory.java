/*
 * Exposes the PayPalViewModel key string through a Dagger Factory. Both get and the static provide
 * delegate to PayPalViewModel_HiltModules.KeyModule.provide and reject a null result through
 * Dagger's precondition check.
 */
package com.sysarel.businesscomponents.payment.paymentmethods.paypal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PayPalViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  // Returns the same shared instance on every call instead of allocating a new factory.
  public static PayPalViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PayPalViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PayPalViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PayPalViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
