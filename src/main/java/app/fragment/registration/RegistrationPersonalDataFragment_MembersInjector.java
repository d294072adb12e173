/*
 * Fills the injectable fields of a RegistrationPersonalDataFragment from eighteen javax.inject
 * providers. The constructor and its forwarding create factory only store the providers, and
 * injectMembers resolves each with one get() call per run. The first nine values go through
 * BasePanelFragment_MembersInjector. The remaining nine are assigned straight to the fragment's
 * own fields by the static inject methods, which also work alone on any instance. Unlike the
 * card-data injector, no EventBus is supplied here; registration, payment, location, push, terms
 * and FleetAPI dependencies are supplied instead.
 */
package app.fragment.registration;

import app.api.ApiAdapter;
import app.common.FleetLocalConfig;
import app.controller.PaymentController;
import app.controller.RegistrationController;
import app.fragment.BasePanelFragment_MembersInjector;
import app.global.LocationDataProvider;
import app.global.TextProvider;
import app.global.UserDataProvider;
import app.handler.LogoutHandler;
import app.handler.TermsOfServiceHandler;
import app.handler.TopbarBackgroundHandler;
import app.pushnotification.PushNotificationWrapper;
import app.topbar.TopBarView;
import app.tracking.AnalyticsWrapper;
import app.tracking.TrackingManager;

