/*
 * Registers SurveyViewModel with Dagger. BindsModule maps the fully qualified class name to the
 * injected instance in a ViewModel map. KeyModule adds the same name to a string set, so both
 * collections carry one matching key.
 */
package com.sysarel.businesscomponents.survey;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SurveyViewModel_HiltModules {
  private SurveyViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.sysarel.businesscomponents.survey.SurveyViewModel")
    public abstract ViewModel binds(SurveyViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Must stay equal to the StringKey on binds, or the set entry names no map key.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.sysarel.businesscomponents.survey.SurveyViewModel";
    }
  }
}
