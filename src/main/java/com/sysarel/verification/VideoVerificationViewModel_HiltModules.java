/*
 * Makes VideoVerificationViewModel buildable by Hilt's view model factory. BindsModule binds it
 * into the ViewModel map under its fully qualified class name, and KeyModule adds that name to the
 * key set the factory consults, so moving or renaming the class means both strings change.
 */
package com.sysarel.verification;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class VideoVerificationViewModel_HiltModules {
  private VideoVerificationViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.sysarel.verification.VideoVerificationViewModel")
    public abstract ViewModel binds(VideoVerificationViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.sysarel.verification.VideoVerificationViewModel";
    }
  }
}
