/*
 * Registers BenefitDetailViewModel with Hilt twice under one key string: BindsModule puts it into
 * a String-keyed ViewModel map and KeyModule adds the same string to a String set, so both
 * literals must stay equal to the class's full name.
 */
package com.sysarel.feature_benefit.detail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class BenefitDetailViewModel_HiltModules {
  private BenefitDetailViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.sysarel.feature_benefit.detail.BenefitDetailViewModel")
    public abstract ViewModel binds(BenefitDetailViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.sysarel.feature_benefit.detail.BenefitDetailViewModel";
    }
  }
}
