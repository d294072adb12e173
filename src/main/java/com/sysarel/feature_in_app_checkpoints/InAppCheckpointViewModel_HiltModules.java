/*
 * Registers InAppCheckpointViewModel with Hilt under one key string: BindsModule binds it into a
 * String-keyed ViewModel map and KeyModule adds the same string to a String set, so the two
 * literals must stay identical to the class's full name.
 */
package com.sysarel.feature_in_app_checkpoints;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class InAppCheckpointViewModel_HiltModules {
  private InAppCheckpointViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.sysarel.feature_in_app_checkpoints.InAppCheckpointViewModel")
    public abstract ViewModel binds(InAppCheckpointViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.sysarel.feature_in_app_checkpoints.InAppCheckpointViewModel";
    }
  }
}
