/*
 * Implements Dagger's MembersInjector for TrackingManager by holding one Provider per dependency
 * and copying a value from each into the matching field of a given instance. The constructor and
 * the static create factory only store the providers, so nothing is fetched until injectMembers
 * runs. Each injectMembers call asks every provider again, so whether an instance gets a shared or
 * a fresh object depends on how that provider is bound. The static inject methods each write
 * exactly one field and can also be called on their own with a value already in hand. No value is
 * checked for null before it is assigned.
 */
package app.tracking;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import app.ActivityAccessor;
import app.global.LocationDataProvider;
import app.handler.TrackingHandler;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.sysarel.fleetanalytics.implementation.internal.WunderAnalytics;
import com.sysarel.lib_logger.WunderLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrackingManager_MembersInjector
    implements MembersInjector<TrackingManager> {

  /**
   * Each provider field is read only in injectMembers, with one get call per field per injection.
   */
  private final Provider<ActivityAccessor> activityAccessorProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<LocationDataProvider> locationProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<AnalyticsWrapper> analyticsWrapperProvider;

  private final Provider<TrackingHandler> handlerProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<WunderLogger> logProvider;

  private final Provider<WunderAnalytics> wunderAnalyticsProvider;

  /**
   * Stores the ten providers as given, without validation, so a null provider shows up only later
   * as a NullPointerException inside injectMembers.
   */
  public TrackingManager_MembersInjector(
      Provider<ActivityAccessor> activityAccessorProvider,
      Provider<Context> contextProvider,
      Provider<Application> applicationProvider,
      Provider<LocationDataProvider> locationProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<AnalyticsWrapper> analyticsWrapperProvider,
      Provider<TrackingHandler> handlerProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<WunderLogger> logProvider,
      Provider<WunderAnalytics> wunderAnalyticsProvider) {
    this.activityAccessorProvider = activityAccessorProvider;
    this.contextProvider = contextProvider;
    this.applicationProvider = applicationProvider;
    this.locationProvider = locationProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.analyticsWrapperProvider = analyticsWrapperProvider;
    this.handlerProvider = handlerProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.logProvider = logProvider;
    this.wunderAnalyticsProvider = wunderAnalyticsProvider;
  }

  /**
   * Static factory with the same parameter order as the constructor; it adds no behaviour beyond
   * calling it.
   */
  public static MembersInjector<TrackingManager> create(
      Provider<ActivityAccessor> activityAccessorProvider,
      Provider<Context> contextProvider,
      Provider<Application> applicationProvider,
      Provider<LocationDataProvider> locationProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<AnalyticsWrapper> analyticsWrapperProvider,
      Provider<TrackingHandler> handlerProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<WunderLogger> logProvider,
      Provider<WunderAnalytics> wunderAnalyticsProvider) {
    return new TrackingManager_MembersInjector(
        activityAccessorProvider,
        contextProvider,
        applicationProvider,
        locationProvider,
        sharedPreferencesProvider,
        analyticsWrapperProvider,
        handlerProvider,
        firebaseAnalyticsProvider,
        logProvider,
        wunderAnalyticsProvider);
  }

  /**
   * Fields are filled in a fixed order, one provider at a time, so if a provider's get throws, the
   * fields assigned before it stay set and the later ones stay untouched.
   */
  @Override
  public void injectMembers(TrackingManager instance) {
    injectActivityAccessor(instance, activityAccessorProvider.get());
    injectContext(instance, contextProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectLocationProvider(instance, locationProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectAnalyticsWrapper(instance, analyticsWrapperProvider.get());
    injectHandler(instance, handlerProvider.get());
    injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
    injectLog(instance, logProvider.get());
    injectWunderAnalytics(instance, wunderAnalyticsProvider.get());
  }

  /**
   * Assigns straight to the field rather than through a setter, which only compiles because
   * TrackingManager's fields are visible within this package.
   */
  public static void injectActivityAccessor(
      TrackingManager instance, ActivityAccessor activityAccessor) {
    instance.activityAccessor = activityAccessor;
  }

  public static void injectContext(TrackingManager instance, Context context) {
    instance.context = context;
  }

  public static void injectApplication(TrackingManager instance, Application application) {
    instance.application = application;
  }

  public static void injectLocationProvider(
      TrackingManager instance, LocationDataProvider locationProvider) {
    instance.locationProvider = locationProvider;
  }

  public static void injectSharedPreferences(
      TrackingManager instance, SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectAnalyticsWrapper(
      TrackingManager instance, AnalyticsWrapper analyticsWrapper) {
    instance.analyticsWrapper = analyticsWrapper;
  }

  /**
   * The handler is injected like any other field; nothing here starts it or ties it to a thread.
   */
  public static void injectHandler(TrackingManager instance, TrackingHandler handler) {
    instance.handler = handler;
  }

  public static void injectFirebaseAnalytics(
      TrackingManager instance, FirebaseAnalytics firebaseAnalytics) {
    instance.firebaseAnalytics = firebaseAnalytics;
  }

  public static void injectLog(TrackingManager instance, WunderLogger log) {
    instance.log = log;
  }

  public static void injectWunderAnalytics(
      TrackingManager instance, WunderAnalytics wunderAnalytics) {
    instance.wunderAnalytics = wunderAnalytics;
  }
}
