/*
 * Fills the six dependency fields of a LocationDataProvider for Dagger. It holds one Provider per
 * field, and injectMembers asks each provider for a value and writes it straight into the instance
 * through the static inject methods. The instance must already exist, because this code only
 * assigns fields and never constructs or checks anything. The direct assignments depend on those
 * fields being reachable from this package.
 */
package app.global;

import android.content.Context;

import app.api.ApiAdapter;
import app.handler.LocationHandler;

import com.sysarel.businesscomponents.util.FleetFormat;
import com.sysarel.lib_logger.WunderLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class LocationDataProvider_MembersInjector implements MembersInjector<LocationDataProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<EventBus> busProvider;

  private final Provider<ApiAdapter> apiProvider;

  private final Provider<LocationHandler> locationHandlerProvider;

  private final Provider<FleetFormat> fleetFormatProvider;

  private final Provider<WunderLogger> logProvider;

  /**
   * Only stores the providers; no provider is asked for a value until injectMembers runs.
   */
  public LocationDataProvider_MembersInjector(Provider<Context> contextProvider,
      Provider<EventBus> busProvider, Provider<ApiAdapter> apiProvider,
      Provider<LocationHandler> locationHandlerProvider,
      Provider<FleetFormat> fleetFormatProvider, Provider<WunderLogger> logProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
    this.apiProvider = apiProvider;
    this.locationHandlerProvider = locationHandlerProvider;
    this.fleetFormatProvider = fleetFormatProvider;
    this.logProvider = logProvider;
  }

  /**
   * Static factory that returns a new injector around the given providers, in the same argument
   * order as the constructor.
   */
  public static MembersInjector<LocationDataProvider> create(Provider<Context> contextProvider,
      Provider<EventBus> busProvider, Provider<ApiAdapter> apiProvider,
      Provider<LocationHandler> locationHandlerProvider,
      Provider<FleetFormat> fleetFormatProvider, Provider<WunderLogger> logProvider) {
    return new LocationDataProvider_MembersInjector(
        contextProvider, busProvider, apiProvider, locationHandlerProvider, fleetFormatProvider, logProvider);
  }

  /**
   * Calls get() on every provider once per injected instance, in field order, so the instance
   * keeps whatever each provider returns at that moment, whether a shared or a fresh object.
   */
  @Override
  public void injectMembers(LocationDataProvider instance) {
    injectContext(instance, contextProvider.get());
    injectBus(instance, busProvider.get());
    injectApi(instance, apiProvider.get());
    injectLocationHandler(instance, locationHandlerProvider.get());
    injectFleetFormat(instance, fleetFormatProvider.get());
    injectLog(instance, logProvider.get());
  }

  /**
   * The static setters let a caller assign one field without holding an injector, and each one
   * overwrites its field unconditionally, null included.
   */
  public static void injectContext(LocationDataProvider instance, Context context) {
    instance.context = context;
  }

  public static void injectBus(LocationDataProvider instance, EventBus bus) {
    instance.bus = bus;
  }

  public static void injectApi(LocationDataProvider instance, ApiAdapter api) {
    instance.api = api;
  }

  public static void injectLocationHandler(LocationDataProvider instance,
      LocationHandler locationHandler) {
    instance.locationHandler = locationHandler;
  }

  public static void injectFleetFormat(LocationDataProvider instance, FleetFormat fleetFormat) {
    instance.fleetFormat = fleetFormat;
  }

  public static void injectLog(LocationDataProvider instance, WunderLogger log) {
    instance.log = log;
  }
}
