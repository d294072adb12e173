package app;

import android.content.Context;
import android.content.SharedPreferences;
import app.api.fleetbird.FleetbirdRequests_Factory;
import app.bottomsheet.BottomSheetManager;
import app.common.FleetLocalConfig;
import app.communication.RequestManager;
import app.controller.PaymentController;
import app.controller.ReservationController;
import app.controller.UserController;
import app.controller.vehicle.PersistenceController;
import app.controller.vehicle.VehicleController;
import app.controller.vehicle.VehicleTypesPersistenceController;
import app.features.CallFeature;
import app.features.WebFeature;
import app.global.CurrentUserViewModel;
import app.global.DeeplinkManager;
import app.global.LocationDataProvider;
import app.global.ReservationDataProvider;
import app.global.TextProvider;
import app.global.TimeManager;
import app.global.UserDataProvider;
import app.handler.LocationHandler;
import app.handler.LogoutHandler;
import app.handler.TermsOfServiceHandler;
import app.handler.TrackingHandler;
import app.calrenor.CalreNorManager;
import app.injection.ApplicationModule;
import app.map.MapMarkerGraphicProvider;
import app.pushnotification.PushNotificationWrapper;
import app.topbar.TopBarView;
import app.tracking.AnalyticsWrapper;
import app.tracking.TrackingManager;
import app.vehicle.dto.VehicleTypeDTO;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.sysarel.businesscomponents.configuration.CustomerConfiguration;
import com.sysarel.businesscomponents.payment.paymentmethods.paypal.PayPalHandler;
import com.sysarel.businesscomponents.util.FleetFormat;
import com.sysarel.common.di.CommonModule;
import com.sysarel.directionsapi.api.DirectionsAPI;
import com.sysarel.directionsapi.di.DirectionsApiModule;
import com.sysarel.directionsapi.repository.DirectionsRepository;
import com.sysarel.directionsapi.service.DirectionsService;
import com.sysarel.fleetanalytics.implementation.internal.WunderAnalytics;
import com.sysarel.fleetapi.api.FleetAPI;
import com.sysarel.fleetapi.api.TokenRefreshAuthenticator;
import com.sysarel.fleetapi.di.ApiModule;
import com.sysarel.fleetapi.di.PersistenceModule;
import com.sysarel.fleetapi.persistence.AppDatabase;
import com.sysarel.fleetapi.persistence.dao.ConfigDao;
import com.sysarel.fleetapi.persistence.dao.ReservationDao;
import com.sysarel.fleetapi.persistence.dao.VehicleDao;
import com.sysarel.fleetapi.persistence.dao.VehicleTypeDao;
import com.sysarel.fleetapi.repository.AddressRepository;
import com.sysarel.fleetapi.repository.AuthRepository;
import com.sysarel.fleetapi.repository.CustomerRepository;
import com.sysarel.fleetapi.repository.DamageReportRepository;
import com.sysarel.fleetapi.repository.InvoiceRepository;
import com.sysarel.fleetapi.repository.LanguageRepository;
import com.sysarel.fleetapi.repository.LocationRepository;
import com.sysarel.fleetapi.repository.LogRepository;
import com.sysarel.fleetapi.repository.MobileRepository;
import com.sysarel.fleetapi.repository.NewsletterRepository;
import com.sysarel.fleetapi.repository.NotificationRepository;
import com.sysarel.fleetapi.repository.PaymentRepository;
import com.sysarel.fleetapi.repository.PointsOfInterestRepository;
import com.sysarel.fleetapi.repository.PromotionCodeRepository;
import com.sysarel.fleetapi.repository.RentRepository;
import com.sysarel.fleetapi.repository.SubscriptionRepository;
import com.sysarel.fleetapi.repository.SurveyRepository;
import com.sysarel.fleetapi.repository.TermsRepository;
import com.sysarel.fleetapi.repository.TerritoryRepository;
import com.sysarel.fleetapi.repository.UserAuthRepository;
import com.sysarel.fleetapi.repository.UserRepository;
import com.sysarel.fleetapi.repository.VideoVerificationRepository;
import com.sysarel.fleetapi.repository.config.ConfigRemoteDataSource;
import com.sysarel.fleetapi.repository.config.ConfigRepository;
import com.sysarel.fleetapi.repository.reservation.ReservationRemoteDataSource;
import com.sysarel.fleetapi.repository.reservation.ReservationRepository;
import com.sysarel.fleetapi.repository.vehicle.VehicleRemoteDataSource;
import com.sysarel.fleetapi.repository.vehicle.VehicleRepository;
import com.sysarel.fleetapi.repository.vehicletype.VehicleTypeRemoteDataSource;
import com.sysarel.fleetapi.repository.vehicletype.VehicleTypeRepository;
import com.sysarel.fleetapi.service.AddressService;
import com.sysarel.fleetapi.service.AuthService;
import com.sysarel.fleetapi.service.ConfigService;
import com.sysarel.fleetapi.service.CustomerService;
import com.sysarel.fleetapi.service.DamageReportService;
import com.sysarel.fleetapi.service.InvoiceService;
import com.sysarel.fleetapi.service.LanguageService;
import com.sysarel.fleetapi.service.LocationService;
import com.sysarel.fleetapi.service.LogService;
import com.sysarel.fleetapi.service.MobileService;
import com.sysarel.fleetapi.service.NewsletterService;
import com.sysarel.fleetapi.service.NotificationService;
import com.sysarel.fleetapi.service.PaymentService;
import com.sysarel.fleetapi.service.PointsOfInterestService;
import com.sysarel.fleetapi.service.PromotionCodeService;
import com.sysarel.fleetapi.service.RentService;
import com.sysarel.fleetapi.service.ReservationService;
import com.sysarel.fleetapi.service.SubscriptionService;
import com.sysarel.fleetapi.service.SurveyService;
import com.sysarel.fleetapi.service.TermsService;
import com.sysarel.fleetapi.service.TerritoryService;
import com.sysarel.fleetapi.service.UserService;
import com.sysarel.fleetapi.service.VehicleService;
import com.sysarel.fleetapi.service.VehicleTypeService;
import com.sysarel.fleetapi.service.VideoVerificationService;
import com.sysarel.lib_logger.WunderLogger;
import com.sysarel.paymentapi.api.PayfortAPI;
import com.sysarel.paymentapi.di.PayfortModule;
import com.sysarel.paymentapi.repository.PayfortRepository;
import com.sysarel.paymentapi.service.PayfortService;
import com.sysarel.uikit.UiKit;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the application-wide component; all wiring lives in the nested implementation, and nothing
 * is exposed from this outer class directly.
 */
