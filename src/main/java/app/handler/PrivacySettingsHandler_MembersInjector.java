/*
 * Dagger MembersInjector that writes api and log into an existing PrivacySettingsHandler;
 * PrivacySettingsHandler_Factory also calls its static setters.
 */
package app.handler;

import com.sysarel.fleetapi.api.FleetAPI;
import com.sysarel.lib_logger.WunderLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PrivacySettingsHandler_MembersInjector implements MembersInjector<PrivacySettingsHandler> {
  private final Provider<FleetAPI> apiProvider;

  private final Provider<WunderLogger> logProvider;

  public PrivacySettingsHandler_MembersInjector(Provider<FleetAPI> apiProvider,
      Provider<WunderLogger> logProvider) {
    this.apiProvider = apiProvider;
    this.logProvider = logProvider;
  }

  public static MembersInjector<PrivacySettingsHandler> create(Provider<FleetAPI> apiProvider,
      Provider<WunderLogger> logProvider) {
    return new PrivacySettingsHandler_MembersInjector(apiProvider, logProvider);
  }

  /**
   * Resolves both providers on every call, api first, and overwrites any values already held in
   * the fields.
   */
  @Override
  public void injectMembers(PrivacySettingsHandler instance) {
    injectApi(instance, apiProvider.get());
    injectLog(instance, logProvider.get());
  }

  /**
   * Writes the field directly, so it must not be private to PrivacySettingsHandler.
   */
  public static void injectApi(PrivacySettingsHandler instance, FleetAPI api) {
    instance.api = api;
  }

  public static void injectLog(PrivacySettingsHandler instance, WunderLogger log) {
    instance.log = log;
  }
}
