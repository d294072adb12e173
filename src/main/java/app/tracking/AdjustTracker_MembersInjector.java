/*
 * Holds one provider for each injected field of AdjustTracker. In injectMembers it draws a value
 * from each provider and assigns it through a static setter. The setters write AdjustTracker's
 * protected fields directly, which works because this class is in the same app.tracking package.
 * The constructor and create take the providers in the same order: user data, context, location,
 * reservation.
 */
package app.tracking;

import android.content.Context;

import app.global.LocationDataProvider;
import app.global.ReservationDataProvider;
import app.global.UserDataProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for AdjustTracker: sets its user, context, location and reservation fields.
 */
public final class AdjustTracker_MembersInjector implements MembersInjector<AdjustTracker> {
  private final Provider<UserDataProvider> userDataProviderProvider;

  private final Provider<Context> contextProvider;

  private final Provider<LocationDataProvider> locationDataProviderProvider;

  private final Provider<ReservationDataProvider> reservationDataProviderProvider;

  public AdjustTracker_MembersInjector(Provider<UserDataProvider> userDataProviderProvider, Provider<Context> contextProvider, Provider<LocationDataProvider> locationDataProviderProvider, Provider<ReservationDataProvider> reservationDataProviderProvider) {
    this.userDataProviderProvider = userDataProviderProvider;
    this.contextProvider = contextProvider;
    this.locationDataProviderProvider = locationDataProviderProvider;
    this.reservationDataProviderProvider = reservationDataProviderProvider;
  }

  public static MembersInjector<AdjustTracker> create(Provider<UserDataProvider> userDataProviderProvider, Provider<Context> contextProvider, Provider<LocationDataProvider> locationDataProviderProvider, Provider<ReservationDataProvider> reservationDataProviderProvider) {
    return new AdjustTracker_MembersInjector(userDataProviderProvider, contextProvider, locationDataProviderProvider, reservationDataProviderProvider);
  }

  /**
   * Draws a value from each provider on every call, in the order user data, context, location,
   * reservation. If any provider throws, the later fields stay unset, and an enabled
   * AdjustTracker.track would then fail on the first null provider it uses.
   */
  @Override
  public void injectMembers(AdjustTracker instance) {
    injectUserDataProvider(instance, userDataProviderProvider.get());
    injectContext(instance, contextProvider.get());
    injectLocationDataProvider(instance, locationDataProviderProvider.get());
    injectReservationDataProvider(instance, reservationDataProviderProvider.get());
  }

  /**
   * Each static setter can also be called on its own, for example to give an AdjustTracker a
   * hand-made UserDataProvider without the other providers.
   */
  public static void injectUserDataProvider(AdjustTracker instance, UserDataProvider userDataProvider) {
    instance.userDataProvider = userDataProvider;
  }

  public static void injectContext(AdjustTracker instance, Context context) {
    instance.context = context;
  }

  public static void injectLocationDataProvider(AdjustTracker instance, LocationDataProvider locationDataProvider) {
    instance.locationDataProvider = locationDataProvider;
  }

  public static void injectReservationDataProvider(AdjustTracker instance, ReservationDataProvider reservationDataProvider) {
    instance.reservationDataProvider = reservationDataProvider;
  }
}
