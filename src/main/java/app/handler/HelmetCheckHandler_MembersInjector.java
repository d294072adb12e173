/*
 * Sets the api and log fields of an already constructed HelmetCheckHandler from providers, acting
 * as its Dagger MembersInjector.
 */
package app.handler;

import com.sysarel.fleetapi.api.FleetAPI;
import com.sysarel.lib_logger.WunderLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HelmetCheckHandler_MembersInjector implements MembersInjector<HelmetCheckHandler> {
  private final Provider<FleetAPI> apiProvider;

  private final Provider<WunderLogger> logProvider;

  public HelmetCheckHandler_MembersInjector(Provider<FleetAPI> apiProvider,
      Provider<WunderLogger> logProvider) {
    this.apiProvider = apiProvider;
    this.logProvider = logProvider;
  }

  public static MembersInjector<HelmetCheckHandler> create(Provider<FleetAPI> apiProvider,
      Provider<WunderLogger> logProvider) {
    return new HelmetCheckHandler_MembersInjector(apiProvider, logProvider);
  }

  /**
   * Each call asks both providers anew, api before log; whether the same instances come back
   * depends on how they are bound.
   */
  @Override
  public void injectMembers(HelmetCheckHandler instance) {
    injectApi(instance, apiProvider.get());
    injectLog(instance, logProvider.get());
  }

  /**
   * Static so a factory can set fields without holding an injector; the field is written directly,
   * so it must stay visible to this package.
   */
  public static void injectApi(HelmetCheckHandler instance, FleetAPI api) {
    instance.api = api;
  }

  public static void injectLog(HelmetCheckHandler instance, WunderLogger log) {
    instance.log = log;
  }
}
