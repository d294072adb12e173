package app;
import android.content.Context;
import android.content.SharedPreferences;

import app.api.ApiAdapter;
import app.api.fleetbird.ApiAdapterFleetbird;
import app.api.fleetbird.ApiAdapterFleetbird_MembersInjector;
import app.api.wunder.StripeCardPaymentRegistration;
import app.bottomsheet.BottomSheetTermsOfService;
import app.cardview.CardViewControllerBase;
import app.cardview.CardViewControllerCarFreeCompact;
import app.cardview.CardViewControllerCarReserved;
import app.cardview.CardViewControllerCompactOpenCarCheck;
import app.cardview.CardViewControllerReservationIssueHandling;
import app.cardview.CardViewModel;
import app.communication.HttpRequestBuilder;
import app.communication.RequestManager;
import app.communication.WebViewJSInterface;
import app.communication.requests.BaseRequest;
import app.communication.requests.BaseRequest_MembersInjector;
import app.communication.requests.CarReservationHandlingRequest;
import app.controller.vehicle.PersistenceController;
import app.features.BaseFeature_MembersInjector;
import app.features.CallFeature;
import app.features.CallFeature_MembersInjector;
import app.features.WebFeature;
import app.features.WebFeature_MembersInjector;
import app.global.CurrentUserViewModel;
import app.global.LocationDataProvider;
import app.global.LocationDataProvider_MembersInjector;
import app.global.ReservationDataProvider;
import app.global.TextProvider;
import app.global.TextProvider_MembersInjector;
import app.global.TimeManager;
import app.global.TimeManager_MembersInjector;
import app.global.UserDataProvider;
import app.global.UserDataProvider_MembersInjector;
import app.handler.HelmetCheckHandler;
import app.handler.PrivacySettingsHandler;
import app.handler.SupportPromptHandler;
import app.calrenor.CalreNorManager;
import app.map.MapMarker;
import app.map.MapMarkerCar;
import app.map.MapMarkerCity;
import app.map.MapMarkerCluster;
import app.map.MapMarkerContainerHexGrid;
import app.map.MapMarkerController;
import app.map.MapMarkerGraphicProvider;
import app.map.MapMarkerGraphicProvider_MarkerGraphicBuilder_MembersInjector;
import app.map.MapMarkerGraphicProvider_MembersInjector;
import app.map.MapPathController;
import app.map.MapPolygonController;
import app.model.Reservation;
import app.panelview.PanelController;
import app.panelview.PanelControllerMainMenu;
import app.pushnotification.PushNotificationWrapper;
import app.tracking.AdjustTracker;
import app.tracking.AnalyticsWrapper;
import app.tracking.FlurryTracker;
import app.tracking.TrackingManager;
import app.tracking.TrackingManager_MembersInjector;
import app.util.camera.CameraX;
import app.util.ui.RequestActivityIndicatorController;
import app.vehicle.dto.VehicleTypeDTO;
import com.google.common.collect.ImmutableSet;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.sysarel.businesscomponents.configuration.CustomerConfiguration;
import com.sysarel.businesscomponents.util.FleetFormat;
import com.sysarel.directionsapi.api.DirectionsAPI;
import com.sysarel.fleetanalytics.GlideBrazeImageLoader;
import com.sysarel.fleetanalytics.implementation.internal.WunderAnalytics;
import com.sysarel.fleetapi.api.FleetAPI;
import com.sysarel.fleetapi.persistence.dao.VehicleDao;
import com.sysarel.lib_logger.WunderLogger;
import com.sysarel.payment.googlepay.GooglePayPayment;
import com.sysarel.paymentapi.api.PayfortAPI;
import com.sysarel.uikit.UiKit;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import java.util.Set;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Hilt singleton component for the car-sharing app. Only the component body is here; instances
 * come from the nested SingletonCImpl, which extends the
 * CarSharingApplication_HiltComponents.SingletonC contract and so must implement every inject and
 * builder method that contract declares.
 */
public final class DaggerCarSharingApplication_HiltComponents_SingletonC {

  // Singleton component: holds the app-wide providers and injects their values into app classes.
  private static final class SingletonCImpl extends CarSharingApplication_HiltComponents.SingletonC {
    /**
     * Kept as a plain module rather than a Provider, because the Application is read from it
     * directly each time it is needed (see injectTrackingManager).
     */
    private final ApplicationContextModule applicationContextModule;

    /**
     * None of the Provider fields below is final or set where it is declared. They stay null until
     * assigned, and any inject call made before then throws NullPointerException on the first
     * get().
     */
    private Provider<RequestManager> provideRequestManagerProvider;

