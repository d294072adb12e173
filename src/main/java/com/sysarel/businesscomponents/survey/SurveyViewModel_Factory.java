/*
 * Creates SurveyViewModel objects for Dagger. The factory stores providers for FleetAPI and
 * SharedPreferences. Each get call takes one value from each provider and passes both, in that
 * order, to the constructor through newInstance.
 */
package com.sysarel.businesscomponents.survey;

import android.content.SharedPreferences;

import com.sysarel.fleetapi.api.FleetAPI;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SurveyViewModel_Factory implements Factory<SurveyViewModel> {
  private final Provider<FleetAPI> apiProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public SurveyViewModel_Factory(Provider<FleetAPI> apiProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.apiProvider = apiProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public SurveyViewModel get() {
    // Asks both providers again on every call, so whether two view models share an API or
    // preferences object depends on how those providers are scoped.
    return newInstance(apiProvider.get(), sharedPreferencesProvider.get());
  }

  public static SurveyViewModel_Factory create(Provider<FleetAPI> apiProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new SurveyViewModel_Factory(apiProvider, sharedPreferencesProvider);
  }

  /**
   * Lets callers that already hold both dependencies build the view model without any providers.
   */
  public static SurveyViewModel newInstance(FleetAPI api,
      SharedPreferences sharedPreferences) {
    return new SurveyViewModel(api, sharedPreferences);
  }
}