import com.sysarel.businesscomponents.configuration.CustomerConfiguration;
import com.sysarel.fleetapi.api.FleetAPI;
import com.sysarel.lib_logger.WunderLogger;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RegistrationPersonalDataFragment_MembersInjector implements MembersInjector<RegistrationPersonalDataFragment> {
  // Providers from here through logoutHandlerProvider match the nine shared base fields, in the
  // same order as in the card-data injector; the rest match this fragment's own fields.
  private final Provider<AnalyticsWrapper> analyticsProvider;

  private final Provider<CustomerConfiguration> remoteConfigProvider;

  private final Provider<FleetLocalConfig> localConfigProvider;

  private final Provider<TopBarView.TopbarAccessor> toolbarAccessorProvider;

  private final Provider<TrackingManager> trackingManagerProvider;

  private final Provider<TopbarBackgroundHandler> topbarBackgroundHandlerProvider;

  private final Provider<WunderLogger> logProvider;

  // Not the same as userDataProvider2: this one feeds
  // BasePanelFragment_MembersInjector.injectUserDataProvider, the other feeds this class's
  // injectUserDataProvider, and each is resolved separately.
  private final Provider<UserDataProvider> userDataProvider;

  private final Provider<LogoutHandler> logoutHandlerProvider;

  private final Provider<ApiAdapter> apiProvider;

  // textProvider and locationDataProvider are providers despite their names; each is a Provider
  // whose get() yields the TextProvider or LocationDataProvider stored in the fragment.
  private final Provider<TextProvider> textProvider;

  private final Provider<RegistrationController> registrationControllerProvider;

  private final Provider<UserDataProvider> userDataProvider2;

  private final Provider<LocationDataProvider> locationDataProvider;

  private final Provider<PaymentController> paymentControllerProvider;

  private final Provider<PushNotificationWrapper> pushNotificationProvider;

  private final Provider<TermsOfServiceHandler> termsOfServiceHandlerProvider;

  private final Provider<FleetAPI> fleetAPIProvider;

  // Eighteen positional parameters, in the order create passes them. userDataProvider and
  // userDataProvider2 share a type, so swapping them compiles yet sends each to the other field.
  public RegistrationPersonalDataFragment_MembersInjector(
      Provider<AnalyticsWrapper> analyticsProvider,
      Provider<CustomerConfiguration> remoteConfigProvider,
      Provider<FleetLocalConfig> localConfigProvider,
      Provider<TopBarView.TopbarAccessor> toolbarAccessorProvider,
      Provider<TrackingManager> trackingManagerProvider,
      Provider<TopbarBackgroundHandler> topbarBackgroundHandlerProvider,
      Provider<WunderLogger> logProvider, Provider<UserDataProvider> userDataProvider,
      Provider<LogoutHandler> logoutHandlerProvider, Provider<ApiAdapter> apiProvider,
      Provider<TextProvider> textProvider,
      Provider<RegistrationController> registrationControllerProvider,
      Provider<UserDataProvider> userDataProvider2,
      Provider<LocationDataProvider> locationDataProvider,
      Provider<PaymentController> paymentControllerProvider,
      Provider<PushNotificationWrapper> pushNotificationProvider,
      Provider<TermsOfServiceHandler> termsOfServiceHandlerProvider,
      Provider<FleetAPI> fleetAPIProvider) {
    // Only stores references; no provider is invoked here, so no dependency is created while the
    // injector is built.
    this.analyticsProvider = analyticsProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.localConfigProvider = localConfigProvider;
    this.toolbarAccessorProvider = toolbarAccessorProvider;
    this.trackingManagerProvider = trackingManagerProvider;
    this.topbarBackgroundHandlerProvider = topbarBackgroundHandlerProvider;
    this.logProvider = logProvider;
    this.userDataProvider = userDataProvider;
    this.logoutHandlerProvider = logoutHandlerProvider;
    this.apiProvider = apiProvider;
    this.textProvider = textProvider;
    this.registrationControllerProvider = registrationControllerProvider;
    this.userDataProvider2 = userDataProvider2;
    this.locationDataProvider = locationDataProvider;
    this.paymentControllerProvider = paymentControllerProvider;
    this.pushNotificationProvider = pushNotificationProvider;
    this.termsOfServiceHandlerProvider = termsOfServiceHandlerProvider;
    this.fleetAPIProvider = fleetAPIProvider;
  }

  // Forwards its arguments unchanged to the constructor, so the two parameter lists must stay
  // identical in order and type.
  public static MembersInjector<RegistrationPersonalDataFragment> create(
      Provider<AnalyticsWrapper> analyticsProvider,
      Provider<CustomerConfiguration> remoteConfigProvider,
      Provider<FleetLocalConfig> localConfigProvider,
      Provider<TopBarView.TopbarAccessor> toolbarAccessorProvider,
      Provider<TrackingManager> trackingManagerProvider,
      Provider<TopbarBackgroundHandler> topbarBackgroundHandlerProvider,
      Provider<WunderLogger> logProvider, Provider<UserDataProvider> userDataProvider,
      Provider<LogoutHandler> logoutHandlerProvider, Provider<ApiAdapter> apiProvider,
      Provider<TextProvider> textProvider,
      Provider<RegistrationController> registrationControllerProvider,
      Provider<UserDataProvider> userDataProvider2,
      Provider<LocationDataProvider> locationDataProvider,
      Provider<PaymentController> paymentControllerProvider,
      Provider<PushNotificationWrapper> pushNotificationProvider,
      Provider<TermsOfServiceHandler> termsOfServiceHandlerProvider,
      Provider<FleetAPI> fleetAPIProvider) {
    return new RegistrationPersonalDataFragment_MembersInjector(analyticsProvider, remoteConfigProvider, localConfigProvider, toolbarAccessorProvider, trackingManagerProvider, topbarBackgroundHandlerProvider, logProvider, userDataProvider, logoutHandlerProvider, apiProvider, textProvider, registrationControllerProvider, userDataProvider2, locationDataProvider, paymentControllerProvider, pushNotificationProvider, termsOfServiceHandlerProvider, fleetAPIProvider);
  }

  // Base fields come first, then own fields, and each value is taken from its provider at this
  // moment. Running injectMembers twice on one fragment replaces every field with whatever the
  // providers return on the second call.
  @Override
  public void injectMembers(RegistrationPersonalDataFragment instance) {
    BasePanelFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BasePanelFragment_MembersInjector.injectRemoteConfig(instance, remoteConfigProvider.get());
    BasePanelFragment_MembersInjector.injectLocalConfig(instance, localConfigProvider.get());
    BasePanelFragment_MembersInjector.injectToolbarAccessor(instance, toolbarAccessorProvider.get());
    BasePanelFragment_MembersInjector.injectTrackingManager(instance, trackingManagerProvider.get());
    BasePanelFragment_MembersInjector.injectTopbarBackgroundHandler(instance, topbarBackgroundHandlerProvider.get());
    BasePanelFragment_MembersInjector.injectLog(instance, logProvider.get());
    BasePanelFragment_MembersInjector.injectUserDataProvider(instance, userDataProvider.get());
    BasePanelFragment_MembersInjector.injectLogoutHandler(instance, logoutHandlerProvider.get());
    // Own-field assignments start here; each target field must be visible from the
    // app.fragment.registration package for the direct write to compile.
    injectApi(instance, apiProvider.get());
    injectTextProvider(instance, textProvider.get());
    injectRegistrationController(instance, registrationControllerProvider.get());
    // userDataProvider2 fills the fragment's own userDataProvider field, separate from the base
    // value set above from userDataProvider.
    injectUserDataProvider(instance, userDataProvider2.get());
    injectLocationDataProvider(instance, locationDataProvider.get());
    injectPaymentController(instance, paymentControllerProvider.get());
    injectPushNotification(instance, pushNotificationProvider.get());
    injectTermsOfServiceHandler(instance, termsOfServiceHandlerProvider.get());
    injectFleetAPI(instance, fleetAPIProvider.get());
  }

  // Each setter's annotation names the field it writes, and the method overwrites that field
  // without checks. A null instance throws NullPointerException, and a null value is stored as is.
  @InjectedFieldSignature("app.fragment.registration.RegistrationPersonalDataFragment.api")
  public static void injectApi(RegistrationPersonalDataFragment instance, ApiAdapter api) {
    instance.api = api;
  }

  @InjectedFieldSignature("app.fragment.registration.RegistrationPersonalDataFragment.textProvider")
  public static void injectTextProvider(RegistrationPersonalDataFragment instance,
      TextProvider textProvider) {
    instance.textProvider = textProvider;
  }

  @InjectedFieldSignature("app.fragment.registration.RegistrationPersonalDataFragment.registrationController")
  public static void injectRegistrationController(RegistrationPersonalDataFragment instance,
      RegistrationController registrationController) {
    instance.registrationController = registrationController;
  }

  // This writes RegistrationPersonalDataFragment.userDataProvider, as its annotation records, not
  // the value handed to BasePanelFragment_MembersInjector.injectUserDataProvider.
  @InjectedFieldSignature("app.fragment.registration.RegistrationPersonalDataFragment.userDataProvider")
  public static void injectUserDataProvider(RegistrationPersonalDataFragment instance,
      UserDataProvider userDataProvider) {
    instance.userDataProvider = userDataProvider;
  }

  @InjectedFieldSignature("app.fragment.registration.RegistrationPersonalDataFragment.locationDataProvider")
  public static void injectLocationDataProvider(RegistrationPersonalDataFragment instance,
      LocationDataProvider locationDataProvider) {
    instance.locationDataProvider = locationDataProvider;
  }

  // paymentController is set on the personal-data fragment, whereas the card-data fragment
  // receives a PayPalHandler instead.
  @InjectedFieldSignature("app.fragment.registration.RegistrationPersonalDataFragment.paymentController")
  public static void injectPaymentController(RegistrationPersonalDataFragment instance,
      PaymentController paymentController) {
    instance.paymentController = paymentController;
  }

  // The field is named pushNotification though its type is PushNotificationWrapper and its
  // provider is pushNotificationProvider; the annotation string uses the field name.
  @InjectedFieldSignature("app.fragment.registration.RegistrationPersonalDataFragment.pushNotification")
  public static void injectPushNotification(RegistrationPersonalDataFragment instance,
      PushNotificationWrapper pushNotification) {
    instance.pushNotification = pushNotification;
  }

  @InjectedFieldSignature("app.fragment.registration.RegistrationPersonalDataFragment.termsOfServiceHandler")
  public static void injectTermsOfServiceHandler(RegistrationPersonalDataFragment instance,
      TermsOfServiceHandler termsOfServiceHandler) {
    instance.termsOfServiceHandler = termsOfServiceHandler;
  }

  // Sets the FleetAPI field; injectMembers calls it last, after the registration, payment, push
  // and terms dependencies are in place.
  @InjectedFieldSignature("app.fragment.registration.RegistrationPersonalDataFragment.fleetAPI")
  public static void injectFleetAPI(RegistrationPersonalDataFragment instance, FleetAPI fleetAPI) {
    instance.fleetAPI = fleetAPI;
  }
}
