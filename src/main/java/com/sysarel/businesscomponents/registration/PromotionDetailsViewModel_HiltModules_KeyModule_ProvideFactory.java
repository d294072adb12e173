/*
 * Returns the PromotionDetailsViewModel key string through a stateless Dagger Factory. get
 * forwards to the static provide, which calls
 * PromotionDetailsViewModel_HiltModules.KeyModule.provide and passes the result through Dagger's
 * not-null check.
 */
package com.sysarel.businesscomponents.registration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PromotionDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PromotionDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // One lazily created instance, held by InstanceHolder, is shared across all create calls.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PromotionDetailsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PromotionDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PromotionDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
