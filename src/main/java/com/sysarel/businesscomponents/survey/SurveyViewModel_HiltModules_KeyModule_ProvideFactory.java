/*
 * Supplies the SurveyViewModel class-name key as a Dagger Factory. get and the static provide both
 * call KeyModule.provide and throw if it returns null.
 */
package com.sysarel.businesscomponents.survey;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SurveyViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SurveyViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is only initialized on first access, so the single instance is built lazily
    // and the JVM guards its creation.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SurveyViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SurveyViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SurveyViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
