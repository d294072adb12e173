/*
 * Injects a CarReservationHandlingRequest. The five inherited fields are set through the static
 * methods of BaseRequest_MembersInjector, and the class's own locationDataProvider through
 * injectLocationDataProvider. The providers are kept from construction and queried on every
 * injectMembers call, so each injection gets fresh or shared instances according to their
 * bindings. create builds an injector from the same six providers, in the same parameter order as
 * the constructor.
 */
package app.communication.requests;

import android.content.Context;

import app.global.LocationDataProvider;
import app.global.TextProvider;
import app.global.UserDataProvider;

import com.sysarel.lib_logger.WunderLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class CarReservationHandlingRequest_MembersInjector
    implements MembersInjector<CarReservationHandlingRequest> {
  private final Provider<EventBus> _eventBusProvider;

  private final Provider<Context> contextProvider;

  private final Provider<UserDataProvider> userDataProvider;

  private final Provider<TextProvider> textProvider;

  private final Provider<WunderLogger> logProvider;

  private final Provider<LocationDataProvider> locationDataProvider;

  public CarReservationHandlingRequest_MembersInjector(Provider<EventBus> _eventBusProvider,
      Provider<Context> contextProvider,
      Provider<UserDataProvider> userDataProvider,
      Provider<TextProvider> textProvider,
      Provider<WunderLogger> logProvider,
      Provider<LocationDataProvider> locationDataProvider) {
    this._eventBusProvider = _eventBusProvider;
    this.contextProvider = contextProvider;
    this.userDataProvider = userDataProvider;
    this.textProvider = textProvider;
    this.logProvider = logProvider;
    this.locationDataProvider = locationDataProvider;
  }

  /**
   * Inherited fields are written first, in the same order as in the base injector, then the
   * subclass field. All six are overwritten each time this runs on an already injected instance.
   */
  @Override public void injectMembers(CarReservationHandlingRequest instance) {
    BaseRequest_MembersInjector.inject_eventBus(instance, _eventBusProvider.get());
    BaseRequest_MembersInjector.injectContext(instance, contextProvider.get());
    BaseRequest_MembersInjector.injectUserDataProvider(instance, userDataProvider.get());
    BaseRequest_MembersInjector.injectTextProvider(instance, textProvider.get());
    BaseRequest_MembersInjector.injectLog(instance, logProvider.get());
    injectLocationDataProvider(instance, locationDataProvider.get());
  }

  public static MembersInjector<CarReservationHandlingRequest> create(
      Provider<EventBus> _eventBusProvider,
      Provider<Context> contextProvider,
      Provider<UserDataProvider> userDataProvider,
      Provider<TextProvider> textProvider,
      Provider<WunderLogger> logProvider,
      Provider<LocationDataProvider> locationDataProvider) {
    return new CarReservationHandlingRequest_MembersInjector(_eventBusProvider, contextProvider,
        userDataProvider, textProvider, logProvider, locationDataProvider);
  }

  /**
   * Writes the field directly; this works because the field is protected and this class is in the
   * same package as the request.
   */
  public static void injectLocationDataProvider(CarReservationHandlingRequest instance,
      LocationDataProvider locationDataProvider) {
    instance.locationDataProvider = locationDataProvider;
  }
}
