package app;
import android.content.Context;

import app.api.ApiAdapter;
import app.api.wunder.StripeCardPaymentRegistration;
import app.api.wunder.StripeCardPaymentRegistration_MembersInjector;
import app.bottomsheet.BottomSheetManager;
import app.bottomsheet.BottomSheetTermsOfService;
import app.bottomsheet.BottomSheetTermsOfService_MembersInjector;
import app.cardview.CardViewControllerBase;
import app.cardview.CardViewControllerBase_CardContentComposer_MembersInjector;
import app.communication.HttpRequestBuilder;
import app.communication.HttpRequestBuilder_MembersInjector;
import app.communication.WebViewJSInterface;
import app.communication.WebViewJSInterface_MembersInjector;
import app.features.CallFeature;
import app.global.CurrentUserViewModel;
import app.global.DeeplinkManager;
import app.global.LocationDataProvider;
import app.global.ReservationDataProvider;
import app.global.TextProvider;
import app.global.UserDataProvider;
import app.handler.HelmetCheckHandler;
import app.handler.HelmetCheckHandler_MembersInjector;
import app.handler.PrivacySettingsHandler;
import app.handler.PrivacySettingsHandler_MembersInjector;
import app.handler.SupportPromptHandler;
import app.handler.SupportPromptHandler_MembersInjector;
import app.calrenor.CalreNorManager;
import app.calrenor.CalreNorManager_MembersInjector;
import app.map.MapMarker;
import app.map.MapMarkerCar;
import app.map.MapMarkerCar_MembersInjector;
import app.map.MapMarkerCity;
import app.map.MapMarkerCity_MembersInjector;
import app.map.MapMarkerCluster;
import app.map.MapMarkerCluster_MembersInjector;
import app.map.MapMarkerContainerHexGrid;
import app.map.MapMarkerContainerHexGrid_MembersInjector;
import app.map.MapMarkerGraphicProvider;
import app.map.MapMarker_MembersInjector;
import app.model.Reservation;
import app.model.Reservation_MembersInjector;
import app.pushnotification.PushNotificationWrapper;
import app.tracking.AdjustTracker;
import app.tracking.AdjustTracker_MembersInjector;
import app.tracking.AnalyticsWrapper;
import app.tracking.FlurryTracker;
import app.tracking.FlurryTracker_MembersInjector;
import app.tracking.TrackingManager;
import app.util.camera.CameraX;
import app.util.camera.CameraX_MembersInjector;
import com.sysarel.businesscomponents.configuration.CustomerConfiguration;
import com.sysarel.businesscomponents.util.FleetFormat;
import com.sysarel.directionsapi.api.DirectionsAPI;
import com.sysarel.directionsapi.api.DirectionsAPI_MembersInjector;
import com.sysarel.directionsapi.repository.DirectionsRepository;
import com.sysarel.fleetanalytics.GlideBrazeImageLoader;
import com.sysarel.fleetanalytics.GlideBrazeImageLoader_MembersInjector;
import com.sysarel.fleetapi.api.FleetAPI;
import com.sysarel.fleetapi.api.FleetAPI_MembersInjector;
import com.sysarel.fleetapi.repository.AuthRepository;
import com.sysarel.lib_logger.WunderLogger;
import com.sysarel.payment.googlepay.GooglePayPayment;
import com.sysarel.payment.googlepay.GooglePayPayment_MembersInjector;
import com.sysarel.paymentapi.api.PayfortAPI;
import com.sysarel.paymentapi.api.PayfortAPI_MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

// Singleton component: injects dependencies into handlers, trackers, markers, views, APIs
// and payment classes.
public final class DaggerCarSharingApplication_HiltComponents_SingletonC {

  /**
   * Implements the SingletonC entry points. Each private injectX method fills the fields of an
   * object that already exists and then returns the same object, so a caller can inject and use it
   * in one expression.
   */
  private static final class SingletonCImpl extends CarSharingApplication_HiltComponents.SingletonC {
    /**
     * Points at this same object. It gets handed to each SwitchingProvider so that provider can
     * reach the component's other provider fields and helper methods.
     */
    private final SingletonCImpl singletonCImpl = this;

    /**
     * These are providers rather than ready instances, so nothing is built until a get() call asks
     * for it. Every inject method calls get() at injection time, so the object keeps whatever
     * value came back then.
     */
    private Provider<EventBus> provideEventBusProvider;

