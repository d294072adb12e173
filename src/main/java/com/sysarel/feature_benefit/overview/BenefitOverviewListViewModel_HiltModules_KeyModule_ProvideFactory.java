/*
 * Wraps KeyModule.provide() as a Dagger Factory of String; create() hands out one shared instance,
 * as the factory holds no state.
 */
package com.sysarel.feature_benefit.overview;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BenefitOverviewListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BenefitOverviewListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the provided key is null rather than passing null into the set.
    return Preconditions.checkNotNullFromProvides(BenefitOverviewListViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final BenefitOverviewListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BenefitOverviewListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
