/*
 * Registers TwoFactorAuthEmailViewModel with Dagger. BindsModule binds the injected instance into
 * a ViewModel map under its fully qualified class name. KeyModule places the same name in a string
 * set, so the set lists the keys present in the map.
 */
package com.sysarel.businesscomponents.twofactorauth;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TwoFactorAuthEmailViewModel_HiltModules {
  private TwoFactorAuthEmailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.sysarel.businesscomponents.twofactorauth.TwoFactorAuthEmailViewModel")
    public abstract ViewModel binds(TwoFactorAuthEmailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Changing this string without changing the StringKey on binds would leave the set naming a
     * key the map lacks.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.sysarel.businesscomponents.twofactorauth.TwoFactorAuthEmailViewModel";
    }
  }
}