    private Provider<VehicleDao> provideVehicleDaoProvider;

    private Provider<WunderLogger> provideLoggerProvider;

    private Provider<CalreNorManager> provideHudMessageManagerProvider;

    private Provider<FleetAPI> provideFleetAPIProvider;

    private Provider<PersistenceController<VehicleTypeDTO>> bindVehicleTypesPersistenceControllerProvider;

    private Provider<WunderAnalytics> provideWunderAnalyticsProvider;

    private Provider<EventBus> provideEventBusProvider;

    private Provider<LocationDataProvider> provideLocationDataProvider;

    private Provider<FleetFormat> provideFleetFormatProvider;

    private Provider<UserDataProvider> provideUserDataProvider;

    private Provider<CustomerConfiguration> provideCustomerConfigurationProvider;

    private Provider<ApiAdapter> provideApiAdapterProvider;

    private Provider<TextProvider> provideTextProvider;

    private Provider<CurrentUserViewModel> provideUserReservationViewModelProvider;

    private Provider<ActivityAccessor> provideActivityAccessorProvider;

    private Provider<AnalyticsWrapper> provideAnalyticsProvider;

    private Provider<Context> provideContextProvider;

    private Provider<FirebaseAnalytics> provideFirebaseAnalyticsProvider;

    private Provider<PushNotificationWrapper> providePushNotificationWrapperProvider;

    private Provider<ReservationDataProvider> provideReservationDataProvider;

    private Provider<SharedPreferences> provideSharedPreferencesProvider;

    private Provider<TimeManager> provideTimeManagerProvider;

    private Provider<UiKit> provideUiKitProvider;

    /**
     * Self reference handed to the child component builders, so activity-retained and service
     * components resolve app-wide bindings through this same instance and its providers.
     */
    private final SingletonCImpl singletonCImpl = this;

    /**
     * Each public inject overload only forwards to a private injectX helper. The helper returns
     * the instance, and the result is dropped here because the caller already holds it.
     */
    @Override
    public void inject(TrackingManager trackingManager) {
      injectTrackingManager(trackingManager);
    }

    @Override
    public void inject(CarSharingApplication.AppProvider appProvider) {
      injectAppProvider(appProvider);
    }

    @Override
    public void inject(UserDataProvider userDataProvider) {
      injectUserDataProvider(userDataProvider);
    }

    @Override
    public void inject(LocationDataProvider locationDataProvider) {
      injectLocationDataProvider(locationDataProvider);
    }

    @Override
    public void inject(TextProvider textProvider) {
      injectTextProvider(textProvider);
    }

    @Override
    public void inject(MapMarkerGraphicProvider mapMarkerGraphicProvider) {
      injectMapMarkerGraphicProvider(mapMarkerGraphicProvider);
    }

    @Override
    public void inject(MapMarkerGraphicProvider.MarkerGraphicBuilder markerGraphicBuilder) {
      injectMarkerGraphicBuilder(markerGraphicBuilder);
    }

    @Override
    public void inject(ApiAdapterFleetbird apiAdapterFleetbird) {
      injectApiAdapterFleetbird(apiAdapterFleetbird);
    }

    @Override
    public void inject(CallFeature callFeature) {
      injectCallFeature(callFeature);
    }

    @Override
    public void inject(WebFeature webFeature) {
      injectWebFeature(webFeature);
    }

    @Override
    public void inject(BaseRequest baseRequest) {
      injectBaseRequest(baseRequest);
    }

    @Override
    public void inject(CarReservationHandlingRequest request) {
      injectCarReservationHandlingRequest(request);
    }

    @Override
    public void inject(RequestActivityIndicatorController controller) {
      injectRequestActivityIndicatorController(controller);
    }

    @Override
    public void inject(MapMarkerController controller) {
      injectMapMarkerController(controller);
    }

    @Override
    public void inject(MapPolygonController controller) {
      injectMapPolygonController(controller);
    }

    @Override
    public void inject(CardViewControllerBase controller) {
      injectCardViewControllerBase(controller);
    }

    @Override
    public void inject(CardViewControllerReservationIssueHandling controller) {
      injectCardViewControllerReservationIssueHandling(controller);
    }

    @Override
    public void inject(CardViewControllerCompactOpenCarCheck controller) {
      injectCardViewControllerCompactOpenCarCheck(controller);
    }

    @Override
    public void inject(CardViewControllerCarReserved controller) {
      injectCardViewControllerCarReserved(controller);
    }

    @Override
    public void inject(CardViewControllerCarFreeCompact controller) {
      injectCardViewControllerCarFreeCompact(controller);
    }