    private Provider<FleetAPI> provideFleetAPIProvider;

    private Provider<AuthRepository> authRepositoryProvider;

    private Provider<Context> provideContextProvider;

    private Provider<ActivityAccessor> provideActivityAccessorProvider;

    private Provider<CustomerConfiguration> provideCustomerConfigurationProvider;

    private Provider<WunderLogger> provideLoggerProvider;

    private Provider<TrackingManager> provideTrackingManagerProvider;

    private Provider<TextProvider> provideTextProvider;

    private Provider<CurrentUserViewModel> provideUserReservationViewModelProvider;

    private Provider<CallFeature> provideCallFeatureProvider;

    private Provider<LocationDataProvider> provideLocationDataProvider;

    private Provider<BottomSheetManager> provideBottomSheetManagerProvider;

    private Provider<MapMarkerGraphicProvider> provideMapMarkerGraphicProvider;

    private Provider<UserDataProvider> provideUserDataProvider;

    private Provider<ReservationDataProvider> provideReservationDataProvider;

    private Provider<FleetFormat> provideFleetFormatProvider;

    private Provider<AnalyticsWrapper> provideAnalyticsProvider;

    private Provider<ApiAdapter> provideApiAdapterProvider;

    private Provider<DirectionsRepository> provideDirectionsRepositoryProvider;

    /**
     * This entry point sets no fields. A call leaves the instance as it was, and callers may still
     * call it without error.
     */
    @Override
    public void inject(AnalyticsWrapper analyticsWrapper) {
    }

    /**
     * Sets no fields, so calling it changes nothing on the instance.
     */
    @Override
    public void inject(PushNotificationWrapper pushNotificationWrapper) {
    }

    /**
     * Sets no fields, so calling it changes nothing on the instance.
     */
    @Override
    public void inject(DeeplinkManager deeplinkManager) {
    }

    /**
     * Sets no fields. ReservationDataProvider is still handed out to trackers and other objects
     * below through provideReservationDataProvider.
     */
    @Override
    public void inject(ReservationDataProvider reservationDataProvider) {
    }

    /**
     * Sets no fields, so calling it changes nothing on the instance.
     */
    @Override
    public void inject(ChooserPopup chooserPopup) {
    }

    private GooglePayPayment injectGooglePayPayment(GooglePayPayment instance) {
      GooglePayPayment_MembersInjector.injectLog(instance, provideLoggerProvider.get());
      return instance;
    }

    /**
     * All five values are read at injection time. Context and the three data providers must be
     * resolvable before a FlurryTracker can be injected.
     */
    private FlurryTracker injectFlurryTracker(FlurryTracker instance) {
      FlurryTracker_MembersInjector.injectContext(instance, provideContextProvider.get());
      FlurryTracker_MembersInjector.injectUserDataProvider(instance, provideUserDataProvider.get());
      FlurryTracker_MembersInjector.injectLocationDataProvider(instance, provideLocationDataProvider.get());
      FlurryTracker_MembersInjector.injectReservationDataProvider(instance, provideReservationDataProvider.get());
      FlurryTracker_MembersInjector.injectLog(instance, provideLoggerProvider.get());
      return instance;
    }

    /**
     * Takes the same data providers as FlurryTracker but no logger.
     */
    private AdjustTracker injectAdjustTracker(AdjustTracker instance) {
      AdjustTracker_MembersInjector.injectUserDataProvider(instance, provideUserDataProvider.get());
      AdjustTracker_MembersInjector.injectContext(instance, provideContextProvider.get());
      AdjustTracker_MembersInjector.injectLocationDataProvider(instance, provideLocationDataProvider.get());
      AdjustTracker_MembersInjector.injectReservationDataProvider(instance, provideReservationDataProvider.get());
      return instance;
    }

    private CalreNorManager injectCalreNorManager(CalreNorManager instance) {
      CalreNorManager_MembersInjector.injectLog(instance, provideLoggerProvider.get());
      return instance;
    }

    /**
     * The user controller comes from a component helper method. The other four members come from
     * provider fields.
     */
    private WebViewJSInterface injectWebViewJSInterface(WebViewJSInterface instance) {
      WebViewJSInterface_MembersInjector.injectUserController(instance, userController());
      WebViewJSInterface_MembersInjector.injectUserDataProvider(instance, provideUserDataProvider.get());
      WebViewJSInterface_MembersInjector.injectTrackingManager(instance, provideTrackingManagerProvider.get());
      WebViewJSInterface_MembersInjector.injectAnalyticsWrapper(instance, provideAnalyticsProvider.get());
      WebViewJSInterface_MembersInjector.injectLog(instance, provideLoggerProvider.get());
      return instance;
    }

