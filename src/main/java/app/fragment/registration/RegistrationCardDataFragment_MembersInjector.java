/*
 * Fills the injectable fields of a RegistrationCardDataFragment from fourteen javax.inject
 * providers. The constructor, or the create factory that forwards to it, only stores the
 * providers, and nothing is fetched until injectMembers runs. Each injectMembers call then calls
 * get() once on every provider. It hands the first nine results to
 * BasePanelFragment_MembersInjector and writes the last five straight into the fragment's own
 * fields through the static inject methods below.
 */
package app.fragment.registration;

import app.api.ApiAdapter;
import app.common.FleetLocalConfig;
import app.controller.ServiceNotificationHandler;
import app.fragment.BasePanelFragment_MembersInjector;
import app.global.UserDataProvider;
import app.handler.LogoutHandler;
import app.handler.TopbarBackgroundHandler;
import app.topbar.TopBarView;
import app.tracking.AnalyticsWrapper;
import app.tracking.TrackingManager;

import com.sysarel.businesscomponents.configuration.CustomerConfiguration;
import com.sysarel.businesscomponents.payment.paymentmethods.paypal.PayPalHandler;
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
    "KotlinInternalInJava"
})
public final class RegistrationCardDataFragment_MembersInjector implements MembersInjector<RegistrationCardDataFragment> {
  // The first nine providers, down to logoutHandlerProvider, feed the fields set through
  // BasePanelFragment_MembersInjector; the rest feed this fragment's own fields.
  private final Provider<AnalyticsWrapper> analyticsProvider;

  private final Provider<CustomerConfiguration> remoteConfigProvider;

  private final Provider<FleetLocalConfig> localConfigProvider;

  private final Provider<TopBarView.TopbarAccessor> toolbarAccessorProvider;

  private final Provider<TrackingManager> trackingManagerProvider;

  private final Provider<TopbarBackgroundHandler> topbarBackgroundHandlerProvider;

  private final Provider<WunderLogger> logProvider;

  // Two providers share the UserDataProvider type. This one goes to
  // BasePanelFragment_MembersInjector.injectUserDataProvider, and userDataProvider2 goes to this
  // class's injectUserDataProvider. Each is resolved with its own get() call, so whether both
  // fields end up holding one object depends on how the provider is bound.
  private final Provider<UserDataProvider> userDataProvider;

  private final Provider<LogoutHandler> logoutHandlerProvider;

  private final Provider<EventBus> busProvider;

  private final Provider<ApiAdapter> apiProvider;

  private final Provider<UserDataProvider> userDataProvider2;

  private final Provider<ServiceNotificationHandler> serviceNotificationHandlerProvider;

  private final Provider<PayPalHandler> payPalHandlerProvider;

  // Parameters are positional and must stay in the same order as in create. Because
  // userDataProvider and userDataProvider2 share a type, swapping them still compiles but sends
  // each value to the other field.
  public RegistrationCardDataFragment_MembersInjector(Provider<AnalyticsWrapper> analyticsProvider,
      Provider<CustomerConfiguration> remoteConfigProvider,
      Provider<FleetLocalConfig> localConfigProvider,
      Provider<TopBarView.TopbarAccessor> toolbarAccessorProvider,
      Provider<TrackingManager> trackingManagerProvider,
      Provider<TopbarBackgroundHandler> topbarBackgroundHandlerProvider,
      Provider<WunderLogger> logProvider, Provider<UserDataProvider> userDataProvider,
      Provider<LogoutHandler> logoutHandlerProvider, Provider<EventBus> busProvider,
      Provider<ApiAdapter> apiProvider, Provider<UserDataProvider> userDataProvider2,
      Provider<ServiceNotificationHandler> serviceNotificationHandlerProvider,
      Provider<PayPalHandler> payPalHandlerProvider) {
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
    this.apiProvider = apiProvider;
    this.userDataProvider2 = userDataProvider2;
    this.serviceNotificationHandlerProvider = serviceNotificationHandlerProvider;
    this.payPalHandlerProvider = payPalHandlerProvider;
  }