public final class DaggerCarSharingApplication_HiltComponents_SingletonC {
  /**
   * Builds the application-wide object graph from the seven modules passed to its constructor. The
   * private factory methods below build a new object on every call, so anything they return is
   * never shared between two injection sites even when the types match. Only what a provider field
   * hands back can be shared, and that depends on how the provider was set up.
   */
  private static final class SingletonCImpl extends CarSharingApplication_HiltComponents.SingletonC {
    private final ApplicationModule applicationModule;

    private final ApiModule apiModule;

    private final ApplicationContextModule applicationContextModule;

    private final CommonModule commonModule;

    private final DirectionsApiModule directionsApiModule;

    private final PayfortModule payfortModule;

    /**
     * Handle to this component under a name of its own, for code where `this` would mean some
     * other object.
     */
    private final SingletonCImpl singletonCImpl = this;

    private Provider<String> provideVersionNameProvider;

    private Provider<Context> provideContextProvider;

    private Provider<TimeManager> provideTimeManagerProvider;

    private Provider<EventBus> provideEventBusProvider;

    /**
     * Same type as the next field but a separate binding. The two are told apart only by which
     * field is read, so swapping them still compiles and type-checks.
     */
    private Provider<String> provideBaseUrlProvider;

    private Provider<String> provideBaseUrlProvider2;

    /**
     * Two clients, two converters and two Retrofit instances follow the same pattern as the base
     * URLs: equal types, distinct bindings, kept apart only by field.
     */
    private Provider<OkHttpClient> provideOkHttpClientProvider;

    private Provider<OkHttpClient> provideOkHttpClientProvider2;

    private Provider<GsonConverterFactory> provideConverterProvider;

    private Provider<GsonConverterFactory> provideConverterProvider2;

    private Provider<Gson> provideGsonProvider;

    private Provider<SharedPreferences> provideSharedPreferencesProvider;

    private Provider<Retrofit> provideRetrofitProvider;

    private Provider<Retrofit> provideRetrofitProvider2;

    private Provider<UserService> provideUserServiceProvider;

    private Provider<WunderLogger> provideLoggerProvider;