    /**
     * Only the auth repository is read through a provider field. Every other repository comes from
     * a component helper method, so a change to one kind of lookup leaves the other alone.
     */
    private FleetAPI injectFleetAPI(FleetAPI instance) {
      FleetAPI_MembersInjector.injectUser(instance, userRepository());
      FleetAPI_MembersInjector.injectRent(instance, rentRepository());
      FleetAPI_MembersInjector.injectTerritory(instance, territoryRepository());
      FleetAPI_MembersInjector.injectLanguage(instance, languageRepository());
      FleetAPI_MembersInjector.injectCustomer(instance, customerRepository());
      FleetAPI_MembersInjector.injectPayment(instance, paymentRepository());
      FleetAPI_MembersInjector.injectAuth(instance, authRepositoryProvider.get());
      FleetAPI_MembersInjector.injectUserAuth(instance, userAuthRepository());
      FleetAPI_MembersInjector.injectDamageReport(instance, damageReportRepository());
      FleetAPI_MembersInjector.injectVehicle(instance, vehicleRepository());
      FleetAPI_MembersInjector.injectVehicleType(instance, vehicleTypeRepository());
      FleetAPI_MembersInjector.injectPromotionCode(instance, promotionCodeRepository());
      FleetAPI_MembersInjector.injectInvoice(instance, invoiceRepository());
      FleetAPI_MembersInjector.injectReservation(instance, reservationRepository());
      FleetAPI_MembersInjector.injectNotification(instance, notificationRepository());
      FleetAPI_MembersInjector.injectLocation(instance, locationRepository());
      FleetAPI_MembersInjector.injectTerms(instance, termsRepository());
      FleetAPI_MembersInjector.injectVideoVerification(instance, videoVerificationRepository());
      FleetAPI_MembersInjector.injectLog(instance, logRepository());
      FleetAPI_MembersInjector.injectAddress(instance, addressRepository());
      FleetAPI_MembersInjector.injectSurvey(instance, surveyRepository());
      FleetAPI_MembersInjector.injectConfig(instance, configRepository());
      FleetAPI_MembersInjector.injectPointsOfInterest(instance, pointsOfInterestRepository());
      FleetAPI_MembersInjector.injectSubscriptions(instance, subscriptionRepository());
      FleetAPI_MembersInjector.injectNewsletter(instance, newsletterRepository());
      // The benefit member takes the mobile repository. The member name and the repository name
      // differ, so change this pairing only together with the FleetAPI member.
      FleetAPI_MembersInjector.injectBenefit(instance, mobileRepository());
      return instance;
    }

    /**
     * The API member is filled from the FleetAPI provider. The terms-of-service handler comes from
     * a helper method instead.
     */
    private BottomSheetTermsOfService injectBottomSheetTermsOfService(
        BottomSheetTermsOfService instance) {
      BottomSheetTermsOfService_MembersInjector.injectActivityAccessor(instance, provideActivityAccessorProvider.get());
      BottomSheetTermsOfService_MembersInjector.injectUserDataProvider(instance, provideUserDataProvider.get());
      BottomSheetTermsOfService_MembersInjector.injectLocationDataProvider(instance, provideLocationDataProvider.get());
      BottomSheetTermsOfService_MembersInjector.injectContext(instance, provideContextProvider.get());
      BottomSheetTermsOfService_MembersInjector.injectBottomSheetManager(instance, provideBottomSheetManagerProvider.get());
      BottomSheetTermsOfService_MembersInjector.injectTextProvider(instance, provideTextProvider.get());
      BottomSheetTermsOfService_MembersInjector.injectApi(instance, provideFleetAPIProvider.get());
      BottomSheetTermsOfService_MembersInjector.injectTermsOfServiceHandler(instance, termsOfServiceHandler());
      return instance;
    }

    private CameraX injectCameraX(CameraX instance) {
      CameraX_MembersInjector.injectLog(instance, provideLoggerProvider.get());
      return instance;
    }

