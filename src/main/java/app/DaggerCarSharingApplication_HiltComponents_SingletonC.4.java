package app;
import android.content.Context;
import android.content.SharedPreferences;

import app.api.ApiAdapter;
import app.bottomsheet.BottomSheetManager;
import app.common.FleetLocalConfig;
import app.communication.RequestManager;
import app.controller.vehicle.PersistenceController;
import app.features.CallFeature;
import app.global.CurrentUserViewModel;
import app.global.DeeplinkManager;
import app.global.LocationDataProvider;
import app.global.ReservationDataProvider;
import app.global.TextProvider;
import app.global.TimeManager;
import app.global.UserDataProvider;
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
import com.sysarel.fleetapi.api.FleetAPI;
import com.sysarel.fleetapi.di.ApiModule;
import com.sysarel.fleetapi.di.PersistenceModule;
import com.sysarel.fleetapi.persistence.AppDatabase;
import com.sysarel.fleetapi.persistence.dao.ConfigDao;
import com.sysarel.fleetapi.persistence.dao.ReservationDao;
import com.sysarel.fleetapi.repository.AuthRepository;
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
import com.sysarel.lib_logger.WunderLogger;
import com.sysarel.paymentapi.api.PayfortAPI;
import com.sysarel.paymentapi.di.PayfortModule;
import com.sysarel.paymentapi.service.PayfortService;
import com.sysarel.uikit.UiKit;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Hilt component for the application-wide singleton scope. Every binding the app requests at that
 * scope is reached through one of the Provider fields below, which initialize fills.
 */