    private Provider<ReservationService> provideReservationServiceProvider;

    private Provider<FleetAPI> provideFleetAPIProvider;

    private Provider<ConfigService> provideConfigServiceProvider;

    private Provider<ConfigDao> provideConfigDaoProvider;

    private Provider<AuthService> provideAuthServiceProvider;

    private Provider<AuthRepository> authRepositoryProvider;

    private Provider<PersistenceController<VehicleTypeDTO>> bindVehicleTypesPersistenceControllerProvider;

    private final PersistenceModule persistenceModule;

    private Provider<AppDatabase> provideAppDatabaseProvider;

    private Provider<VehicleTypeDao> provideVehicleTypeDaoProvider;

    private Provider<VehicleDao> provideVehicleDaoProvider;

    private Provider<VehicleTypesPersistenceController> vehicleTypesPersistenceControllerProvider;

    private Provider<FleetLocalConfig> provideFleetLocalConfigProvider;

    private Provider<UiKit> provideUiKitProvider;

    private Provider<FleetFormat> provideFleetFormatProvider;

    private Provider<WunderAnalytics> provideWunderAnalyticsProvider;

    private Provider<FirebaseAnalytics> provideFirebaseAnalyticsProvider;

    private Provider<AnalyticsWrapper> provideAnalyticsProvider;

    private Provider<LanguageService> provideLanguageServiceProvider;

    private Provider<CustomerService> provideCustomerServiceProvider;

    private Provider<VideoVerificationService> provideVideoVerificationServiceProvider;

    private Provider<AddressService> provideAddressServiceProvider;

    private Provider<DamageReportService> provideDamageReportServiceProvider;

    private Provider<InvoiceService> provideInvoiceServiceProvider;

    private Provider<LocationService> provideLocationServiceProvider;

    private Provider<LogService> provideLogServiceProvider;

    private Provider<MobileService> provideMobileServiceProvider;

    private Provider<NewsletterService> provideNewsLetterServiceProvider;

    private Provider<NotificationService> provideNotificationServiceProvider;

    private Provider<PaymentService> providePaymentServiceProvider;

    private Provider<PointsOfInterestService> providePointsOfInterestServiceProvider;

    private Provider<PromotionCodeService> providePromotionCodeServiceProvider;

    private Provider<RentService> provideRentServiceProvider;

    private Provider<SubscriptionService> provideSubscriptionServiceProvider;

    private Provider<SurveyService> provideSurveyServiceProvider;

    private Provider<TermsService> provideTermsServiceProvider;

    private Provider<TerritoryService> provideTerritoryServiceProvider;

    private Provider<VehicleService> provideVehicleServiceProvider;

    private Provider<VehicleTypeService> provideVehicleTypeServiceProvider;

    private Provider<DirectionsAPI> provideDirectionsAPIProvider;

    private Provider<DirectionsService> provideDirectionsServiceProvider;

    private Provider<DirectionsRepository> provideDirectionsRepositoryProvider;

    private Provider<PayfortAPI> providePayfortApiProvider;

    private Provider<PayfortService> providePayfortServiceProvider;

    private Provider<CustomerConfiguration> provideCustomerConfigurationProvider;

    private Provider<TextProvider> provideTextProvider;

    private Provider<TrackingManager> provideTrackingManagerProvider;

    private Provider<ReservationDao> provideReservationDaoProvider;

    private Provider<CurrentUserViewModel> provideUserReservationViewModelProvider;

    private Provider<CallFeature> provideCallFeatureProvider;

    private Provider<WebFeature> provideWebFeatureProvider;

    private Provider<PushNotificationWrapper> providePushNotificationWrapperProvider;

    private Provider<MapMarkerGraphicProvider> provideMapMarkerGraphicProvider;

    private Provider<BottomSheetManager> provideBottomSheetManagerProvider;

    private Provider<CalreNorManager> provideHudMessageManagerProvider;

    private Provider<ReservationDataProvider> provideReservationDataProvider;

    private Provider<UserDataProvider> provideUserDataProvider;

    private Provider<TopBarView.TopbarAccessor> provideTopbarAccessorProvider;

    private Provider<RequestManager> provideRequestManagerProvider;

    private Provider<PayPalHandler> providePayPalHandlerProvider;

    private Provider<DeeplinkManager> provideDeeplinkManagerProvider;

    private Provider<LocationDataProvider> provideLocationDataProvider;

