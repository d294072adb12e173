/*
 * Creates DeeplinkManager objects through Dagger's Factory interface, using constructor injection.
 * It holds seven providers. Each get() call pulls one fresh value from each provider and passes
 * them to newInstance in the order the DeeplinkManager constructor expects. Nothing is cached
 * here, so every get() builds a new DeeplinkManager, and any reuse must come from outside this
 * class.
 */
package app.global;

import android.content.Context;

import app.ActivityAccessor;
import app.controller.vehicle.VehicleController;
import app.tracking.AnalyticsWrapper;
import app.tracking.TrackingManager;

import com.sysarel.businesscomponents.configuration.CustomerConfiguration;
import com.sysarel.lib_logger.WunderLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeeplinkManager_Factory implements Factory<DeeplinkManager> {
  private final Provider<ActivityAccessor> activityAccessorProvider;

  private final Provider<AnalyticsWrapper> analyticsProvider;

  private final Provider<Context> contextProvider;

  private final Provider<CustomerConfiguration> customerConfigurationProvider;

  private final Provider<TrackingManager> trackingManagerProvider;

  private final Provider<VehicleController> vehicleControllerProvider;

  private final Provider<WunderLogger> logProvider;

  /**
   * Only keeps the providers; no dependency is resolved until get() is called.
   */
  public DeeplinkManager_Factory(
      Provider<ActivityAccessor> activityAccessorProvider,
      Provider<AnalyticsWrapper> analyticsProvider,
      Provider<Context> contextProvider,
      Provider<CustomerConfiguration> customerConfigurationProvider,
      Provider<TrackingManager> trackingManagerProvider,
      Provider<VehicleController> vehicleControllerProvider,
      Provider<WunderLogger> logProvider) {
    this.activityAccessorProvider = activityAccessorProvider;
    this.analyticsProvider = analyticsProvider;
    this.contextProvider = contextProvider;
    this.customerConfigurationProvider = customerConfigurationProvider;
    this.trackingManagerProvider = trackingManagerProvider;
    this.vehicleControllerProvider = vehicleControllerProvider;
    this.logProvider = logProvider;
  }

  /**
   * Resolves all seven dependencies on every call, in parameter order. If one provider throws, no
   * DeeplinkManager is created.
   */
  @Override
  public DeeplinkManager get() {
    return newInstance(
        activityAccessorProvider.get(),
        analyticsProvider.get(),
        contextProvider.get(),
        customerConfigurationProvider.get(),
        trackingManagerProvider.get(),
        vehicleControllerProvider.get(),
        logProvider.get());
  }

  /**
   * Static counterpart of the constructor with the same parameter order.
   */
  public static DeeplinkManager_Factory create(
      Provider<ActivityAccessor> activityAccessorProvider,
      Provider<AnalyticsWrapper> analyticsProvider,
      Provider<Context> contextProvider,
      Provider<CustomerConfiguration> customerConfigurationProvider,
      Provider<TrackingManager> trackingManagerProvider,
      Provider<VehicleController> vehicleControllerProvider,
      Provider<WunderLogger> logProvider) {
    return new DeeplinkManager_Factory(
        activityAccessorProvider,
        analyticsProvider,
        contextProvider,
        customerConfigurationProvider,
        trackingManagerProvider,
        vehicleControllerProvider,
        logProvider);
  }

  /**
   * Builds a DeeplinkManager from ready values without involving any provider. The argument order
   * here must stay aligned with the DeeplinkManager constructor.
   */
  public static DeeplinkManager newInstance(
      ActivityAccessor activityAccessor,
      AnalyticsWrapper analytics,
      Context context,
      CustomerConfiguration customerConfiguration,
      TrackingManager trackingManager,
      VehicleController vehicleController,
      WunderLogger log) {
    return new DeeplinkManager(
        activityAccessor,
        analytics,
        context,
        customerConfiguration,
        trackingManager,
        vehicleController,
        log);
  }
}
