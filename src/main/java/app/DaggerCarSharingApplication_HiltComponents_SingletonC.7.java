package app;

import app.controller.vehicle.VehicleTypesPersistenceController;
import app.injection.ApplicationModule_ProvideActivityAccessorFactory;
import app.injection.ApplicationModule_ProvideAnalyticsFactory;
import app.injection.ApplicationModule_ProvideApiAdapterFactory;
import app.injection.ApplicationModule_ProvideBottomSheetManagerFactory;
import app.injection.ApplicationModule_ProvideCallFeatureFactory;
import app.injection.ApplicationModule_ProvideContextFactory;
import app.injection.ApplicationModule_ProvideCustomerConfigurationFactory;
import app.injection.ApplicationModule_ProvideDeeplinkManagerFactory;
import app.injection.ApplicationModule_ProvideEventBusFactory;
import app.injection.ApplicationModule_ProvideFirebaseAnalyticsFactory;
import app.injection.ApplicationModule_ProvideFleetFormatFactory;
import app.injection.ApplicationModule_ProvideFleetLocalConfigFactory;
import app.injection.ApplicationModule_ProvideHudMessageManagerFactory;
import app.injection.ApplicationModule_ProvideLocationDataProviderFactory;
import app.injection.ApplicationModule_ProvideMapMarkerGraphicProviderFactory;
import app.injection.ApplicationModule_ProvidePayPalHandlerFactory;
import app.injection.ApplicationModule_ProvidePushNotificationWrapperFactory;
import app.injection.ApplicationModule_ProvideRequestManagerFactory;
import app.injection.ApplicationModule_ProvideReservationDataProviderFactory;
import app.injection.ApplicationModule_ProvideTextProviderFactory;
import app.injection.ApplicationModule_ProvideTimeManagerFactory;
import app.injection.ApplicationModule_ProvideTopbarAccessorFactory;
import app.injection.ApplicationModule_ProvideTrackingManagerFactory;
import app.injection.ApplicationModule_ProvideUserDataProviderFactory;
import app.injection.ApplicationModule_ProvideUserReservationViewModelFactory;
import app.injection.ApplicationModule_ProvideWebFeatureFactory;
import app.injection.ApplicationModule_ProvideWunderAnalyticsFactory;
import com.sysarel.common.di.CommonModule_ProvideLoggerFactory;
import com.sysarel.common.di.CommonModule_ProvideSharedPreferencesFactory;
import com.sysarel.common.di.CommonModule_ProvideUiKitFactory;
import com.sysarel.directionsapi.di.DirectionsApiModule_ProvideAdapterFactoryFactory;
import com.sysarel.directionsapi.di.DirectionsApiModule_ProvideApiKeyFactory;
import com.sysarel.directionsapi.di.DirectionsApiModule_ProvideBaseUrlFactory;
import com.sysarel.directionsapi.di.DirectionsApiModule_ProvideConverterFactory;
import com.sysarel.directionsapi.di.DirectionsApiModule_ProvideDirectionsAPIFactory;
import com.sysarel.directionsapi.di.DirectionsApiModule_ProvideDirectionsRepositoryFactory;
import com.sysarel.directionsapi.di.DirectionsApiModule_ProvideDirectionsServiceFactory;
import com.sysarel.directionsapi.di.DirectionsApiModule_ProvideOkHttpClientFactory;
import com.sysarel.directionsapi.di.DirectionsApiModule_ProvideRetrofitFactory;
import com.sysarel.fleetapi.di.ApiModule_ProvideAdapterFactoryFactory;
import com.sysarel.fleetapi.di.ApiModule_ProvideAddressServiceFactory;
import com.sysarel.fleetapi.di.ApiModule_ProvideAuthServiceFactory;
import com.sysarel.fleetapi.di.ApiModule_ProvideBaseUrlFactory;
import com.sysarel.fleetapi.di.ApiModule_ProvideConfigServiceFactory;
import com.sysarel.fleetapi.di.ApiModule_ProvideConverterFactory;
import com.sysarel.fleetapi.di.ApiModule_ProvideCustomerServiceFactory;
import com.sysarel.fleetapi.di.ApiModule_ProvideDamageReportServiceFactory;
import com.sysarel.fleetapi.di.ApiModule_ProvideFleetAPIFactory;
import com.sysarel.fleetapi.di.ApiModule_ProvideInvoiceServiceFactory;
import com.sysarel.fleetapi.di.ApiModule_ProvideLanguageServiceFactory;
import com.sysarel.fleetapi.di.ApiModule_ProvideLocationServiceFactory;
import com.sysarel.fleetapi.di.ApiModule_ProvideLogServiceFactory;
import com.sysarel.fleetapi.di.ApiModule_ProvideMobileServiceFactory;
import com.sysarel.fleetapi.di.ApiModule_ProvideNewsLetterServiceFactory;
import com.sysarel.fleetapi.di.ApiModule_ProvideNotificationServiceFactory;
import com.sysarel.fleetapi.di.ApiModule_ProvideOkHttpClientFactory;
import com.sysarel.fleetapi.di.ApiModule_ProvidePaymentServiceFactory;
import com.sysarel.fleetapi.di.ApiModule_ProvidePointsOfInterestServiceFactory;
import com.sysarel.fleetapi.di.ApiModule_ProvidePromotionCodeServiceFactory;
import com.sysarel.fleetapi.di.ApiModule_ProvideRentServiceFactory;
import com.sysarel.fleetapi.di.ApiModule_ProvideReservationServiceFactory;
import com.sysarel.fleetapi.di.ApiModule_ProvideRetrofitFactory;
import com.sysarel.fleetapi.di.ApiModule_ProvideSubscriptionServiceFactory;
import com.sysarel.fleetapi.di.ApiModule_ProvideSurveyServiceFactory;
import com.sysarel.fleetapi.di.ApiModule_ProvideTermsServiceFactory;
import com.sysarel.fleetapi.di.ApiModule_ProvideTerritoryServiceFactory;
import com.sysarel.fleetapi.di.ApiModule_ProvideUserServiceFactory;
import com.sysarel.fleetapi.di.ApiModule_ProvideVehicleServiceFactory;
import com.sysarel.fleetapi.di.ApiModule_ProvideVehicleTypeServiceFactory;
import com.sysarel.fleetapi.di.ApiModule_ProvideVersionNameFactory;
import com.sysarel.fleetapi.di.ApiModule_ProvideVideoVerificationServiceFactory;
import com.sysarel.fleetapi.di.PersistenceModule_ProvideAppDatabaseFactory;
import com.sysarel.fleetapi.di.PersistenceModule_ProvideConfigDaoFactory;
import com.sysarel.fleetapi.di.PersistenceModule_ProvideReservationDaoFactory;
import com.sysarel.fleetapi.di.PersistenceModule_ProvideVehicleDaoFactory;
import com.sysarel.fleetapi.di.PersistenceModule_ProvideVehicleTypeDaoFactory;
import com.sysarel.fleetapi.repository.AuthRepository;
import com.sysarel.paymentapi.di.PayfortModule_ProvideGsonFactory;
import com.sysarel.paymentapi.di.PayfortModule_ProvidePayfortApiFactory;
import com.sysarel.paymentapi.di.PayfortModule_ProvidePayfortServiceFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import javax.inject.Provider;

