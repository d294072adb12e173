/*
 * Registers BenefitOverviewListViewModel with Hilt under one key string: BindsModule binds it into
 * a String-keyed ViewModel map and KeyModule contributes the same string to a String set, so both
 * literals must match each other and the class's full name.
 */
package com.sysarel.feature_benefit.overview;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class BenefitOverviewListViewModel_HiltModules {
  private BenefitOverviewListViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.sysarel.feature_benefit.overview.BenefitOverviewListViewModel")
    public abstract ViewModel binds(BenefitOverviewListViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.sysarel.feature_benefit.overview.BenefitOverviewListViewModel";
    }
  }
}