    /**
     * The module fields are stored before initialize runs, so any step in it or in the factory
     * methods that reads a module field finds it set. The provider fields are not assigned in this
     * constructor, and the factory methods dereference them without a null check. Calling a
     * factory method before initialize has set the provider it reads throws a
     * NullPointerException.
     */
    private SingletonCImpl(ApiModule apiModuleParam,
        ApplicationContextModule applicationContextModuleParam, ApplicationModule applicationModuleParam,
        CommonModule commonModuleParam, DirectionsApiModule directionsApiModuleParam,
        PayfortModule payfortModuleParam, PersistenceModule persistenceModuleParam) {
      this.applicationModule = applicationModuleParam;
      this.apiModule = apiModuleParam;
      this.applicationContextModule = applicationContextModuleParam;
      this.commonModule = commonModuleParam;
      this.persistenceModule = persistenceModuleParam;
      this.directionsApiModule = directionsApiModuleParam;
      this.payfortModule = payfortModuleParam;
      initialize(apiModuleParam, applicationContextModuleParam, applicationModuleParam, commonModuleParam, directionsApiModuleParam, payfortModuleParam, persistenceModuleParam);

    }

    /**
     * Each controller and handler factory from here down reads FleetAPI from its provider at the
     * moment of the call. Whether two of them end up with the same FleetAPI instance depends on
     * that provider alone.
     */
    private UserController userController() {
      return new UserController(provideFleetAPIProvider.get());
    }

    /**
     * Needs the customer configuration in addition to FleetAPI. Both are resolved at the moment
     * the handler is built, not when the component starts.
     */
    private TermsOfServiceHandler termsOfServiceHandler() {
      return new TermsOfServiceHandler(provideFleetAPIProvider.get(), provideCustomerConfigurationProvider.get());
    }

    /**
     * DoubleCheck.lazy wraps the provider instead of calling get() now. Creating the authenticator
     * therefore does not create an AuthRepository. The repository is obtained the first time the
     * Lazy is asked for it, and that same instance is returned on every later request through this
     * authenticator. Replacing this with authRepositoryProvider.get() would resolve the repository
     * eagerly, at the moment the authenticator is built.
     */
    private TokenRefreshAuthenticator tokenRefreshAuthenticator() {
      return new TokenRefreshAuthenticator(DoubleCheck.lazy(authRepositoryProvider));
    }

    private UserRepository userRepository() {
      return new UserRepository(provideUserServiceProvider.get());
    }

    private RentRepository rentRepository() {
      return new RentRepository(provideRentServiceProvider.get());
    }

    private TerritoryRepository territoryRepository() {
      return new TerritoryRepository(provideTerritoryServiceProvider.get());
    }

    private LanguageRepository languageRepository() {
      return new LanguageRepository(provideLanguageServiceProvider.get());
    }

    private CustomerRepository customerRepository() {
      return new CustomerRepository(provideCustomerServiceProvider.get());
    }

    private PaymentRepository paymentRepository() {
      return new PaymentRepository(providePaymentServiceProvider.get());
    }

    /**
     * Takes both the user service and the auth service, unlike the other repositories here, which
     * each wrap a single service.
     */
    private UserAuthRepository userAuthRepository() {
      return new UserAuthRepository(provideUserServiceProvider.get(), provideAuthServiceProvider.get());
    }

    private DamageReportRepository damageReportRepository() {
      return new DamageReportRepository(provideDamageReportServiceProvider.get());
    }

    private VehicleRemoteDataSource vehicleRemoteDataSource() {
      return new VehicleRemoteDataSource(provideVehicleServiceProvider.get());
    }

    /**
     * Pairs a remote source with a local DAO. The remote source is built fresh for this call,
     * while the DAO comes from its provider, so two repositories may hold different remote sources
     * over the same DAO if that provider returns a shared one.
     */
    private VehicleRepository vehicleRepository() {
      return new VehicleRepository(vehicleRemoteDataSource(), provideVehicleDaoProvider.get());
    }

    private VehicleTypeRemoteDataSource vehicleTypeRemoteDataSource() {
      return new VehicleTypeRemoteDataSource(provideVehicleTypeServiceProvider.get());
    }

    /**
     * Same remote-plus-DAO layout as vehicleRepository, with vehicle type classes. The remote
     * source is a new object for every repository built.
     */
    private VehicleTypeRepository vehicleTypeRepository() {
      return new VehicleTypeRepository(vehicleTypeRemoteDataSource(), provideVehicleTypeDaoProvider.get());
    }

