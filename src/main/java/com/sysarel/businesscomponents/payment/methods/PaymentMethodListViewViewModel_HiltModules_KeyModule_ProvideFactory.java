/*
 * Wraps PaymentMethodListViewViewModel_HiltModules.KeyModule.provide in a stateless Dagger
 * Factory<String>, so get returns the view model's key string after Dagger's not-null check.
 */
package com.sysarel.businesscomponents.payment.methods;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PaymentMethodListViewViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PaymentMethodListViewViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PaymentMethodListViewViewModel_HiltModules.KeyModule.provide());
  }

  // Holder class idiom: INSTANCE is created the first time create touches InstanceHolder, and
  // every later create call returns that same object.
  private static final class InstanceHolder {
    private static final PaymentMethodListViewViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PaymentMethodListViewViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