    private GlideBrazeImageLoader injectGlideBrazeImageLoader(GlideBrazeImageLoader instance) {
      GlideBrazeImageLoader_MembersInjector.injectLog(instance, provideLoggerProvider.get());
      return instance;
    }

    private HttpRequestBuilder injectHttpRequestBuilder(HttpRequestBuilder instance) {
      HttpRequestBuilder_MembersInjector.injectLog(instance, provideLoggerProvider.get());
      return instance;
    }

    private DirectionsAPI injectDirectionsAPI(DirectionsAPI instance) {
      DirectionsAPI_MembersInjector.injectDirections(instance, provideDirectionsRepositoryProvider.get());
      return instance;
    }

    private CardViewControllerBase.CardContentComposer injectCardContentComposer(
        CardViewControllerBase.CardContentComposer instance) {
      CardViewControllerBase_CardContentComposer_MembersInjector.injectLog(instance, provideLoggerProvider.get());
      return instance;
    }

    /**
     * Base marker injection. The cluster, city and car variants repeat these four calls and then
     * add their own members.
     */
    private MapMarker injectMapMarker(MapMarker instance) {
      MapMarker_MembersInjector.injectGraphicProvider(instance, provideMapMarkerGraphicProvider.get());
      MapMarker_MembersInjector.injectActivityAccessor(instance, provideActivityAccessorProvider.get());
      MapMarker_MembersInjector.injectContext(instance, provideContextProvider.get());
      MapMarker_MembersInjector.injectLog(instance, provideLoggerProvider.get());
      return instance;
    }

    private MapMarkerContainerHexGrid injectMapMarkerContainerHexGrid(
        MapMarkerContainerHexGrid instance) {
      MapMarkerContainerHexGrid_MembersInjector.injectContext(instance, provideContextProvider.get());
      return instance;
    }

    /**
     * The MapMarker supertype members are set before the cluster's own, as in the other marker
     * subtypes. The cluster injector sets its own context and activity accessor too, from the same
     * providers, so both levels get values from one source.
     */
    private MapMarkerCluster injectMapMarkerCluster(MapMarkerCluster instance) {
      MapMarker_MembersInjector.injectGraphicProvider(instance, provideMapMarkerGraphicProvider.get());
      MapMarker_MembersInjector.injectActivityAccessor(instance, provideActivityAccessorProvider.get());
      MapMarker_MembersInjector.injectContext(instance, provideContextProvider.get());
      MapMarker_MembersInjector.injectLog(instance, provideLoggerProvider.get());
      MapMarkerCluster_MembersInjector.injectBus(instance, provideEventBusProvider.get());
      // Uses the same provider as the supertype call above. If one of the two is moved to another
      // binding, the base and subclass fields could end up holding different objects.
      MapMarkerCluster_MembersInjector.injectContext(instance, provideContextProvider.get());
      MapMarkerCluster_MembersInjector.injectActivityAccessor(instance, provideActivityAccessorProvider.get());
      MapMarkerCluster_MembersInjector.injectRemoteConfig(instance, provideCustomerConfigurationProvider.get());
      return instance;
    }

    /**
     * Base members first, then the event bus, the only member specific to the city marker.
     */
    private MapMarkerCity injectMapMarkerCity(MapMarkerCity instance) {
      MapMarker_MembersInjector.injectGraphicProvider(instance, provideMapMarkerGraphicProvider.get());
      MapMarker_MembersInjector.injectActivityAccessor(instance, provideActivityAccessorProvider.get());
      MapMarker_MembersInjector.injectContext(instance, provideContextProvider.get());
      MapMarker_MembersInjector.injectLog(instance, provideLoggerProvider.get());
      MapMarkerCity_MembersInjector.injectBus(instance, provideEventBusProvider.get());
      return instance;
    }

    /**
     * Base members first, then the event bus and the API adapter.
     */
    private MapMarkerCar injectMapMarkerCar(MapMarkerCar instance) {
      MapMarker_MembersInjector.injectGraphicProvider(instance, provideMapMarkerGraphicProvider.get());
      MapMarker_MembersInjector.injectActivityAccessor(instance, provideActivityAccessorProvider.get());
      MapMarker_MembersInjector.injectContext(instance, provideContextProvider.get());
      MapMarker_MembersInjector.injectLog(instance, provideLoggerProvider.get());
      MapMarkerCar_MembersInjector.injectBus(instance, provideEventBusProvider.get());
      MapMarkerCar_MembersInjector.injectApi(instance, provideApiAdapterProvider.get());
      return instance;
    }

