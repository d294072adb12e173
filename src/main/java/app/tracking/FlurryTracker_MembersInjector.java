/*
 * Fills FlurryTracker's five injected fields from providers. injectMembers takes one value from
 * each provider at the time of the call, in the order context, user data, location, reservation,
 * logger. Each value goes to a static setter that writes the field directly, and those setters can
 * also be called alone for a single field. Because they assign FlurryTracker's protected fields,
 * both classes must stay in the same package, and the fields must keep their names and non-private
 * access.
 */
package app.tracking;

import android.content.Context;

import app.global.LocationDataProvider;
import app.global.ReservationDataProvider;
import app.global.UserDataProvider;

import com.sysarel.lib_logger.WunderLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for FlurryTracker: sets its context, data provider and logger fields.
 */
public final class FlurryTracker_MembersInjector implements MembersInjector<FlurryTracker> {
  /**
   * The injector keeps providers rather than values, so each injected instance gets whatever its
   * provider returns at injection time.
   */
  private final Provider<Context> contextProvider;

  private final Provider<UserDataProvider> userDataProviderProvider;

  private final Provider<LocationDataProvider> locationDataProviderProvider;

  private final Provider<ReservationDataProvider> reservationDataProviderProvider;

  private final Provider<WunderLogger> logProvider;

  public FlurryTracker_MembersInjector(Provider<Context> contextProvider, Provider<UserDataProvider> userDataProviderProvider, Provider<LocationDataProvider> locationDataProviderProvider, Provider<ReservationDataProvider> reservationDataProviderProvider, Provider<WunderLogger> logProvider) {
    this.contextProvider = contextProvider;
    this.userDataProviderProvider = userDataProviderProvider;
    this.locationDataProviderProvider = locationDataProviderProvider;
    this.reservationDataProviderProvider = reservationDataProviderProvider;
    this.logProvider = logProvider;
  }

  /**
   * Static factory with the same effect as the constructor.
   */
  public static MembersInjector<FlurryTracker> create(Provider<Context> contextProvider, Provider<UserDataProvider> userDataProviderProvider, Provider<LocationDataProvider> locationDataProviderProvider, Provider<ReservationDataProvider> reservationDataProviderProvider, Provider<WunderLogger> logProvider) {
    return new FlurryTracker_MembersInjector(contextProvider, userDataProviderProvider, locationDataProviderProvider, reservationDataProviderProvider, logProvider);
  }

  /**
   * Nothing here checks for null. A provider that returns null leaves the matching field null, and
   * a later enabled track call that reads that provider then fails.
   */
  @Override
  public void injectMembers(FlurryTracker instance) {
    injectContext(instance, contextProvider.get());
    injectUserDataProvider(instance, userDataProviderProvider.get());
    injectLocationDataProvider(instance, locationDataProviderProvider.get());
    injectReservationDataProvider(instance, reservationDataProviderProvider.get());
    injectLog(instance, logProvider.get());
  }

  /**
   * The setter is static, so a caller can set this one field without building an injector.
   */
  public static void injectContext(FlurryTracker instance, Context context) {
    instance.context = context;
  }

  public static void injectUserDataProvider(FlurryTracker instance, UserDataProvider userDataProvider) {
    instance.userDataProvider = userDataProvider;
  }

  public static void injectLocationDataProvider(FlurryTracker instance, LocationDataProvider locationDataProvider) {
    instance.locationDataProvider = locationDataProvider;
  }

  public static void injectReservationDataProvider(FlurryTracker instance, ReservationDataProvider reservationDataProvider) {
    instance.reservationDataProvider = reservationDataProvider;
  }

  public static void injectLog(FlurryTracker instance, WunderLogger log) {
    instance.log = log;
  }
}
