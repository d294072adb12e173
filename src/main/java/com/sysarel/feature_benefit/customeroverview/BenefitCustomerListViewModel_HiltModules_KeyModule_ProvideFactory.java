/*
 * Wraps KeyModule.provide as a Factory of String that yields the view model's class-name key with
 * a null check. Because it carries no state, create returns the single instance held in
 * InstanceHolder.
 */
package com.sysarel.feature_benefit.customeroverview;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BenefitCustomerListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BenefitCustomerListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(BenefitCustomerListViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Lazy holder: INSTANCE is built once, the first time create touches this class, with thread
   * safety supplied by JVM class initialisation.
   */
  private static final class InstanceHolder {
    private static final BenefitCustomerListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BenefitCustomerListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