    private PromotionCodeRepository promotionCodeRepository() {
      return new PromotionCodeRepository(providePromotionCodeServiceProvider.get());
    }

    private InvoiceRepository invoiceRepository() {
      return new InvoiceRepository(provideInvoiceServiceProvider.get());
    }

    private ReservationRemoteDataSource reservationRemoteDataSource() {
      return new ReservationRemoteDataSource(provideReservationServiceProvider.get());
    }

    /**
     * Remote-plus-DAO layout again. The reservation DAO and the reservation service are resolved
     * at the moment this is called, not when the component starts.
     */
    private ReservationRepository reservationRepository() {
      return new ReservationRepository(reservationRemoteDataSource(), provideReservationDaoProvider.get());
    }

    private ReservationController reservationController() {
      return new ReservationController(provideFleetAPIProvider.get(), provideLoggerProvider.get());
    }

    private NotificationRepository notificationRepository() {
      return new NotificationRepository(provideNotificationServiceProvider.get());
    }

    private LocationRepository locationRepository() {
      return new LocationRepository(provideLocationServiceProvider.get());
    }

    private TermsRepository termsRepository() {
      return new TermsRepository(provideTermsServiceProvider.get());
    }

    private VideoVerificationRepository videoVerificationRepository() {
      return new VideoVerificationRepository(provideVideoVerificationServiceProvider.get());
    }

    private LogRepository logRepository() {
      return new LogRepository(provideLogServiceProvider.get());
    }

    private AddressRepository addressRepository() {
      return new AddressRepository(provideAddressServiceProvider.get());
    }

    private SurveyRepository surveyRepository() {
      return new SurveyRepository(provideSurveyServiceProvider.get());
    }

    private ConfigRemoteDataSource configRemoteDataSource() {
      return new ConfigRemoteDataSource(provideConfigServiceProvider.get());
    }

    /**
     * Config follows the remote-plus-DAO layout too. Each call builds its own
     * ConfigRemoteDataSource around the config service from its provider.
     */
    private ConfigRepository configRepository() {
      return new ConfigRepository(configRemoteDataSource(), provideConfigDaoProvider.get());
    }

    private PointsOfInterestRepository pointsOfInterestRepository() {
      return new PointsOfInterestRepository(providePointsOfInterestServiceProvider.get());
    }

    private SubscriptionRepository subscriptionRepository() {
      return new SubscriptionRepository(provideSubscriptionServiceProvider.get());
    }

    private NewsletterRepository newsletterRepository() {
      return new NewsletterRepository(provideNewsLetterServiceProvider.get());
    }

    private MobileRepository mobileRepository() {
      return new MobileRepository(provideMobileServiceProvider.get());
    }

    private PayfortRepository payfortRepository() {
      return new PayfortRepository(providePayfortServiceProvider.get());
    }

    /**
     * Resolves three dependencies at call time, and the order of the arguments must match the
     * TrackingHandler constructor: FleetAPI, then analytics, then logger.
     */
    private TrackingHandler trackingHandler() {
      return new TrackingHandler(provideFleetAPIProvider.get(), provideAnalyticsProvider.get(), provideLoggerProvider.get());
    }

    private LocationHandler locationHandler() {
      return new LocationHandler(provideFleetAPIProvider.get());
    }

    /**
     * The second argument is read through the binding declared as
     * PersistenceController<VehicleTypeDTO>, not from vehicleTypesPersistenceControllerProvider.
     * Which concrete class the controller receives is decided by that binding.
     */
    private VehicleController vehicleController() {
      return new VehicleController(provideFleetAPIProvider.get(), bindVehicleTypesPersistenceControllerProvider.get());
    }

    /**
     * The declared return type is Object, so callers get no compile-time type and must cast to use
     * the result. The instance comes from FleetbirdRequests_Factory.newInstance with the context
     * and logger resolved at call time.
     */
    private Object fleetbirdRequests() {
      return FleetbirdRequests_Factory.newInstance(provideContextProvider.get(), provideLoggerProvider.get());
    }

    /**
     * Builds its own UserController through userController(), so the handler never holds the same
     * controller instance as any other consumer of userController().
     */
    private LogoutHandler logoutHandler() {
      return new LogoutHandler(userController());
    }

    private PaymentController paymentController() {
      return new PaymentController(provideFleetAPIProvider.get());
    }

  }
}