    @Override
    public void inject(PanelController controller) {
      injectPanelController(controller);
    }

    @Override
    public void inject(PanelControllerMainMenu controller) {
      injectPanelControllerMainMenu(controller);
    }

    @Override
    public void inject(MapPathController controller) {
      injectMapPathController(controller);
    }

    @Override
    public void inject(CurrentUserViewModel model) {
      injectCurrentUserViewModel(model);
    }

    @Override
    public void inject(CardViewModel model) {
      injectCardViewModel(model);
    }

    @Override
    public void inject(SupportPromptHandler model) {
      injectSupportPromptHandler(model);
    }

    @Override
    public void inject(HelmetCheckHandler handler) {
      injectHelmetCheckHandler(handler);
    }

    @Override
    public void inject(PrivacySettingsHandler handler) {
      injectPrivacySettingsHandler(handler);
    }

    @Override
    public void inject(MapMarkerContainerHexGrid container) {
      injectMapMarkerContainerHexGrid(container);
    }

    @Override
    public void inject(MapMarker marker) {
      injectMapMarker(marker);
    }

    @Override
    public void inject(MapMarkerCar marker) {
      injectMapMarkerCar(marker);
    }

    @Override
    public void inject(MapMarkerCity marker) {
      injectMapMarkerCity(marker);
    }

    @Override
    public void inject(MapMarkerCluster marker) {
      injectMapMarkerCluster(marker);
    }

    @Override
    public void inject(SplashDrawable drawable) {
      injectSplashDrawable(drawable);
    }

    @Override
    public void inject(AdjustTracker tracker) {
      injectAdjustTracker(tracker);
    }

    @Override
    public void inject(FlurryTracker tracker) {
      injectFlurryTracker(tracker);
    }

    @Override
    public void inject(BottomSheetTermsOfService bottomSheet) {
      injectBottomSheetTermsOfService(bottomSheet);
    }

    @Override
    public void inject(StripeCardPaymentRegistration stripeCardPaymentRegistration) {
      injectStripeCardPaymentRegistration(stripeCardPaymentRegistration);
    }

    @Override
    public void inject(Reservation reservation) {
      injectReservation(reservation);
    }

    @Override
    public void inject(WebViewJSInterface jsInterface) {
      injectWebViewJSInterface(jsInterface);
    }

    @Override
    public void inject(CameraX camera) {
      injectCameraX(camera);
    }

    /**
     * Nested types such as CardContentComposer and MarkerGraphicBuilder get their own overloads.
     * Overloads are picked by static type, so a caller must pass the exact declared type for the
     * matching helper to run.
     */
    @Override
    public void inject(CardViewControllerBase.CardContentComposer composer) {
      injectCardContentComposer(composer);
    }

    @Override
    public void inject(CalreNorManager manager) {
      injectCalreNorManager(manager);
    }

    @Override
    public void inject(HttpRequestBuilder builder) {
      injectHttpRequestBuilder(builder);
    }

    @Override
    public void inject(DirectionsAPI directionsAPI) {
      injectDirectionsAPI(directionsAPI);
    }

    @Override
    public void inject(GlideBrazeImageLoader glideBrazeImageLoader) {
      injectGlideBrazeImageLoader(glideBrazeImageLoader);
    }

    @Override
    public void inject(FleetAPI fleetAPI) {
      injectFleetAPI(fleetAPI);
    }

    @Override
    public void inject(GooglePayPayment googlePayPayment) {
      injectGooglePayPayment(googlePayPayment);
    }

    @Override
    public void inject(PayfortAPI payfortAPI) {
      injectPayfortAPI(payfortAPI);
    }

    /**
     * An empty set means no module contributes a value, so Hilt keeps its default Fragment
     * getContext behaviour. Adding a single Boolean contribution would switch the choice to that
     * value.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      // ImmutableSet.of() with no elements. Callers can read it but cannot add to it.
      return ImmutableSet.<Boolean>of();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // Every call returns a fresh builder. Components built from it share this singleton's
      // bindings but get their own retained-scope state.
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      // Like retainedComponentBuilder, every call returns a new builder tied to this singleton
      // instance.
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * Sets the application's injected members in a fixed order: time manager, user data, remote
     * configuration, UI kit, logger. Each get() runs before its assignment, so a provider that
     * fails here stops injection and leaves the later fields unset.
     */
    private CarSharingApplication injectCarSharingApplication2(CarSharingApplication instance) {
      CarSharingApplication_MembersInjector.injectTimeManager(instance, provideTimeManagerProvider.get());
      CarSharingApplication_MembersInjector.injectUserDataProvider(instance, provideUserDataProvider.get());
      // The CustomerConfiguration binding is stored in a member called remoteConfig. The same
      // binding feeds CallFeature's remoteConfig below.
      CarSharingApplication_MembersInjector.injectRemoteConfig(instance, provideCustomerConfigurationProvider.get());
      CarSharingApplication_MembersInjector.injectUiKit(instance, provideUiKitProvider.get());
      CarSharingApplication_MembersInjector.injectLog(instance, provideLoggerProvider.get());
      return instance;
    }

