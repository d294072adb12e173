/*
 * Fills the injectable fields of a LoginFragment from twelve providers that are stored at
 * construction. injectMembers first sets the nine fields shared with the base panel fragment,
 * using the static setters of BasePanelFragment_MembersInjector. It then sets three fields
 * declared on LoginFragment: the EventBus, the location data provider and the service notification
 * handler. Each provider's get is called only during injectMembers, so nothing is resolved while
 * the injector is being built.
 */
package app.fragment;

import app.common.FleetLocalConfig;
import app.controller.ServiceNotificationHandler;
import app.global.LocationDataProvider;
import app.global.UserDataProvider;
import app.handler.LogoutHandler;
import app.handler.TopbarBackgroundHandler;
import app.topbar.TopBarView;
import app.tracking.AnalyticsWrapper;
import app.tracking.TrackingManager;

import com.sysarel.businesscomponents.configuration.CustomerConfiguration;
import com.sysarel.lib_logger.WunderLogger;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
  // The first nine providers feed the base panel fields, in the same order they are injected.
  private final Provider<AnalyticsWrapper> analyticsProvider;

  private final Provider<CustomerConfiguration> remoteConfigProvider;

  private final Provider<FleetLocalConfig> localConfigProvider;

  private final Provider<TopBarView.TopbarAccessor> toolbarAccessorProvider;

  private final Provider<TrackingManager> trackingManagerProvider;

  private final Provider<TopbarBackgroundHandler> topbarBackgroundHandlerProvider;

  private final Provider<WunderLogger> logProvider;

  private final Provider<UserDataProvider> userDataProvider;

  private final Provider<LogoutHandler> logoutHandlerProvider;

  // These last three providers feed the fields that LoginFragment declares itself.
  private final Provider<EventBus> busProvider;

  private final Provider<LocationDataProvider> locationDataProvider;

  private final Provider<ServiceNotificationHandler> serviceNotificationHandlerProvider;

  // Keeps each provider as given; nothing is resolved here.
  public LoginFragment_MembersInjector(Provider<AnalyticsWrapper> analyticsProvider,
      Provider<CustomerConfiguration> remoteConfigProvider,
      Provider<FleetLocalConfig> localConfigProvider,
      Provider<TopBarView.TopbarAccessor> toolbarAccessorProvider,
      Provider<TrackingManager> trackingManagerProvider,
      Provider<TopbarBackgroundHandler> topbarBackgroundHandlerProvider,
      Provider<WunderLogger> logProvider, Provider<UserDataProvider> userDataProvider,
      Provider<LogoutHandler> logoutHandlerProvider, Provider<EventBus> busProvider,
      Provider<LocationDataProvider> locationDataProvider,
      Provider<ServiceNotificationHandler> serviceNotificationHandlerProvider) {
    this.analyticsProvider = analyticsProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.localConfigProvider = localConfigProvider;
    this.toolbarAccessorProvider = toolbarAccessorProvider;
    this.trackingManagerProvider = trackingManagerProvider;
    this.topbarBackgroundHandlerProvider = topbarBackgroundHandlerProvider;
    this.logProvider = logProvider;
    this.userDataProvider = userDataProvider;
    this.logoutHandlerProvider = logoutHandlerProvider;
    this.busProvider = busProvider;
    this.locationDataProvider = locationDataProvider;
    this.serviceNotificationHandlerProvider = serviceNotificationHandlerProvider;
  }

  // Static factory that takes the providers in constructor order and forwards them unchanged.
  public static MembersInjector<LoginFragment> create(
      Provider<AnalyticsWrapper> analyticsProvider,
      Provider<CustomerConfiguration> remoteConfigProvider,
      Provider<FleetLocalConfig> localConfigProvider,
      Provider<TopBarView.TopbarAccessor> toolbarAccessorProvider,
      Provider<TrackingManager> trackingManagerProvider,
      Provider<TopbarBackgroundHandler> topbarBackgroundHandlerProvider,
      Provider<WunderLogger> logProvider, Provider<UserDataProvider> userDataProvider,
      Provider<LogoutHandler> logoutHandlerProvider, Provider<EventBus> busProvider,
      Provider<LocationDataProvider> locationDataProvider,
      Provider<ServiceNotificationHandler> serviceNotificationHandlerProvider) {
    return new LoginFragment_MembersInjector(analyticsProvider, remoteConfigProvider, localConfigProvider, toolbarAccessorProvider, trackingManagerProvider, topbarBackgroundHandlerProvider, logProvider, userDataProvider, logoutHandlerProvider, busProvider, locationDataProvider, serviceNotificationHandlerProvider);
  }

  @Override
  public void injectMembers(LoginFragment instance) {
    // Base panel fields go first and the fragment's own three fields last. If a provider's get
    // throws, every field after it is left unset.
    BasePanelFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BasePanelFragment_MembersInjector.injectRemoteConfig(instance, remoteConfigProvider.get());
    BasePanelFragment_MembersInjector.injectLocalConfig(instance, localConfigProvider.get());
    BasePanelFragment_MembersInjector.injectToolbarAccessor(instance, toolbarAccessorProvider.get());
    BasePanelFragment_MembersInjector.injectTrackingManager(instance, trackingManagerProvider.get());
    BasePanelFragment_MembersInjector.injectTopbarBackgroundHandler(instance, topbarBackgroundHandlerProvider.get());
    BasePanelFragment_MembersInjector.injectLog(instance, logProvider.get());
    BasePanelFragment_MembersInjector.injectUserDataProvider(instance, userDataProvider.get());
    BasePanelFragment_MembersInjector.injectLogoutHandler(instance, logoutHandlerProvider.get());
    injectBus(instance, busProvider.get());
    injectLocationDataProvider(instance, locationDataProvider.get());
    injectServiceNotificationHandler(instance, serviceNotificationHandlerProvider.get());
  }

  // Assigns the bus field directly, so that field has to be accessible from the app.fragment
  // package. The annotation names the field being written.
  @InjectedFieldSignature("app.fragment.LoginFragment.bus")
  public static void injectBus(LoginFragment instance, EventBus bus) {
    instance.bus = bus;
  }

  // Writes LoginFragment's own location data provider field, which is separate from the base panel
  // user data provider.
  @InjectedFieldSignature("app.fragment.LoginFragment.locationDataProvider")
  public static void injectLocationDataProvider(LoginFragment instance,
      LocationDataProvider locationDataProvider) {
    instance.locationDataProvider = locationDataProvider;
  }

  // Writes the service notification handler field by direct assignment. Like the other setters, it
  // can also be called on its own, outside injectMembers.
  @InjectedFieldSignature("app.fragment.LoginFragment.serviceNotificationHandler")
  public static void injectServiceNotificationHandler(LoginFragment instance,
      ServiceNotificationHandler serviceNotificationHandler) {
    instance.serviceNotificationHandler = serviceNotificationHandler;
  }
}