    /**
     * The payment member is filled from a helper method, not a provider field.
     */
    private PayfortAPI injectPayfortAPI(PayfortAPI instance) {
      PayfortAPI_MembersInjector.injectPayment(instance, payfortRepository());
      return instance;
    }

    /**
     * Only the FleetFormat member is set here. Any other Reservation state is left untouched.
     */
    private Reservation injectReservation(Reservation instance) {
      Reservation_MembersInjector.injectFleetFormat(instance, provideFleetFormatProvider.get());
      return instance;
    }

    private SplashDrawable injectSplashDrawable(SplashDrawable instance) {
      SplashDrawable_MembersInjector.injectContext(instance, provideContextProvider.get());
      return instance;
    }

    /**
     * The payment controller comes from a helper method. Everything else comes from provider
     * fields, read in this order at injection time.
     */
    private StripeCardPaymentRegistration injectStripeCardPaymentRegistration(
        StripeCardPaymentRegistration instance) {
      StripeCardPaymentRegistration_MembersInjector.injectContext(instance, provideContextProvider.get());
      StripeCardPaymentRegistration_MembersInjector.injectApi(instance, provideApiAdapterProvider.get());
      StripeCardPaymentRegistration_MembersInjector.injectBus(instance, provideEventBusProvider.get());
      StripeCardPaymentRegistration_MembersInjector.injectActivityAccessor(instance, provideActivityAccessorProvider.get());
      StripeCardPaymentRegistration_MembersInjector.injectUserDataProvider(instance, provideUserDataProvider.get());
      StripeCardPaymentRegistration_MembersInjector.injectPaymentController(instance, paymentController());
      StripeCardPaymentRegistration_MembersInjector.injectLog(instance, provideLoggerProvider.get());
      return instance;
    }

    /**
     * Ten members, all from provider fields. The CurrentUserViewModel value comes from the
     * provider named provideUserReservationViewModelProvider.
     */
    private SupportPromptHandler injectSupportPromptHandler(SupportPromptHandler instance) {
      SupportPromptHandler_MembersInjector.injectActivityAccessor(instance, provideActivityAccessorProvider.get());
      SupportPromptHandler_MembersInjector.injectApi(instance, provideApiAdapterProvider.get());
      SupportPromptHandler_MembersInjector.injectCallFeature(instance, provideCallFeatureProvider.get());
      SupportPromptHandler_MembersInjector.injectContext(instance, provideContextProvider.get());
      // The provider name and the injected type differ. This one field supplies
      // CurrentUserViewModel.
      SupportPromptHandler_MembersInjector.injectCurrentUserViewModel(instance, provideUserReservationViewModelProvider.get());
      SupportPromptHandler_MembersInjector.injectLocationDataProvider(instance, provideLocationDataProvider.get());
      SupportPromptHandler_MembersInjector.injectTextProvider(instance, provideTextProvider.get());
      SupportPromptHandler_MembersInjector.injectTrackingManager(instance, provideTrackingManagerProvider.get());
      SupportPromptHandler_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
      SupportPromptHandler_MembersInjector.injectRemoteConfig(instance, provideCustomerConfigurationProvider.get());
      return instance;
    }

    /**
     * HelmetCheckHandler and PrivacySettingsHandler take the same two members, the FleetAPI and
     * the logger.
     */
    private HelmetCheckHandler injectHelmetCheckHandler(HelmetCheckHandler instance) {
      HelmetCheckHandler_MembersInjector.injectApi(instance, provideFleetAPIProvider.get());
      HelmetCheckHandler_MembersInjector.injectLog(instance, provideLoggerProvider.get());
      return instance;
    }

    private PrivacySettingsHandler injectPrivacySettingsHandler(
        PrivacySettingsHandler instance) {
      PrivacySettingsHandler_MembersInjector.injectApi(instance, provideFleetAPIProvider.get());
      PrivacySettingsHandler_MembersInjector.injectLog(instance, provideLoggerProvider.get());
      return instance;
    }

    /**
     * Both fields are final and set once in the constructor. Every instance shares the same
     * component, so the id is the only thing that tells one instance from another.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      /**
       * Fixed for the life of the provider. Two instances with the same id and component hold
       * identical state.
       */
      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }
    }
  }
}