    /**
     * AppEvent needs only the event bus. Posting or subscribing before this runs would find the
     * bus field unset.
     */
    private AppEvent injectAppEvent(AppEvent instance) {
      AppEvent_MembersInjector.injectBus(instance, provideEventBusProvider.get());
      return instance;
    }

    /**
     * TimeManager gets only the bus here. Its context and other state, if any, are not set by this
     * component.
     */
    private TimeManager injectTimeManager(TimeManager instance) {
      TimeManager_MembersInjector.injectBus(instance, provideEventBusProvider.get());
      return instance;
    }

    /**
     * TrackingManager receives both the Context from provideContextProvider and the Application
     * straight from the module. These are two separate bindings, and the code does not show that
     * they return the same object.
     */
    private TrackingManager injectTrackingManager(TrackingManager instance) {
      TrackingManager_MembersInjector.injectActivityAccessor(instance, provideActivityAccessorProvider.get());
      TrackingManager_MembersInjector.injectContext(instance, provideContextProvider.get());
      TrackingManager_MembersInjector.injectApplication(instance, ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule));
      TrackingManager_MembersInjector.injectLocationProvider(instance, provideLocationDataProvider.get());
      TrackingManager_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
      TrackingManager_MembersInjector.injectAnalyticsWrapper(instance, provideAnalyticsProvider.get());
      // The handler comes from a method call, not a Provider field. Whether it is shared between
      // calls depends on trackingHandler().
      TrackingManager_MembersInjector.injectHandler(instance, trackingHandler());
      TrackingManager_MembersInjector.injectFirebaseAnalytics(instance, provideFirebaseAnalyticsProvider.get());
      TrackingManager_MembersInjector.injectLog(instance, provideLoggerProvider.get());
      // WunderAnalytics is set last, after the Firebase analytics and logger members. Code inside
      // TrackingManager that runs on injection cannot rely on it being set earlier.
      TrackingManager_MembersInjector.injectWunderAnalytics(instance, provideWunderAnalyticsProvider.get());
      return instance;
    }

    /**
     * The AppProvider is wired with user data, reservation data and the request manager, in that
     * order.
     */
    private CarSharingApplication.AppProvider injectAppProvider(CarSharingApplication.AppProvider instance) {
      CarSharingApplication_AppProvider_MembersInjector.injectUserDataProvider(instance, provideUserDataProvider.get());
      CarSharingApplication_AppProvider_MembersInjector.injectReservationDataProvider(instance, provideReservationDataProvider.get());
      CarSharingApplication_AppProvider_MembersInjector.injectRequestManager(instance, provideRequestManagerProvider.get());
      return instance;
    }

    private UserDataProvider injectUserDataProvider(UserDataProvider instance) {
      UserDataProvider_MembersInjector.injectContext(instance, provideContextProvider.get());
      UserDataProvider_MembersInjector.injectBus(instance, provideEventBusProvider.get());
      UserDataProvider_MembersInjector.injectPushNotification(instance, providePushNotificationWrapperProvider.get());
      return instance;
    }

    /**
     * The API adapter is bound as the ApiAdapter interface. LocationDataProvider does not see
     * which implementation is behind it.
     */
    private LocationDataProvider injectLocationDataProvider(LocationDataProvider instance) {
      LocationDataProvider_MembersInjector.injectContext(instance, provideContextProvider.get());
      LocationDataProvider_MembersInjector.injectBus(instance, provideEventBusProvider.get());
      LocationDataProvider_MembersInjector.injectApi(instance, provideApiAdapterProvider.get());
      // Like trackingHandler(), locationHandler() is a method call, and reuse of its result is
      // decided there.
      LocationDataProvider_MembersInjector.injectLocationHandler(instance, locationHandler());
      LocationDataProvider_MembersInjector.injectFleetFormat(instance, provideFleetFormatProvider.get());
      LocationDataProvider_MembersInjector.injectLog(instance, provideLoggerProvider.get());
      return instance;
    }

