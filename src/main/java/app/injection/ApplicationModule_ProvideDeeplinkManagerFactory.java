/*
 * Builds DeeplinkManager instances for the component. It holds the module plus one Provider per
 * constructor dependency, and get() pulls a value from each Provider and passes them through the
 * module's provideDeeplinkManager. Nothing is cached here, so every get() call makes a new
 * DeeplinkManager, and keeping one instance is left to whatever holds this factory. The static
 * create and provideDeeplinkManager methods let other code build the factory or call the module
 * method directly.
 */
package app.injection;

import android.content.Context;

import app.ActivityAccessor;
import app.controller.vehicle.VehicleController;
import app.global.DeeplinkManager;
import app.tracking.AnalyticsWrapper;
import app.tracking.TrackingManager;

import com.sysarel.businesscomponents.configuration.CustomerConfiguration;
import com.sysarel.lib_logger.WunderLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideDeeplinkManagerFactory implements Factory<DeeplinkManager> {
  /**
   * The module's provideDeeplinkManager does the actual construction. The Providers below are
   * stored but not invoked until get().
   */
  private final ApplicationModule module;

  private final Provider<ActivityAccessor> activityAccessorProvider;

  private final Provider<AnalyticsWrapper> analyticsWrapperProvider;

  private final Provider<Context> contextProvider;

  private final Provider<CustomerConfiguration> customerConfigurationProvider;

  private final Provider<TrackingManager> trackingManagerProvider;

  private final Provider<VehicleController> vehicleControllerProvider;

  private final Provider<WunderLogger> logProvider;

  public ApplicationModule_ProvideDeeplinkManagerFactory(ApplicationModule module,
      Provider<ActivityAccessor> activityAccessorProvider,
      Provider<AnalyticsWrapper> analyticsWrapperProvider, Provider<Context> contextProvider,
      Provider<CustomerConfiguration> customerConfigurationProvider,
      Provider<TrackingManager> trackingManagerProvider,
      Provider<VehicleController> vehicleControllerProvider, Provider<WunderLogger> logProvider) {
    this.module = module;
    this.activityAccessorProvider = activityAccessorProvider;
    this.analyticsWrapperProvider = analyticsWrapperProvider;
    this.contextProvider = contextProvider;
    this.customerConfigurationProvider = customerConfigurationProvider;
    this.trackingManagerProvider = trackingManagerProvider;
    this.vehicleControllerProvider = vehicleControllerProvider;
    this.logProvider = logProvider;
  }

  @Override
  public DeeplinkManager get() {
    // Java evaluates arguments left to right, so the Providers are asked in this order: activity
    // accessor, analytics, context, customer configuration, tracking, vehicle controller, logger.
    // A Provider that throws stops the call before DeeplinkManager is built.
    return provideDeeplinkManager(module, activityAccessorProvider.get(), analyticsWrapperProvider.get(), contextProvider.get(), customerConfigurationProvider.get(), trackingManagerProvider.get(), vehicleControllerProvider.get(), logProvider.get());
  }

  public static ApplicationModule_ProvideDeeplinkManagerFactory create(ApplicationModule module,
      Provider<ActivityAccessor> activityAccessorProvider,
      Provider<AnalyticsWrapper> analyticsWrapperProvider, Provider<Context> contextProvider,
      Provider<CustomerConfiguration> customerConfigurationProvider,
      Provider<TrackingManager> trackingManagerProvider,
      Provider<VehicleController> vehicleControllerProvider, Provider<WunderLogger> logProvider) {
    return new ApplicationModule_ProvideDeeplinkManagerFactory(module, activityAccessorProvider, analyticsWrapperProvider, contextProvider, customerConfigurationProvider, trackingManagerProvider, vehicleControllerProvider, logProvider);
  }

  public static DeeplinkManager provideDeeplinkManager(ApplicationModule instance,
      ActivityAccessor activityAccessor, AnalyticsWrapper analyticsWrapper, Context context,
      CustomerConfiguration customerConfig, TrackingManager trackingManager,
      VehicleController vehicleController, WunderLogger log) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null,
    // because the DeeplinkManager binding is not marked nullable.
    return Preconditions.checkNotNullFromProvides(instance.provideDeeplinkManager(activityAccessor, analyticsWrapper, context, customerConfig, trackingManager, vehicleController, log));
  }
}