  // Static factory with the same parameter list as the constructor and nothing but the call, so a
  // parameter added or reordered in one must be mirrored in the other.
  public static MembersInjector<RegistrationCardDataFragment> create(
      Provider<AnalyticsWrapper> analyticsProvider,
      Provider<CustomerConfiguration> remoteConfigProvider,
      Provider<FleetLocalConfig> localConfigProvider,
      Provider<TopBarView.TopbarAccessor> toolbarAccessorProvider,
      Provider<TrackingManager> trackingManagerProvider,
      Provider<TopbarBackgroundHandler> topbarBackgroundHandlerProvider,
      Provider<WunderLogger> logProvider, Provider<UserDataProvider> userDataProvider,
      Provider<LogoutHandler> logoutHandlerProvider, Provider<EventBus> busProvider,
      Provider<ApiAdapter> apiProvider, Provider<UserDataProvider> userDataProvider2,
      Provider<ServiceNotificationHandler> serviceNotificationHandlerProvider,
      Provider<PayPalHandler> payPalHandlerProvider) {
    return new RegistrationCardDataFragment_MembersInjector(analyticsProvider, remoteConfigProvider, localConfigProvider, toolbarAccessorProvider, trackingManagerProvider, topbarBackgroundHandlerProvider, logProvider, userDataProvider, logoutHandlerProvider, busProvider, apiProvider, userDataProvider2, serviceNotificationHandlerProvider, payPalHandlerProvider);
  }

  @Override
  public void injectMembers(RegistrationCardDataFragment instance) {
    // Base fields are set first, then this fragment's own fields. Each get() happens here, at
    // injection time, so a provider that yields a new object per call gives every injected
    // fragment its own instance.
    BasePanelFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BasePanelFragment_MembersInjector.injectRemoteConfig(instance, remoteConfigProvider.get());
    BasePanelFragment_MembersInjector.injectLocalConfig(instance, localConfigProvider.get());
    BasePanelFragment_MembersInjector.injectToolbarAccessor(instance, toolbarAccessorProvider.get());
    BasePanelFragment_MembersInjector.injectTrackingManager(instance, trackingManagerProvider.get());
    BasePanelFragment_MembersInjector.injectTopbarBackgroundHandler(instance, topbarBackgroundHandlerProvider.get());
    BasePanelFragment_MembersInjector.injectLog(instance, logProvider.get());
    BasePanelFragment_MembersInjector.injectUserDataProvider(instance, userDataProvider.get());
    BasePanelFragment_MembersInjector.injectLogoutHandler(instance, logoutHandlerProvider.get());
    // From here on the values are written directly to fields of the fragment, so those fields must
    // be reachable from the app.fragment.registration package, that is, not private.
    injectBus(instance, busProvider.get());
    injectApi(instance, apiProvider.get());
    injectUserDataProvider(instance, userDataProvider2.get());
    injectServiceNotificationHandler(instance, serviceNotificationHandlerProvider.get());
    injectPayPalHandler(instance, payPalHandlerProvider.get());
  }

  // The annotation's string names the exact field the method writes, so keep it in step if the
  // field is renamed. Like the other setters, it overwrites any previous value and throws
  // NullPointerException if instance is null.
  @InjectedFieldSignature("app.fragment.registration.RegistrationCardDataFragment.bus")
  public static void injectBus(RegistrationCardDataFragment instance, EventBus bus) {
    instance.bus = bus;
  }

  @InjectedFieldSignature("app.fragment.registration.RegistrationCardDataFragment.api")
  public static void injectApi(RegistrationCardDataFragment instance, ApiAdapter api) {
    instance.api = api;
  }

  @InjectedFieldSignature("app.fragment.registration.RegistrationCardDataFragment.userDataProvider")
  public static void injectUserDataProvider(RegistrationCardDataFragment instance,
      UserDataProvider userDataProvider) {
    instance.userDataProvider = userDataProvider;
  }

  @InjectedFieldSignature("app.fragment.registration.RegistrationCardDataFragment.serviceNotificationHandler")
  public static void injectServiceNotificationHandler(RegistrationCardDataFragment instance,
      ServiceNotificationHandler serviceNotificationHandler) {
    instance.serviceNotificationHandler = serviceNotificationHandler;
  }

  // Each static setter is independent of the others and of the stored providers, so this one can
  // set just the PayPalHandler field on its own.
  @InjectedFieldSignature("app.fragment.registration.RegistrationCardDataFragment.payPalHandler")
  public static void injectPayPalHandler(RegistrationCardDataFragment instance,
      PayPalHandler payPalHandler) {
    instance.payPalHandler = payPalHandler;
  }
}