public final class DaggerCarSharingApplication_HiltComponents_SingletonC {
  private static final class SingletonCImpl extends CarSharingApplication_HiltComponents.SingletonC {
    /**
     * Unlike almost every other field, this one is not wrapped in DoubleCheck (see initialize), so
     * each get() builds a fresh AuthRepository rather than sharing one.
     */
    private Provider<AuthRepository> authRepositoryProvider;
    private Provider<PersistenceController<VehicleTypeDTO>> bindVehicleTypesPersistenceControllerProvider;
    private Provider<ActivityAccessor> provideActivityAccessorProvider;
    private Provider<CallAdapter.Factory> provideAdapterFactoryProvider;
    /**
     * The fields ending in "2" have the same types as their unnumbered twins but are distinct
     * bindings. They are cached separately and get different SwitchingProvider keys, so the two
     * never hand out the same instance.
     */
    private Provider<CallAdapter.Factory> provideAdapterFactoryProvider2;
    private Provider<AddressService> provideAddressServiceProvider;
    private Provider<AnalyticsWrapper> provideAnalyticsProvider;
    private Provider<ApiAdapter> provideApiAdapterProvider;
    private Provider<String> provideApiKeyProvider;
    private Provider<AppDatabase> provideAppDatabaseProvider;
    private Provider<AuthService> provideAuthServiceProvider;
    private Provider<String> provideBaseUrlProvider;
    private Provider<String> provideBaseUrlProvider2;
    private Provider<BottomSheetManager> provideBottomSheetManagerProvider;
    private Provider<CallFeature> provideCallFeatureProvider;
    private Provider<ConfigDao> provideConfigDaoProvider;
    private Provider<ConfigService> provideConfigServiceProvider;
    private Provider<Context> provideContextProvider;
    private Provider<GsonConverterFactory> provideConverterProvider;
    private Provider<GsonConverterFactory> provideConverterProvider2;
    private Provider<CustomerConfiguration> provideCustomerConfigurationProvider;
    private Provider<CustomerService> provideCustomerServiceProvider;
    private Provider<DamageReportService> provideDamageReportServiceProvider;
    private Provider<DeeplinkManager> provideDeeplinkManagerProvider;
    private Provider<DirectionsAPI> provideDirectionsAPIProvider;
    private Provider<DirectionsRepository> provideDirectionsRepositoryProvider;
    private Provider<DirectionsService> provideDirectionsServiceProvider;
    private Provider<EventBus> provideEventBusProvider;
    private Provider<FirebaseAnalytics> provideFirebaseAnalyticsProvider;
    private Provider<FleetAPI> provideFleetAPIProvider;
    private Provider<FleetFormat> provideFleetFormatProvider;
    private Provider<FleetLocalConfig> provideFleetLocalConfigProvider;
    private Provider<Gson> provideGsonProvider;
    private Provider<CalreNorManager> provideHudMessageManagerProvider;
    private Provider<InvoiceService> provideInvoiceServiceProvider;
    private Provider<LanguageService> provideLanguageServiceProvider;
    private Provider<LocationDataProvider> provideLocationDataProvider;
    private Provider<LocationService> provideLocationServiceProvider;
    private Provider<LogService> provideLogServiceProvider;
    private Provider<WunderLogger> provideLoggerProvider;
    private Provider<MapMarkerGraphicProvider> provideMapMarkerGraphicProvider;
    private Provider<MobileService> provideMobileServiceProvider;
    private Provider<NewsletterService> provideNewsLetterServiceProvider;
    private Provider<NotificationService> provideNotificationServiceProvider;
    private Provider<OkHttpClient> provideOkHttpClientProvider;
    private Provider<OkHttpClient> provideOkHttpClientProvider2;
    private Provider<PayPalHandler> providePayPalHandlerProvider;
    private Provider<PayfortAPI> providePayfortApiProvider;
    private Provider<PayfortService> providePayfortServiceProvider;
    private Provider<PaymentService> providePaymentServiceProvider;
    private Provider<PointsOfInterestService> providePointsOfInterestServiceProvider;
    private Provider<PromotionCodeService> providePromotionCodeServiceProvider;
    private Provider<PushNotificationWrapper> providePushNotificationWrapperProvider;
    private Provider<RentService> provideRentServiceProvider;
    private Provider<RequestManager> provideRequestManagerProvider;
    private Provider<ReservationDao> provideReservationDaoProvider;
    private Provider<ReservationDataProvider> provideReservationDataProvider;
    private Provider<ReservationService> provideReservationServiceProvider;
    private Provider<Retrofit> provideRetrofitProvider;
    private Provider<Retrofit> provideRetrofitProvider2;
    private Provider<SharedPreferences> provideSharedPreferencesProvider;
    private Provider<SubscriptionService> provideSubscriptionServiceProvider;
    private Provider<SurveyService> provideSurveyServiceProvider;
    private Provider<TermsService> provideTermsServiceProvider;
    private Provider<TerritoryService> provideTerritoryServiceProvider;
    private Provider<TextProvider> provideTextProvider;
    private Provider<TimeManager> provideTimeManagerProvider;
    private Provider<TopBarView.TopbarAccessor> provideTopbarAccessorProvider;
    private Provider<TrackingManager> provideTrackingManagerProvider;
    private Provider<UiKit> provideUiKitProvider;
    private Provider<UserDataProvider> provideUserDataProvider;
    private Provider<CurrentUserViewModel> provideUserReservationViewModelProvider;
    private Provider<UserService> provideUserServiceProvider;

