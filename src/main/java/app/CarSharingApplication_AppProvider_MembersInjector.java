/*
 * Fills the three dependency fields of a CarSharingApplication.AppProvider. The constructor, or
 * create, keeps one Provider per dependency; injectMembers asks each provider in turn and hands
 * the result to a static setter. Each setter writes the instance's field directly, so those fields
 * must be reachable from this package.
 */
package app;

import app.communication.RequestManager;
import app.global.ReservationDataProvider;
import app.global.UserDataProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for CarSharingApplication.AppProvider: sets the request manager and the data providers.
 */
public final class CarSharingApplication_AppProvider_MembersInjector implements MembersInjector<CarSharingApplication.AppProvider> {
  private final Provider<RequestManager> requestManagerProvider;

  private final Provider<ReservationDataProvider> reservationDataProviderProvider;

  private final Provider<UserDataProvider> userDataProviderProvider;

  public CarSharingApplication_AppProvider_MembersInjector(Provider<RequestManager> requestManagerProvider, Provider<ReservationDataProvider> reservationDataProviderProvider, Provider<UserDataProvider> userDataProviderProvider) {
    this.requestManagerProvider = requestManagerProvider;
    this.reservationDataProviderProvider = reservationDataProviderProvider;
    this.userDataProviderProvider = userDataProviderProvider;
  }

  public static MembersInjector<CarSharingApplication.AppProvider> create(Provider<RequestManager> requestManagerProvider, Provider<ReservationDataProvider> reservationDataProviderProvider, Provider<UserDataProvider> userDataProviderProvider) {
    return new CarSharingApplication_AppProvider_MembersInjector(requestManagerProvider, reservationDataProviderProvider, userDataProviderProvider);
  }

  @Override
  public void injectMembers(CarSharingApplication.AppProvider instance) {
    // Each get happens at injection time, so what the instance receives depends on how each
    // Provider is bound: a scoped binding hands back the same object every time, an unscoped one a
    // new object.
    injectRequestManager(instance, requestManagerProvider.get());
    injectReservationDataProvider(instance, reservationDataProviderProvider.get());
    injectUserDataProvider(instance, userDataProviderProvider.get());
  }

  /**
   * The static setters let a caller set one field without a Provider, for example with an object
   * built by hand.
   */
  public static void injectRequestManager(CarSharingApplication.AppProvider instance, RequestManager requestManager) {
    instance.requestManager = requestManager;
  }

  public static void injectReservationDataProvider(CarSharingApplication.AppProvider instance, ReservationDataProvider reservationDataProvider) {
    instance.reservationDataProvider = reservationDataProvider;
  }

  public static void injectUserDataProvider(CarSharingApplication.AppProvider instance, UserDataProvider userDataProvider) {
    instance.userDataProvider = userDataProvider;
  }
}
