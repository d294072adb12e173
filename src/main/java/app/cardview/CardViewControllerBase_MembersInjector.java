/*
 * Fills every injectable field of a CardViewControllerBase with its dependencies, as Dagger's
 * MembersInjector. One Provider is held per dependency. injectMembers calls get() on each provider
 * in a fixed order and passes each result to a static setter that writes the matching field. The
 * static setters can also be called on their own to set a single field. Each get() happens once
 * per injectMembers call, so whether two controllers share an object depends on the Provider they
 * were given.
 */
package app.cardview;

import app.ActivityAccessor;
import app.bottomsheet.BottomSheetManager;
import app.common.FleetLocalConfig;
import app.global.CurrentUserViewModel;
import app.global.LocationDataProvider;
import app.global.TextProvider;
import app.tracking.AnalyticsWrapper;
import app.tracking.TrackingManager;

import com.sysarel.businesscomponents.configuration.CustomerConfiguration;
import com.sysarel.lib_logger.WunderLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CardViewControllerBase_MembersInjector implements MembersInjector<CardViewControllerBase> {
  // Provider and field names do not always match: analyticsProvider fills analytics,
  // remoteConfigProvider fills remoteConfig, logProvider fills log, and textProvider and
  // locationDataProvider fill fields of the same name.
  private final Provider<EventBus> busProvider;

  private final Provider<TextProvider> textProvider;

  private final Provider<ActivityAccessor> activityAccessorProvider;

  private final Provider<CurrentUserViewModel> currentUserViewModelProvider;

  private final Provider<TrackingManager> trackingManagerProvider;

  private final Provider<AnalyticsWrapper> analyticsProvider;

  private final Provider<LocationDataProvider> locationDataProvider;

  private final Provider<BottomSheetManager> bottomSheetManagerProvider;

  private final Provider<CustomerConfiguration> remoteConfigProvider;

  private final Provider<FleetLocalConfig> localConfigProvider;

  private final Provider<WunderLogger> logProvider;

  // Only stores the providers and calls no get(), so no dependency is resolved until injectMembers
  // runs.
  public CardViewControllerBase_MembersInjector(Provider<EventBus> busProvider,
      Provider<TextProvider> textProvider,
      Provider<ActivityAccessor> activityAccessorProvider,
      Provider<CurrentUserViewModel> currentUserViewModelProvider,
      Provider<TrackingManager> trackingManagerProvider,
      Provider<AnalyticsWrapper> analyticsProvider,
      Provider<LocationDataProvider> locationDataProvider,
      Provider<BottomSheetManager> bottomSheetManagerProvider,
      Provider<CustomerConfiguration> remoteConfigProvider,
      Provider<FleetLocalConfig> localConfigProvider, Provider<WunderLogger> logProvider) {
    this.busProvider = busProvider;
    this.textProvider = textProvider;
    this.activityAccessorProvider = activityAccessorProvider;
    this.currentUserViewModelProvider = currentUserViewModelProvider;
    this.trackingManagerProvider = trackingManagerProvider;
    this.analyticsProvider = analyticsProvider;
    this.locationDataProvider = locationDataProvider;
    this.bottomSheetManagerProvider = bottomSheetManagerProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.localConfigProvider = localConfigProvider;
    this.logProvider = logProvider;
  }

  // Static factory that takes the same eleven providers in the same order as the constructor; a
  // swapped argument of the same type would fill the wrong field.
  public static MembersInjector<CardViewControllerBase> create(Provider<EventBus> busProvider,
      Provider<TextProvider> textProvider,
      Provider<ActivityAccessor> activityAccessorProvider,
      Provider<CurrentUserViewModel> currentUserViewModelProvider,
      Provider<TrackingManager> trackingManagerProvider,
      Provider<AnalyticsWrapper> analyticsProvider,
      Provider<LocationDataProvider> locationDataProvider,
      Provider<BottomSheetManager> bottomSheetManagerProvider,
      Provider<CustomerConfiguration> remoteConfigProvider,
      Provider<FleetLocalConfig> localConfigProvider, Provider<WunderLogger> logProvider) {
    return new CardViewControllerBase_MembersInjector(busProvider, textProvider, activityAccessorProvider, currentUserViewModelProvider, trackingManagerProvider, analyticsProvider, locationDataProvider, bottomSheetManagerProvider, remoteConfigProvider, localConfigProvider, logProvider);
  }

  @Override
  public void injectMembers(CardViewControllerBase instance) {
    // Fields are set one after another in this order. If a provider's get() throws, say
    // logProvider at the end, the ten fields before it stay set and log stays unset.
    injectBus(instance, busProvider.get());
    injectTextProvider(instance, textProvider.get());
    injectActivityAccessor(instance, activityAccessorProvider.get());
    injectCurrentUserViewModel(instance, currentUserViewModelProvider.get());
    injectTrackingManager(instance, trackingManagerProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectLocationDataProvider(instance, locationDataProvider.get());
    injectBottomSheetManager(instance, bottomSheetManagerProvider.get());
    injectRemoteConfig(instance, remoteConfigProvider.get());
    injectLocalConfig(instance, localConfigProvider.get());
    injectLog(instance, logProvider.get());
  }

  // Each setter writes straight into the field, so the target fields must be visible from package
  // app.cardview. A null argument is stored as is, with no check.
  public static void injectBus(CardViewControllerBase instance, EventBus bus) {
    instance.bus = bus;
  }

  public static void injectTextProvider(CardViewControllerBase instance, TextProvider textProvider) {
    instance.textProvider = textProvider;
  }

  public static void injectActivityAccessor(CardViewControllerBase instance,
      ActivityAccessor activityAccessor) {
    instance.activityAccessor = activityAccessor;
  }

  public static void injectCurrentUserViewModel(CardViewControllerBase instance,
      CurrentUserViewModel currentUserViewModel) {
    instance.currentUserViewModel = currentUserViewModel;
  }

  public static void injectTrackingManager(CardViewControllerBase instance,
      TrackingManager trackingManager) {
    instance.trackingManager = trackingManager;
  }

  public static void injectAnalytics(CardViewControllerBase instance, AnalyticsWrapper analytics) {
    instance.analytics = analytics;
  }

  public static void injectLocationDataProvider(CardViewControllerBase instance,
      LocationDataProvider locationDataProvider) {
    instance.locationDataProvider = locationDataProvider;
  }

  public static void injectBottomSheetManager(CardViewControllerBase instance,
      BottomSheetManager bottomSheetManager) {
    instance.bottomSheetManager = bottomSheetManager;
  }

  public static void injectRemoteConfig(CardViewControllerBase instance,
      CustomerConfiguration remoteConfig) {
    instance.remoteConfig = remoteConfig;
  }

  public static void injectLocalConfig(CardViewControllerBase instance,
      FleetLocalConfig localConfig) {
    instance.localConfig = localConfig;
  }

  public static void injectLog(CardViewControllerBase instance, WunderLogger log) {
    instance.log = log;
  }
}