    /**
     * Assigns every Provider field before the component is used. No get() is called here, so
     * nothing is built yet; each object is created lazily on its first request. The module
     * parameters are not read in this method.
     */
    private void initialize(final ApiModule apiModuleParam,
        final ApplicationContextModule applicationContextModuleParam,
        final ApplicationModule applicationModuleParam, final CommonModule commonModuleParam,
        final DirectionsApiModule directionsApiModuleParam,
        final PayfortModule payfortModuleParam,
        final PersistenceModule persistenceModuleParam) {
      // DoubleCheck makes the binding a scoped singleton. The first get() builds the object under
      // a lock, and every later get() from any thread returns that same object. Without the
      // wrapper each get() would build a new one, as happens for authRepositoryProvider.
      this.provideTimeManagerProvider = DoubleCheck.provider(new SwitchingProvider<TimeManager>(singletonCImpl, 0));
      this.provideUserDataProvider = DoubleCheck.provider(new SwitchingProvider<UserDataProvider>(singletonCImpl, 1));
      // The integer is the SwitchingProvider key naming which binding to build. Keys are
      // independent of line order: FleetAPI takes 3 here and CustomerConfiguration takes 2 on the
      // next line. Across this method the keys run 0 through 80 and each is used exactly once.
      // Give a new binding an unused key; reusing one would make two fields build the same object.
      this.provideFleetAPIProvider = DoubleCheck.provider(new SwitchingProvider<FleetAPI>(singletonCImpl, 3));
      this.provideCustomerConfigurationProvider = DoubleCheck.provider(new SwitchingProvider<CustomerConfiguration>(singletonCImpl, 2));
      this.provideUiKitProvider = DoubleCheck.provider(new SwitchingProvider<UiKit>(singletonCImpl, 4));
      this.provideLoggerProvider = DoubleCheck.provider(new SwitchingProvider<WunderLogger>(singletonCImpl, 5));
      this.provideEventBusProvider = DoubleCheck.provider(new SwitchingProvider<EventBus>(singletonCImpl, 6));
      this.provideActivityAccessorProvider = DoubleCheck.provider(new SwitchingProvider<ActivityAccessor>(singletonCImpl, 7));
      this.provideContextProvider = DoubleCheck.provider(new SwitchingProvider<Context>(singletonCImpl, 8));
      this.provideLocationDataProvider = DoubleCheck.provider(new SwitchingProvider<LocationDataProvider>(singletonCImpl, 9));
      this.provideSharedPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<SharedPreferences>(singletonCImpl, 10));
      this.provideAnalyticsProvider = DoubleCheck.provider(new SwitchingProvider<AnalyticsWrapper>(singletonCImpl, 11));
      this.provideFirebaseAnalyticsProvider = DoubleCheck.provider(new SwitchingProvider<FirebaseAnalytics>(singletonCImpl, 12));
      this.provideWunderAnalyticsProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 13));
      // Key 15 is assigned before key 14, again showing that the key, not the order of lines,
      // picks the binding.
      this.provideApiAdapterProvider = DoubleCheck.provider(new SwitchingProvider<ApiAdapter>(singletonCImpl, 15));
      this.provideReservationDataProvider = DoubleCheck.provider(new SwitchingProvider<ReservationDataProvider>(singletonCImpl, 14));
      this.provideRequestManagerProvider = DoubleCheck.provider(new SwitchingProvider<RequestManager>(singletonCImpl, 16));
      this.providePushNotificationWrapperProvider = DoubleCheck.provider(new SwitchingProvider<PushNotificationWrapper>(singletonCImpl, 17));
      this.provideFleetFormatProvider = DoubleCheck.provider(new SwitchingProvider<FleetFormat>(singletonCImpl, 18));
      this.provideHudMessageManagerProvider = DoubleCheck.provider(new SwitchingProvider<CalreNorManager>(singletonCImpl, 19));
      // The unwrapped SwitchingProvider is also stored in its own field. Calls through that raw
      // provider skip the DoubleCheck cache and get a new instance each time. Only
      // bindVehicleTypesPersistenceControllerProvider returns the shared one.
      this.bindVehicleTypesPersistenceControllerProvider = DoubleCheck.provider(vehicleTypesPersistenceControllerProvider = new SwitchingProvider<>(singletonCImpl, 20));
      this.provideAppDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<AppDatabase>(singletonCImpl, 22));
      this.provideVehicleDaoProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 21));
      this.provideUserReservationViewModelProvider = DoubleCheck.provider(new SwitchingProvider<CurrentUserViewModel>(singletonCImpl, 23));
      this.provideTextProvider = DoubleCheck.provider(new SwitchingProvider<TextProvider>(singletonCImpl, 24));
      this.provideMapMarkerGraphicProvider = DoubleCheck.provider(new SwitchingProvider<MapMarkerGraphicProvider>(singletonCImpl, 25));
      this.provideTrackingManagerProvider = DoubleCheck.provider(new SwitchingProvider<TrackingManager>(singletonCImpl, 26));
      this.provideBottomSheetManagerProvider = DoubleCheck.provider(new SwitchingProvider<BottomSheetManager>(singletonCImpl, 27));
      this.provideFleetLocalConfigProvider = DoubleCheck.provider(new SwitchingProvider<FleetLocalConfig>(singletonCImpl, 28));
      this.provideTopbarAccessorProvider = DoubleCheck.provider(new SwitchingProvider<TopBarView.TopbarAccessor>(singletonCImpl, 29));
      this.provideDirectionsAPIProvider = DoubleCheck.provider(new SwitchingProvider<DirectionsAPI>(singletonCImpl, 30));
      this.provideCallFeatureProvider = DoubleCheck.provider(new SwitchingProvider<CallFeature>(singletonCImpl, 31));
      // Keys 34 to 39 (base URL, OkHttpClient, API key, call adapter factory, converter, Retrofit)
      // form one network stack. They are cached apart from the second stack that follows.
      this.provideBaseUrlProvider = DoubleCheck.provider(new SwitchingProvider<String>(singletonCImpl, 35));
      this.provideApiKeyProvider = DoubleCheck.provider(new SwitchingProvider<String>(singletonCImpl, 37));
      this.provideOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 36));
      this.provideAdapterFactoryProvider = DoubleCheck.provider(new SwitchingProvider<CallAdapter.Factory>(singletonCImpl, 38));
      this.provideConverterProvider = DoubleCheck.provider(new SwitchingProvider<GsonConverterFactory>(singletonCImpl, 39));
      this.provideRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 34));
      this.provideDirectionsServiceProvider = DoubleCheck.provider(new SwitchingProvider<DirectionsService>(singletonCImpl, 33));
      this.provideDirectionsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<DirectionsRepository>(singletonCImpl, 32));
      // Keys 41 to 48 are the second Retrofit stack, built from provideBaseUrlProvider2,
      // provideOkHttpClientProvider2, provideAdapterFactoryProvider2 and
      // provideConverterProvider2. Mixing a field from one stack with the other would pair a
      // client, URL or converter with the wrong Retrofit.
      this.provideBaseUrlProvider2 = DoubleCheck.provider(new SwitchingProvider<String>(singletonCImpl, 42));
      this.provideAuthServiceProvider = DoubleCheck.provider(new SwitchingProvider<AuthService>(singletonCImpl, 45));
      // Left unscoped on purpose of the binding: no DoubleCheck, so every get() constructs a new
      // AuthRepository.
      this.authRepositoryProvider = new SwitchingProvider<>(singletonCImpl, 44);
      this.provideVersionNameProvider = DoubleCheck.provider(new SwitchingProvider<String>(singletonCImpl, 46));
      this.provideOkHttpClientProvider2 = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 43));
      this.provideAdapterFactoryProvider2 = DoubleCheck.provider(new SwitchingProvider<CallAdapter.Factory>(singletonCImpl, 47));
      this.provideConverterProvider2 = DoubleCheck.provider(new SwitchingProvider<GsonConverterFactory>(singletonCImpl, 48));
      // Key 41 is the second Retrofit, cached apart from provideRetrofitProvider (key 34). The
      // services assigned after this line hold the same DoubleCheck caching but have their own
      // keys.
      this.provideRetrofitProvider2 = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 41));
      this.provideUserServiceProvider = DoubleCheck.provider(new SwitchingProvider<UserService>(singletonCImpl, 40));
      this.provideRentServiceProvider = DoubleCheck.provider(new SwitchingProvider<RentService>(singletonCImpl, 49));
      this.provideTerritoryServiceProvider = DoubleCheck.provider(new SwitchingProvider<TerritoryService>(singletonCImpl, 50));
      this.provideLanguageServiceProvider = DoubleCheck.provider(new SwitchingProvider<LanguageService>(singletonCImpl, 51));
      this.provideCustomerServiceProvider = DoubleCheck.provider(new SwitchingProvider<CustomerService>(singletonCImpl, 52));
      this.providePaymentServiceProvider = DoubleCheck.provider(new SwitchingProvider<PaymentService>(singletonCImpl, 53));
      this.provideDamageReportServiceProvider = DoubleCheck.provider(new SwitchingProvider<DamageReportService>(singletonCImpl, 54));
      this.provideVehicleServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 55));
      this.provideVehicleTypeServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 56));
      this.provideVehicleTypeDaoProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 57));
      this.providePromotionCodeServiceProvider = DoubleCheck.provider(new SwitchingProvider<PromotionCodeService>(singletonCImpl, 58));
      this.provideInvoiceServiceProvider = DoubleCheck.provider(new SwitchingProvider<InvoiceService>(singletonCImpl, 59));
      this.provideReservationServiceProvider = DoubleCheck.provider(new SwitchingProvider<ReservationService>(singletonCImpl, 60));
      this.provideReservationDaoProvider = DoubleCheck.provider(new SwitchingProvider<ReservationDao>(singletonCImpl, 61));
      this.provideNotificationServiceProvider = DoubleCheck.provider(new SwitchingProvider<NotificationService>(singletonCImpl, 62));
      this.provideLocationServiceProvider = DoubleCheck.provider(new SwitchingProvider<LocationService>(singletonCImpl, 63));
      this.provideTermsServiceProvider = DoubleCheck.provider(new SwitchingProvider<TermsService>(singletonCImpl, 64));
      this.provideVideoVerificationServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 65));
      this.provideLogServiceProvider = DoubleCheck.provider(new SwitchingProvider<LogService>(singletonCImpl, 66));
      this.provideAddressServiceProvider = DoubleCheck.provider(new SwitchingProvider<AddressService>(singletonCImpl, 67));
      this.provideSurveyServiceProvider = DoubleCheck.provider(new SwitchingProvider<SurveyService>(singletonCImpl, 68));
      this.provideConfigServiceProvider = DoubleCheck.provider(new SwitchingProvider<ConfigService>(singletonCImpl, 69));
      this.provideConfigDaoProvider = DoubleCheck.provider(new SwitchingProvider<ConfigDao>(singletonCImpl, 70));
      this.providePointsOfInterestServiceProvider = DoubleCheck.provider(new SwitchingProvider<PointsOfInterestService>(singletonCImpl, 71));
      this.provideSubscriptionServiceProvider = DoubleCheck.provider(new SwitchingProvider<SubscriptionService>(singletonCImpl, 72));
      this.provideNewsLetterServiceProvider = DoubleCheck.provider(new SwitchingProvider<NewsletterService>(singletonCImpl, 73));
      this.provideMobileServiceProvider = DoubleCheck.provider(new SwitchingProvider<MobileService>(singletonCImpl, 74));
      this.providePayfortServiceProvider = DoubleCheck.provider(new SwitchingProvider<PayfortService>(singletonCImpl, 75));
      this.provideDeeplinkManagerProvider = DoubleCheck.provider(new SwitchingProvider<DeeplinkManager>(singletonCImpl, 76));
      this.provideWebFeatureProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 77));
      this.providePayPalHandlerProvider = DoubleCheck.provider(new SwitchingProvider<PayPalHandler>(singletonCImpl, 78));
      this.providePayfortApiProvider = DoubleCheck.provider(new SwitchingProvider<PayfortAPI>(singletonCImpl, 79));
      // This is the last key, 80. A new binding added after it would take 81 unless a gap is left
      // elsewhere.
      this.provideGsonProvider = DoubleCheck.provider(new SwitchingProvider<Gson>(singletonCImpl, 80));
    }

    /**
     * Entry point for field injection into the Application object, which Android creates rather
     * than this component. Its fields stay unset until this runs.
     */
    @Override
    public void injectCarSharingApplication(CarSharingApplication carSharingApplication) {
      // The helper needs a different name. With the same name and parameter it would call this
      // override again and recurse until the stack overflowed.
      injectCarSharingApplication2(carSharingApplication);
    }

    /**
     * Fills the injected fields of an AppEvent that the caller already created.
     */
    @Override
    public void inject(AppEvent appEvent) {
      injectAppEvent(appEvent);
    }

    /**
     * Injects fields into a TimeManager the caller already holds. This is separate from obtaining
     * one through provideTimeManagerProvider.
     */
    @Override
    public void inject(TimeManager timeManager) {
      injectTimeManager(timeManager);
    }
  }
}