public final class DaggerCarSharingApplication_HiltComponents_SingletonC {

  /**
   * The concrete singleton component. The switch below reads its module fields (applicationModule,
   * apiModule, commonModule, persistenceModule, directionsApiModule, payfortModule,
   * applicationContextModule) and its provider fields.
   */
  private static final class SingletonCImpl extends CarSharingApplication_HiltComponents.SingletonC {
    /**
     * Self-reference, the same object as this, so code here and in the nested provider reach
     * members uniformly as singletonCImpl.x.
     */
    private final SingletonCImpl singletonCImpl = this;

    /**
     * Hands out the singleton's bindings by numeric id.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      /**
       * Back-reference read on every get(). Module and provider fields are looked up when a case
       * runs, not copied at construction, so they must all be assigned before the first get().
       * Otherwise the case hands null to its factory or fails on the provider field.
       */
      private final SingletonCImpl singletonCImpl;

      /**
       * Selects one case below. Valid ids are 0 through 80. Any other value is accepted when the
       * provider is built and only fails at get(). Each id is tied to one return type, so
       * renumbering or reusing an id changes what every holder of this provider receives.
       */
      private final int id;

      /**
       * The cast to T is unchecked and erased. A provider created with an id whose case returns a
       * different type does not fail here; the ClassCastException appears where the caller first
       * uses the value as T.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // One class serves all 81 bindings; the id picks the case. get() keeps no reference to
        // what it returns, so every call runs the factory again, and any sharing of one instance
        // must come from whatever holds this provider. Dependencies are read through the
        // component's provider fields at call time, so asking for one binding can build a chain of
        // others first.
        switch (id) {
          case 0: // app.injection.ApplicationModule_ProvideTimeManagerFactory.provideTimeManager(applicationModule)
          return (T) ApplicationModule_ProvideTimeManagerFactory.provideTimeManager(singletonCImpl.applicationModule);

          case 1: // app.injection.ApplicationModule_ProvideUserDataProviderFactory.provideUserDataProvider(applicationModule)
          return (T) ApplicationModule_ProvideUserDataProviderFactory.provideUserDataProvider(singletonCImpl.applicationModule);

          // Customer configuration needs the fleet API object, so requesting this id first calls
          // provideFleetAPIProvider.get() and may build that object as a side effect.
          case 2: // app.injection.ApplicationModule_ProvideCustomerConfigurationFactory.provideCustomerConfiguration(applicationModule, singletonCImpl.provideFleetAPIProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule))
          return (T) ApplicationModule_ProvideCustomerConfigurationFactory.provideCustomerConfiguration(singletonCImpl.applicationModule, singletonCImpl.provideFleetAPIProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 3: // com.sysarel.fleetapi.di.ApiModule_ProvideFleetAPIFactory.provideFleetAPI(singletonCImpl.apiModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule))
          // The fleet API object takes only the module and the application context, not the
          // Retrofit chain the fleet services use.
          return (T) ApiModule_ProvideFleetAPIFactory.provideFleetAPI(singletonCImpl.apiModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 4: // com.sysarel.common.di.CommonModule_ProvideUiKitFactory.provideUiKit(singletonCImpl.commonModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule))
          return (T) CommonModule_ProvideUiKitFactory.provideUiKit(singletonCImpl.commonModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 5: // com.sysarel.common.di.CommonModule_ProvideLoggerFactory.provideLogger(singletonCImpl.commonModule)
          return (T) CommonModule_ProvideLoggerFactory.provideLogger(singletonCImpl.commonModule);

          case 6: // app.injection.ApplicationModule_ProvideEventBusFactory.provideEventBus(applicationModule)
          return (T) ApplicationModule_ProvideEventBusFactory.provideEventBus(singletonCImpl.applicationModule);

          case 7: // app.injection.ApplicationModule_ProvideActivityAccessorFactory.provideActivityAccessor(applicationModule)
          return (T) ApplicationModule_ProvideActivityAccessorFactory.provideActivityAccessor(singletonCImpl.applicationModule);

          // Unlike the other context users, this case takes the Application from
          // applicationContextModule and passes it to the app module's own provideContext. The
          // context it returns is a separate binding from the one the other cases get directly.
          case 8: // app.injection.ApplicationModule_ProvideContextFactory.provideContext(applicationModule, ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule))
          return (T) ApplicationModule_ProvideContextFactory.provideContext(singletonCImpl.applicationModule, ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 9: // app.injection.ApplicationModule_ProvideLocationDataProviderFactory.provideLocationDataProvider(applicationModule)
          return (T) ApplicationModule_ProvideLocationDataProviderFactory.provideLocationDataProvider(singletonCImpl.applicationModule);

          case 10: // com.sysarel.common.di.CommonModule_ProvideSharedPreferencesFactory.provideSharedPreferences(singletonCImpl.commonModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule))
          // One shared-preferences binding, read by cases 14 and 20 through
          // provideSharedPreferencesProvider.
          return (T) CommonModule_ProvideSharedPreferencesFactory.provideSharedPreferences(singletonCImpl.commonModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          // Analytics takes the user data provider, so that binding is resolved before analytics
          // is built.
          case 11: // app.injection.ApplicationModule_ProvideAnalyticsFactory.provideAnalytics(applicationModule, singletonCImpl.provideUserDataProvider.get())
          return (T) ApplicationModule_ProvideAnalyticsFactory.provideAnalytics(singletonCImpl.applicationModule, singletonCImpl.provideUserDataProvider.get());

          case 12: // app.injection.ApplicationModule_ProvideFirebaseAnalyticsFactory.provideFirebaseAnalytics(applicationModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule))
          return (T) ApplicationModule_ProvideFirebaseAnalyticsFactory.provideFirebaseAnalytics(singletonCImpl.applicationModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 13: // app.injection.ApplicationModule_ProvideWunderAnalyticsFactory.provideWunderAnalytics(applicationModule)
          return (T) ApplicationModule_ProvideWunderAnalyticsFactory.provideWunderAnalytics(singletonCImpl.applicationModule);

          // Java evaluates these arguments left to right: context, API adapter, event bus, then
          // shared preferences. If one of those get() calls throws, the later ones are never
          // requested and the reservation data provider is not built.
          case 14: // app.injection.ApplicationModule_ProvideReservationDataProviderFactory.provideReservationDataProvider(applicationModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideApiAdapterProvider.get(), singletonCImpl.provideEventBusProvider.get(), singletonCImpl.provideSharedPreferencesProvider.get())
          return (T) ApplicationModule_ProvideReservationDataProviderFactory.provideReservationDataProvider(singletonCImpl.applicationModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideApiAdapterProvider.get(), singletonCImpl.provideEventBusProvider.get(), singletonCImpl.provideSharedPreferencesProvider.get());

          case 15: // app.injection.ApplicationModule_ProvideApiAdapterFactory.provideApiAdapter(applicationModule)
          return (T) ApplicationModule_ProvideApiAdapterFactory.provideApiAdapter(singletonCImpl.applicationModule);

          case 16: // app.injection.ApplicationModule_ProvideRequestManagerFactory.provideRequestManager(applicationModule, singletonCImpl.provideEventBusProvider.get())
          // The request manager reads the same event bus field that case 14 passes to the
          // reservation data provider.
          return (T) ApplicationModule_ProvideRequestManagerFactory.provideRequestManager(singletonCImpl.applicationModule, singletonCImpl.provideEventBusProvider.get());

          case 17: // app.injection.ApplicationModule_ProvidePushNotificationWrapperFactory.providePushNotificationWrapper(applicationModule)
          return (T) ApplicationModule_ProvidePushNotificationWrapperFactory.providePushNotificationWrapper(singletonCImpl.applicationModule);

          case 18: // app.injection.ApplicationModule_ProvideFleetFormatFactory.provideFleetFormat(applicationModule)
          return (T) ApplicationModule_ProvideFleetFormatFactory.provideFleetFormat(singletonCImpl.applicationModule);

          case 19: // app.injection.ApplicationModule_ProvideHudMessageManagerFactory.provideHudMessageManager(applicationModule)
          return (T) ApplicationModule_ProvideHudMessageManagerFactory.provideHudMessageManager(singletonCImpl.applicationModule);

          // Built with its constructor rather than a module method, so this argument list must
          // stay in step with the constructor. It reads the same shared-preferences binding as
          // case 14.
          case 20: // app.controller.vehicle.VehicleTypesPersistenceController(singletonCImpl.provideSharedPreferencesProvider.get())
          return (T) new VehicleTypesPersistenceController(singletonCImpl.provideSharedPreferencesProvider.get());

          // The DAOs in cases 21, 57, 61 and 70 all come from provideAppDatabaseProvider. Whether
          // they share one database instance depends on that field, not on this switch.
          case 21: // com.sysarel.fleetapi.di.PersistenceModule_ProvideVehicleDaoFactory.provideVehicleDao(singletonCImpl.persistenceModule, singletonCImpl.provideAppDatabaseProvider.get())
          return (T) PersistenceModule_ProvideVehicleDaoFactory.provideVehicleDao(singletonCImpl.persistenceModule, singletonCImpl.provideAppDatabaseProvider.get());

          // Database creation needs only the application context. It can therefore be requested
          // before any network binding exists.
          case 22: // com.sysarel.fleetapi.di.PersistenceModule_ProvideAppDatabaseFactory.provideAppDatabase(singletonCImpl.persistenceModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule))
          return (T) PersistenceModule_ProvideAppDatabaseFactory.provideAppDatabase(singletonCImpl.persistenceModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 23: // app.injection.ApplicationModule_ProvideUserReservationViewModelFactory.provideUserReservationViewModel(applicationModule)
          return (T) ApplicationModule_ProvideUserReservationViewModelFactory.provideUserReservationViewModel(singletonCImpl.applicationModule);

          case 24: // app.injection.ApplicationModule_ProvideTextProviderFactory.provideTextProvider(applicationModule)
          return (T) ApplicationModule_ProvideTextProviderFactory.provideTextProvider(singletonCImpl.applicationModule);

          case 25: // app.injection.ApplicationModule_ProvideMapMarkerGraphicProviderFactory.provideMapMarkerGraphicProvider(applicationModule)
          return (T) ApplicationModule_ProvideMapMarkerGraphicProviderFactory.provideMapMarkerGraphicProvider(singletonCImpl.applicationModule);

          case 26: // app.injection.ApplicationModule_ProvideTrackingManagerFactory.provideTrackingManager(applicationModule)
          return (T) ApplicationModule_ProvideTrackingManagerFactory.provideTrackingManager(singletonCImpl.applicationModule);

          case 27: // app.injection.ApplicationModule_ProvideBottomSheetManagerFactory.provideBottomSheetManager(applicationModule)
          return (T) ApplicationModule_ProvideBottomSheetManagerFactory.provideBottomSheetManager(singletonCImpl.applicationModule);

          case 28: // app.injection.ApplicationModule_ProvideFleetLocalConfigFactory.provideFleetLocalConfig(applicationModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule))
          return (T) ApplicationModule_ProvideFleetLocalConfigFactory.provideFleetLocalConfig(singletonCImpl.applicationModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 29: // app.injection.ApplicationModule_ProvideTopbarAccessorFactory.provideTopbarAccessor(applicationModule)
          return (T) ApplicationModule_ProvideTopbarAccessorFactory.provideTopbarAccessor(singletonCImpl.applicationModule);

          case 30: // com.sysarel.directionsapi.di.DirectionsApiModule_ProvideDirectionsAPIFactory.provideDirectionsAPI(singletonCImpl.directionsApiModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule))
          return (T) DirectionsApiModule_ProvideDirectionsAPIFactory.provideDirectionsAPI(singletonCImpl.directionsApiModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 31: // app.injection.ApplicationModule_ProvideCallFeatureFactory.provideCallFeature(applicationModule)
          return (T) ApplicationModule_ProvideCallFeatureFactory.provideCallFeature(singletonCImpl.applicationModule);

          // Directions chain: the repository needs the service, and the service needs the
          // unsuffixed provideRetrofitProvider. On first use this can pull in the Retrofit, base
          // URL, client, API key, adapter factory and converter bindings of cases 33 to 39.
          case 32: // com.sysarel.directionsapi.di.DirectionsApiModule_ProvideDirectionsRepositoryFactory.provideDirectionsRepository(singletonCImpl.directionsApiModule, singletonCImpl.provideDirectionsServiceProvider.get())
          return (T) DirectionsApiModule_ProvideDirectionsRepositoryFactory.provideDirectionsRepository(singletonCImpl.directionsApiModule, singletonCImpl.provideDirectionsServiceProvider.get());

          case 33: // com.sysarel.directionsapi.di.DirectionsApiModule_ProvideDirectionsServiceFactory.provideDirectionsService(singletonCImpl.directionsApiModule, singletonCImpl.provideRetrofitProvider.get())
          return (T) DirectionsApiModule_ProvideDirectionsServiceFactory.provideDirectionsService(singletonCImpl.directionsApiModule, singletonCImpl.provideRetrofitProvider.get());

          // Assembled only from unsuffixed providers. Mixing in a "2"-suffixed one would join the
          // fleet and directions configurations in one Retrofit.
          case 34: // com.sysarel.directionsapi.di.DirectionsApiModule_ProvideRetrofitFactory.provideRetrofit(singletonCImpl.directionsApiModule, singletonCImpl.provideBaseUrlProvider.get(), singletonCImpl.provideOkHttpClientProvider.get(), singletonCImpl.provideAdapterFactoryProvider.get(), singletonCImpl.provideConverterProvider.get())
          return (T) DirectionsApiModule_ProvideRetrofitFactory.provideRetrofit(singletonCImpl.directionsApiModule, singletonCImpl.provideBaseUrlProvider.get(), singletonCImpl.provideOkHttpClientProvider.get(), singletonCImpl.provideAdapterFactoryProvider.get(), singletonCImpl.provideConverterProvider.get());

          case 35: // com.sysarel.directionsapi.di.DirectionsApiModule_ProvideBaseUrlFactory.provideBaseUrl(singletonCImpl.directionsApiModule)
          return (T) DirectionsApiModule_ProvideBaseUrlFactory.provideBaseUrl(singletonCImpl.directionsApiModule);

          // The directions client takes only the API key, with no authenticator or version name,
          // unlike the fleet client in case 43.
          case 36: // com.sysarel.directionsapi.di.DirectionsApiModule_ProvideOkHttpClientFactory.provideOkHttpClient(singletonCImpl.directionsApiModule, singletonCImpl.provideApiKeyProvider.get())
          return (T) DirectionsApiModule_ProvideOkHttpClientFactory.provideOkHttpClient(singletonCImpl.directionsApiModule, singletonCImpl.provideApiKeyProvider.get());

          // The key is read through the application context each time this case runs.
          case 37: // com.sysarel.directionsapi.di.DirectionsApiModule_ProvideApiKeyFactory.provideApiKey(singletonCImpl.directionsApiModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule))
          return (T) DirectionsApiModule_ProvideApiKeyFactory.provideApiKey(singletonCImpl.directionsApiModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 38: // com.sysarel.directionsapi.di.DirectionsApiModule_ProvideAdapterFactoryFactory.provideAdapterFactory(singletonCImpl.directionsApiModule)
          return (T) DirectionsApiModule_ProvideAdapterFactoryFactory.provideAdapterFactory(singletonCImpl.directionsApiModule);

          case 39: // com.sysarel.directionsapi.di.DirectionsApiModule_ProvideConverterFactory.provideConverter(singletonCImpl.directionsApiModule)
          return (T) DirectionsApiModule_ProvideConverterFactory.provideConverter(singletonCImpl.directionsApiModule);

          // Every fleet service from here through case 74 is built on provideRetrofitProvider2.
          // That is the "2"-suffixed chain case 41 assembles from the ApiModule base URL, client,
          // adapter factory and converter. Passing the unsuffixed provideRetrofitProvider instead
          // would route these calls through the directions client and base URL from case 34.
          case 40: // com.sysarel.fleetapi.di.ApiModule_ProvideUserServiceFactory.provideUserService(singletonCImpl.apiModule, singletonCImpl.provideRetrofitProvider2.get())
          return (T) ApiModule_ProvideUserServiceFactory.provideUserService(singletonCImpl.apiModule, singletonCImpl.provideRetrofitProvider2.get());

          case 41: // com.sysarel.fleetapi.di.ApiModule_ProvideRetrofitFactory.provideRetrofit(singletonCImpl.apiModule, singletonCImpl.provideBaseUrlProvider2.get(), singletonCImpl.provideOkHttpClientProvider2.get(), singletonCImpl.provideAdapterFactoryProvider2.get(), singletonCImpl.provideConverterProvider2.get())
          // Built from the four "2"-suffixed providers. A failure in any of them surfaces in every
          // fleet service and in the Payfort service, since all of them request this Retrofit.
          return (T) ApiModule_ProvideRetrofitFactory.provideRetrofit(singletonCImpl.apiModule, singletonCImpl.provideBaseUrlProvider2.get(), singletonCImpl.provideOkHttpClientProvider2.get(), singletonCImpl.provideAdapterFactoryProvider2.get(), singletonCImpl.provideConverterProvider2.get());

          case 42: // com.sysarel.fleetapi.di.ApiModule_ProvideBaseUrlFactory.provideBaseUrl(singletonCImpl.apiModule)
          return (T) ApiModule_ProvideBaseUrlFactory.provideBaseUrl(singletonCImpl.apiModule);

          // tokenRefreshAuthenticator() is a method call on the component, not a provider lookup,
          // so it runs again each time this case runs. The version name comes from a provider
          // field like the other arguments.
          case 43: // com.sysarel.fleetapi.di.ApiModule_ProvideOkHttpClientFactory.provideOkHttpClient(singletonCImpl.apiModule, singletonCImpl.tokenRefreshAuthenticator(), singletonCImpl.provideVersionNameProvider.get())
          return (T) ApiModule_ProvideOkHttpClientFactory.provideOkHttpClient(singletonCImpl.apiModule, singletonCImpl.tokenRefreshAuthenticator(), singletonCImpl.provideVersionNameProvider.get());

          // Constructed directly, like case 20. Its only input is the auth service binding, which
          // itself reads provideRetrofitProvider2.
          case 44: // com.sysarel.fleetapi.repository.AuthRepository(singletonCImpl.provideAuthServiceProvider.get())
          return (T) new AuthRepository(singletonCImpl.provideAuthServiceProvider.get());

          case 45: // com.sysarel.fleetapi.di.ApiModule_ProvideAuthServiceFactory.provideAuthService(singletonCImpl.apiModule, singletonCImpl.provideRetrofitProvider2.get())
          return (T) ApiModule_ProvideAuthServiceFactory.provideAuthService(singletonCImpl.apiModule, singletonCImpl.provideRetrofitProvider2.get());

          // The version name is derived from the application context and passed to the fleet
          // client in case 43.
          case 46: // com.sysarel.fleetapi.di.ApiModule_ProvideVersionNameFactory.provideVersionName(singletonCImpl.apiModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule))
          return (T) ApiModule_ProvideVersionNameFactory.provideVersionName(singletonCImpl.apiModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 47: // com.sysarel.fleetapi.di.ApiModule_ProvideAdapterFactoryFactory.provideAdapterFactory(singletonCImpl.apiModule)
          return (T) ApiModule_ProvideAdapterFactoryFactory.provideAdapterFactory(singletonCImpl.apiModule);

          case 48: // com.sysarel.fleetapi.di.ApiModule_ProvideConverterFactory.provideConverter(singletonCImpl.apiModule)
          return (T) ApiModule_ProvideConverterFactory.provideConverter(singletonCImpl.apiModule);

          case 49: // com.sysarel.fleetapi.di.ApiModule_ProvideRentServiceFactory.provideRentService(singletonCImpl.apiModule, singletonCImpl.provideRetrofitProvider2.get())
          return (T) ApiModule_ProvideRentServiceFactory.provideRentService(singletonCImpl.apiModule, singletonCImpl.provideRetrofitProvider2.get());

          case 50: // com.sysarel.fleetapi.di.ApiModule_ProvideTerritoryServiceFactory.provideTerritoryService(singletonCImpl.apiModule, singletonCImpl.provideRetrofitProvider2.get())
          return (T) ApiModule_ProvideTerritoryServiceFactory.provideTerritoryService(singletonCImpl.apiModule, singletonCImpl.provideRetrofitProvider2.get());

          case 51: // com.sysarel.fleetapi.di.ApiModule_ProvideLanguageServiceFactory.provideLanguageService(singletonCImpl.apiModule, singletonCImpl.provideRetrofitProvider2.get())
          return (T) ApiModule_ProvideLanguageServiceFactory.provideLanguageService(singletonCImpl.apiModule, singletonCImpl.provideRetrofitProvider2.get());

          case 52: // com.sysarel.fleetapi.di.ApiModule_ProvideCustomerServiceFactory.provideCustomerService(singletonCImpl.apiModule, singletonCImpl.provideRetrofitProvider2.get())
          return (T) ApiModule_ProvideCustomerServiceFactory.provideCustomerService(singletonCImpl.apiModule, singletonCImpl.provideRetrofitProvider2.get());

          case 53: // com.sysarel.fleetapi.di.ApiModule_ProvidePaymentServiceFactory.providePaymentService(singletonCImpl.apiModule, singletonCImpl.provideRetrofitProvider2.get())
          return (T) ApiModule_ProvidePaymentServiceFactory.providePaymentService(singletonCImpl.apiModule, singletonCImpl.provideRetrofitProvider2.get());

          case 54: // com.sysarel.fleetapi.di.ApiModule_ProvideDamageReportServiceFactory.provideDamageReportService(singletonCImpl.apiModule, singletonCImpl.provideRetrofitProvider2.get())
          return (T) ApiModule_ProvideDamageReportServiceFactory.provideDamageReportService(singletonCImpl.apiModule, singletonCImpl.provideRetrofitProvider2.get());

          case 55: // com.sysarel.fleetapi.di.ApiModule_ProvideVehicleServiceFactory.provideVehicleService(singletonCImpl.apiModule, singletonCImpl.provideRetrofitProvider2.get())
          return (T) ApiModule_ProvideVehicleServiceFactory.provideVehicleService(singletonCImpl.apiModule, singletonCImpl.provideRetrofitProvider2.get());

          case 56: // com.sysarel.fleetapi.di.ApiModule_ProvideVehicleTypeServiceFactory.provideVehicleTypeService(singletonCImpl.apiModule, singletonCImpl.provideRetrofitProvider2.get())
          return (T) ApiModule_ProvideVehicleTypeServiceFactory.provideVehicleTypeService(singletonCImpl.apiModule, singletonCImpl.provideRetrofitProvider2.get());

          case 57: // com.sysarel.fleetapi.di.PersistenceModule_ProvideVehicleTypeDaoFactory.provideVehicleTypeDao(singletonCImpl.persistenceModule, singletonCImpl.provideAppDatabaseProvider.get())
          return (T) PersistenceModule_ProvideVehicleTypeDaoFactory.provideVehicleTypeDao(singletonCImpl.persistenceModule, singletonCImpl.provideAppDatabaseProvider.get());

          case 58: // com.sysarel.fleetapi.di.ApiModule_ProvidePromotionCodeServiceFactory.providePromotionCodeService(singletonCImpl.apiModule, singletonCImpl.provideRetrofitProvider2.get())
          return (T) ApiModule_ProvidePromotionCodeServiceFactory.providePromotionCodeService(singletonCImpl.apiModule, singletonCImpl.provideRetrofitProvider2.get());

          case 59: // com.sysarel.fleetapi.di.ApiModule_ProvideInvoiceServiceFactory.provideInvoiceService(singletonCImpl.apiModule, singletonCImpl.provideRetrofitProvider2.get())
          return (T) ApiModule_ProvideInvoiceServiceFactory.provideInvoiceService(singletonCImpl.apiModule, singletonCImpl.provideRetrofitProvider2.get());

          case 60: // com.sysarel.fleetapi.di.ApiModule_ProvideReservationServiceFactory.provideReservationService(singletonCImpl.apiModule, singletonCImpl.provideRetrofitProvider2.get())
          return (T) ApiModule_ProvideReservationServiceFactory.provideReservationService(singletonCImpl.apiModule, singletonCImpl.provideRetrofitProvider2.get());

          case 61: // com.sysarel.fleetapi.di.PersistenceModule_ProvideReservationDaoFactory.provideReservationDao(singletonCImpl.persistenceModule, singletonCImpl.provideAppDatabaseProvider.get())
          return (T) PersistenceModule_ProvideReservationDaoFactory.provideReservationDao(singletonCImpl.persistenceModule, singletonCImpl.provideAppDatabaseProvider.get());

          case 62: // com.sysarel.fleetapi.di.ApiModule_ProvideNotificationServiceFactory.provideNotificationService(singletonCImpl.apiModule, singletonCImpl.provideRetrofitProvider2.get())
          return (T) ApiModule_ProvideNotificationServiceFactory.provideNotificationService(singletonCImpl.apiModule, singletonCImpl.provideRetrofitProvider2.get());

          case 63: // com.sysarel.fleetapi.di.ApiModule_ProvideLocationServiceFactory.provideLocationService(singletonCImpl.apiModule, singletonCImpl.provideRetrofitProvider2.get())
          return (T) ApiModule_ProvideLocationServiceFactory.provideLocationService(singletonCImpl.apiModule, singletonCImpl.provideRetrofitProvider2.get());

          case 64: // com.sysarel.fleetapi.di.ApiModule_ProvideTermsServiceFactory.provideTermsService(singletonCImpl.apiModule, singletonCImpl.provideRetrofitProvider2.get())
          return (T) ApiModule_ProvideTermsServiceFactory.provideTermsService(singletonCImpl.apiModule, singletonCImpl.provideRetrofitProvider2.get());

          case 65: // com.sysarel.fleetapi.di.ApiModule_ProvideVideoVerificationServiceFactory.provideVideoVerificationService(singletonCImpl.apiModule, singletonCImpl.provideRetrofitProvider2.get())
          return (T) ApiModule_ProvideVideoVerificationServiceFactory.provideVideoVerificationService(singletonCImpl.apiModule, singletonCImpl.provideRetrofitProvider2.get());

          case 66: // com.sysarel.fleetapi.di.ApiModule_ProvideLogServiceFactory.provideLogService(singletonCImpl.apiModule, singletonCImpl.provideRetrofitProvider2.get())
          return (T) ApiModule_ProvideLogServiceFactory.provideLogService(singletonCImpl.apiModule, singletonCImpl.provideRetrofitProvider2.get());

          case 67: // com.sysarel.fleetapi.di.ApiModule_ProvideAddressServiceFactory.provideAddressService(singletonCImpl.apiModule, singletonCImpl.provideRetrofitProvider2.get())
          return (T) ApiModule_ProvideAddressServiceFactory.provideAddressService(singletonCImpl.apiModule, singletonCImpl.provideRetrofitProvider2.get());

          case 68: // com.sysarel.fleetapi.di.ApiModule_ProvideSurveyServiceFactory.provideSurveyService(singletonCImpl.apiModule, singletonCImpl.provideRetrofitProvider2.get())
          return (T) ApiModule_ProvideSurveyServiceFactory.provideSurveyService(singletonCImpl.apiModule, singletonCImpl.provideRetrofitProvider2.get());

          case 69: // com.sysarel.fleetapi.di.ApiModule_ProvideConfigServiceFactory.provideConfigService(singletonCImpl.apiModule, singletonCImpl.provideRetrofitProvider2.get())
          return (T) ApiModule_ProvideConfigServiceFactory.provideConfigService(singletonCImpl.apiModule, singletonCImpl.provideRetrofitProvider2.get());

          case 70: // com.sysarel.fleetapi.di.PersistenceModule_ProvideConfigDaoFactory.provideConfigDao(singletonCImpl.persistenceModule, singletonCImpl.provideAppDatabaseProvider.get())
          return (T) PersistenceModule_ProvideConfigDaoFactory.provideConfigDao(singletonCImpl.persistenceModule, singletonCImpl.provideAppDatabaseProvider.get());

          case 71: // com.sysarel.fleetapi.di.ApiModule_ProvidePointsOfInterestServiceFactory.providePointsOfInterestService(singletonCImpl.apiModule, singletonCImpl.provideRetrofitProvider2.get())
          return (T) ApiModule_ProvidePointsOfInterestServiceFactory.providePointsOfInterestService(singletonCImpl.apiModule, singletonCImpl.provideRetrofitProvider2.get());

          case 72: // com.sysarel.fleetapi.di.ApiModule_ProvideSubscriptionServiceFactory.provideSubscriptionService(singletonCImpl.apiModule, singletonCImpl.provideRetrofitProvider2.get())
          return (T) ApiModule_ProvideSubscriptionServiceFactory.provideSubscriptionService(singletonCImpl.apiModule, singletonCImpl.provideRetrofitProvider2.get());

          case 73: // com.sysarel.fleetapi.di.ApiModule_ProvideNewsLetterServiceFactory.provideNewsLetterService(singletonCImpl.apiModule, singletonCImpl.provideRetrofitProvider2.get())
          return (T) ApiModule_ProvideNewsLetterServiceFactory.provideNewsLetterService(singletonCImpl.apiModule, singletonCImpl.provideRetrofitProvider2.get());

          case 74: // com.sysarel.fleetapi.di.ApiModule_ProvideMobileServiceFactory.provideMobileService(singletonCImpl.apiModule, singletonCImpl.provideRetrofitProvider2.get())
          return (T) ApiModule_ProvideMobileServiceFactory.provideMobileService(singletonCImpl.apiModule, singletonCImpl.provideRetrofitProvider2.get());

          // The Payfort service is built on provideRetrofitProvider2, the same Retrofit passed to
          // the fleet services, so it shares their base URL, client and converter. The Payfort
          // module's own Gson from case 80 is not passed here.
          case 75: // com.sysarel.paymentapi.di.PayfortModule_ProvidePayfortServiceFactory.providePayfortService(singletonCImpl.payfortModule, singletonCImpl.provideRetrofitProvider2.get())
          return (T) PayfortModule_ProvidePayfortServiceFactory.providePayfortService(singletonCImpl.payfortModule, singletonCImpl.provideRetrofitProvider2.get());

          // The widest binding, with eight arguments in the order provideDeeplinkManager declares
          // them. vehicleController() is a direct method call rather than a provider lookup, so it
          // is built anew each time this case runs. Requesting this id resolves the customer
          // configuration, and through it the fleet API, before the deeplink manager exists.
          case 76: // app.injection.ApplicationModule_ProvideDeeplinkManagerFactory.provideDeeplinkManager(applicationModule, singletonCImpl.provideActivityAccessorProvider.get(), singletonCImpl.provideAnalyticsProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideCustomerConfigurationProvider.get(), singletonCImpl.provideTrackingManagerProvider.get(), singletonCImpl.vehicleController(), singletonCImpl.provideLoggerProvider.get())
          return (T) ApplicationModule_ProvideDeeplinkManagerFactory.provideDeeplinkManager(singletonCImpl.applicationModule, singletonCImpl.provideActivityAccessorProvider.get(), singletonCImpl.provideAnalyticsProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideCustomerConfigurationProvider.get(), singletonCImpl.provideTrackingManagerProvider.get(), singletonCImpl.vehicleController(), singletonCImpl.provideLoggerProvider.get());

          case 77: // app.injection.ApplicationModule_ProvideWebFeatureFactory.provideWebFeature(applicationModule)
          return (T) ApplicationModule_ProvideWebFeatureFactory.provideWebFeature(singletonCImpl.applicationModule);

          case 78: // app.injection.ApplicationModule_ProvidePayPalHandlerFactory.providePayPalHandler(applicationModule)
          return (T) ApplicationModule_ProvidePayPalHandlerFactory.providePayPalHandler(singletonCImpl.applicationModule);

          // The Payfort API needs only the application context. It is built separately from the
          // Payfort service in case 75.
          case 79: // com.sysarel.paymentapi.di.PayfortModule_ProvidePayfortApiFactory.providePayfortApi(singletonCImpl.payfortModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule))
          return (T) PayfortModule_ProvidePayfortApiFactory.providePayfortApi(singletonCImpl.payfortModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 80: // com.sysarel.paymentapi.di.PayfortModule_ProvideGsonFactory.provideGson(singletonCImpl.payfortModule)
          return (T) PayfortModule_ProvideGsonFactory.provideGson(singletonCImpl.payfortModule);

          // Reached only for an id outside 0 through 80. The bad id is carried in the error.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
