/*
 * Dagger factory for PrivacySettingsHandler, which is built with its no-argument constructor and
 * then has its api and log fields filled.
 */
package app.handler;

import com.sysarel.fleetapi.api.FleetAPI;
import com.sysarel.lib_logger.WunderLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrivacySettingsHandler_Factory implements Factory<PrivacySettingsHandler> {
  private final Provider<FleetAPI> apiProvider;

  private final Provider<WunderLogger> logProvider;

  public PrivacySettingsHandler_Factory(Provider<FleetAPI> apiProvider,
      Provider<WunderLogger> logProvider) {
    this.apiProvider = apiProvider;
    this.logProvider = logProvider;
  }

  @Override
  public PrivacySettingsHandler get() {
    // The fields are set only after construction, so the handler's constructor cannot rely on
    // them; each get yields a new, fully injected instance.
    PrivacySettingsHandler instance = newInstance();
    PrivacySettingsHandler_MembersInjector.injectApi(instance, apiProvider.get());
    PrivacySettingsHandler_MembersInjector.injectLog(instance, logProvider.get());
    return instance;
  }

  public static PrivacySettingsHandler_Factory create(Provider<FleetAPI> apiProvider,
      Provider<WunderLogger> logProvider) {
    return new PrivacySettingsHandler_Factory(apiProvider, logProvider);
  }

  public static PrivacySettingsHandler newInstance() {
    return new PrivacySettingsHandler();
  }
}