    private TextProvider injectTextProvider(TextProvider instance) {
      TextProvider_MembersInjector.injectContext(instance, provideContextProvider.get());
      return instance;
    }

    private MapMarkerGraphicProvider injectMapMarkerGraphicProvider(MapMarkerGraphicProvider instance) {
      MapMarkerGraphicProvider_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
      MapMarkerGraphicProvider_MembersInjector.injectContext(instance, provideContextProvider.get());
      MapMarkerGraphicProvider_MembersInjector.injectLog(instance, provideLoggerProvider.get());
      return instance;
    }

    private MapMarkerGraphicProvider.MarkerGraphicBuilder injectMarkerGraphicBuilder(MapMarkerGraphicProvider.MarkerGraphicBuilder instance) {
      MapMarkerGraphicProvider_MarkerGraphicBuilder_MembersInjector.injectLog(instance, provideLoggerProvider.get());
      return instance;
    }

    /**
     * ApiAdapterFleetbird combines a cached vehicle path (VehicleDao, the vehicle-type persistence
     * controller) with a network path (FleetAPI, the requests object). Both kinds of member are
     * set before the instance is returned.
     */
    private ApiAdapterFleetbird injectApiAdapterFleetbird(ApiAdapterFleetbird instance) {
      ApiAdapterFleetbird_MembersInjector.injectCalreNorManager(instance, provideHudMessageManagerProvider.get());
      ApiAdapterFleetbird_MembersInjector.injectFleetApi(instance, provideFleetAPIProvider.get());
      // vehicleController() and fleetbirdRequests() are method calls rather than Provider fields,
      // so each injection takes whatever those methods return.
      ApiAdapterFleetbird_MembersInjector.injectVehicleController(instance, vehicleController());
      // Typed as PersistenceController<VehicleTypeDTO>. The binding is keyed by that generic type,
      // so a controller with a different type argument would not match here.
      ApiAdapterFleetbird_MembersInjector.injectVehicleTypePersistenceController(instance, bindVehicleTypesPersistenceControllerProvider.get());
      ApiAdapterFleetbird_MembersInjector.injectVehicleDao(instance, provideVehicleDaoProvider.get());
      ApiAdapterFleetbird_MembersInjector.injectRequests(instance, fleetbirdRequests());
      ApiAdapterFleetbird_MembersInjector.injectLog(instance, provideLoggerProvider.get());
      return instance;
    }

    private CallFeature injectCallFeature(CallFeature instance) {
      // Superclass members from BaseFeature are injected before CallFeature's own members.
      // Subclass fields can therefore rely on the base logger already being set.
      BaseFeature_MembersInjector.injectLog(instance, provideLoggerProvider.get());
      CallFeature_MembersInjector.injectActivityAccessor(instance, provideActivityAccessorProvider.get());
      CallFeature_MembersInjector.injectContext(instance, provideContextProvider.get());
      CallFeature_MembersInjector.injectCurrentUserViewModel(instance, provideUserReservationViewModelProvider.get());
      CallFeature_MembersInjector.injectLocationDataProvider(instance, provideLocationDataProvider.get());
      CallFeature_MembersInjector.injectTextProvider(instance, provideTextProvider.get());
      CallFeature_MembersInjector.injectRemoteConfig(instance, provideCustomerConfigurationProvider.get());
      return instance;
    }

    /**
     * WebFeature gets a logger twice, once through BaseFeature and once through its own injector.
     * Each value comes from a separate get() call.
     */
    private WebFeature injectWebFeature(WebFeature instance) {
      BaseFeature_MembersInjector.injectLog(instance, provideLoggerProvider.get());
      WebFeature_MembersInjector.injectActivityAccessor(instance, provideActivityAccessorProvider.get());
      WebFeature_MembersInjector.injectContext(instance, provideContextProvider.get());
      WebFeature_MembersInjector.injectLog(instance, provideLoggerProvider.get());
      return instance;
    }

    /**
     * BaseRequest's members are set in place on the passed instance, and the same instance is
     * returned.
     */
    private BaseRequest injectBaseRequest(BaseRequest instance) {
      // The bus member is injected through inject_eventBus, the name the injector uses for it.
      BaseRequest_MembersInjector.inject_eventBus(instance, provideEventBusProvider.get());
      BaseRequest_MembersInjector.injectContext(instance, provideContextProvider.get());
      BaseRequest_MembersInjector.injectUserDataProvider(instance, provideUserDataProvider.get());
      BaseRequest_MembersInjector.injectTextProvider(instance, provideTextProvider.get());
      BaseRequest_MembersInjector.injectLog(instance, provideLoggerProvider.get());
      return instance;
    }
  }
}
