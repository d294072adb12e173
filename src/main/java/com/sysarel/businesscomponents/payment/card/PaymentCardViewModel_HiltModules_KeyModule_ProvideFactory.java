/*
 * Supplies the PaymentCardViewModel key string as a Dagger Factory. Both get and the static
 * provide return PaymentCardViewModel_HiltModules.KeyModule.provide after Dagger's not-null check.
 */
package com.sysarel.businesscomponents.payment.card;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PaymentCardViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PaymentCardViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the one instance held in InstanceHolder, which the JVM initializes on first access;
    // the factory has no fields, so a single instance serves every caller.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PaymentCardViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PaymentCardViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PaymentCardViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
