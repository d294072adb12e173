/*
 * Registers BenefitCustomerListViewModel in two places: BindsModule puts the instance into a
 * ViewModel map keyed by the class's fully qualified name, and KeyModule contributes that same
 * name to a String set.
 */
package com.sysarel.feature_benefit.customeroverview;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class BenefitCustomerListViewModel_HiltModules {
  private BenefitCustomerListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The StringKey must match KeyModule.provide's return value exactly. A mismatch would leave
     * the set naming a key that the map lacks.
     */
    @Binds
    @IntoMap
    @StringKey("com.sysarel.feature_benefit.customeroverview.BenefitCustomerListViewModel")
    public abstract ViewModel binds(BenefitCustomerListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must stay equal to the StringKey string in BindsModule.
      return "com.sysarel.feature_benefit.customeroverview.BenefitCustomerListViewModel";
    }
  }
}
