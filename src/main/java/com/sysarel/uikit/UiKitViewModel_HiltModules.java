/*
 * Registers UiKitViewModel for Hilt's view model factory: BindsModule maps its class name to it
 * and KeyModule adds that same name to a string set. The factory builds only names it finds in the
 * set, so both strings must match.
 */
package com.sysarel.uikit;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class UiKitViewModel_HiltModules {
  private UiKitViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.sysarel.uikit.UiKitViewModel")
    public abstract ViewModel binds(UiKitViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.sysarel.uikit.UiKitViewModel";
    }
  }
}
