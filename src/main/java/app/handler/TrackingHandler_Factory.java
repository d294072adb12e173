/*
 * Dagger factory that builds a TrackingHandler by constructor injection of a FleetAPI, an
 * AnalyticsWrapper and a WunderLogger.
 */
package app.handler;

import app.tracking.AnalyticsWrapper;

import com.sysarel.fleetapi.api.FleetAPI;
import com.sysarel.lib_logger.WunderLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrackingHandler_Factory implements Factory<TrackingHandler> {
  private final Provider<FleetAPI> apiProvider;

  private final Provider<AnalyticsWrapper> analyticsProvider;

  private final Provider<WunderLogger> logProvider;

  public TrackingHandler_Factory(Provider<FleetAPI> apiProvider,
      Provider<AnalyticsWrapper> analyticsProvider, Provider<WunderLogger> logProvider) {
    this.apiProvider = apiProvider;
    this.analyticsProvider = analyticsProvider;
    this.logProvider = logProvider;
  }

  @Override
  public TrackingHandler get() {
    // Resolves api, analytics and log in that order on every call and hands them to newInstance,
    // so each get yields a new handler.
    return newInstance(apiProvider.get(), analyticsProvider.get(), logProvider.get());
  }

  /**
   * create only stores the providers; nothing is resolved until get is called.
   */
  public static TrackingHandler_Factory create(Provider<FleetAPI> apiProvider,
      Provider<AnalyticsWrapper> analyticsProvider, Provider<WunderLogger> logProvider) {
    return new TrackingHandler_Factory(apiProvider, analyticsProvider, logProvider);
  }

  public static TrackingHandler newInstance(FleetAPI api, AnalyticsWrapper analytics,
      WunderLogger log) {
    return new TrackingHandler(api, analytics, log);
  }
}
