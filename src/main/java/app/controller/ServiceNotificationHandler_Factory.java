/*
 * Builds ServiceNotificationHandler instances for Dagger from four providers: the fleet API,
 * tracking manager, analytics wrapper and logger. Each get() call asks every provider for a value,
 * in that order, and passes the results to newInstance, which calls the handler's constructor.
 * create only wraps the providers and resolves none of them.
 */
package app.controller;

import app.tracking.AnalyticsWrapper;
import app.tracking.TrackingManager;

import com.sysarel.fleetapi.api.FleetAPI;
import com.sysarel.lib_logger.WunderLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceNotificationHandler_Factory implements Factory<ServiceNotificationHandler> {
  private final Provider<FleetAPI> apiProvider;

  private final Provider<TrackingManager> trackingManagerProvider;

  private final Provider<AnalyticsWrapper> analyticsProvider;

  private final Provider<WunderLogger> logProvider;

  public ServiceNotificationHandler_Factory(Provider<FleetAPI> apiProvider,
      Provider<TrackingManager> trackingManagerProvider,
      Provider<AnalyticsWrapper> analyticsProvider, Provider<WunderLogger> logProvider) {
    this.apiProvider = apiProvider;
    this.trackingManagerProvider = trackingManagerProvider;
    this.analyticsProvider = analyticsProvider;
    this.logProvider = logProvider;
  }

  @Override
  public ServiceNotificationHandler get() {
    // Providers are resolved here on each request rather than in the constructor, so every get()
    // uses whatever each provider yields at that moment.
    return newInstance(apiProvider.get(), trackingManagerProvider.get(), analyticsProvider.get(), logProvider.get());
  }

  public static ServiceNotificationHandler_Factory create(Provider<FleetAPI> apiProvider,
      Provider<TrackingManager> trackingManagerProvider,
      Provider<AnalyticsWrapper> analyticsProvider, Provider<WunderLogger> logProvider) {
    return new ServiceNotificationHandler_Factory(apiProvider, trackingManagerProvider, analyticsProvider, logProvider);
  }

  public static ServiceNotificationHandler newInstance(FleetAPI api,
      TrackingManager trackingManager, AnalyticsWrapper analytics, WunderLogger log) {
    return new ServiceNotificationHandler(api, trackingManager, analytics, log);
  }
}
