/*
 * Hooks PromotionDetailsViewModel into Dagger multibindings. BindsModule adds it to a ViewModel
 * map under its fully qualified class name, and KeyModule adds the identical name to a set of
 * strings.
 */
package com.sysarel.businesscomponents.registration;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PromotionDetailsViewModel_HiltModules {
  private PromotionDetailsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.sysarel.businesscomponents.registration.PromotionDetailsViewModel")
    public abstract ViewModel binds(PromotionDetailsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.sysarel.businesscomponents.registration.PromotionDetailsViewModel";
    }
  }
}
