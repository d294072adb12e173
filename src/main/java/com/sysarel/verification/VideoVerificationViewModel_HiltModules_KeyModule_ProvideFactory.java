/*
 * Factory for the key string of VideoVerificationViewModel: get and the static provide both return
 * KeyModule.provide, checked for null. create always returns the single instance held by
 * InstanceHolder, which the JVM builds on first use.
 */
package com.sysarel.verification;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VideoVerificationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static VideoVerificationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(VideoVerificationViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final VideoVerificationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VideoVerificationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
