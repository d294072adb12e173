/*
 * Populates the ten fields SupportPromptHandler depends on, from context and activity access
 * through texts, configuration, call feature, analytics, tracking, the current user, location and
 * the API adapter. The constructor only stores providers; injectMembers reads each one once, in
 * the order the fields are declared, and hands the value to a static setter that writes the field
 * directly. The static setters can also be called alone to set one field without any provider.
 */
package app.handler;

import android.content.Context;

import app.ActivityAccessor;
import app.api.ApiAdapter;
import app.features.CallFeature;
import app.global.CurrentUserViewModel;
import app.global.LocationDataProvider;
import app.global.TextProvider;
import app.tracking.AnalyticsWrapper;
import app.tracking.TrackingManager;

import com.sysarel.businesscomponents.configuration.CustomerConfiguration;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for SupportPromptHandler: sets the fields its prompt and actions read.
 */
public final class SupportPromptHandler_MembersInjector implements MembersInjector<SupportPromptHandler> {
  private final Provider<Context> contextProvider;

  private final Provider<ActivityAccessor> activityAccessorProvider;

  private final Provider<TextProvider> textProviderProvider;

  /**
   * Supplies the CustomerConfiguration that ends up in the handler's remoteConfig field.
   */
  private final Provider<CustomerConfiguration> remoteConfigProvider;

  private final Provider<CallFeature> callFeatureProvider;

  private final Provider<AnalyticsWrapper> analyticsProvider;

  private final Provider<TrackingManager> trackingManagerProvider;

  private final Provider<CurrentUserViewModel> currentUserViewModelProvider;

  /**
   * The value stored from this provider is a LocationDataProvider, written to the
   * locationDataProvider field.
   */
  private final Provider<LocationDataProvider> locationDataProviderProvider;

  private final Provider<ApiAdapter> apiProvider;

  /**
   * Each argument goes to the field of the same name; no provider is read here.
   */
  public SupportPromptHandler_MembersInjector(Provider<Context> contextProvider, Provider<ActivityAccessor> activityAccessorProvider, Provider<TextProvider> textProviderProvider, Provider<CustomerConfiguration> remoteConfigProvider, Provider<CallFeature> callFeatureProvider, Provider<AnalyticsWrapper> analyticsProvider, Provider<TrackingManager> trackingManagerProvider, Provider<CurrentUserViewModel> currentUserViewModelProvider, Provider<LocationDataProvider> locationDataProviderProvider, Provider<ApiAdapter> apiProvider) {
    this.contextProvider = contextProvider;
    this.activityAccessorProvider = activityAccessorProvider;
    this.textProviderProvider = textProviderProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.callFeatureProvider = callFeatureProvider;
    this.analyticsProvider = analyticsProvider;
    this.trackingManagerProvider = trackingManagerProvider;
    this.currentUserViewModelProvider = currentUserViewModelProvider;
    this.locationDataProviderProvider = locationDataProviderProvider;
    this.apiProvider = apiProvider;
  }

  /**
   * Equivalent to the constructor, with the same argument order.
   */
  public static MembersInjector<SupportPromptHandler> create(Provider<Context> contextProvider, Provider<ActivityAccessor> activityAccessorProvider, Provider<TextProvider> textProviderProvider, Provider<CustomerConfiguration> remoteConfigProvider, Provider<CallFeature> callFeatureProvider, Provider<AnalyticsWrapper> analyticsProvider, Provider<TrackingManager> trackingManagerProvider, Provider<CurrentUserViewModel> currentUserViewModelProvider, Provider<LocationDataProvider> locationDataProviderProvider, Provider<ApiAdapter> apiProvider) {
    return new SupportPromptHandler_MembersInjector(contextProvider, activityAccessorProvider, textProviderProvider, remoteConfigProvider, callFeatureProvider, analyticsProvider, trackingManagerProvider, currentUserViewModelProvider, locationDataProviderProvider, apiProvider);
  }

  /**
   * Every call reads each provider again, so whether two handlers share an instance depends only
   * on the providers, not on this injector.
   */
  @Override
  public void injectMembers(SupportPromptHandler instance) {
    // Order matters on failure: if a provider throws, fields set before it stay assigned and later
    // ones stay untouched.
    injectContext(instance, contextProvider.get());
    injectActivityAccessor(instance, activityAccessorProvider.get());
    injectTextProvider(instance, textProviderProvider.get());
    injectRemoteConfig(instance, remoteConfigProvider.get());
    injectCallFeature(instance, callFeatureProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectTrackingManager(instance, trackingManagerProvider.get());
    injectCurrentUserViewModel(instance, currentUserViewModelProvider.get());
    injectLocationDataProvider(instance, locationDataProviderProvider.get());
    injectApi(instance, apiProvider.get());
  }

  /**
   * Direct field writes require every injected field of SupportPromptHandler to stay non-private
   * and visible from app.handler.
   */
  public static void injectContext(SupportPromptHandler instance, Context context) {
    instance.context = context;
  }

  public static void injectActivityAccessor(SupportPromptHandler instance, ActivityAccessor activityAccessor) {
    instance.activityAccessor = activityAccessor;
  }

  public static void injectTextProvider(SupportPromptHandler instance, TextProvider textProvider) {
    instance.textProvider = textProvider;
  }

  /**
   * The parameter and field keep the name remoteConfig while the type is CustomerConfiguration.
   */
  public static void injectRemoteConfig(SupportPromptHandler instance, CustomerConfiguration remoteConfig) {
    instance.remoteConfig = remoteConfig;
  }

  public static void injectCallFeature(SupportPromptHandler instance, CallFeature callFeature) {
    instance.callFeature = callFeature;
  }

  public static void injectAnalytics(SupportPromptHandler instance, AnalyticsWrapper analytics) {
    instance.analytics = analytics;
  }

  public static void injectTrackingManager(SupportPromptHandler instance, TrackingManager trackingManager) {
    instance.trackingManager = trackingManager;
  }

  /**
   * The view model is assigned exactly as given; this injector neither creates nor scopes it.
   */
  public static void injectCurrentUserViewModel(SupportPromptHandler instance, CurrentUserViewModel currentUserViewModel) {
    instance.currentUserViewModel = currentUserViewModel;
  }

  public static void injectLocationDataProvider(SupportPromptHandler instance, LocationDataProvider locationDataProvider) {
    instance.locationDataProvider = locationDataProvider;
  }

  /**
   * Last in injectMembers, so api is still unset if any earlier provider failed.
   */
  public static void injectApi(SupportPromptHandler instance, ApiAdapter api) {
    instance.api = api;
  }
}
