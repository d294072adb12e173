/*
 * Wires the app's object graph with Dagger and Hilt. The public Builder collects module instances
 * and creates SingletonCImpl, and child components are then built in a chain: activity-retained,
 * activity, fragment and view-with-fragment; activity to view; activity-retained to view model;
 * and singleton to service. Each child keeps references to its ancestors and reads shared objects
 * from the singleton's provider fields. Singleton objects come from one SwitchingProvider whose
 * integer id selects a module call; DoubleCheck wraps it so each object is built once, on the
 * first get(). The inject methods copy those objects into fields of activities, fragments, views
 * and other app classes through their MembersInjector helpers.
 */
package app;

import android.view.View;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import app.fragment.benefit.BenefitViewModel;
import com.google.common.collect.ImmutableMap;
import com.sysarel.businesscomponents.bottomsheet.HardwareActionsViewModel;
import com.sysarel.businesscomponents.camera.CameraViewModel;
import com.sysarel.businesscomponents.countrypicker.CountryPickerViewModel;
import com.sysarel.businesscomponents.payment.PaymentViewModel;
import com.sysarel.businesscomponents.payment.card.PaymentCardViewModel;
import com.sysarel.businesscomponents.payment.methods.PaymentMethodListViewViewModel;
import com.sysarel.businesscomponents.payment.paymentmethods.paypal.PayPalViewModel;
import com.sysarel.businesscomponents.payment.profiles.PaymentProfilesViewModel;
import com.sysarel.businesscomponents.registration.PromotionDetailsViewModel;
import com.sysarel.businesscomponents.rent.RentAddOnOptionListViewModel;
import com.sysarel.businesscomponents.survey.SurveyViewModel;
import com.sysarel.businesscomponents.territories.vm.TerritoriesViewModel;
import com.sysarel.businesscomponents.twofactorauth.TwoFactorAuthEmailViewModel;
import com.sysarel.businesscomponents.twofactorauth.TwoFactorAuthSmsViewModel;
import com.sysarel.businesscomponents.vehicle.VehiclesListViewModel;
import com.sysarel.businesscomponents.vehiclestatusreport.VehicleStatusReportViewModel;
import com.sysarel.feature_benefit.bottomsheet.BenefitBottomSheetViewModel;
import com.sysarel.feature_benefit.customeroverview.BenefitCustomerListViewModel;
import com.sysarel.feature_benefit.detail.BenefitDetailViewModel;
import com.sysarel.feature_benefit.overview.BenefitOverviewListViewModel;
import com.sysarel.feature_in_app_checkpoints.InAppCheckpointViewModel;
import com.sysarel.uikit.UiKitViewModel;
import com.sysarel.verification.VideoVerificationViewModel;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.internal.Preconditions;
import java.util.Map;
import javax.inject.Provider;
import app.api.ApiAdapter;
import app.bottomsheet.BottomSheetView;
import app.bottomsheet.BottomSheetView_MembersInjector;
import app.cardview.CardWidgetBillingAddressPicker;
import app.cardview.CardWidgetBillingAddressPicker_MembersInjector;
import app.cardview.CardWidgetButton;
import app.cardview.CardWidgetButton_MembersInjector;
import app.cardview.CardWidgetDurationPicker;
import app.cardview.CardWidgetDurationPicker_MembersInjector;
import app.cardview.CardWidgetLocation;
import app.cardview.CardWidgetLocation_MembersInjector;
import app.cardview.CardWidgetReservationCountDown;
import app.cardview.CardWidgetReservationCountDown_MembersInjector;
import app.cardview.CardWidgetScrollView;
import app.cardview.CardWidgetScrollView_MembersInjector;
import app.cardview.CardWidgetSettingsButton;
import app.cardview.CardWidgetSettingsButton_MembersInjector;
import app.cardview.CardWidgetSplitView;
import app.cardview.CardWidgetSplitView_MembersInjector;
import app.cardview.CardWidgetSwipeButton;
import app.cardview.CardWidgetSwipeButton_MembersInjector;
import app.cardview.CardWidgetTally;
import app.cardview.CardWidgetTally_MembersInjector;
import app.controller.vehicle.PersistenceController;
import app.handler.TopbarBackgroundHandler;
import app.calrenor.CalreNorDashboardView;
import app.calrenor.CalreNorDashboardView_MembersInjector;
import app.map.MapWidgetLocationCarousel;
import app.map.MapWidgetLocationCarousel_MembersInjector;
import app.map.MapWidgetSearchNavigation;
import app.map.MapWidgetSearchNavigation_MembersInjector;
import app.topbar.TopBarView;
import app.topbar.TopBarView_BarButton_MembersInjector;
import app.topbar.TopBarView_BarLogo_MembersInjector;
import app.topbar.TopBarView_MembersInjector;
import app.tracking.AnalyticsWrapper;
import app.vehicle.dto.VehicleTypeDTO;
import app.view.UserVerificationBannerView;
import app.view.UserVerificationBannerView_MembersInjector;
import com.sysarel.businesscomponents.rent.RentAddOnOptionListView;
import com.sysarel.businesscomponents.rent.RentAddOnOptionListView_MembersInjector;
import com.sysarel.fleetapi.repository.AuthRepository;
import com.sysarel.fleetapi.service.AddressService;
import retrofit2.CallAdapter;
import android.content.Context;
import android.content.SharedPreferences;
import app.api.fleetbird.FleetbirdRequests_Factory;
import app.bottomsheet.BottomSheetManager;
import app.common.FleetLocalConfig;
import app.communication.RequestManager;
import app.controller.PaymentController;
import app.controller.ReservationController;
import app.controller.UserController;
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
import app.tracking.TrackingManager;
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
import okhttp3.OkHttpClient;
import org.greenrobot.eventbus.EventBus;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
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
import app.communication.WebViewJSInterface;
import app.communication.requests.BaseRequest;
import app.communication.requests.BaseRequest_MembersInjector;
import app.communication.requests.CarReservationHandlingRequest;
import app.features.BaseFeature_MembersInjector;
import app.features.CallFeature_MembersInjector;
import app.features.WebFeature_MembersInjector;
import app.global.LocationDataProvider_MembersInjector;
import app.global.TextProvider_MembersInjector;
import app.global.TimeManager_MembersInjector;
import app.global.UserDataProvider_MembersInjector;
import app.handler.HelmetCheckHandler;
import app.handler.PrivacySettingsHandler;
import app.handler.SupportPromptHandler;
import app.map.MapMarker;
import app.map.MapMarkerCar;
import app.map.MapMarkerCity;
import app.map.MapMarkerCluster;
import app.map.MapMarkerContainerHexGrid;
import app.map.MapMarkerController;
import app.map.MapMarkerGraphicProvider_MarkerGraphicBuilder_MembersInjector;
import app.map.MapMarkerGraphicProvider_MembersInjector;
import app.map.MapPathController;
import app.map.MapPolygonController;
import app.model.Reservation;
import app.panelview.PanelController;
import app.panelview.PanelControllerMainMenu;
import app.tracking.AdjustTracker;
import app.tracking.FlurryTracker;
import app.tracking.TrackingManager_MembersInjector;
import app.util.camera.CameraX;
import app.util.ui.RequestActivityIndicatorController;
import com.google.common.collect.ImmutableSet;
import com.sysarel.fleetanalytics.GlideBrazeImageLoader;
import com.sysarel.payment.googlepay.GooglePayPayment;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import java.util.Set;
import app.api.wunder.StripeCardPaymentRegistration_MembersInjector;
import app.bottomsheet.BottomSheetTermsOfService_MembersInjector;
import app.cardview.CardViewControllerBase_CardContentComposer_MembersInjector;
import app.cardview.CardViewControllerBase_MembersInjector;
import app.cardview.CardViewControllerCompactOpenCarCheck_MembersInjector;
import app.cardview.CardViewControllerReservationIssueHandling_MembersInjector;
import app.cardview.CardViewModel_MembersInjector;
import app.communication.requests.CarReservationHandlingRequest_MembersInjector;
import app.global.CurrentUserViewModel_MembersInjector;
import app.map.MapMarkerController_MembersInjector;
import app.map.MapPathController_MembersInjector;
import app.map.MapPolygonController_MembersInjector;
import app.panelview.PanelControllerMainMenu_MembersInjector;
import app.panelview.PanelController_MembersInjector;
import app.util.ui.RequestActivityIndicatorController_MembersInjector;
import app.communication.HttpRequestBuilder_MembersInjector;
import app.communication.WebViewJSInterface_MembersInjector;
import app.handler.HelmetCheckHandler_MembersInjector;
import app.handler.PrivacySettingsHandler_MembersInjector;
import app.handler.SupportPromptHandler_MembersInjector;
import app.calrenor.CalreNorManager_MembersInjector;
import app.map.MapMarkerCar_MembersInjector;
import app.map.MapMarkerCity_MembersInjector;
import app.map.MapMarkerCluster_MembersInjector;
import app.map.MapMarkerContainerHexGrid_MembersInjector;
import app.map.MapMarker_MembersInjector;
import app.model.Reservation_MembersInjector;
import app.tracking.AdjustTracker_MembersInjector;
import app.tracking.FlurryTracker_MembersInjector;
import app.util.camera.CameraX_MembersInjector;
import com.sysarel.directionsapi.api.DirectionsAPI_MembersInjector;
import com.sysarel.fleetanalytics.GlideBrazeImageLoader_MembersInjector;
import com.sysarel.fleetapi.api.FleetAPI_MembersInjector;
import com.sysarel.payment.googlepay.GooglePayPayment_MembersInjector;
import com.sysarel.paymentapi.api.PayfortAPI_MembersInjector;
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
import com.sysarel.paymentapi.di.PayfortModule_ProvideAdapterFactoryFactory;
import com.sysarel.paymentapi.di.PayfortModule_ProvideBaseUrlFactory;
import com.sysarel.paymentapi.di.PayfortModule_ProvideConverterFactory;
import com.sysarel.paymentapi.di.PayfortModule_ProvideGsonFactory;
import com.sysarel.paymentapi.di.PayfortModule_ProvideOkHttpClientFactory;
import com.sysarel.paymentapi.di.PayfortModule_ProvidePayfortApiFactory;
import com.sysarel.paymentapi.di.PayfortModule_ProvidePayfortServiceFactory;
import com.sysarel.paymentapi.di.PayfortModule_ProvideRetrofitFactory;
import com.sysarel.paymentapi.di.PayfortModule_ProvideScalarsConverterFactoryFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import android.app.Service;
import androidx.fragment.app.Fragment;
import app.cardview.CardFragment;
import app.cardview.CardFragment_MembersInjector;
import app.controller.PointsOfInterestController;
import app.controller.RegistrationController;
import app.controller.VerificationController;
import app.features.BaseFeature;
import app.fragment.AfterRentalPictureFragment;
import app.fragment.AfterRentalPictureFragment_MembersInjector;
import app.fragment.BasePanelFragment;
import app.fragment.BasePanelFragment_MembersInjector;
import app.fragment.IntroFragment;
import app.fragment.IntroFragment_MembersInjector;
import app.fragment.LoginFragment;
import app.fragment.LoginFragment_MembersInjector;
import app.fragment.NearbyVehiclesFragment;
import app.fragment.NearbyVehiclesFragment_MembersInjector;
import app.fragment.PrivacySettingsFragment;
import app.fragment.ReservationConclusionFragment;
import app.fragment.ReservationHistoryFragment;
import app.fragment.VehicleStatusReportFragment;
import app.fragment.WebFragment;
import app.fragment.benefit.BenefitDetailFragment;
import app.fragment.benefit.BenefitOverviewFragment;
import app.fragment.checkpoints.InAppCheckpointCheckoutFragment;
import app.fragment.damagereport.DamageListFragment;
import app.fragment.damagereport.DamageReportFragment;
import app.fragment.debugmenu.ChangeBaseUrlFragment;
import app.fragment.qrscanner.QrReaderFragment;
import app.fragment.registration.RegistrationCardDataFragment;
import app.fragment.registration.RegistrationPersonalDataFragment;
import app.fragment.registration.RegistrationSuccessfulFragment;
import app.fragment.videoverification.VideoVerificationCameraFragment;
import app.fragment.videoverification.VideoVerificationFragment;
import app.handler.PrivacySettingsHandler_Factory;
import app.map.MapFragment;
import app.panelview.PanelFragment;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import app.fragment.qrscanner.QrReaderFragment_MembersInjector;
import app.fragment.registration.RegistrationCardDataFragment_MembersInjector;
import app.fragment.registration.RegistrationPersonalDataFragment_MembersInjector;
import app.fragment.registration.RegistrationSuccessfulFragment_MembersInjector;
import app.fragment.videoverification.VideoVerificationFragment_MembersInjector;
import app.fragment.PrivacySettingsFragment_MembersInjector;
import app.fragment.ReservationConclusionFragment_MembersInjector;
import app.fragment.ReservationHistoryFragment_MembersInjector;
import app.fragment.VehicleStatusReportFragment_MembersInjector;
import app.fragment.WebFragment_MembersInjector;
import app.fragment.damagereport.DamageListFragment_MembersInjector;
import app.fragment.damagereport.DamageReportFragment_MembersInjector;
import app.fragment.debugmenu.ChangeBaseUrlFragment_MembersInjector;
import app.map.MapFragment_MembersInjector;
import app.panelview.PanelFragment_MembersInjector;
import com.sysarel.businesscomponents.bottomsheet.HardwareActionsBottomSheet;
import com.sysarel.businesscomponents.camera.CameraDialog;
import com.sysarel.businesscomponents.twofactorauth.TwoFactorAuthEmailDialog;
import com.sysarel.businesscomponents.twofactorauth.TwoFactorAuthSmsDialog;
import com.sysarel.feature_benefit.bottomsheet.BenefitBottomSheet;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import android.app.Activity;
import app.controller.ServiceNotificationHandler;
import app.fragment.benefit.BenefitViewModel_HiltModules_KeyModule_ProvideFactory;
import com.sysarel.businesscomponents.bottomsheet.HardwareActionsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.sysarel.businesscomponents.camera.CameraViewModel_HiltModules_KeyModule_ProvideFactory;
import com.sysarel.businesscomponents.countrypicker.CountryPickerViewModel_HiltModules_KeyModule_ProvideFactory;
import com.sysarel.businesscomponents.payment.PaymentViewModel_HiltModules_KeyModule_ProvideFactory;
import com.sysarel.businesscomponents.payment.card.PaymentCardViewModel_HiltModules_KeyModule_ProvideFactory;
import com.sysarel.businesscomponents.payment.methods.PaymentMethodListViewViewModel_HiltModules_KeyModule_ProvideFactory;
import com.sysarel.businesscomponents.payment.paymentmethods.paypal.PayPalViewModel_HiltModules_KeyModule_ProvideFactory;
import com.sysarel.businesscomponents.payment.profiles.PaymentProfilesViewModel_HiltModules_KeyModule_ProvideFactory;
import com.sysarel.businesscomponents.registration.PromotionDetailsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.sysarel.businesscomponents.rent.RentAddOnOptionListViewModel_HiltModules_KeyModule_ProvideFactory;
import com.sysarel.businesscomponents.survey.SurveyViewModel_HiltModules_KeyModule_ProvideFactory;
import com.sysarel.businesscomponents.territories.vm.TerritoriesViewModel_HiltModules_KeyModule_ProvideFactory;
import com.sysarel.businesscomponents.twofactorauth.TwoFactorAuthEmailViewModel_HiltModules_KeyModule_ProvideFactory;
import com.sysarel.businesscomponents.twofactorauth.TwoFactorAuthSmsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.sysarel.businesscomponents.vehicle.VehiclesListViewModel_HiltModules_KeyModule_ProvideFactory;
import com.sysarel.businesscomponents.vehiclestatusreport.VehicleStatusReportViewModel_HiltModules_KeyModule_ProvideFactory;
import com.sysarel.common.testcomponents.HiltTestActivity;
import com.sysarel.common.testcomponents.HiltTestActivity_MembersInjector;
import com.sysarel.feature_benefit.bottomsheet.BenefitBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory;
import com.sysarel.feature_benefit.customeroverview.BenefitCustomerListViewModel_HiltModules_KeyModule_ProvideFactory;
import com.sysarel.feature_benefit.detail.BenefitDetailViewModel_HiltModules_KeyModule_ProvideFactory;
import com.sysarel.feature_benefit.overview.BenefitOverviewListViewModel_HiltModules_KeyModule_ProvideFactory;
import com.sysarel.feature_in_app_checkpoints.InAppCheckpointViewModel_HiltModules_KeyModule_ProvideFactory;
import com.sysarel.uikit.UiKitViewModel_HiltModules_KeyModule_ProvideFactory;
import com.sysarel.verification.VideoVerificationViewModel_HiltModules_KeyModule_ProvideFactory;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;

/**
 * Both warnings are silenced for the whole class for two reasons. Typed providers are cast to raw
 * Provider wherever a Provider<ViewModel> or a provider of an interface type is needed. Java
 * generics are invariant, so a Provider<UiKitViewModel> cannot be stored as a Provider<ViewModel>
 * without such a cast. Every SwitchingProvider also casts the object it builds to T unchecked.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerCarSharingApplication_HiltComponents_SingletonC {
  // The private constructor means the outer class is never instantiated. It only hosts the nested
  // component and builder types, and all entry goes through the static builder() method.
  private DaggerCarSharingApplication_HiltComponents_SingletonC() {
  }

  // Returns a fresh Builder on each call. Two separate builds therefore produce two independent
  // singleton graphs, each with its own cached instance of every DoubleCheck-wrapped object.
  public static Builder builder() {
    return new Builder();
  }

  // Builds the component for a view that sits inside a fragment.
  // FragmentCImpl.viewWithFragmentComponentBuilder creates it and passes all four ancestor
  // components, so the resulting component can reach singleton, retained, activity and fragment
  // objects without looking them up again.
  private static final class ViewWithFragmentCBuilder implements CarSharingApplication_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    /**
     * Set by view() and required by build(). It stays null until view() is called, which is the
     * state checkBuilderRequirement tests for.
     */
    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    /**
     * A null view is rejected at once: Preconditions.checkNotNull throws NullPointerException, so
     * the error shows up at the call site rather than later in build(). Returning this lets the
     * caller chain build() directly.
     */
    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    /**
     * build() needs view() to have run first. Otherwise checkBuilderRequirement throws
     * IllegalStateException naming View. Each call returns a new ViewWithFragmentCImpl that shares
     * the same four ancestors, and the builder keeps its view, so repeated builds reuse it.
     */
    @Override
    public CarSharingApplication_HiltComponents.ViewWithFragmentC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  // Holds only references to its ancestors and declares no inject methods of its own. A view built
  // through it therefore receives nothing from this class beyond what the ancestor components
  // expose.
  private static final class ViewWithFragmentCImpl extends CarSharingApplication_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    /**
     * A self-reference like the one in every component class in this file. It gives nested helpers
     * the component under a uniform field name, matching how SwitchingProvider instances are
     * handed their component.
     */
    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }
  }

  // Collects the two values Hilt supplies each time it creates a ViewModel, the SavedStateHandle
  // and the ViewModelLifecycle, and then builds a ViewModelCImpl. ActivityCImpl creates a new
  // builder on every getHiltInternalFactoryFactory and getViewModelComponentBuilder call, so
  // builders are not shared between requests.
  private static final class ViewModelCBuilder implements CarSharingApplication_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    /**
     * Null handles are refused with NullPointerException at the setter. Returning this allows the
     * two setters to be chained in either order before build().
     */
    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    /**
     * Like the handle setter, this refuses null right away. The lifecycle object is kept only
     * until build() passes it to the ViewModelCImpl constructor.
     */
    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    /**
     * Both setters must have run: if either value is missing, checkBuilderRequirement throws
     * IllegalStateException naming that class. The builder is not cleared afterwards, so calling
     * build() twice yields two components holding the same handle and lifecycle.
     */
    @Override
    public CarSharingApplication_HiltComponents.ViewModelC build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  // One instance is created per ViewModel request. It holds 25 providers, one for each ViewModel
  // class that Hilt may create in this app, and exposes them by fully qualified class name through
  // getHiltViewModelMap. Each provider builds a new ViewModel on every get(), using objects shared
  // from the singleton component.
  private static final class ViewModelCImpl extends CarSharingApplication_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * None of these 25 provider fields is wrapped in DoubleCheck. Each get() therefore runs the
     * matching switch case in SwitchingProvider and returns a brand-new ViewModel. Only the
     * dependencies passed to the constructor are shared.
     */
    private Provider<BenefitBottomSheetViewModel> benefitBottomSheetViewModelProvider;

    private Provider<BenefitCustomerListViewModel> benefitCustomerListViewModelProvider;

    private Provider<BenefitDetailViewModel> benefitDetailViewModelProvider;

    private Provider<BenefitOverviewListViewModel> benefitOverviewListViewModelProvider;

    private Provider<BenefitViewModel> benefitViewModelProvider;

    private Provider<CameraViewModel> cameraViewModelProvider;

    private Provider<CountryPickerViewModel> countryPickerViewModelProvider;

    private Provider<HardwareActionsViewModel> hardwareActionsViewModelProvider;

    private Provider<InAppCheckpointViewModel> inAppCheckpointViewModelProvider;

    private Provider<PayPalViewModel> payPalViewModelProvider;

    private Provider<PaymentCardViewModel> paymentCardViewModelProvider;

    private Provider<PaymentMethodListViewViewModel> paymentMethodListViewViewModelProvider;

    private Provider<PaymentProfilesViewModel> paymentProfilesViewModelProvider;

    private Provider<PaymentViewModel> paymentViewModelProvider;

    private Provider<com.sysarel.payment.PaymentViewModel> paymentViewModelProvider2;

    private Provider<PromotionDetailsViewModel> promotionDetailsViewModelProvider;

    private Provider<RentAddOnOptionListViewModel> rentAddOnOptionListViewModelProvider;

    private Provider<SurveyViewModel> surveyViewModelProvider;

    private Provider<TerritoriesViewModel> territoriesViewModelProvider;

    private Provider<TwoFactorAuthEmailViewModel> twoFactorAuthEmailViewModelProvider;

    private Provider<TwoFactorAuthSmsViewModel> twoFactorAuthSmsViewModelProvider;

    private Provider<UiKitViewModel> uiKitViewModelProvider;

    private Provider<VehicleStatusReportViewModel> vehicleStatusReportViewModelProvider;

    private Provider<VehiclesListViewModel> vehiclesListViewModelProvider;

    private Provider<VideoVerificationViewModel> videoVerificationViewModelProvider;

    /**
     * Stores both ancestors before initialize runs. Every SwitchingProvider created there captures
     * singletonCImpl and reads its provider fields later, when get() is called.
     */
    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;

      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    /**
     * Gives each field a SwitchingProvider whose id selects its case in get(). The ids 0 to 24
     * follow the ordering of the simple class names, and the map below and the key set in
     * ActivityCImpl use the same order, which keeps the three lists easy to compare side by side.
     * Nothing is constructed here; each ViewModel is built only when its provider's get() is
     * called.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      this.benefitBottomSheetViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.benefitCustomerListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.benefitDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.benefitOverviewListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.benefitViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.cameraViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.countryPickerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.hardwareActionsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.inAppCheckpointViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.payPalViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.paymentCardViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.paymentMethodListViewViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.paymentProfilesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.paymentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      // Id 14 serves the PaymentViewModel from the com.sysarel.payment package, which shares
      // its simple name with the one at id 13, hence the suffix 2.
      this.paymentViewModelProvider2 = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.promotionDetailsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.rentAddOnOptionListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.surveyViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.territoriesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.twoFactorAuthEmailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
      this.twoFactorAuthSmsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
      this.uiKitViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21);
      this.vehicleStatusReportViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22);
      this.vehiclesListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 23);
      this.videoVerificationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 24);
    }

    /**
     * Maps each ViewModel's fully qualified class name to its provider, and Hilt looks up the
     * requested class by that name. Guava's ImmutableMap builder throws at build() on a repeated
     * key, so the two PaymentViewModel classes can coexist only because their packages differ. The
     * map is rebuilt on every call. Example: the key com.sysarel.uikit.UiKitViewModel yields the
     * provider with id 21, whose get() returns a new UiKitViewModel holding the singleton UiKit.
     */
    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // Each typed provider is cast to raw Provider so it can be stored as Provider<ViewModel>.
      // The expected size of 25 matches the 25 put calls. A new entry here also needs its key in
      // ActivityCImpl.getViewModelKeys, the set handed to the Hilt factory together with a builder
      // for this component.
      return ImmutableMap.<String, Provider<ViewModel>>builderWithExpectedSize(25).put("com.sysarel.feature_benefit.bottomsheet.BenefitBottomSheetViewModel", ((Provider) benefitBottomSheetViewModelProvider)).put("com.sysarel.feature_benefit.customeroverview.BenefitCustomerListViewModel", ((Provider) benefitCustomerListViewModelProvider)).put("com.sysarel.feature_benefit.detail.BenefitDetailViewModel", ((Provider) benefitDetailViewModelProvider)).put("com.sysarel.feature_benefit.overview.BenefitOverviewListViewModel", ((Provider) benefitOverviewListViewModelProvider)).put("app.fragment.benefit.BenefitViewModel", ((Provider) benefitViewModelProvider)).put("com.sysarel.businesscomponents.camera.CameraViewModel", ((Provider) cameraViewModelProvider)).put("com.sysarel.businesscomponents.countrypicker.CountryPickerViewModel", ((Provider) countryPickerViewModelProvider)).put("com.sysarel.businesscomponents.bottomsheet.HardwareActionsViewModel", ((Provider) hardwareActionsViewModelProvider)).put("com.sysarel.feature_in_app_checkpoints.InAppCheckpointViewModel", ((Provider) inAppCheckpointViewModelProvider)).put("com.sysarel.businesscomponents.payment.paymentmethods.paypal.PayPalViewModel", ((Provider) payPalViewModelProvider)).put("com.sysarel.businesscomponents.payment.card.PaymentCardViewModel", ((Provider) paymentCardViewModelProvider)).put("com.sysarel.businesscomponents.payment.methods.PaymentMethodListViewViewModel", ((Provider) paymentMethodListViewViewModelProvider)).put("com.sysarel.businesscomponents.payment.profiles.PaymentProfilesViewModel", ((Provider) paymentProfilesViewModelProvider)).put("com.sysarel.businesscomponents.payment.PaymentViewModel", ((Provider) paymentViewModelProvider)).put("com.sysarel.payment.PaymentViewModel", ((Provider) paymentViewModelProvider2)).put("com.sysarel.businesscomponents.registration.PromotionDetailsViewModel", ((Provider) promotionDetailsViewModelProvider)).put("com.sysarel.businesscomponents.rent.RentAddOnOptionListViewModel", ((Provider) rentAddOnOptionListViewModelProvider)).put("com.sysarel.businesscomponents.survey.SurveyViewModel", ((Provider) surveyViewModelProvider)).put("com.sysarel.businesscomponents.territories.vm.TerritoriesViewModel", ((Provider) territoriesViewModelProvider)).put("com.sysarel.businesscomponents.twofactorauth.TwoFactorAuthEmailViewModel", ((Provider) twoFactorAuthEmailViewModelProvider)).put("com.sysarel.businesscomponents.twofactorauth.TwoFactorAuthSmsViewModel", ((Provider) twoFactorAuthSmsViewModelProvider)).put("com.sysarel.uikit.UiKitViewModel", ((Provider) uiKitViewModelProvider)).put("com.sysarel.businesscomponents.vehiclestatusreport.VehicleStatusReportViewModel", ((Provider) vehicleStatusReportViewModelProvider)).put("com.sysarel.businesscomponents.vehicle.VehiclesListViewModel", ((Provider) vehiclesListViewModelProvider)).put("com.sysarel.verification.VideoVerificationViewModel", ((Provider) videoVerificationViewModelProvider)).build();
    }

    /**
     * One class stands in for 25 separate provider classes: the id fixed at construction selects
     * which constructor runs in get(). It keeps the singleton component so that any case can read
     * a singleton provider at the moment the ViewModel is made.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      /**
       * Each case calls a ViewModel constructor directly and fetches its dependencies from
       * singleton providers. Those providers are DoubleCheck-wrapped, so all ViewModels share one
       * FleetAPI, one UiKit and one SharedPreferences, while the ViewModel itself is always new.
       * The cast to T is unchecked, so a field holding the wrong id would fail only where the
       * result is used. Each field's id in initialize must therefore match its declared type.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          // Cases 0 to 4 cover the benefit ViewModels. Each needs only the shared FleetAPI, so the
          // first of them requested in the app's lifetime also triggers construction of FleetAPI
          // through ApiModule if nothing else has asked for it yet.
          case 0: // com.sysarel.feature_benefit.bottomsheet.BenefitBottomSheetViewModel 
          return (T) new BenefitBottomSheetViewModel(singletonCImpl.provideFleetAPIProvider.get());

          case 1: // com.sysarel.feature_benefit.customeroverview.BenefitCustomerListViewModel 
          return (T) new BenefitCustomerListViewModel(singletonCImpl.provideFleetAPIProvider.get());

          case 2: // com.sysarel.feature_benefit.detail.BenefitDetailViewModel 
          return (T) new BenefitDetailViewModel(singletonCImpl.provideFleetAPIProvider.get());

          case 3: // com.sysarel.feature_benefit.overview.BenefitOverviewListViewModel 
          return (T) new BenefitOverviewListViewModel(singletonCImpl.provideFleetAPIProvider.get());

          case 4: // app.fragment.benefit.BenefitViewModel 
          return (T) new BenefitViewModel(singletonCImpl.provideFleetAPIProvider.get());

          // Cases 5 and 6 take no constructor arguments. Creating a CameraViewModel or a
          // CountryPickerViewModel therefore touches no singleton provider and cannot cause any
          // singleton object to be built.
          case 5: // com.sysarel.businesscomponents.camera.CameraViewModel 
          return (T) new CameraViewModel();

          case 6: // com.sysarel.businesscomponents.countrypicker.CountryPickerViewModel 
          return (T) new CountryPickerViewModel();

          case 7: // com.sysarel.businesscomponents.bottomsheet.HardwareActionsViewModel 
          return (T) new HardwareActionsViewModel(singletonCImpl.provideFleetAPIProvider.get());

          // One of the few cases with a second dependency: the checkpoint ViewModel also receives
          // the shared UiKit from CommonModule, which the application object and UiKitViewModel
          // hold as well.
          case 8: // com.sysarel.feature_in_app_checkpoints.InAppCheckpointViewModel 
          return (T) new InAppCheckpointViewModel(singletonCImpl.provideFleetAPIProvider.get(), singletonCImpl.provideUiKitProvider.get());

          case 9: // com.sysarel.businesscomponents.payment.paymentmethods.paypal.PayPalViewModel 
          return (T) new PayPalViewModel(singletonCImpl.provideFleetAPIProvider.get());

          case 10: // com.sysarel.businesscomponents.payment.card.PaymentCardViewModel 
          return (T) new PaymentCardViewModel(singletonCImpl.provideFleetAPIProvider.get());

          case 11: // com.sysarel.businesscomponents.payment.methods.PaymentMethodListViewViewModel 
          return (T) new PaymentMethodListViewViewModel(singletonCImpl.provideFleetAPIProvider.get());

          case 12: // com.sysarel.businesscomponents.payment.profiles.PaymentProfilesViewModel 
          return (T) new PaymentProfilesViewModel(singletonCImpl.provideFleetAPIProvider.get());

          case 13: // com.sysarel.businesscomponents.payment.PaymentViewModel 
          return (T) new PaymentViewModel(singletonCImpl.provideFleetAPIProvider.get());

          // Unlike every other case, this PaymentViewModel is built from the Payfort side of the
          // graph and never touches FleetAPI. It takes a PayfortAPI from singleton provider id 79
          // and the Gson from id 80, which is the same Gson object that the Payfort converter
          // factory at id 84 is built with.
          case 14: // com.sysarel.payment.PaymentViewModel 
          return (T) new com.sysarel.payment.PaymentViewModel(singletonCImpl.providePayfortApiProvider.get(), singletonCImpl.provideGsonProvider.get());

          case 15: // com.sysarel.businesscomponents.registration.PromotionDetailsViewModel 
          return (T) new PromotionDetailsViewModel(singletonCImpl.provideFleetAPIProvider.get());

          case 16: // com.sysarel.businesscomponents.rent.RentAddOnOptionListViewModel 
          return (T) new RentAddOnOptionListViewModel(singletonCImpl.provideFleetAPIProvider.get());

          // SurveyViewModel is the only ViewModel given SharedPreferences. That is the singleton
          // from CommonModule at provider id 10, the same object used by MainActivity, the
          // tracking manager and the vehicle-types persistence controller.
          case 17: // com.sysarel.businesscomponents.survey.SurveyViewModel 
          return (T) new SurveyViewModel(singletonCImpl.provideFleetAPIProvider.get(), singletonCImpl.provideSharedPreferencesProvider.get());

          case 18: // com.sysarel.businesscomponents.territories.vm.TerritoriesViewModel 
          return (T) new TerritoriesViewModel(singletonCImpl.provideFleetAPIProvider.get());

          case 19: // com.sysarel.businesscomponents.twofactorauth.TwoFactorAuthEmailViewModel 
          return (T) new TwoFactorAuthEmailViewModel(singletonCImpl.provideFleetAPIProvider.get());

          case 20: // com.sysarel.businesscomponents.twofactorauth.TwoFactorAuthSmsViewModel 
          return (T) new TwoFactorAuthSmsViewModel(singletonCImpl.provideFleetAPIProvider.get());

          // UiKitViewModel depends only on UiKit and not on FleetAPI, so requesting it never
          // causes the fleet network stack to be built.
          case 21: // com.sysarel.uikit.UiKitViewModel 
          return (T) new UiKitViewModel(singletonCImpl.provideUiKitProvider.get());

          case 22: // com.sysarel.businesscomponents.vehiclestatusreport.VehicleStatusReportViewModel 
          return (T) new VehicleStatusReportViewModel(singletonCImpl.provideFleetAPIProvider.get());

          case 23: // com.sysarel.businesscomponents.vehicle.VehiclesListViewModel 
          return (T) new VehiclesListViewModel(singletonCImpl.provideFleetAPIProvider.get());

          case 24: // com.sysarel.verification.VideoVerificationViewModel 
          return (T) new VideoVerificationViewModel(singletonCImpl.provideFleetAPIProvider.get());

          // An id outside 0 to 24 can only come from a mismatch in initialize, because that is the
          // only place these providers are created. The AssertionError carries the bad id, which
          // points straight to the field that was set up wrongly.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Component for views attached directly to an activity, built by
  // ActivityCImpl.viewComponentBuilder. Each public inject method forwards to a private method
  // that sets the view's fields from singleton providers. The private methods return the instance,
  // but the public wrappers discard that value.
  private static final class ViewCImpl extends CarSharingApplication_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    /**
     * Every field this component sets comes from the singleton, reached through singletonCImpl.
     * The retained and activity references are kept so the component matches its place in the
     * hierarchy.
     */
    private ViewCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    /**
     * Unscoped: each call makes a new TopbarBackgroundHandler from the shared
     * CustomerConfiguration and the Context at provider id 8. Here only the TopBarView injector
     * calls it, so each TopBarView gets its own handler. FragmentCImpl has a method with the same
     * body for panel fragments.
     */
    private TopbarBackgroundHandler topbarBackgroundHandler(
   ) {
      return new TopbarBackgroundHandler(singletonCImpl.provideCustomerConfigurationProvider.get(), singletonCImpl.provideContextProvider.get()   );
    }

    /**
     * The public injector names come from the ViewC interface. Each delegates to a private method
     * with a 2 suffix, or, for TopBarView's nested classes, to injectBarButton and injectBarLogo.
     * A private method with the same name and parameter would clash with the public override,
     * because Java does not allow two methods to differ only in return type.
     */
    @Override
    public void injectBottomSheetView(BottomSheetView bottomSheetView) {
      injectBottomSheetView2(bottomSheetView);
    }

    @Override
    public void injectCardWidgetBillingAddressPicker(
       CardWidgetBillingAddressPicker cardWidgetBillingAddressPicker) {
      injectCardWidgetBillingAddressPicker2(cardWidgetBillingAddressPicker);
    }

    @Override
    public void injectCardWidgetButton(CardWidgetButton cardWidgetButton) {
      injectCardWidgetButton2(cardWidgetButton);
    }

    @Override
    public void injectCardWidgetDurationPicker(CardWidgetDurationPicker cardWidgetDurationPicker) {
      injectCardWidgetDurationPicker2(cardWidgetDurationPicker);
    }

    @Override
    public void injectCardWidgetLocation(CardWidgetLocation cardWidgetLocation) {
      injectCardWidgetLocation2(cardWidgetLocation);
    }

    @Override
    public void injectCardWidgetReservationCountDown(
       CardWidgetReservationCountDown cardWidgetReservationCountDown) {
      injectCardWidgetReservationCountDown2(cardWidgetReservationCountDown);
    }

    @Override
    public void injectCardWidgetScrollView(CardWidgetScrollView cardWidgetScrollView) {
      injectCardWidgetScrollView2(cardWidgetScrollView);
    }

    @Override
    public void injectCardWidgetSettingsButton(
       CardWidgetSettingsButton cardWidgetSettingsButton) {
      injectCardWidgetSettingsButton2(cardWidgetSettingsButton);
    }

    @Override
    public void injectCardWidgetSplitView(CardWidgetSplitView cardWidgetSplitView) {
      injectCardWidgetSplitView2(cardWidgetSplitView);
    }

    @Override
    public void injectCardWidgetSwipeButton(CardWidgetSwipeButton cardWidgetSwipeButton) {
      injectCardWidgetSwipeButton2(cardWidgetSwipeButton);
    }

    @Override
    public void injectCardWidgetTally(CardWidgetTally cardWidgetTally) {
      injectCardWidgetTally2(cardWidgetTally);
    }

    @Override
    public void injectCalreNorDashboardView(
        CalreNorDashboardView calreNorDashboardView) {
      injectCalreNorDashboardView2(calreNorDashboardView);
    }

    @Override
    public void injectMapWidgetLocationCarousel(
        MapWidgetLocationCarousel mapWidgetLocationCarousel) {
      injectMapWidgetLocationCarousel2(mapWidgetLocationCarousel);
    }

    @Override
    public void injectMapWidgetSearchNavigation(
        MapWidgetSearchNavigation mapWidgetSearchNavigation) {
      injectMapWidgetSearchNavigation2(mapWidgetSearchNavigation);
    }

    @Override
    public void injectTopBarView_BarButton(TopBarView.BarButton barButton) {
      injectBarButton(barButton);
    }

    @Override
    public void injectTopBarView_BarLogo(TopBarView.BarLogo barLogo) {
      injectBarLogo(barLogo);
    }

    @Override
    public void injectTopBarView(TopBarView topBarView) {
      injectTopBarView2(topBarView);
    }

    @Override
    public void injectUserVerificationBannerView(
        UserVerificationBannerView userVerificationBannerView) {
      injectUserVerificationBannerView2(userVerificationBannerView);
    }

    @Override
    public void injectRentAddOnOptionListView(RentAddOnOptionListView rentAddOnOptionListView) {
      injectRentAddOnOptionListView2(rentAddOnOptionListView);
    }

    /**
     * Only the BottomSheetManager is set. It is the singleton at provider id 27, so every bottom
     * sheet view, the card controllers and the terms-of-service bottom sheet all work with the
     * same manager.
     */
    private BottomSheetView injectBottomSheetView2(BottomSheetView instance) {
      BottomSheetView_MembersInjector.injectBottomSheetManager(instance, singletonCImpl.provideBottomSheetManagerProvider.get());
      return instance;
    }

    /**
     * Only the EventBus is set. It is the singleton from ApplicationModule at id 6, so this picker
     * shares one bus with every other view, controller and fragment injected in this file.
     */
    private CardWidgetBillingAddressPicker injectCardWidgetBillingAddressPicker2(
        CardWidgetBillingAddressPicker instance) {
      CardWidgetBillingAddressPicker_MembersInjector.injectBus(instance, singletonCImpl.provideEventBusProvider.get());
      return instance;
    }

    /**
     * Several card widgets receive nothing but the WunderLogger. The logger is created once by
     * CommonModule at provider id 5 and is shared by every class that gets a log field here.
     */
    private CardWidgetButton injectCardWidgetButton2(CardWidgetButton instance) {
      CardWidgetButton_MembersInjector.injectLog(instance, singletonCImpl.provideLoggerProvider.get());
      return instance;
    }

    /**
     * The three fields are set in declaration order. Each get() on a DoubleCheck provider builds
     * its object only the first time it is asked for anywhere. If this widget happened to be
     * injected first, this call would construct the ActivityAccessor and the
     * CustomerConfiguration, and building the CustomerConfiguration in turn builds FleetAPI.
     */
    private CardWidgetDurationPicker injectCardWidgetDurationPicker2(
        CardWidgetDurationPicker instance) {
      CardWidgetDurationPicker_MembersInjector.injectActivityAccessor(instance, singletonCImpl.provideActivityAccessorProvider.get());
      CardWidgetDurationPicker_MembersInjector.injectRemoteConfig(instance, singletonCImpl.provideCustomerConfigurationProvider.get());
      CardWidgetDurationPicker_MembersInjector.injectLog(instance, singletonCImpl.provideLoggerProvider.get());
      return instance;
    }

    /**
     * Six fields, all singletons. The Context here comes from provider id 8, which
     * ApplicationModule derives from the Application. This is a different route from the context
     * that ApplicationContextModule hands to several module factories.
     */
    private CardWidgetLocation injectCardWidgetLocation2(CardWidgetLocation instance) {
      CardWidgetLocation_MembersInjector.injectBus(instance, singletonCImpl.provideEventBusProvider.get());
      CardWidgetLocation_MembersInjector.injectContext(instance, singletonCImpl.provideContextProvider.get());
      CardWidgetLocation_MembersInjector.injectTextProvider(instance, singletonCImpl.provideTextProvider.get());
      CardWidgetLocation_MembersInjector.injectLocationProvider(instance, singletonCImpl.provideLocationDataProvider.get());
      CardWidgetLocation_MembersInjector.injectActivityAccessor(instance, singletonCImpl.provideActivityAccessorProvider.get());
      CardWidgetLocation_MembersInjector.injectLog(instance, singletonCImpl.provideLoggerProvider.get());
      return instance;
    }

    /**
     * FleetFormat comes from provider id 18. It is the same formatter instance that injected
     * Reservation objects, the tally widget and the reservation conclusion fragment receive, so a
     * change to its configuration shows up in all of them.
     */
    private CardWidgetReservationCountDown injectCardWidgetReservationCountDown2(
        CardWidgetReservationCountDown instance) {
      CardWidgetReservationCountDown_MembersInjector.injectBus(instance, singletonCImpl.provideEventBusProvider.get());
      CardWidgetReservationCountDown_MembersInjector.injectFleetFormat(instance, singletonCImpl.provideFleetFormatProvider.get());
      CardWidgetReservationCountDown_MembersInjector.injectLog(instance, singletonCImpl.provideLoggerProvider.get());
      return instance;
    }

    private CardWidgetScrollView injectCardWidgetScrollView2(CardWidgetScrollView instance) {
      CardWidgetScrollView_MembersInjector.injectLog(instance, singletonCImpl.provideLoggerProvider.get());
      return instance;
    }

    /**
     * Unlike most views, this button holds FleetAPI directly. Asking for it builds the FleetAPI
     * singleton through ApiModule with the application context if nothing has done so yet.
     */
    private CardWidgetSettingsButton injectCardWidgetSettingsButton2(
        CardWidgetSettingsButton instance) {
      CardWidgetSettingsButton_MembersInjector.injectTextProvider(instance, singletonCImpl.provideTextProvider.get());
      CardWidgetSettingsButton_MembersInjector.injectFleetAPI(instance, singletonCImpl.provideFleetAPIProvider.get());
      CardWidgetSettingsButton_MembersInjector.injectActivityAccessor(instance, singletonCImpl.provideActivityAccessorProvider.get());
      CardWidgetSettingsButton_MembersInjector.injectLog(instance, singletonCImpl.provideLoggerProvider.get());
      return instance;
    }

    private CardWidgetSplitView injectCardWidgetSplitView2(CardWidgetSplitView instance) {
      CardWidgetSplitView_MembersInjector.injectLog(instance, singletonCImpl.provideLoggerProvider.get());
      return instance;
    }

    private CardWidgetSwipeButton injectCardWidgetSwipeButton2(CardWidgetSwipeButton instance) {
      CardWidgetSwipeButton_MembersInjector.injectLog(instance, singletonCImpl.provideLoggerProvider.get());
      return instance;
    }

    /**
     * Five fields, all from singleton providers. Two tally widgets therefore share the same text
     * provider, location provider, bus, formatter and logger objects.
     */
    private CardWidgetTally injectCardWidgetTally2(CardWidgetTally instance) {
      CardWidgetTally_MembersInjector.injectTextProvider(instance, singletonCImpl.provideTextProvider.get());
      CardWidgetTally_MembersInjector.injectLocationProvider(instance, singletonCImpl.provideLocationDataProvider.get());
      CardWidgetTally_MembersInjector.injectBus(instance, singletonCImpl.provideEventBusProvider.get());
      CardWidgetTally_MembersInjector.injectFleetFormat(instance, singletonCImpl.provideFleetFormatProvider.get());
      CardWidgetTally_MembersInjector.injectLog(instance, singletonCImpl.provideLoggerProvider.get());
      return instance;
    }

    /**
     * The HUD manager field is filled from provideHudMessageManagerProvider. That provider yields
     * the CalreNorManager from ApplicationModule at id 19, the same object given to card fragments
     * and ApiAdapterFleetbird.
     */
    private CalreNorDashboardView injectCalreNorDashboardView2(
        CalreNorDashboardView instance) {
      CalreNorDashboardView_MembersInjector.injectHudManager(instance, singletonCImpl.provideHudMessageManagerProvider.get());
      CalreNorDashboardView_MembersInjector.injectLog(instance, singletonCImpl.provideLoggerProvider.get());
      return instance;
    }

    private MapWidgetLocationCarousel injectMapWidgetLocationCarousel2(
        MapWidgetLocationCarousel instance) {
      MapWidgetLocationCarousel_MembersInjector.injectLocationDataProvider(instance, singletonCImpl.provideLocationDataProvider.get());
      MapWidgetLocationCarousel_MembersInjector.injectBus(instance, singletonCImpl.provideEventBusProvider.get());
      return instance;
    }

    /**
     * Receives both the TrackingManager at id 26 and the AnalyticsWrapper at id 11. Building the
     * AnalyticsWrapper for the first time also builds the UserDataProvider at id 1, which is
     * passed to its factory.
     */
    private MapWidgetSearchNavigation injectMapWidgetSearchNavigation2(
        MapWidgetSearchNavigation instance) {
      MapWidgetSearchNavigation_MembersInjector.injectBus(instance, singletonCImpl.provideEventBusProvider.get());
      MapWidgetSearchNavigation_MembersInjector.injectLocationProvider(instance, singletonCImpl.provideLocationDataProvider.get());
      MapWidgetSearchNavigation_MembersInjector.injectTrackingManager(instance, singletonCImpl.provideTrackingManagerProvider.get());
      MapWidgetSearchNavigation_MembersInjector.injectAnalytics(instance, singletonCImpl.provideAnalyticsProvider.get());
      MapWidgetSearchNavigation_MembersInjector.injectRemoteConfig(instance, singletonCImpl.provideCustomerConfigurationProvider.get());
      MapWidgetSearchNavigation_MembersInjector.injectReservationDataProvider(instance, singletonCImpl.provideReservationDataProvider.get());
      return instance;
    }

    /**
     * TopBarView's nested BarButton and BarLogo classes have their own injectors, separate from
     * TopBarView's, because each class's fields are set by its own MembersInjector helper.
     */
    private TopBarView.BarButton injectBarButton(TopBarView.BarButton instance) {
      TopBarView_BarButton_MembersInjector.injectActivityAccessor(instance, singletonCImpl.provideActivityAccessorProvider.get());
      TopBarView_BarButton_MembersInjector.injectRemoteConfig(instance, singletonCImpl.provideCustomerConfigurationProvider.get());
      TopBarView_BarButton_MembersInjector.injectLog(instance, singletonCImpl.provideLoggerProvider.get());
      return instance;
    }

    private TopBarView.BarLogo injectBarLogo(TopBarView.BarLogo instance) {
      TopBarView_BarLogo_MembersInjector.injectLog(instance, singletonCImpl.provideLoggerProvider.get());
      return instance;
    }

    /**
     * The background handler is the only field here not taken from a singleton provider:
     * topbarBackgroundHandler() builds a new one on each call. CurrentUserViewModel comes from
     * provideUserReservationViewModelProvider, the singleton at id 23.
     */
    private TopBarView injectTopBarView2(TopBarView instance) {
      TopBarView_MembersInjector.injectBus(instance, singletonCImpl.provideEventBusProvider.get());
      TopBarView_MembersInjector.injectContext(instance, singletonCImpl.provideContextProvider.get());
      TopBarView_MembersInjector.injectTopbarAccessor(instance, singletonCImpl.provideTopbarAccessorProvider.get());
      TopBarView_MembersInjector.injectActivityAccessor(instance, singletonCImpl.provideActivityAccessorProvider.get());
      TopBarView_MembersInjector.injectCurrentUserViewModel(instance, singletonCImpl.provideUserReservationViewModelProvider.get());
      TopBarView_MembersInjector.injectTopbarBackgroundHandler(instance, topbarBackgroundHandler());
      return instance;
    }

    /**
     * The largest view injection, with eight fields. It mixes SharedPreferences from CommonModule
     * with the push notification wrapper at id 17 and the user data provider at id 1 from
     * ApplicationModule, together with remote config and the current user view model.
     */
    private UserVerificationBannerView injectUserVerificationBannerView2(
        UserVerificationBannerView instance) {
      UserVerificationBannerView_MembersInjector.injectBus(instance, singletonCImpl.provideEventBusProvider.get());
      UserVerificationBannerView_MembersInjector.injectSharedPreferences(instance, singletonCImpl.provideSharedPreferencesProvider.get());
      UserVerificationBannerView_MembersInjector.injectActivityAccessor(instance, singletonCImpl.provideActivityAccessorProvider.get());
      UserVerificationBannerView_MembersInjector.injectRemoteConfig(instance, singletonCImpl.provideCustomerConfigurationProvider.get());
      UserVerificationBannerView_MembersInjector.injectCurrentUserViewModel(instance, singletonCImpl.provideUserReservationViewModelProvider.get());
      UserVerificationBannerView_MembersInjector.injectPushNotification(instance, singletonCImpl.providePushNotificationWrapperProvider.get());
      UserVerificationBannerView_MembersInjector.injectUserDataProvider(instance, singletonCImpl.provideUserDataProvider.get());
      UserVerificationBannerView_MembersInjector.injectLog(instance, singletonCImpl.provideLoggerProvider.get());
      return instance;
    }

    /**
     * This view comes from the shared business components package, yet through this app's
     * component it receives only the logger.
     */
    private RentAddOnOptionListView injectRentAddOnOptionListView2(
        RentAddOnOptionListView instance) {
      RentAddOnOptionListView_MembersInjector.injectLog(instance, singletonCImpl.provideLoggerProvider.get());
      return instance;
    }
  }

  // Builds a ViewCImpl for one view. ActivityCImpl.viewComponentBuilder creates it with that
  // activity's component and its retained parent.
  private static final class ViewCBuilder implements CarSharingApplication_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    /**
     * As in the other builders, a null view throws NullPointerException immediately instead of
     * being stored.
     */
    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    /**
     * view() must be called first, or checkBuilderRequirement throws IllegalStateException. Each
     * call returns a new ViewCImpl sharing the three ancestors.
     */
    @Override
    public CarSharingApplication_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  // Root component, one per Builder.build(). It keeps the seven module instances and its provider
  // fields, and the nested components and inject methods read those fields directly. Private
  // helpers such as userController() or vehicleController() build unscoped objects anew on every
  // call. Most provider fields are DoubleCheck-wrapped and give one instance for the whole life of
  // this component.
  private static final class SingletonCImpl extends CarSharingApplication_HiltComponents.SingletonC {
    /**
     * The API key string for the directions client. DirectionsApiModule reads it from the
     * application context at id 37, and only the directions OkHttpClient at id 36 consumes it.
     */
    private Provider<String> provideApiKeyProvider;

    /**
     * The CallAdapter.Factory, OkHttpClient, GsonConverterFactory, base URL and Retrofit fields
     * come in three sets told apart by suffix: no suffix for the directions client, 2 for the
     * fleet API and 3 for Payfort. Passing a field from the wrong set would build a Retrofit with
     * another client's settings.
     */
    private Provider<CallAdapter.Factory> provideAdapterFactoryProvider;

    private Provider<ApiAdapter> provideApiAdapterProvider;
    /**
     * Unlike most provider fields, this one is not wrapped in DoubleCheck, so each get() builds a
     * new AuthRepository on the shared AuthService. tokenRefreshAuthenticator wraps it in a lazy
     * that caches one instance, while injectFleetAPI calls get() directly and so receives a
     * separate one.
     */
    private Provider<AuthRepository> authRepositoryProvider;

    /**
     * The ActivityAccessor from ApplicationModule at id 7. It is injected into many views,
     * controllers, handlers and MainActivity, all of which share this one instance.
     */
    private Provider<ActivityAccessor> provideActivityAccessorProvider;
    private Provider<CallAdapter.Factory> provideAdapterFactoryProvider2;

    private Provider<AddressService> provideAddressServiceProvider;

    private Provider<AnalyticsWrapper> provideAnalyticsProvider;

    /**
     * Exposes the VehicleTypesPersistenceController under its
     * PersistenceController<VehicleTypeDTO> type. The raw cast in initialize is needed because a
     * provider of the concrete class is not a provider of the interface type.
     */
    private Provider<PersistenceController<VehicleTypeDTO>> bindVehicleTypesPersistenceControllerProvider;
    /**
     * Module instances handed in by the Builder and read by the SwitchingProvider cases.
     * ApplicationContextModule is the only one the Builder cannot create by default.
     */
    private final ApplicationModule applicationModule;

    private final ApiModule apiModule;
    private final ApplicationContextModule applicationContextModule;

    private final CommonModule commonModule;

    private final DirectionsApiModule directionsApiModule;

    private final PayfortModule payfortModule;

    private final SingletonCImpl singletonCImpl = this;

    /**
     * The version name string, read from the application context at id 46. It is fed only into the
     * fleet OkHttpClient at id 43.
     */
    private Provider<String> provideVersionNameProvider;

    /**
     * This Context comes from ApplicationModule applied to the Application at id 8. Many switch
     * cases instead call ApplicationContextModule_ProvideContextFactory directly, so objects in
     * this graph receive a context through two different routes.
     */
    private Provider<Context> provideContextProvider;

    private Provider<TimeManager> provideTimeManagerProvider;

    private Provider<EventBus> provideEventBusProvider;

    /**
     * The directions base URL at id 35. provideBaseUrlProvider2 is the fleet API's base URL at id
     * 42, and provideBaseUrlProvider3 is the Payfort base URL at id 81.
     */
    private Provider<String> provideBaseUrlProvider;

    private Provider<String> provideBaseUrlProvider2;

    private Provider<OkHttpClient> provideOkHttpClientProvider;

    private Provider<OkHttpClient> provideOkHttpClientProvider2;

    private Provider<GsonConverterFactory> provideConverterProvider;

    private Provider<GsonConverterFactory> provideConverterProvider2;

    /**
     * Payfort's Gson at id 80. It is shared by the Payfort converter factory at id 84 and by the
     * com.sysarel.payment PaymentViewModel that the view-model component builds.
     */
    private Provider<Gson> provideGsonProvider;

    /**
     * SharedPreferences from CommonModule with the application context at id 10. It is used by the
     * vehicle-types persistence controller, ReservationDataProvider, TrackingManager, several
     * views and fragments, MainActivity and SurveyViewModel.
     */
    private Provider<SharedPreferences> provideSharedPreferencesProvider;

    /**
     * The directions Retrofit at id 34, built from the base URL, client, call adapter and
     * converter fields that have no suffix.
     */
    private Provider<Retrofit> provideRetrofitProvider;

    /**
     * The fleet Retrofit at id 41. Every fleet service provider is built on it: ids 40, 45, 49 to
     * 56, 58 to 60, 62 to 69 and 71 to 74.
     */
    private Provider<Retrofit> provideRetrofitProvider2;

    private Provider<UserService> provideUserServiceProvider;

    private Provider<WunderLogger> provideLoggerProvider;

    private Provider<ReservationService> provideReservationServiceProvider;

    /**
     * FleetAPI comes from ApiModule with only the application context, at id 3. Its repositories
     * are not passed in here; they are set by injectFleetAPI when inject(FleetAPI) is called on an
     * instance.
     */
    private Provider<FleetAPI> provideFleetAPIProvider;

    private Provider<ConfigService> provideConfigServiceProvider;

    private Provider<ConfigDao> provideConfigDaoProvider;

    private Provider<AuthService> provideAuthServiceProvider;

    private final PersistenceModule persistenceModule;

    /**
     * The AppDatabase is built once, at id 22, and shared by the four DAO providers at ids 21, 57,
     * 61 and 70, so every DAO works against the same database object.
     */
    private Provider<AppDatabase> provideAppDatabaseProvider;

    private Provider<VehicleTypeDao> provideVehicleTypeDaoProvider;

    private Provider<VehicleDao> provideVehicleDaoProvider;

    /**
     * Unscoped provider for id 20. In this class it is read only by
     * bindVehicleTypesPersistenceControllerProvider, which caches its first result.
     */
    private Provider<VehicleTypesPersistenceController> vehicleTypesPersistenceControllerProvider;

    private Provider<FleetLocalConfig> provideFleetLocalConfigProvider;

    private Provider<UiKit> provideUiKitProvider;

    private Provider<FleetFormat> provideFleetFormatProvider;

    private Provider<WunderAnalytics> provideWunderAnalyticsProvider;

    private Provider<FirebaseAnalytics> provideFirebaseAnalyticsProvider;

    private Provider<LanguageService> provideLanguageServiceProvider;

    private Provider<CustomerService> provideCustomerServiceProvider;

    private Provider<VideoVerificationService> provideVideoVerificationServiceProvider;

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

    private Provider<String> provideBaseUrlProvider3;

    /**
     * Payfort's OkHttpClient at id 82 is built from its module alone. The fleet client, by
     * contrast, carries a token authenticator and the version name.
     */
    private Provider<OkHttpClient> provideOkHttpClientProvider3;

    private Provider<CallAdapter.Factory> provideAdapterFactoryProvider3;

    private Provider<GsonConverterFactory> provideConverterProvider3;

    private Provider<ScalarsConverterFactory> provideScalarsConverterFactoryProvider;

    private Provider<Retrofit> provideRetrofitProvider3;

    /**
     * The CustomerConfiguration is built at id 2 from FleetAPI and the application context, so the
     * first get() on this field also builds FleetAPI.
     */
    private Provider<CustomerConfiguration> provideCustomerConfigurationProvider;

    private Provider<TextProvider> provideTextProvider;

    private Provider<TrackingManager> provideTrackingManagerProvider;

    private Provider<ReservationDao> provideReservationDaoProvider;

    /**
     * Named after ApplicationModule's provideUserReservationViewModel, it yields the
     * CurrentUserViewModel singleton at id 23. That object is injected as a plain singleton and is
     * not among the 25 ViewModels in ViewModelCImpl.
     */
    private Provider<CurrentUserViewModel> provideUserReservationViewModelProvider;

    private Provider<CallFeature> provideCallFeatureProvider;

    private Provider<WebFeature> provideWebFeatureProvider;

    private Provider<PushNotificationWrapper> providePushNotificationWrapperProvider;

    private Provider<MapMarkerGraphicProvider> provideMapMarkerGraphicProvider;

    private Provider<BottomSheetManager> provideBottomSheetManagerProvider;

    /**
     * Named after provideHudMessageManager, but the object it holds is the CalreNorManager from
     * ApplicationModule at id 19.
     */
    private Provider<CalreNorManager> provideHudMessageManagerProvider;

    private Provider<ReservationDataProvider> provideReservationDataProvider;

    private Provider<UserDataProvider> provideUserDataProvider;

    /**
     * The TopBarView.TopbarAccessor from ApplicationModule at id 29. It is shared by TopBarView,
     * the panel controllers, every panel fragment's toolbar field, CurrentUserViewModel and
     * MainActivity.
     */
    private Provider<TopBarView.TopbarAccessor> provideTopbarAccessorProvider;

    private Provider<RequestManager> provideRequestManagerProvider;

    private Provider<PayPalHandler> providePayPalHandlerProvider;

    private Provider<DeeplinkManager> provideDeeplinkManagerProvider;

    private Provider<LocationDataProvider> provideLocationDataProvider;

    /**
     * Stores every module before initialize runs, so no provider can see a null module. The
     * assignments could come in any order, because providers read these fields only when get()
     * runs, which is after construction has finished.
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
     * Builds a new UserController on the shared FleetAPI on every call. logoutHandler,
     * WebViewJSInterface and WebFragment call it, so each of them holds its own controller.
     */
    private UserController userController() {
      return new UserController(provideFleetAPIProvider.get());
    }

    /**
     * Builds a new handler per call from FleetAPI and CustomerConfiguration. It is given to
     * BottomSheetTermsOfService and RegistrationPersonalDataFragment.
     */
    private TermsOfServiceHandler termsOfServiceHandler() {
      return new TermsOfServiceHandler(provideFleetAPIProvider.get(), provideCustomerConfigurationProvider.get());
    }

    /**
     * DoubleCheck.lazy defers building the AuthRepository. The fleet OkHttpClient at id 43 needs
     * this authenticator; AuthRepository needs AuthService, which needs the fleet Retrofit, which
     * needs that same client. Building AuthRepository right away would recurse. With the lazy it
     * is built on the authenticator's first get(), after the client exists, and the lazy then
     * keeps that one instance even though authRepositoryProvider itself is unscoped.
     */
    private TokenRefreshAuthenticator tokenRefreshAuthenticator() {
      return new TokenRefreshAuthenticator(DoubleCheck.lazy(authRepositoryProvider));
    }

    /**
     * Each repository helper builds a new repository around its singleton service. These helpers
     * are called only from injectFleetAPI, so one FleetAPI injection creates one of each.
     */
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
     * The only repository given two services, UserService and AuthService. Both are built on the
     * fleet Retrofit at id 41.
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
     * Pairs a new VehicleRemoteDataSource with the shared VehicleDao. The first DAO get() also
     * builds the AppDatabase at id 22. vehicleTypeRepository, reservationRepository and
     * configRepository follow the same pattern of a remote source plus a DAO.
     */
    private VehicleRepository vehicleRepository() {
      return new VehicleRepository(vehicleRemoteDataSource(), provideVehicleDaoProvider.get());
    }

    private VehicleTypeRemoteDataSource vehicleTypeRemoteDataSource() {
      return new VehicleTypeRemoteDataSource(provideVehicleTypeServiceProvider.get());
    }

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

    private ReservationRepository reservationRepository() {
      return new ReservationRepository(reservationRemoteDataSource(), provideReservationDaoProvider.get());
    }

    /**
     * A new controller is built for each CurrentUserViewModel injection, the only caller here.
     * FleetAPI and the logger passed to it are shared.
     */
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

    /**
     * Used only by injectPayfortAPI. It wraps the Payfort service, which is built on the separate
     * Payfort Retrofit at id 86.
     */
    private PayfortRepository payfortRepository() {
      return new PayfortRepository(providePayfortServiceProvider.get());
    }

    /**
     * Builds a new TrackingHandler on every call. The TrackingManager injection and the
     * MainActivity injection each get their own handler over the shared FleetAPI, analytics
     * wrapper and logger.
     */
    private TrackingHandler trackingHandler() {
      return new TrackingHandler(provideFleetAPIProvider.get(), provideAnalyticsProvider.get(), provideLoggerProvider.get());
    }

    /**
     * Used only when a LocationDataProvider instance is injected, so each such injection gets a
     * new LocationHandler.
     */
    private LocationHandler locationHandler() {
      return new LocationHandler(provideFleetAPIProvider.get());
    }

    /**
     * Builds a new VehicleController on every call, combining FleetAPI with the singleton
     * vehicle-types persistence controller. Many injectors call it, among them
     * ApiAdapterFleetbird, CurrentUserViewModel, CardViewModel, MapFragment, QrReaderFragment and
     * MainActivity, and the DeeplinkManager provider calls it once. These objects therefore never
     * share a controller, though all controllers share one persistence controller.
     */
    private VehicleController vehicleController() {
      return new VehicleController(provideFleetAPIProvider.get(), bindVehicleTypesPersistenceControllerProvider.get());
    }

    /**
     * Declared as Object and created through FleetbirdRequests_Factory.newInstance rather than a
     * constructor, with the Context from id 8 and the logger. The result goes straight into
     * ApiAdapterFleetbird's requests field.
     */
    private Object fleetbirdRequests() {
      return FleetbirdRequests_Factory.newInstance(provideContextProvider.get(), provideLoggerProvider.get());
    }

    /**
     * Each call builds a LogoutHandler around a new UserController. Every panel fragment injector
     * and the main menu controller call it, so each of them gets a separate handler and
     * controller.
     */
    private LogoutHandler logoutHandler() {
      return new LogoutHandler(userController());
    }

    /**
     * A new PaymentController on the shared FleetAPI per call. It is used by
     * StripeCardPaymentRegistration and RegistrationPersonalDataFragment.
     */
    private PaymentController paymentController() {
      return new PaymentController(provideFleetAPIProvider.get());
    }

    /**
     * Creates every provider but builds no object: a SwitchingProvider stores only the component
     * and an id, and DoubleCheck.provider only wraps it. The assignments therefore need not follow
     * dependency order. For example, the Payfort converter at id 84 is assigned before the Gson
     * provider at id 80 that it reads. Every field is set before any get() can run, as long as
     * nothing calls get() from inside this method.
     */
    private void initialize(final ApiModule apiModuleParam,
        final ApplicationContextModule applicationContextModuleParam,
        final ApplicationModule applicationModuleParam, final CommonModule commonModuleParam,
        final DirectionsApiModule directionsApiModuleParam,
        final PayfortModule payfortModuleParam,
        final PersistenceModule persistenceModuleParam) {
      // Field order differs from id order in places, such as 3 before 2 and 15 before 14. This has
      // no effect, because ids only select switch cases.
      this.provideTimeManagerProvider = DoubleCheck.provider(new SwitchingProvider<TimeManager>(singletonCImpl, 0));
      this.provideUserDataProvider = DoubleCheck.provider(new SwitchingProvider<UserDataProvider>(singletonCImpl, 1));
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
      // The type argument is inferred from the field, here Provider<WunderAnalytics>. The same
      // inference is used for the wrapped providers at ids 21, 55, 56, 57, 65 and 77.
      this.provideWunderAnalyticsProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 13));
      this.provideApiAdapterProvider = DoubleCheck.provider(new SwitchingProvider<ApiAdapter>(singletonCImpl, 15));
      this.provideReservationDataProvider = DoubleCheck.provider(new SwitchingProvider<ReservationDataProvider>(singletonCImpl, 14));
      this.provideRequestManagerProvider = DoubleCheck.provider(new SwitchingProvider<RequestManager>(singletonCImpl, 16));
      this.providePushNotificationWrapperProvider = DoubleCheck.provider(new SwitchingProvider<PushNotificationWrapper>(singletonCImpl, 17));
      this.provideFleetFormatProvider = DoubleCheck.provider(new SwitchingProvider<FleetFormat>(singletonCImpl, 18));
      this.provideHudMessageManagerProvider = DoubleCheck.provider(new SwitchingProvider<CalreNorManager>(singletonCImpl, 19));
      // This is a two-step setup. The inner SwitchingProvider at id 20 builds a new controller on
      // every get(), and only its DoubleCheck wrapper, typed as the interface, caches one. Shared
      // use must go through bindVehicleTypesPersistenceControllerProvider.
      this.vehicleTypesPersistenceControllerProvider = new SwitchingProvider<>(singletonCImpl, 20);
      this.bindVehicleTypesPersistenceControllerProvider = DoubleCheck.provider((Provider) vehicleTypesPersistenceControllerProvider);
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
      // The directions chain: repository 32 needs service 33, which needs Retrofit 34, which needs
      // base URL 35, client 36, adapter 38 and converter 39; the client needs the API key at 37.
      // The first get() on provideDirectionsRepositoryProvider builds all of them depth-first in
      // that nested order.
      this.provideBaseUrlProvider = DoubleCheck.provider(new SwitchingProvider<String>(singletonCImpl, 35));
      this.provideApiKeyProvider = DoubleCheck.provider(new SwitchingProvider<String>(singletonCImpl, 37));
      this.provideOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 36));
      this.provideAdapterFactoryProvider = DoubleCheck.provider(new SwitchingProvider<CallAdapter.Factory>(singletonCImpl, 38));
      this.provideConverterProvider = DoubleCheck.provider(new SwitchingProvider<GsonConverterFactory>(singletonCImpl, 39));
      this.provideRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 34));
      this.provideDirectionsServiceProvider = DoubleCheck.provider(new SwitchingProvider<DirectionsService>(singletonCImpl, 33));
      this.provideDirectionsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<DirectionsRepository>(singletonCImpl, 32));
      // The fleet chain: the first get() on any fleet service builds Retrofit 41 from base URL 42,
      // client 43, adapter 47 and converter 48. The client in turn builds the version name at 46
      // and a new token authenticator, whose AuthRepository at 44 stays unbuilt until the
      // authenticator first uses it.
      this.provideBaseUrlProvider2 = DoubleCheck.provider(new SwitchingProvider<String>(singletonCImpl, 42));
      this.provideAuthServiceProvider = DoubleCheck.provider(new SwitchingProvider<AuthService>(singletonCImpl, 45));
      this.authRepositoryProvider = new SwitchingProvider<>(singletonCImpl, 44);
      this.provideVersionNameProvider = DoubleCheck.provider(new SwitchingProvider<String>(singletonCImpl, 46));
      this.provideOkHttpClientProvider2 = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 43));
      this.provideAdapterFactoryProvider2 = DoubleCheck.provider(new SwitchingProvider<CallAdapter.Factory>(singletonCImpl, 47));
      this.provideConverterProvider2 = DoubleCheck.provider(new SwitchingProvider<GsonConverterFactory>(singletonCImpl, 48));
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
      // The Payfort chain: service 75 needs Retrofit 86, built from base URL 81, client 82,
      // adapter 83, the Gson converter 84 and a scalars converter 85. Converter 84 reads
      // provideGsonProvider, which is assigned below, and that works because no field is read
      // until get().
      this.provideBaseUrlProvider3 = DoubleCheck.provider(new SwitchingProvider<String>(singletonCImpl, 81));
      this.provideOkHttpClientProvider3 = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 82));
      this.provideAdapterFactoryProvider3 = DoubleCheck.provider(new SwitchingProvider<CallAdapter.Factory>(singletonCImpl, 83));
      this.provideConverterProvider3 = DoubleCheck.provider(new SwitchingProvider<GsonConverterFactory>(singletonCImpl, 84));
      this.provideScalarsConverterFactoryProvider = DoubleCheck.provider(new SwitchingProvider<ScalarsConverterFactory>(singletonCImpl, 85));
      this.provideRetrofitProvider3 = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 86));
      this.providePayfortServiceProvider = DoubleCheck.provider(new SwitchingProvider<PayfortService>(singletonCImpl, 75));
      this.provideDeeplinkManagerProvider = DoubleCheck.provider(new SwitchingProvider<DeeplinkManager>(singletonCImpl, 76));
      this.provideWebFeatureProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 77));
      this.providePayPalHandlerProvider = DoubleCheck.provider(new SwitchingProvider<PayPalHandler>(singletonCImpl, 78));
      this.providePayfortApiProvider = DoubleCheck.provider(new SwitchingProvider<PayfortAPI>(singletonCImpl, 79));
      this.provideGsonProvider = DoubleCheck.provider(new SwitchingProvider<Gson>(singletonCImpl, 80));
    }

    /**
     * The entry point Hilt calls for the Application object; it forwards to
     * injectCarSharingApplication2.
     */
    @Override
    public void injectCarSharingApplication(CarSharingApplication carSharingApplication) {
      injectCarSharingApplication2(carSharingApplication);
    }

    /**
     * These inject overloads serve objects that the app creates itself, and each forwards to a
     * private injector named after the type. Java picks the overload from the static type of the
     * argument, so a CarReservationHandlingRequest passed as a BaseRequest would run
     * injectBaseRequest and leave its location provider unset.
     */
    @Override
    public void inject(AppEvent appEvent) {
      injectAppEvent(appEvent);
    }

    @Override
    public void inject(TimeManager timeManager) {
      injectTimeManager(timeManager);
    }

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

    /**
     * Chosen only when the argument's static type is CarReservationHandlingRequest. It sets both
     * the base request fields and the location provider.
     */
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

    /**
     * The same static-type rule applies here: a card controller passed as CardViewControllerBase
     * receives only the base fields, even if its class declares more.
     */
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

    /**
     * MapMarker subclasses have their own overloads further on. Each of those repeats the four
     * MapMarker fields before setting its own.
     */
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
     * Returns an empty set, so this component contributes no value for Hilt's fragment getContext
     * behaviour flag, and Hilt applies its default for that flag.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return ImmutableSet.<Boolean>of();
    }

    /**
     * Each call returns a new builder. Each build makes a new ActivityRetainedCImpl with its own
     * lifecycle provider, and all of them share this singleton.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    /**
     * Each call returns a new ServiceCBuilder bound to this singleton. A service component is
     * built per service instance passed to it.
     */
    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * Each get() here builds its object if this is its first request anywhere. The order therefore
     * decides what gets built first: TimeManager at id 0, UserDataProvider at id 1, then
     * CustomerConfiguration at id 2, whose get() first builds FleetAPI at id 3, and finally UiKit
     * and the logger.
     */
    private CarSharingApplication injectCarSharingApplication2(CarSharingApplication instance) {
      CarSharingApplication_MembersInjector.injectTimeManager(instance, provideTimeManagerProvider.get());
      CarSharingApplication_MembersInjector.injectUserDataProvider(instance, provideUserDataProvider.get());
      CarSharingApplication_MembersInjector.injectRemoteConfig(instance, provideCustomerConfigurationProvider.get());
      CarSharingApplication_MembersInjector.injectUiKit(instance, provideUiKitProvider.get());
      CarSharingApplication_MembersInjector.injectLog(instance, provideLoggerProvider.get());
      return instance;
    }

    /**
     * Sets only the EventBus, the singleton at id 6.
     */
    private AppEvent injectAppEvent(AppEvent instance) {
      AppEvent_MembersInjector.injectBus(instance, provideEventBusProvider.get());
      return instance;
    }

    /**
     * Sets only the EventBus. This field injection is separate from the provider at id 0 that
     * creates the singleton TimeManager through ApplicationModule.
     */
    private TimeManager injectTimeManager(TimeManager instance) {
      TimeManager_MembersInjector.injectBus(instance, provideEventBusProvider.get());
      return instance;
    }

    /**
     * Sets ten fields. They include both a Context from id 8 and the Application taken directly
     * from ApplicationContextModule, a new TrackingHandler from trackingHandler(), and the three
     * analytics objects: AnalyticsWrapper at 11, FirebaseAnalytics at 12 and WunderAnalytics at
     * 13.
     */
    private TrackingManager injectTrackingManager(TrackingManager instance) {
      TrackingManager_MembersInjector.injectActivityAccessor(instance, provideActivityAccessorProvider.get());
      TrackingManager_MembersInjector.injectContext(instance, provideContextProvider.get());
      TrackingManager_MembersInjector.injectApplication(instance, ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule));
      TrackingManager_MembersInjector.injectLocationProvider(instance, provideLocationDataProvider.get());
      TrackingManager_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
      TrackingManager_MembersInjector.injectAnalyticsWrapper(instance, provideAnalyticsProvider.get());
      TrackingManager_MembersInjector.injectHandler(instance, trackingHandler());
      TrackingManager_MembersInjector.injectFirebaseAnalytics(instance, provideFirebaseAnalyticsProvider.get());
      TrackingManager_MembersInjector.injectLog(instance, provideLoggerProvider.get());
      TrackingManager_MembersInjector.injectWunderAnalytics(instance, provideWunderAnalyticsProvider.get());
      return instance;
    }

    /**
     * Getting the ReservationDataProvider at id 14 here builds, on first use, the ApiAdapter at
     * 15, the EventBus and the SharedPreferences that its factory takes.
     */
    private CarSharingApplication.AppProvider injectAppProvider(CarSharingApplication.AppProvider instance) {
      CarSharingApplication_AppProvider_MembersInjector.injectUserDataProvider(instance, provideUserDataProvider.get());
      CarSharingApplication_AppProvider_MembersInjector.injectReservationDataProvider(instance, provideReservationDataProvider.get());
      CarSharingApplication_AppProvider_MembersInjector.injectRequestManager(instance, provideRequestManagerProvider.get());
      return instance;
    }

    /**
     * Three fields: the Context, the bus and the push notification wrapper at id 17, all
     * singletons.
     */
    private UserDataProvider injectUserDataProvider(UserDataProvider instance) {
      UserDataProvider_MembersInjector.injectContext(instance, provideContextProvider.get());
      UserDataProvider_MembersInjector.injectBus(instance, provideEventBusProvider.get());
      UserDataProvider_MembersInjector.injectPushNotification(instance, providePushNotificationWrapperProvider.get());
      return instance;
    }

    /**
     * Given the ApiAdapter at id 15 and a new LocationHandler; the handler is built afresh on each
     * call of this injector.
     */
    private LocationDataProvider injectLocationDataProvider(LocationDataProvider instance) {
      LocationDataProvider_MembersInjector.injectContext(instance, provideContextProvider.get());
      LocationDataProvider_MembersInjector.injectBus(instance, provideEventBusProvider.get());
      LocationDataProvider_MembersInjector.injectApi(instance, provideApiAdapterProvider.get());
      LocationDataProvider_MembersInjector.injectLocationHandler(instance, locationHandler());
      LocationDataProvider_MembersInjector.injectFleetFormat(instance, provideFleetFormatProvider.get());
      LocationDataProvider_MembersInjector.injectLog(instance, provideLoggerProvider.get());
      return instance;
    }

    /**
     * Only the Context is set, from provider id 8.
     */
    private TextProvider injectTextProvider(TextProvider instance) {
      TextProvider_MembersInjector.injectContext(instance, provideContextProvider.get());
      return instance;
    }

    /**
     * Three singleton fields: the bus, the Context and the logger. MarkerGraphicBuilder, the
     * nested class, has its own injector with only the logger.
     */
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
     * Receives a new VehicleController and, separately, the shared vehicle-types persistence
     * controller that the VehicleController also holds. It also gets the VehicleDao at id 21,
     * whose first get() builds the AppDatabase at id 22.
     */
    private ApiAdapterFleetbird injectApiAdapterFleetbird(ApiAdapterFleetbird instance) {
      ApiAdapterFleetbird_MembersInjector.injectCalreNorManager(instance, provideHudMessageManagerProvider.get());
      ApiAdapterFleetbird_MembersInjector.injectFleetApi(instance, provideFleetAPIProvider.get());
      ApiAdapterFleetbird_MembersInjector.injectVehicleController(instance, vehicleController());
      ApiAdapterFleetbird_MembersInjector.injectVehicleTypePersistenceController(instance, bindVehicleTypesPersistenceControllerProvider.get());
      ApiAdapterFleetbird_MembersInjector.injectVehicleDao(instance, provideVehicleDaoProvider.get());
      ApiAdapterFleetbird_MembersInjector.injectRequests(instance, fleetbirdRequests());
      ApiAdapterFleetbird_MembersInjector.injectLog(instance, provideLoggerProvider.get());
      return instance;
    }

    /**
     * The BaseFeature logger is set first through BaseFeature's injector, and then CallFeature's
     * own fields. Superclass fields come first in every combined injector in this file.
     */
    private CallFeature injectCallFeature(CallFeature instance) {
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
     * The logger is passed twice, once through BaseFeature's injector and once through
     * WebFeature's own, and both calls hand over the same shared logger.
     */
    private WebFeature injectWebFeature(WebFeature instance) {
      BaseFeature_MembersInjector.injectLog(instance, provideLoggerProvider.get());
      WebFeature_MembersInjector.injectActivityAccessor(instance, provideActivityAccessorProvider.get());
      WebFeature_MembersInjector.injectContext(instance, provideContextProvider.get());
      WebFeature_MembersInjector.injectLog(instance, provideLoggerProvider.get());
      return instance;
    }

    /**
     * Five fields, all shared singletons: bus, Context, user data provider, text provider and
     * logger.
     */
    private BaseRequest injectBaseRequest(BaseRequest instance) {
      BaseRequest_MembersInjector.inject_eventBus(instance, provideEventBusProvider.get());
      BaseRequest_MembersInjector.injectContext(instance, provideContextProvider.get());
      BaseRequest_MembersInjector.injectUserDataProvider(instance, provideUserDataProvider.get());
      BaseRequest_MembersInjector.injectTextProvider(instance, provideTextProvider.get());
      BaseRequest_MembersInjector.injectLog(instance, provideLoggerProvider.get());
      return instance;
    }

    /**
     * A CarReservationHandlingRequest is a BaseRequest: the base request's members are set first,
     * then its own location provider.
     */
    private CarReservationHandlingRequest injectCarReservationHandlingRequest(
        CarReservationHandlingRequest instance) {
      BaseRequest_MembersInjector.inject_eventBus(instance, provideEventBusProvider.get());
      BaseRequest_MembersInjector.injectContext(instance, provideContextProvider.get());
      BaseRequest_MembersInjector.injectUserDataProvider(instance, provideUserDataProvider.get());
      BaseRequest_MembersInjector.injectTextProvider(instance, provideTextProvider.get());
      BaseRequest_MembersInjector.injectLog(instance, provideLoggerProvider.get());
      CarReservationHandlingRequest_MembersInjector.injectLocationDataProvider(instance, provideLocationDataProvider.get());
      return instance;
    }

    /**
     * Gets the RequestManager at id 16, which is built from the EventBus, so the first injection
     * here creates the bus as well if needed.
     */
    private RequestActivityIndicatorController injectRequestActivityIndicatorController(
        RequestActivityIndicatorController instance) {
      RequestActivityIndicatorController_MembersInjector.injectBus(instance, provideEventBusProvider.get());
      RequestActivityIndicatorController_MembersInjector.injectRequestManager(instance, provideRequestManagerProvider.get());
      RequestActivityIndicatorController_MembersInjector.injectContext(instance, provideContextProvider.get());
      return instance;
    }

    /**
     * Four singleton fields, including the MapMarkerGraphicProvider at id 25 that each MapMarker
     * also receives.
     */
    private MapMarkerController injectMapMarkerController(MapMarkerController instance) {
      MapMarkerController_MembersInjector.injectContext(instance, provideContextProvider.get());
      MapMarkerController_MembersInjector.injectMarkerGraphicProvider(instance, provideMapMarkerGraphicProvider.get());
      MapMarkerController_MembersInjector.injectBus(instance, provideEventBusProvider.get());
      MapMarkerController_MembersInjector.injectLocationDataProvider(instance, provideLocationDataProvider.get());
      return instance;
    }

    /**
     * The polygon controller shares the CalreNorManager at id 19 with the card fragments, the
     * damage report fragment and ApiAdapterFleetbird.
     */
    private MapPolygonController injectMapPolygonController(MapPolygonController instance) {
      MapPolygonController_MembersInjector.injectContext(instance, provideContextProvider.get());
      MapPolygonController_MembersInjector.injectLocationProvider(instance, provideLocationDataProvider.get());
      MapPolygonController_MembersInjector.injectCalreNorManager(instance, provideHudMessageManagerProvider.get());
      MapPolygonController_MembersInjector.injectActivityAccessor(instance, provideActivityAccessorProvider.get());
      MapPolygonController_MembersInjector.injectLog(instance, provideLoggerProvider.get());
      return instance;
    }

    /**
     * The only injector here that sets DirectionsAPI, at id 30. DirectionsAPI's own repository
     * field is filled separately, by injectDirectionsAPI, when that instance is injected.
     */
    private MapPathController injectMapPathController(MapPathController instance) {
      MapPathController_MembersInjector.injectBus(instance, provideEventBusProvider.get());
      MapPathController_MembersInjector.injectContext(instance, provideContextProvider.get());
      MapPathController_MembersInjector.injectApiAdapter(instance, provideApiAdapterProvider.get());
      MapPathController_MembersInjector.injectDirectionsAPI(instance, provideDirectionsAPIProvider.get());
      MapPathController_MembersInjector.injectLog(instance, provideLoggerProvider.get());
      return instance;
    }

    /**
     * The fields every card controller declares. The injectors of the subclasses below call this
     * first and then set the subclass's own fields.
     */
    private CardViewControllerBase injectCardViewControllerBase(CardViewControllerBase instance) {
      CardViewControllerBase_MembersInjector.injectBus(instance, provideEventBusProvider.get());
      CardViewControllerBase_MembersInjector.injectTextProvider(instance, provideTextProvider.get());
      CardViewControllerBase_MembersInjector.injectActivityAccessor(instance, provideActivityAccessorProvider.get());
      CardViewControllerBase_MembersInjector.injectCurrentUserViewModel(instance, provideUserReservationViewModelProvider.get());
      CardViewControllerBase_MembersInjector.injectTrackingManager(instance, provideTrackingManagerProvider.get());
      CardViewControllerBase_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
      CardViewControllerBase_MembersInjector.injectLocationDataProvider(instance, provideLocationDataProvider.get());
      CardViewControllerBase_MembersInjector.injectBottomSheetManager(instance, provideBottomSheetManagerProvider.get());
      CardViewControllerBase_MembersInjector.injectRemoteConfig(instance, provideCustomerConfigurationProvider.get());
      CardViewControllerBase_MembersInjector.injectLocalConfig(instance, provideFleetLocalConfigProvider.get());
      CardViewControllerBase_MembersInjector.injectLog(instance, provideLoggerProvider.get());
      return instance;
    }

    /**
     * Calls the base injector first, then adds the ReservationDataProvider at id 14.
     */
    private CardViewControllerReservationIssueHandling injectCardViewControllerReservationIssueHandling(
        CardViewControllerReservationIssueHandling instance) {
      injectCardViewControllerBase(instance);
      CardViewControllerReservationIssueHandling_MembersInjector.injectReservationDataProvider(instance, provideReservationDataProvider.get());
      return instance;
    }

    /**
     * The controller declares remoteConfig, locationDataProvider and activityAccessor again; both
     * its own fields and the base ones are set.
     */
    private CardViewControllerCompactOpenCarCheck injectCardViewControllerCompactOpenCarCheck(
        CardViewControllerCompactOpenCarCheck instance) {
      injectCardViewControllerBase(instance);
      CardViewControllerCompactOpenCarCheck_MembersInjector.injectVehicleController(instance, vehicleController());
      CardViewControllerCompactOpenCarCheck_MembersInjector.injectLocationDataProvider(instance, provideLocationDataProvider.get());
      CardViewControllerCompactOpenCarCheck_MembersInjector.injectActivityAccessor(instance, provideActivityAccessorProvider.get());
      CardViewControllerCompactOpenCarCheck_MembersInjector.injectRemoteConfig(instance, provideCustomerConfigurationProvider.get());
      return instance;
    }

    /**
     * Declares no fields of its own.
     */
    private CardViewControllerCarReserved injectCardViewControllerCarReserved(
        CardViewControllerCarReserved instance) {
      injectCardViewControllerBase(instance);
      return instance;
    }

    /**
     * Declares no fields of its own.
     */
    private CardViewControllerCarFreeCompact injectCardViewControllerCarFreeCompact(
        CardViewControllerCarFreeCompact instance) {
      injectCardViewControllerBase(instance);
      return instance;
    }

    /**
     * Five singleton fields. The subclass PanelControllerMainMenu calls this injector first.
     */
    private PanelController injectPanelController(PanelController instance) {
      PanelController_MembersInjector.injectTopbarAccessor(instance, provideTopbarAccessorProvider.get());
      PanelController_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
      PanelController_MembersInjector.injectTrackingManager(instance, provideTrackingManagerProvider.get());
      PanelController_MembersInjector.injectRemoteConfig(instance, provideCustomerConfigurationProvider.get());
      PanelController_MembersInjector.injectLog(instance, provideLoggerProvider.get());
      return instance;
    }

    /**
     * Besides the base fields, it receives a new LogoutHandler holding its own UserController,
     * plus the shared text, user, location and activity providers.
     */
    private PanelControllerMainMenu injectPanelControllerMainMenu(PanelControllerMainMenu instance) {
      injectPanelController(instance);
      PanelControllerMainMenu_MembersInjector.injectContext(instance, provideContextProvider.get());
      PanelControllerMainMenu_MembersInjector.injectTextProvider(instance, provideTextProvider.get());
      PanelControllerMainMenu_MembersInjector.injectCurrentUserViewModel(instance, provideUserReservationViewModelProvider.get());
      PanelControllerMainMenu_MembersInjector.injectLocationDataProvider(instance, provideLocationDataProvider.get());
      PanelControllerMainMenu_MembersInjector.injectLogoutHandler(instance, logoutHandler());
      PanelControllerMainMenu_MembersInjector.injectUserDataProvider(instance, provideUserDataProvider.get());
      PanelControllerMainMenu_MembersInjector.injectActivityAccessor(instance, provideActivityAccessorProvider.get());
      return instance;
    }

    /**
     * Sets fourteen fields. It gets a new VehicleController and a new ReservationController; every
     * other field is a singleton.
     */
    private CurrentUserViewModel injectCurrentUserViewModel(CurrentUserViewModel instance) {
      CurrentUserViewModel_MembersInjector.injectUserDataProvider(instance, provideUserDataProvider.get());
      CurrentUserViewModel_MembersInjector.injectReservationDataProvider(instance, provideReservationDataProvider.get());
      CurrentUserViewModel_MembersInjector.injectContext(instance, provideContextProvider.get());
      CurrentUserViewModel_MembersInjector.injectApi(instance, provideApiAdapterProvider.get());
      CurrentUserViewModel_MembersInjector.injectBus(instance, provideEventBusProvider.get());
      CurrentUserViewModel_MembersInjector.injectVehicleController(instance, vehicleController());
      CurrentUserViewModel_MembersInjector.injectLocalConfig(instance, provideFleetLocalConfigProvider.get());
      CurrentUserViewModel_MembersInjector.injectRemoteConfig(instance, provideCustomerConfigurationProvider.get());
      CurrentUserViewModel_MembersInjector.injectActivityAccessor(instance, provideActivityAccessorProvider.get());
      CurrentUserViewModel_MembersInjector.injectLocationDataProvider(instance, provideLocationDataProvider.get());
      CurrentUserViewModel_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
      CurrentUserViewModel_MembersInjector.injectReservationController(instance, reservationController());
      CurrentUserViewModel_MembersInjector.injectTopbarAccessor(instance, provideTopbarAccessorProvider.get());
      CurrentUserViewModel_MembersInjector.injectLog(instance, provideLoggerProvider.get());
      return instance;
    }

    /**
     * Sets thirteen fields, with a new VehicleController from vehicleController() and singletons
     * for the rest, including the HUD manager at id 19.
     */
    private CardViewModel injectCardViewModel(CardViewModel instance) {
      CardViewModel_MembersInjector.injectBus(instance, provideEventBusProvider.get());
      CardViewModel_MembersInjector.injectApi(instance, provideApiAdapterProvider.get());
      CardViewModel_MembersInjector.injectContext(instance, provideContextProvider.get());
      CardViewModel_MembersInjector.injectCurrentUserViewModel(instance, provideUserReservationViewModelProvider.get());
      CardViewModel_MembersInjector.injectUserProvider(instance, provideUserDataProvider.get());
      CardViewModel_MembersInjector.injectHudManager(instance, provideHudMessageManagerProvider.get());
      CardViewModel_MembersInjector.injectTextProvider(instance, provideTextProvider.get());
      CardViewModel_MembersInjector.injectTrackingManager(instance, provideTrackingManagerProvider.get());
      CardViewModel_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
      CardViewModel_MembersInjector.injectVehicleController(instance, vehicleController());
      CardViewModel_MembersInjector.injectRemoteConfig(instance, provideCustomerConfigurationProvider.get());
      CardViewModel_MembersInjector.injectPushNotification(instance, providePushNotificationWrapperProvider.get());
      CardViewModel_MembersInjector.injectLog(instance, provideLoggerProvider.get());
      return instance;
    }

    /**
     * These overloads have empty bodies, so calling them sets no fields on the object passed in.
     * The same holds for the push wrapper, deeplink manager, reservation data provider and chooser
     * popup overloads.
     */
    @Override
    public void inject(AnalyticsWrapper analyticsWrapper) {
    }

    @Override
    public void inject(PushNotificationWrapper pushNotificationWrapper) {
    }

    @Override
    public void inject(DeeplinkManager deeplinkManager) {
    }

    @Override
    public void inject(ReservationDataProvider reservationDataProvider) {
    }

    @Override
    public void inject(ChooserPopup chooserPopup) {
    }

    /**
     * Only the logger is set.
     */
    private GooglePayPayment injectGooglePayPayment(GooglePayPayment instance) {
      GooglePayPayment_MembersInjector.injectLog(instance, provideLoggerProvider.get());
      return instance;
    }

    /**
     * Five fields. AdjustTracker, just after this, receives the same providers except the logger.
     */
    private FlurryTracker injectFlurryTracker(FlurryTracker instance) {
      FlurryTracker_MembersInjector.injectContext(instance, provideContextProvider.get());
      FlurryTracker_MembersInjector.injectUserDataProvider(instance, provideUserDataProvider.get());
      FlurryTracker_MembersInjector.injectLocationDataProvider(instance, provideLocationDataProvider.get());
      FlurryTracker_MembersInjector.injectReservationDataProvider(instance, provideReservationDataProvider.get());
      FlurryTracker_MembersInjector.injectLog(instance, provideLoggerProvider.get());
      return instance;
    }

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
     * Receives a new UserController from userController() along with four singletons.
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
     * Fills 26 repository fields. Every call builds new repository objects, including a new
     * AuthRepository through the unscoped authRepositoryProvider, and for vehicle, vehicle type,
     * reservation and config also new remote data sources. The services, DAOs and database below
     * them are shared singletons. Example: calling this twice gives two UserRepository objects
     * around one UserService.
     */
    private FleetAPI injectFleetAPI(FleetAPI instance) {
      FleetAPI_MembersInjector.injectUser(instance, userRepository());
      FleetAPI_MembersInjector.injectRent(instance, rentRepository());
      FleetAPI_MembersInjector.injectTerritory(instance, territoryRepository());
      FleetAPI_MembersInjector.injectLanguage(instance, languageRepository());
      FleetAPI_MembersInjector.injectCustomer(instance, customerRepository());
      FleetAPI_MembersInjector.injectPayment(instance, paymentRepository());
      // authRepositoryProvider.get() builds a new AuthRepository here, separate from the one the
      // token authenticator holds through its lazy.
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
      // The log field here takes a LogRepository, not the WunderLogger used by other injectors.
      FleetAPI_MembersInjector.injectLog(instance, logRepository());
      FleetAPI_MembersInjector.injectAddress(instance, addressRepository());
      FleetAPI_MembersInjector.injectSurvey(instance, surveyRepository());
      FleetAPI_MembersInjector.injectConfig(instance, configRepository());
      FleetAPI_MembersInjector.injectPointsOfInterest(instance, pointsOfInterestRepository());
      FleetAPI_MembersInjector.injectSubscriptions(instance, subscriptionRepository());
      FleetAPI_MembersInjector.injectNewsletter(instance, newsletterRepository());
      // The benefit field is filled with the MobileRepository built on the MobileService at id 74.
      FleetAPI_MembersInjector.injectBenefit(instance, mobileRepository());
      return instance;
    }

    /**
     * Eight fields: six singletons, the shared FleetAPI, and a new TermsOfServiceHandler from
     * termsOfServiceHandler().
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

    /**
     * The first get() on the repository provider builds the whole directions network chain, ids 32
     * to 39.
     */
    private DirectionsAPI injectDirectionsAPI(DirectionsAPI instance) {
      DirectionsAPI_MembersInjector.injectDirections(instance, provideDirectionsRepositoryProvider.get());
      return instance;
    }

    private CardViewControllerBase.CardContentComposer injectCardContentComposer(
        CardViewControllerBase.CardContentComposer instance) {
      CardViewControllerBase_CardContentComposer_MembersInjector.injectLog(instance, provideLoggerProvider.get());
      return instance;
    }

    private MapMarker injectMapMarker(MapMarker instance) {
      MapMarker_MembersInjector.injectGraphicProvider(instance, provideMapMarkerGraphicProvider.get());
      MapMarker_MembersInjector.injectActivityAccessor(instance, provideActivityAccessorProvider.get());
      MapMarker_MembersInjector.injectContext(instance, provideContextProvider.get());
      MapMarker_MembersInjector.injectLog(instance, provideLoggerProvider.get());
      return instance;
    }

    /**
     * Only the Context is set.
     */
    private MapMarkerContainerHexGrid injectMapMarkerContainerHexGrid(
        MapMarkerContainerHexGrid instance) {
      MapMarkerContainerHexGrid_MembersInjector.injectContext(instance, provideContextProvider.get());
      return instance;
    }

    /**
     * MapMarker's four fields come first. MapMarkerCluster then sets its own context and activity
     * accessor from the same singleton providers, plus the bus and remote config.
     */
    private MapMarkerCluster injectMapMarkerCluster(MapMarkerCluster instance) {
      MapMarker_MembersInjector.injectGraphicProvider(instance, provideMapMarkerGraphicProvider.get());
      MapMarker_MembersInjector.injectActivityAccessor(instance, provideActivityAccessorProvider.get());
      MapMarker_MembersInjector.injectContext(instance, provideContextProvider.get());
      MapMarker_MembersInjector.injectLog(instance, provideLoggerProvider.get());
      MapMarkerCluster_MembersInjector.injectBus(instance, provideEventBusProvider.get());
      MapMarkerCluster_MembersInjector.injectContext(instance, provideContextProvider.get());
      MapMarkerCluster_MembersInjector.injectActivityAccessor(instance, provideActivityAccessorProvider.get());
      MapMarkerCluster_MembersInjector.injectRemoteConfig(instance, provideCustomerConfigurationProvider.get());
      return instance;
    }

    /**
     * The MapMarker fields followed by the bus.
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
     * The MapMarker fields followed by the bus and the ApiAdapter at id 15.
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
     * Sets the payment repository, a new PayfortRepository on the Payfort service at id 75.
     */
    private PayfortAPI injectPayfortAPI(PayfortAPI instance) {
      PayfortAPI_MembersInjector.injectPayment(instance, payfortRepository());
      return instance;
    }

    /**
     * Model objects get only the FleetFormat, so every injected Reservation shares the one
     * formatter.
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
     * Seven fields, including a new PaymentController; the other six are singletons.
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
     * Sets ten fields, including the CallFeature at id 31 that the damage list fragment also
     * receives.
     */
    private SupportPromptHandler injectSupportPromptHandler(SupportPromptHandler instance) {
      SupportPromptHandler_MembersInjector.injectActivityAccessor(instance, provideActivityAccessorProvider.get());
      SupportPromptHandler_MembersInjector.injectApi(instance, provideApiAdapterProvider.get());
      SupportPromptHandler_MembersInjector.injectCallFeature(instance, provideCallFeatureProvider.get());
      SupportPromptHandler_MembersInjector.injectContext(instance, provideContextProvider.get());
      SupportPromptHandler_MembersInjector.injectCurrentUserViewModel(instance, provideUserReservationViewModelProvider.get());
      SupportPromptHandler_MembersInjector.injectLocationDataProvider(instance, provideLocationDataProvider.get());
      SupportPromptHandler_MembersInjector.injectTextProvider(instance, provideTextProvider.get());
      SupportPromptHandler_MembersInjector.injectTrackingManager(instance, provideTrackingManagerProvider.get());
      SupportPromptHandler_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
      SupportPromptHandler_MembersInjector.injectRemoteConfig(instance, provideCustomerConfigurationProvider.get());
      return instance;
    }

    /**
     * FleetAPI and the logger only.
     */
    private HelmetCheckHandler injectHelmetCheckHandler(HelmetCheckHandler instance) {
      HelmetCheckHandler_MembersInjector.injectApi(instance, provideFleetAPIProvider.get());
      HelmetCheckHandler_MembersInjector.injectLog(instance, provideLoggerProvider.get());
      return instance;
    }

    /**
     * The same two fields. FragmentCImpl has its own injector that sets them on handlers it
     * creates.
     */
    private PrivacySettingsHandler injectPrivacySettingsHandler(
        PrivacySettingsHandler instance) {
      PrivacySettingsHandler_MembersInjector.injectApi(instance, provideFleetAPIProvider.get());
      PrivacySettingsHandler_MembersInjector.injectLog(instance, provideLoggerProvider.get());
      return instance;
    }

    /**
     * A single provider class for all 87 singleton bindings, ids 0 to 86. It holds only the
     * component and the id; get() reads the component's fields at call time, which is what lets
     * initialize assign providers in any order. Every instance is wrapped by DoubleCheck in
     * initialize except those for ids 20 and 44.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      /**
       * Most cases call a static module factory method with the module instance and dependencies
       * fetched from other provider fields, and nested get() calls build those dependencies
       * depth-first. Cases 20 and 44 call constructors directly.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // app.injection.ApplicationModule_ProvideTimeManagerFactory.provideTimeManager(applicationModule)
          return (T) ApplicationModule_ProvideTimeManagerFactory.provideTimeManager(singletonCImpl.applicationModule);

          case 1: // app.injection.ApplicationModule_ProvideUserDataProviderFactory.provideUserDataProvider(applicationModule)
          return (T) ApplicationModule_ProvideUserDataProviderFactory.provideUserDataProvider(singletonCImpl.applicationModule);

          // CustomerConfiguration depends on FleetAPI, so case 2 pulls case 3 first. The context
          // it gets comes from ApplicationContextModule, not from provider id 8.
          case 2: // app.injection.ApplicationModule_ProvideCustomerConfigurationFactory.provideCustomerConfiguration(applicationModule, singletonCImpl.provideFleetAPIProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule))
          return (T) ApplicationModule_ProvideCustomerConfigurationFactory.provideCustomerConfiguration(singletonCImpl.applicationModule, singletonCImpl.provideFleetAPIProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 3: // com.sysarel.fleetapi.di.ApiModule_ProvideFleetAPIFactory.provideFleetAPI(singletonCImpl.apiModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule))
          return (T) ApiModule_ProvideFleetAPIFactory.provideFleetAPI(singletonCImpl.apiModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 4: // com.sysarel.common.di.CommonModule_ProvideUiKitFactory.provideUiKit(singletonCImpl.commonModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule))
          return (T) CommonModule_ProvideUiKitFactory.provideUiKit(singletonCImpl.commonModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 5: // com.sysarel.common.di.CommonModule_ProvideLoggerFactory.provideLogger(singletonCImpl.commonModule)
          return (T) CommonModule_ProvideLoggerFactory.provideLogger(singletonCImpl.commonModule);

          case 6: // app.injection.ApplicationModule_ProvideEventBusFactory.provideEventBus(applicationModule)
          return (T) ApplicationModule_ProvideEventBusFactory.provideEventBus(singletonCImpl.applicationModule);

          case 7: // app.injection.ApplicationModule_ProvideActivityAccessorFactory.provideActivityAccessor(applicationModule)
          return (T) ApplicationModule_ProvideActivityAccessorFactory.provideActivityAccessor(singletonCImpl.applicationModule);

          // Here ApplicationModule derives the Context from the Application, unlike the many cases
          // that take ApplicationContextModule's context directly.
          case 8: // app.injection.ApplicationModule_ProvideContextFactory.provideContext(applicationModule, ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule))
          return (T) ApplicationModule_ProvideContextFactory.provideContext(singletonCImpl.applicationModule, ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 9: // app.injection.ApplicationModule_ProvideLocationDataProviderFactory.provideLocationDataProvider(applicationModule)
          return (T) ApplicationModule_ProvideLocationDataProviderFactory.provideLocationDataProvider(singletonCImpl.applicationModule);

          case 10: // com.sysarel.common.di.CommonModule_ProvideSharedPreferencesFactory.provideSharedPreferences(singletonCImpl.commonModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule))
          return (T) CommonModule_ProvideSharedPreferencesFactory.provideSharedPreferences(singletonCImpl.commonModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          // The analytics wrapper is built from the UserDataProvider singleton, so its first get()
          // builds id 1 if needed.
          case 11: // app.injection.ApplicationModule_ProvideAnalyticsFactory.provideAnalytics(applicationModule, singletonCImpl.provideUserDataProvider.get())
          return (T) ApplicationModule_ProvideAnalyticsFactory.provideAnalytics(singletonCImpl.applicationModule, singletonCImpl.provideUserDataProvider.get());

          case 12: // app.injection.ApplicationModule_ProvideFirebaseAnalyticsFactory.provideFirebaseAnalytics(applicationModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule))
          return (T) ApplicationModule_ProvideFirebaseAnalyticsFactory.provideFirebaseAnalytics(singletonCImpl.applicationModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 13: // app.injection.ApplicationModule_ProvideWunderAnalyticsFactory.provideWunderAnalytics(applicationModule)
          return (T) ApplicationModule_ProvideWunderAnalyticsFactory.provideWunderAnalytics(singletonCImpl.applicationModule);

          // Takes four dependencies: the context module's Context, the ApiAdapter at 15, the bus
          // and the SharedPreferences.
          case 14: // app.injection.ApplicationModule_ProvideReservationDataProviderFactory.provideReservationDataProvider(applicationModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideApiAdapterProvider.get(), singletonCImpl.provideEventBusProvider.get(), singletonCImpl.provideSharedPreferencesProvider.get())
          return (T) ApplicationModule_ProvideReservationDataProviderFactory.provideReservationDataProvider(singletonCImpl.applicationModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideApiAdapterProvider.get(), singletonCImpl.provideEventBusProvider.get(), singletonCImpl.provideSharedPreferencesProvider.get());

          case 15: // app.injection.ApplicationModule_ProvideApiAdapterFactory.provideApiAdapter(applicationModule)
          return (T) ApplicationModule_ProvideApiAdapterFactory.provideApiAdapter(singletonCImpl.applicationModule);

          case 16: // app.injection.ApplicationModule_ProvideRequestManagerFactory.provideRequestManager(applicationModule, singletonCImpl.provideEventBusProvider.get())
          return (T) ApplicationModule_ProvideRequestManagerFactory.provideRequestManager(singletonCImpl.applicationModule, singletonCImpl.provideEventBusProvider.get());

          case 17: // app.injection.ApplicationModule_ProvidePushNotificationWrapperFactory.providePushNotificationWrapper(applicationModule)
          return (T) ApplicationModule_ProvidePushNotificationWrapperFactory.providePushNotificationWrapper(singletonCImpl.applicationModule);

          case 18: // app.injection.ApplicationModule_ProvideFleetFormatFactory.provideFleetFormat(applicationModule)
          return (T) ApplicationModule_ProvideFleetFormatFactory.provideFleetFormat(singletonCImpl.applicationModule);

          case 19: // app.injection.ApplicationModule_ProvideHudMessageManagerFactory.provideHudMessageManager(applicationModule)
          return (T) ApplicationModule_ProvideHudMessageManagerFactory.provideHudMessageManager(singletonCImpl.applicationModule);

          // A direct constructor call with SharedPreferences. Its result is cached only by the
          // bind wrapper, not by this provider.
          case 20: // app.controller.vehicle.VehicleTypesPersistenceController(singletonCImpl.provideSharedPreferencesProvider.get())
          return (T) new VehicleTypesPersistenceController(singletonCImpl.provideSharedPreferencesProvider.get());

          case 21: // com.sysarel.fleetapi.di.PersistenceModule_ProvideVehicleDaoFactory.provideVehicleDao(singletonCImpl.persistenceModule, singletonCImpl.provideAppDatabaseProvider.get())
          return (T) PersistenceModule_ProvideVehicleDaoFactory.provideVehicleDao(singletonCImpl.persistenceModule, singletonCImpl.provideAppDatabaseProvider.get());

          // The database comes from PersistenceModule with the application context. The four DAO
          // cases, 21, 57, 61 and 70, each read it from the cached provider.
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

          case 32: // com.sysarel.directionsapi.di.DirectionsApiModule_ProvideDirectionsRepositoryFactory.provideDirectionsRepository(singletonCImpl.directionsApiModule, singletonCImpl.provideDirectionsServiceProvider.get())
          return (T) DirectionsApiModule_ProvideDirectionsRepositoryFactory.provideDirectionsRepository(singletonCImpl.directionsApiModule, singletonCImpl.provideDirectionsServiceProvider.get());

          case 33: // com.sysarel.directionsapi.di.DirectionsApiModule_ProvideDirectionsServiceFactory.provideDirectionsService(singletonCImpl.directionsApiModule, singletonCImpl.provideRetrofitProvider.get())
          return (T) DirectionsApiModule_ProvideDirectionsServiceFactory.provideDirectionsService(singletonCImpl.directionsApiModule, singletonCImpl.provideRetrofitProvider.get());

          case 34: // com.sysarel.directionsapi.di.DirectionsApiModule_ProvideRetrofitFactory.provideRetrofit(singletonCImpl.directionsApiModule, singletonCImpl.provideBaseUrlProvider.get(), singletonCImpl.provideOkHttpClientProvider.get(), singletonCImpl.provideAdapterFactoryProvider.get(), singletonCImpl.provideConverterProvider.get())
          return (T) DirectionsApiModule_ProvideRetrofitFactory.provideRetrofit(singletonCImpl.directionsApiModule, singletonCImpl.provideBaseUrlProvider.get(), singletonCImpl.provideOkHttpClientProvider.get(), singletonCImpl.provideAdapterFactoryProvider.get(), singletonCImpl.provideConverterProvider.get());

          case 35: // com.sysarel.directionsapi.di.DirectionsApiModule_ProvideBaseUrlFactory.provideBaseUrl(singletonCImpl.directionsApiModule)
          return (T) DirectionsApiModule_ProvideBaseUrlFactory.provideBaseUrl(singletonCImpl.directionsApiModule);

          // The directions client takes the API key at id 37, which is read from the application
          // context.
          case 36: // com.sysarel.directionsapi.di.DirectionsApiModule_ProvideOkHttpClientFactory.provideOkHttpClient(singletonCImpl.directionsApiModule, singletonCImpl.provideApiKeyProvider.get())
          return (T) DirectionsApiModule_ProvideOkHttpClientFactory.provideOkHttpClient(singletonCImpl.directionsApiModule, singletonCImpl.provideApiKeyProvider.get());

          case 37: // com.sysarel.directionsapi.di.DirectionsApiModule_ProvideApiKeyFactory.provideApiKey(singletonCImpl.directionsApiModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule))
          return (T) DirectionsApiModule_ProvideApiKeyFactory.provideApiKey(singletonCImpl.directionsApiModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 38: // com.sysarel.directionsapi.di.DirectionsApiModule_ProvideAdapterFactoryFactory.provideAdapterFactory(singletonCImpl.directionsApiModule)
          return (T) DirectionsApiModule_ProvideAdapterFactoryFactory.provideAdapterFactory(singletonCImpl.directionsApiModule);

          case 39: // com.sysarel.directionsapi.di.DirectionsApiModule_ProvideConverterFactory.provideConverter(singletonCImpl.directionsApiModule)
          return (T) DirectionsApiModule_ProvideConverterFactory.provideConverter(singletonCImpl.directionsApiModule);

          case 40: // com.sysarel.fleetapi.di.ApiModule_ProvideUserServiceFactory.provideUserService(singletonCImpl.apiModule, singletonCImpl.provideRetrofitProvider2.get())
          return (T) ApiModule_ProvideUserServiceFactory.provideUserService(singletonCImpl.apiModule, singletonCImpl.provideRetrofitProvider2.get());

          case 41: // com.sysarel.fleetapi.di.ApiModule_ProvideRetrofitFactory.provideRetrofit(singletonCImpl.apiModule, singletonCImpl.provideBaseUrlProvider2.get(), singletonCImpl.provideOkHttpClientProvider2.get(), singletonCImpl.provideAdapterFactoryProvider2.get(), singletonCImpl.provideConverterProvider2.get())
          // Built from the four "2"-suffixed providers. A failure in any of them surfaces in every
          // fleet service, since all of them request this Retrofit.
          return (T) ApiModule_ProvideRetrofitFactory.provideRetrofit(singletonCImpl.apiModule, singletonCImpl.provideBaseUrlProvider2.get(), singletonCImpl.provideOkHttpClientProvider2.get(), singletonCImpl.provideAdapterFactoryProvider2.get(), singletonCImpl.provideConverterProvider2.get());

          case 42: // com.sysarel.fleetapi.di.ApiModule_ProvideBaseUrlFactory.provideBaseUrl(singletonCImpl.apiModule)
          return (T) ApiModule_ProvideBaseUrlFactory.provideBaseUrl(singletonCImpl.apiModule);

          // This case calls tokenRefreshAuthenticator() each time it runs, but DoubleCheck lets it
          // run only once, so the fleet client has exactly one authenticator.
          case 43: // com.sysarel.fleetapi.di.ApiModule_ProvideOkHttpClientFactory.provideOkHttpClient(singletonCImpl.apiModule, singletonCImpl.tokenRefreshAuthenticator(), singletonCImpl.provideVersionNameProvider.get())
          return (T) ApiModule_ProvideOkHttpClientFactory.provideOkHttpClient(singletonCImpl.apiModule, singletonCImpl.tokenRefreshAuthenticator(), singletonCImpl.provideVersionNameProvider.get());

          // Not wrapped, so each get() here makes a new AuthRepository on the cached AuthService
          // at id 45.
          case 44: // com.sysarel.fleetapi.repository.AuthRepository(singletonCImpl.provideAuthServiceProvider.get())
          return (T) new AuthRepository(singletonCImpl.provideAuthServiceProvider.get());

          case 45: // com.sysarel.fleetapi.di.ApiModule_ProvideAuthServiceFactory.provideAuthService(singletonCImpl.apiModule, singletonCImpl.provideRetrofitProvider2.get())
          return (T) ApiModule_ProvideAuthServiceFactory.provideAuthService(singletonCImpl.apiModule, singletonCImpl.provideRetrofitProvider2.get());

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

          // The Payfort service is built on the Payfort module's own Retrofit (case 86).
          case 75: // com.sysarel.paymentapi.di.PayfortModule_ProvidePayfortServiceFactory.providePayfortService(singletonCImpl.payfortModule, singletonCImpl.provideRetrofitProvider3.get())
          return (T) PayfortModule_ProvidePayfortServiceFactory.providePayfortService(singletonCImpl.payfortModule, singletonCImpl.provideRetrofitProvider3.get());

          // The largest factory call here, with seven dependencies. They include a new
          // VehicleController that stays with this singleton DeeplinkManager.
          case 76: // app.injection.ApplicationModule_ProvideDeeplinkManagerFactory.provideDeeplinkManager(applicationModule, singletonCImpl.provideActivityAccessorProvider.get(), singletonCImpl.provideAnalyticsProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideCustomerConfigurationProvider.get(), singletonCImpl.provideTrackingManagerProvider.get(), singletonCImpl.vehicleController(), singletonCImpl.provideLoggerProvider.get())
          return (T) ApplicationModule_ProvideDeeplinkManagerFactory.provideDeeplinkManager(singletonCImpl.applicationModule, singletonCImpl.provideActivityAccessorProvider.get(), singletonCImpl.provideAnalyticsProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideCustomerConfigurationProvider.get(), singletonCImpl.provideTrackingManagerProvider.get(), singletonCImpl.vehicleController(), singletonCImpl.provideLoggerProvider.get());

          case 77: // app.injection.ApplicationModule_ProvideWebFeatureFactory.provideWebFeature(applicationModule)
          return (T) ApplicationModule_ProvideWebFeatureFactory.provideWebFeature(singletonCImpl.applicationModule);

          case 78: // app.injection.ApplicationModule_ProvidePayPalHandlerFactory.providePayPalHandler(applicationModule)
          return (T) ApplicationModule_ProvidePayPalHandlerFactory.providePayPalHandler(singletonCImpl.applicationModule);

          // PayfortAPI is built from the context alone. Its payment repository is set later by
          // injectPayfortAPI.
          case 79: // com.sysarel.paymentapi.di.PayfortModule_ProvidePayfortApiFactory.providePayfortApi(singletonCImpl.payfortModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule))
          return (T) PayfortModule_ProvidePayfortApiFactory.providePayfortApi(singletonCImpl.payfortModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 80: // com.sysarel.paymentapi.di.PayfortModule_ProvideGsonFactory.provideGson(singletonCImpl.payfortModule)
          return (T) PayfortModule_ProvideGsonFactory.provideGson(singletonCImpl.payfortModule);

          case 81: // com.sysarel.paymentapi.di.PayfortModule_ProvideBaseUrlFactory.provideBaseUrl(singletonCImpl.payfortModule)
          return (T) PayfortModule_ProvideBaseUrlFactory.provideBaseUrl(singletonCImpl.payfortModule);

          case 82: // com.sysarel.paymentapi.di.PayfortModule_ProvideOkHttpClientFactory.provideOkHttpClient(singletonCImpl.payfortModule)
          return (T) PayfortModule_ProvideOkHttpClientFactory.provideOkHttpClient(singletonCImpl.payfortModule);

          case 83: // com.sysarel.paymentapi.di.PayfortModule_ProvideAdapterFactoryFactory.provideAdapterFactory(singletonCImpl.payfortModule)
          return (T) PayfortModule_ProvideAdapterFactoryFactory.provideAdapterFactory(singletonCImpl.payfortModule);

          // Reuses the Payfort Gson at id 80 rather than building a new one.
          case 84: // com.sysarel.paymentapi.di.PayfortModule_ProvideConverterFactory.provideConverter(singletonCImpl.payfortModule, singletonCImpl.provideGsonProvider.get())
          return (T) PayfortModule_ProvideConverterFactory.provideConverter(singletonCImpl.payfortModule, singletonCImpl.provideGsonProvider.get());

          case 85: // com.sysarel.paymentapi.di.PayfortModule_ProvideScalarsConverterFactoryFactory.provideScalarsConverterFactory(singletonCImpl.payfortModule)
          return (T) PayfortModule_ProvideScalarsConverterFactoryFactory.provideScalarsConverterFactory(singletonCImpl.payfortModule);

          // The only Retrofit built with a second converter, the scalars one at id 85, alongside
          // the Gson converter.
          case 86: // com.sysarel.paymentapi.di.PayfortModule_ProvideRetrofitFactory.provideRetrofit(singletonCImpl.payfortModule, singletonCImpl.provideBaseUrlProvider3.get(), singletonCImpl.provideOkHttpClientProvider3.get(), singletonCImpl.provideAdapterFactoryProvider3.get(), singletonCImpl.provideConverterProvider3.get(), singletonCImpl.provideScalarsConverterFactoryProvider.get())
          return (T) PayfortModule_ProvideRetrofitFactory.provideRetrofit(singletonCImpl.payfortModule, singletonCImpl.provideBaseUrlProvider3.get(), singletonCImpl.provideOkHttpClientProvider3.get(), singletonCImpl.provideAdapterFactoryProvider3.get(), singletonCImpl.provideConverterProvider3.get(), singletonCImpl.provideScalarsConverterFactoryProvider.get());

          // Reached only for an id outside 0 through 86. The bad id is carried in the error.
          default: throw new AssertionError(id);
        }
      }
  }
  }
    // Component for Android services, made by ServiceCBuilder. It holds only the singleton link.
    private static final class ServiceCImpl extends CarSharingApplication_HiltComponents.ServiceC {
        private final ServiceCImpl serviceCImpl = this;

        private final SingletonCImpl singletonCImpl;

        private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
            this.singletonCImpl = singletonCImpl;
        }
    }

    // Builds a ServiceCImpl for one service; SingletonCImpl.serviceComponentBuilder creates it.
    private static final class ServiceCBuilder implements CarSharingApplication_HiltComponents.ServiceC.Builder {
        private final SingletonCImpl singletonCImpl;

        private Service service;

        private ServiceCBuilder(SingletonCImpl singletonCImpl) {
            this.singletonCImpl = singletonCImpl;
        }

        /**
         * A null service is refused with NullPointerException.
         */
        @Override
        public ServiceCBuilder service(Service service) {
            this.service = Preconditions.checkNotNull(service);
            return this;
        }

        /**
         * service() must be called first, or IllegalStateException is thrown.
         */
        @Override
        public CarSharingApplication_HiltComponents.ServiceC build() {
            Preconditions.checkBuilderRequirement(service, Service.class);
            return new ServiceCImpl(singletonCImpl, service);
        }
    }

    // Component for one fragment, built by FragmentCBuilder. Its private helpers create unscoped
    // handlers and controllers on each call. Most injectors fill BasePanelFragment's nine fields
    // and then each fragment's own. It also passes on its activity's ViewModel factory and builds
    // components for views inside the fragment.
    private static final class FragmentCImpl extends CarSharingApplication_HiltComponents.FragmentC {
        private final SingletonCImpl singletonCImpl;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private final ActivityCImpl activityCImpl;

        private final FragmentCImpl fragmentCImpl = this;

        private FragmentCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
                ActivityCImpl activityCImpl, Fragment fragmentParam) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;


        }

        /**
         * The same construction as in ViewCImpl: a new handler per call, so every panel fragment
         * injection creates its own.
         */
        private TopbarBackgroundHandler topbarBackgroundHandler() {
            return new TopbarBackgroundHandler(singletonCImpl.provideCustomerConfigurationProvider.get(), singletonCImpl.provideContextProvider.get());
        }

        /**
         * Built by PrivacySettingsHandler_Factory.newInstance and then given FleetAPI and the
         * logger by this component's own injector, so the handler is filled before it reaches the
         * fragment.
         */
        private PrivacySettingsHandler privacySettingsHandler() {
            return injectPrivacySettingsHandler(PrivacySettingsHandler_Factory.newInstance());
        }

        /**
         * A new RegistrationController on the shared FleetAPI, used by
         * RegistrationPersonalDataFragment.
         */
        private RegistrationController registrationController() {
            return new RegistrationController(singletonCImpl.provideFleetAPIProvider.get());
        }

        /**
         * A new VerificationController per call, used by VideoVerificationFragment.
         */
        private VerificationController verificationController() {
            return new VerificationController(singletonCImpl.provideFleetAPIProvider.get());
        }

        /**
         * A new PointsOfInterestController per call, used by MapFragment.
         */
        private PointsOfInterestController pointsOfInterestController() {
            return new PointsOfInterestController(singletonCImpl.provideFleetAPIProvider.get());
        }

        /**
         * Public overrides named by the FragmentC interface. As in ViewCImpl, each delegates to a
         * private injector with a 2 suffix.
         */
        @Override
        public void injectCardFragment(CardFragment cardFragment) {
            injectCardFragment2(cardFragment);
        }

        @Override
        public void injectBaseFeature(BaseFeature baseFeature) {
            injectBaseFeature2(baseFeature);
        }

        @Override
        public void injectAfterRentalPictureFragment(AfterRentalPictureFragment afterRentalPictureFragment) {
            injectAfterRentalPictureFragment2(afterRentalPictureFragment);
        }

        @Override
        public void injectBasePanelFragment(BasePanelFragment basePanelFragment) {
            injectBasePanelFragment2(basePanelFragment);
        }

        @Override
        public void injectIntroFragment(IntroFragment introFragment) {
            injectIntroFragment2(introFragment);
        }

        @Override
        public void injectLoginFragment(LoginFragment loginFragment) {
            injectLoginFragment2(loginFragment);
        }

        @Override
        public void injectNearbyVehiclesFragment(NearbyVehiclesFragment nearbyVehiclesFragment) {
            injectNearbyVehiclesFragment2(nearbyVehiclesFragment);
        }

        @Override
        public void injectPrivacySettingsFragment(PrivacySettingsFragment privacySettingsFragment) {
            injectPrivacySettingsFragment2(privacySettingsFragment);
        }

        @Override
        public void injectReservationConclusionFragment(ReservationConclusionFragment reservationConclusionFragment) {
            injectReservationConclusionFragment2(reservationConclusionFragment);
        }

        @Override
        public void injectReservationHistoryFragment(ReservationHistoryFragment reservationHistoryFragment) {
            injectReservationHistoryFragment2(reservationHistoryFragment);
        }

        @Override
        public void injectVehicleStatusReportFragment(VehicleStatusReportFragment vehicleStatusReportFragment) {
            injectVehicleStatusReportFragment2(vehicleStatusReportFragment);
        }

        @Override
        public void injectWebFragment(WebFragment webFragment) {
            injectWebFragment2(webFragment);
        }

        @Override
        public void injectBenefitDetailFragment(BenefitDetailFragment benefitDetailFragment) {
            injectBenefitDetailFragment2(benefitDetailFragment);
        }

        @Override
        public void injectBenefitOverviewFragment(BenefitOverviewFragment benefitOverviewFragment) {
            injectBenefitOverviewFragment2(benefitOverviewFragment);
        }

        @Override
        public void injectInAppCheckpointCheckoutFragment(InAppCheckpointCheckoutFragment inAppCheckpointCheckoutFragment) {
            injectInAppCheckpointCheckoutFragment2(inAppCheckpointCheckoutFragment);
        }

        @Override
        public void injectDamageListFragment(DamageListFragment damageListFragment) {
            injectDamageListFragment2(damageListFragment);
        }

        @Override
        public void injectDamageReportFragment(DamageReportFragment damageReportFragment) {
            injectDamageReportFragment2(damageReportFragment);
        }

        @Override
        public void injectChangeBaseUrlFragment(ChangeBaseUrlFragment changeBaseUrlFragment) {
            injectChangeBaseUrlFragment2(changeBaseUrlFragment);
        }

        @Override
        public void injectQrReaderFragment(QrReaderFragment qrReaderFragment) {
            injectQrReaderFragment2(qrReaderFragment);
        }

        @Override
        public void injectRegistrationCardDataFragment(RegistrationCardDataFragment registrationCardDataFragment) {
            injectRegistrationCardDataFragment2(registrationCardDataFragment);
        }

        @Override
        public void injectRegistrationPersonalDataFragment(RegistrationPersonalDataFragment registrationPersonalDataFragment) {
            injectRegistrationPersonalDataFragment2(registrationPersonalDataFragment);
        }

        @Override
        public void injectRegistrationSuccessfulFragment(RegistrationSuccessfulFragment registrationSuccessfulFragment) {
            injectRegistrationSuccessfulFragment2(registrationSuccessfulFragment);
        }

        @Override
        public void injectVideoVerificationCameraFragment(VideoVerificationCameraFragment videoVerificationCameraFragment) {
            injectVideoVerificationCameraFragment2(videoVerificationCameraFragment);
        }

        @Override
        public void injectVideoVerificationFragment(VideoVerificationFragment videoVerificationFragment) {
            injectVideoVerificationFragment2(videoVerificationFragment);
        }

        @Override
        public void injectMapFragment(MapFragment mapFragment) {
            injectMapFragment2(mapFragment);
        }

        @Override
        public void injectPanelFragment(PanelFragment panelFragment) {
            injectPanelFragment2(panelFragment);
        }

        /**
         * Fragments reuse the activity's factory: the same key set and a new ViewModelCBuilder
         * tied to the activity-retained component. ViewModels requested from a fragment are
         * therefore built against the same retained parent as the activity's.
         */
        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            return activityCImpl.getHiltInternalFactoryFactory();
        }

        /**
         * Each call returns a new builder carrying this fragment's component and its three
         * ancestors.
         */
        @Override
        public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
            return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
        }

        /**
         * Not a panel fragment: it gets only the bus, ApiAdapter, CurrentUserViewModel, HUD
         * manager, text provider and logger.
         */
        private CardFragment injectCardFragment2(CardFragment instance) {
            CardFragment_MembersInjector.injectBus(instance, singletonCImpl.provideEventBusProvider.get());
            CardFragment_MembersInjector.injectApi(instance, singletonCImpl.provideApiAdapterProvider.get());
            CardFragment_MembersInjector.injectCurrentUserViewModel(instance, singletonCImpl.provideUserReservationViewModelProvider.get());
            CardFragment_MembersInjector.injectHud(instance, singletonCImpl.provideHudMessageManagerProvider.get());
            CardFragment_MembersInjector.injectText(instance, singletonCImpl.provideTextProvider.get());
            CardFragment_MembersInjector.injectLog(instance, singletonCImpl.provideLoggerProvider.get());
            return instance;
        }

        /**
         * Only the logger. SingletonCImpl's CallFeature and WebFeature injectors set this same
         * field together with their own.
         */
        private BaseFeature injectBaseFeature2(BaseFeature instance) {
            BaseFeature_MembersInjector.injectLog(instance, singletonCImpl.provideLoggerProvider.get());
            return instance;
        }

        /**
         * The first nine calls set the BasePanelFragment fields, and they recur in every panel
         * fragment injector after this one. Two of them build new objects per call: the
         * TopbarBackgroundHandler and the LogoutHandler with its own UserController. The two
         * AfterRentalPictureFragment fields follow.
         */
        private AfterRentalPictureFragment injectAfterRentalPictureFragment2(AfterRentalPictureFragment instance) {
            BasePanelFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.provideAnalyticsProvider.get());
            BasePanelFragment_MembersInjector.injectRemoteConfig(instance, singletonCImpl.provideCustomerConfigurationProvider.get());
            BasePanelFragment_MembersInjector.injectLocalConfig(instance, singletonCImpl.provideFleetLocalConfigProvider.get());
            BasePanelFragment_MembersInjector.injectToolbarAccessor(instance, singletonCImpl.provideTopbarAccessorProvider.get());
            BasePanelFragment_MembersInjector.injectTrackingManager(instance, singletonCImpl.provideTrackingManagerProvider.get());
            BasePanelFragment_MembersInjector.injectTopbarBackgroundHandler(instance, topbarBackgroundHandler());
            BasePanelFragment_MembersInjector.injectLog(instance, singletonCImpl.provideLoggerProvider.get());
            BasePanelFragment_MembersInjector.injectUserDataProvider(instance, singletonCImpl.provideUserDataProvider.get());
            BasePanelFragment_MembersInjector.injectLogoutHandler(instance, singletonCImpl.logoutHandler());
            AfterRentalPictureFragment_MembersInjector.injectTextProvider(instance, singletonCImpl.provideTextProvider.get());
            AfterRentalPictureFragment_MembersInjector.injectCurrentUserViewModel(instance, singletonCImpl.provideUserReservationViewModelProvider.get());
            return instance;
        }

        /**
         * Only the nine base fields; used when the fragment's static type is BasePanelFragment
         * itself.
         */
        private BasePanelFragment injectBasePanelFragment2(BasePanelFragment instance) {
            BasePanelFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.provideAnalyticsProvider.get());
            BasePanelFragment_MembersInjector.injectRemoteConfig(instance, singletonCImpl.provideCustomerConfigurationProvider.get());
            BasePanelFragment_MembersInjector.injectLocalConfig(instance, singletonCImpl.provideFleetLocalConfigProvider.get());
            BasePanelFragment_MembersInjector.injectToolbarAccessor(instance, singletonCImpl.provideTopbarAccessorProvider.get());
            BasePanelFragment_MembersInjector.injectTrackingManager(instance, singletonCImpl.provideTrackingManagerProvider.get());
            BasePanelFragment_MembersInjector.injectTopbarBackgroundHandler(instance, topbarBackgroundHandler());
            BasePanelFragment_MembersInjector.injectLog(instance, singletonCImpl.provideLoggerProvider.get());
            BasePanelFragment_MembersInjector.injectUserDataProvider(instance, singletonCImpl.provideUserDataProvider.get());
            BasePanelFragment_MembersInjector.injectLogoutHandler(instance, singletonCImpl.logoutHandler());
            return instance;
        }

        /**
         * The nine base fields, then the text provider and CurrentUserViewModel.
         */
        private IntroFragment injectIntroFragment2(IntroFragment instance) {
            BasePanelFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.provideAnalyticsProvider.get());
            BasePanelFragment_MembersInjector.injectRemoteConfig(instance, singletonCImpl.provideCustomerConfigurationProvider.get());
            BasePanelFragment_MembersInjector.injectLocalConfig(instance, singletonCImpl.provideFleetLocalConfigProvider.get());
            BasePanelFragment_MembersInjector.injectToolbarAccessor(instance, singletonCImpl.provideTopbarAccessorProvider.get());
            BasePanelFragment_MembersInjector.injectTrackingManager(instance, singletonCImpl.provideTrackingManagerProvider.get());
            BasePanelFragment_MembersInjector.injectTopbarBackgroundHandler(instance, topbarBackgroundHandler());
            BasePanelFragment_MembersInjector.injectLog(instance, singletonCImpl.provideLoggerProvider.get());
            BasePanelFragment_MembersInjector.injectUserDataProvider(instance, singletonCImpl.provideUserDataProvider.get());
            BasePanelFragment_MembersInjector.injectLogoutHandler(instance, singletonCImpl.logoutHandler());
            IntroFragment_MembersInjector.injectTextProvider(instance, singletonCImpl.provideTextProvider.get());
            IntroFragment_MembersInjector.injectCurrentUserViewModel(instance, singletonCImpl.provideUserReservationViewModelProvider.get());
            return instance;
        }

        /**
         * LoginFragment also receives a ServiceNotificationHandler built by the activity
         * component, a new one per injection.
         */
        private LoginFragment injectLoginFragment2(LoginFragment instance) {
            BasePanelFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.provideAnalyticsProvider.get());
            BasePanelFragment_MembersInjector.injectRemoteConfig(instance, singletonCImpl.provideCustomerConfigurationProvider.get());
            BasePanelFragment_MembersInjector.injectLocalConfig(instance, singletonCImpl.provideFleetLocalConfigProvider.get());
            BasePanelFragment_MembersInjector.injectToolbarAccessor(instance, singletonCImpl.provideTopbarAccessorProvider.get());
            BasePanelFragment_MembersInjector.injectTrackingManager(instance, singletonCImpl.provideTrackingManagerProvider.get());
            BasePanelFragment_MembersInjector.injectTopbarBackgroundHandler(instance, topbarBackgroundHandler());
            BasePanelFragment_MembersInjector.injectLog(instance, singletonCImpl.provideLoggerProvider.get());
            BasePanelFragment_MembersInjector.injectUserDataProvider(instance, singletonCImpl.provideUserDataProvider.get());
            BasePanelFragment_MembersInjector.injectLogoutHandler(instance, singletonCImpl.logoutHandler());
            LoginFragment_MembersInjector.injectBus(instance, singletonCImpl.provideEventBusProvider.get());
            LoginFragment_MembersInjector.injectLocationDataProvider(instance, singletonCImpl.provideLocationDataProvider.get());
            LoginFragment_MembersInjector.injectServiceNotificationHandler(instance, activityCImpl.serviceNotificationHandler());
            return instance;
        }

        /**
         * The nine base fields plus the location provider.
         */
        private NearbyVehiclesFragment injectNearbyVehiclesFragment2(NearbyVehiclesFragment instance) {
            BasePanelFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.provideAnalyticsProvider.get());
            BasePanelFragment_MembersInjector.injectRemoteConfig(instance, singletonCImpl.provideCustomerConfigurationProvider.get());
            BasePanelFragment_MembersInjector.injectLocalConfig(instance, singletonCImpl.provideFleetLocalConfigProvider.get());
            BasePanelFragment_MembersInjector.injectToolbarAccessor(instance, singletonCImpl.provideTopbarAccessorProvider.get());
            BasePanelFragment_MembersInjector.injectTrackingManager(instance, singletonCImpl.provideTrackingManagerProvider.get());
            BasePanelFragment_MembersInjector.injectTopbarBackgroundHandler(instance, topbarBackgroundHandler());
            BasePanelFragment_MembersInjector.injectLog(instance, singletonCImpl.provideLoggerProvider.get());
            BasePanelFragment_MembersInjector.injectUserDataProvider(instance, singletonCImpl.provideUserDataProvider.get());
            BasePanelFragment_MembersInjector.injectLogoutHandler(instance, singletonCImpl.logoutHandler());
            NearbyVehiclesFragment_MembersInjector.injectLocationDataProvider(instance, singletonCImpl.provideLocationDataProvider.get());
            return instance;
        }

        /**
         * Sets the same two fields as SingletonCImpl's injector of this name, on handlers created
         * by privacySettingsHandler().
         */
        private PrivacySettingsHandler injectPrivacySettingsHandler(PrivacySettingsHandler instance) {
            PrivacySettingsHandler_MembersInjector.injectApi(instance, singletonCImpl.provideFleetAPIProvider.get());
            PrivacySettingsHandler_MembersInjector.injectLog(instance, singletonCImpl.provideLoggerProvider.get());
            return instance;
        }

    /**
     * These fragment and dialog overrides have empty bodies, so the instances passed in receive no
     * fields from this component.
     */
    @Override
    public void injectHardwareActionsBottomSheet(HardwareActionsBottomSheet arg0) {
    }

    @Override
    public void injectWidgetFragment(WidgetFragment widgetFragment) {
    }

    @Override
    public void injectCameraDialog(CameraDialog arg0) {
    }

    @Override
    public void injectTwoFactorAuthEmailDialog(TwoFactorAuthEmailDialog arg0) {
    }

    @Override
    public void injectTwoFactorAuthSmsDialog(TwoFactorAuthSmsDialog arg0) {
    }

    @Override
    public void injectBenefitBottomSheet(BenefitBottomSheet arg0) {
    }

    /**
     * The base fields plus a new VehicleController.
     */
    private QrReaderFragment injectQrReaderFragment2(QrReaderFragment instance) {
      BasePanelFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.provideAnalyticsProvider.get());
      BasePanelFragment_MembersInjector.injectRemoteConfig(instance, singletonCImpl.provideCustomerConfigurationProvider.get());
      BasePanelFragment_MembersInjector.injectLocalConfig(instance, singletonCImpl.provideFleetLocalConfigProvider.get());
      BasePanelFragment_MembersInjector.injectToolbarAccessor(instance, singletonCImpl.provideTopbarAccessorProvider.get());
      BasePanelFragment_MembersInjector.injectTrackingManager(instance, singletonCImpl.provideTrackingManagerProvider.get());
      BasePanelFragment_MembersInjector.injectTopbarBackgroundHandler(instance, topbarBackgroundHandler());
      BasePanelFragment_MembersInjector.injectLog(instance, singletonCImpl.provideLoggerProvider.get());
      BasePanelFragment_MembersInjector.injectUserDataProvider(instance, singletonCImpl.provideUserDataProvider.get());
      BasePanelFragment_MembersInjector.injectLogoutHandler(instance, singletonCImpl.logoutHandler());
      QrReaderFragment_MembersInjector.injectVehicleController(instance, singletonCImpl.vehicleController());
      return instance;
    }

    /**
     * userDataProvider is set twice, through the base injector and its own, from the same
     * singleton. It also gets a ServiceNotificationHandler from the activity component and the
     * PayPalHandler at id 78.
     */
    private RegistrationCardDataFragment injectRegistrationCardDataFragment2(RegistrationCardDataFragment instance) {
      BasePanelFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.provideAnalyticsProvider.get());
      BasePanelFragment_MembersInjector.injectRemoteConfig(instance, singletonCImpl.provideCustomerConfigurationProvider.get());
      BasePanelFragment_MembersInjector.injectLocalConfig(instance, singletonCImpl.provideFleetLocalConfigProvider.get());
      BasePanelFragment_MembersInjector.injectToolbarAccessor(instance, singletonCImpl.provideTopbarAccessorProvider.get());
      BasePanelFragment_MembersInjector.injectTrackingManager(instance, singletonCImpl.provideTrackingManagerProvider.get());
      BasePanelFragment_MembersInjector.injectTopbarBackgroundHandler(instance, topbarBackgroundHandler());
      BasePanelFragment_MembersInjector.injectLog(instance, singletonCImpl.provideLoggerProvider.get());
      BasePanelFragment_MembersInjector.injectUserDataProvider(instance, singletonCImpl.provideUserDataProvider.get());
      BasePanelFragment_MembersInjector.injectLogoutHandler(instance, singletonCImpl.logoutHandler());
      RegistrationCardDataFragment_MembersInjector.injectBus(instance, singletonCImpl.provideEventBusProvider.get());
      RegistrationCardDataFragment_MembersInjector.injectApi(instance, singletonCImpl.provideApiAdapterProvider.get());
      RegistrationCardDataFragment_MembersInjector.injectUserDataProvider(instance, singletonCImpl.provideUserDataProvider.get());
      RegistrationCardDataFragment_MembersInjector.injectServiceNotificationHandler(instance, activityCImpl.serviceNotificationHandler());
      RegistrationCardDataFragment_MembersInjector.injectPayPalHandler(instance, singletonCImpl.providePayPalHandlerProvider.get());
      return instance;
    }

    /**
     * The largest fragment injection: nine base fields plus nine of its own. Besides the base
     * handlers, three new objects are built per call: a RegistrationController, a
     * PaymentController and a TermsOfServiceHandler.
     */
    private RegistrationPersonalDataFragment injectRegistrationPersonalDataFragment2(RegistrationPersonalDataFragment instance) {
      BasePanelFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.provideAnalyticsProvider.get());
      BasePanelFragment_MembersInjector.injectRemoteConfig(instance, singletonCImpl.provideCustomerConfigurationProvider.get());
      BasePanelFragment_MembersInjector.injectLocalConfig(instance, singletonCImpl.provideFleetLocalConfigProvider.get());
      BasePanelFragment_MembersInjector.injectToolbarAccessor(instance, singletonCImpl.provideTopbarAccessorProvider.get());
      BasePanelFragment_MembersInjector.injectTrackingManager(instance, singletonCImpl.provideTrackingManagerProvider.get());
      BasePanelFragment_MembersInjector.injectTopbarBackgroundHandler(instance, topbarBackgroundHandler());
      BasePanelFragment_MembersInjector.injectLog(instance, singletonCImpl.provideLoggerProvider.get());
      BasePanelFragment_MembersInjector.injectUserDataProvider(instance, singletonCImpl.provideUserDataProvider.get());
      BasePanelFragment_MembersInjector.injectLogoutHandler(instance, singletonCImpl.logoutHandler());
      RegistrationPersonalDataFragment_MembersInjector.injectApi(instance, singletonCImpl.provideApiAdapterProvider.get());
      RegistrationPersonalDataFragment_MembersInjector.injectTextProvider(instance, singletonCImpl.provideTextProvider.get());
      RegistrationPersonalDataFragment_MembersInjector.injectRegistrationController(instance, registrationController());
      RegistrationPersonalDataFragment_MembersInjector.injectUserDataProvider(instance, singletonCImpl.provideUserDataProvider.get());
      RegistrationPersonalDataFragment_MembersInjector.injectLocationDataProvider(instance, singletonCImpl.provideLocationDataProvider.get());
      RegistrationPersonalDataFragment_MembersInjector.injectPaymentController(instance, singletonCImpl.paymentController());
      RegistrationPersonalDataFragment_MembersInjector.injectPushNotification(instance, singletonCImpl.providePushNotificationWrapperProvider.get());
      RegistrationPersonalDataFragment_MembersInjector.injectTermsOfServiceHandler(instance, singletonCImpl.termsOfServiceHandler());
      RegistrationPersonalDataFragment_MembersInjector.injectFleetAPI(instance, singletonCImpl.provideFleetAPIProvider.get());
      return instance;
    }

    /**
     * The base fields, text and user providers, and a new ServiceNotificationHandler.
     */
    private RegistrationSuccessfulFragment injectRegistrationSuccessfulFragment2(RegistrationSuccessfulFragment instance) {
      BasePanelFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.provideAnalyticsProvider.get());
      BasePanelFragment_MembersInjector.injectRemoteConfig(instance, singletonCImpl.provideCustomerConfigurationProvider.get());
      BasePanelFragment_MembersInjector.injectLocalConfig(instance, singletonCImpl.provideFleetLocalConfigProvider.get());
      BasePanelFragment_MembersInjector.injectToolbarAccessor(instance, singletonCImpl.provideTopbarAccessorProvider.get());
      BasePanelFragment_MembersInjector.injectTrackingManager(instance, singletonCImpl.provideTrackingManagerProvider.get());
      BasePanelFragment_MembersInjector.injectTopbarBackgroundHandler(instance, topbarBackgroundHandler());
      BasePanelFragment_MembersInjector.injectLog(instance, singletonCImpl.provideLoggerProvider.get());
      BasePanelFragment_MembersInjector.injectUserDataProvider(instance, singletonCImpl.provideUserDataProvider.get());
      BasePanelFragment_MembersInjector.injectLogoutHandler(instance, singletonCImpl.logoutHandler());
      RegistrationSuccessfulFragment_MembersInjector.injectTextProvider(instance, singletonCImpl.provideTextProvider.get());
      RegistrationSuccessfulFragment_MembersInjector.injectUserDataProvider(instance, singletonCImpl.provideUserDataProvider.get());
      RegistrationSuccessfulFragment_MembersInjector.injectServiceNotificationHandler(instance, activityCImpl.serviceNotificationHandler());
      return instance;
    }

    /**
     * Only the base fields.
     */
    private VideoVerificationCameraFragment injectVideoVerificationCameraFragment2(VideoVerificationCameraFragment instance) {
      BasePanelFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.provideAnalyticsProvider.get());
      BasePanelFragment_MembersInjector.injectRemoteConfig(instance, singletonCImpl.provideCustomerConfigurationProvider.get());
      BasePanelFragment_MembersInjector.injectLocalConfig(instance, singletonCImpl.provideFleetLocalConfigProvider.get());
      BasePanelFragment_MembersInjector.injectToolbarAccessor(instance, singletonCImpl.provideTopbarAccessorProvider.get());
      BasePanelFragment_MembersInjector.injectTrackingManager(instance, singletonCImpl.provideTrackingManagerProvider.get());
      BasePanelFragment_MembersInjector.injectTopbarBackgroundHandler(instance, topbarBackgroundHandler());
      BasePanelFragment_MembersInjector.injectLog(instance, singletonCImpl.provideLoggerProvider.get());
      BasePanelFragment_MembersInjector.injectUserDataProvider(instance, singletonCImpl.provideUserDataProvider.get());
      BasePanelFragment_MembersInjector.injectLogoutHandler(instance, singletonCImpl.logoutHandler());
      return instance;
    }

    /**
     * The base fields plus a new VerificationController.
     */
    private VideoVerificationFragment injectVideoVerificationFragment2(VideoVerificationFragment instance) {
      BasePanelFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.provideAnalyticsProvider.get());
      BasePanelFragment_MembersInjector.injectRemoteConfig(instance, singletonCImpl.provideCustomerConfigurationProvider.get());
      BasePanelFragment_MembersInjector.injectLocalConfig(instance, singletonCImpl.provideFleetLocalConfigProvider.get());
      BasePanelFragment_MembersInjector.injectToolbarAccessor(instance, singletonCImpl.provideTopbarAccessorProvider.get());
      BasePanelFragment_MembersInjector.injectTrackingManager(instance, singletonCImpl.provideTrackingManagerProvider.get());
      BasePanelFragment_MembersInjector.injectTopbarBackgroundHandler(instance, topbarBackgroundHandler());
      BasePanelFragment_MembersInjector.injectLog(instance, singletonCImpl.provideLoggerProvider.get());
      BasePanelFragment_MembersInjector.injectUserDataProvider(instance, singletonCImpl.provideUserDataProvider.get());
      BasePanelFragment_MembersInjector.injectLogoutHandler(instance, singletonCImpl.logoutHandler());
      VideoVerificationFragment_MembersInjector.injectVerificationController(instance, verificationController());
      return instance;
    }

    /**
     * Not a panel fragment. It gets nine fields, including a new VehicleController and a new
     * PointsOfInterestController.
     */
    private MapFragment injectMapFragment2(MapFragment instance) {
      MapFragment_MembersInjector.injectBus(instance, singletonCImpl.provideEventBusProvider.get());
      MapFragment_MembersInjector.injectApi(instance, singletonCImpl.provideApiAdapterProvider.get());
      MapFragment_MembersInjector.injectContext(instance, singletonCImpl.provideContextProvider.get());
      MapFragment_MembersInjector.injectLocationProvider(instance, singletonCImpl.provideLocationDataProvider.get());
      MapFragment_MembersInjector.injectUserViewModel(instance, singletonCImpl.provideUserReservationViewModelProvider.get());
      MapFragment_MembersInjector.injectVehicleController(instance, singletonCImpl.vehicleController());
      MapFragment_MembersInjector.injectRemoteConfig(instance, singletonCImpl.provideCustomerConfigurationProvider.get());
      MapFragment_MembersInjector.injectPointsOfInterestController(instance, pointsOfInterestController());
      MapFragment_MembersInjector.injectLog(instance, singletonCImpl.provideLoggerProvider.get());
      return instance;
    }

    /**
     * Four fields, including its own new TopbarBackgroundHandler.
     */
    private PanelFragment injectPanelFragment2(PanelFragment instance) {
      PanelFragment_MembersInjector.injectBus(instance, singletonCImpl.provideEventBusProvider.get());
      PanelFragment_MembersInjector.injectContext(instance, singletonCImpl.provideContextProvider.get());
      PanelFragment_MembersInjector.injectTopbarBackgroundHandler(instance, topbarBackgroundHandler());
      PanelFragment_MembersInjector.injectLog(instance, singletonCImpl.provideLoggerProvider.get());
      return instance;
    }

    /**
     * The privacy settings handler is built by this component, a new one for each fragment.
     */
    private PrivacySettingsFragment injectPrivacySettingsFragment2(PrivacySettingsFragment instance) {
      BasePanelFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.provideAnalyticsProvider.get());
      BasePanelFragment_MembersInjector.injectRemoteConfig(instance, singletonCImpl.provideCustomerConfigurationProvider.get());
      BasePanelFragment_MembersInjector.injectLocalConfig(instance, singletonCImpl.provideFleetLocalConfigProvider.get());
      BasePanelFragment_MembersInjector.injectToolbarAccessor(instance, singletonCImpl.provideTopbarAccessorProvider.get());
      BasePanelFragment_MembersInjector.injectTrackingManager(instance, singletonCImpl.provideTrackingManagerProvider.get());
      BasePanelFragment_MembersInjector.injectTopbarBackgroundHandler(instance, topbarBackgroundHandler());
      BasePanelFragment_MembersInjector.injectLog(instance, singletonCImpl.provideLoggerProvider.get());
      BasePanelFragment_MembersInjector.injectUserDataProvider(instance, singletonCImpl.provideUserDataProvider.get());
      BasePanelFragment_MembersInjector.injectLogoutHandler(instance, singletonCImpl.logoutHandler());
      PrivacySettingsFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.provideSharedPreferencesProvider.get());
      PrivacySettingsFragment_MembersInjector.injectPushNotification(instance, singletonCImpl.providePushNotificationWrapperProvider.get());
      PrivacySettingsFragment_MembersInjector.injectPrivacySettingsHandler(instance, privacySettingsHandler());
      PrivacySettingsFragment_MembersInjector.injectWunderAnalytics(instance, singletonCImpl.provideWunderAnalyticsProvider.get());
      return instance;
    }

    /**
     * Adds five fields. The reservation provider field receives the ReservationDataProvider at id
     * 14.
     */
    private ReservationConclusionFragment injectReservationConclusionFragment2(ReservationConclusionFragment instance) {
      BasePanelFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.provideAnalyticsProvider.get());
      BasePanelFragment_MembersInjector.injectRemoteConfig(instance, singletonCImpl.provideCustomerConfigurationProvider.get());
      BasePanelFragment_MembersInjector.injectLocalConfig(instance, singletonCImpl.provideFleetLocalConfigProvider.get());
      BasePanelFragment_MembersInjector.injectToolbarAccessor(instance, singletonCImpl.provideTopbarAccessorProvider.get());
      BasePanelFragment_MembersInjector.injectTrackingManager(instance, singletonCImpl.provideTrackingManagerProvider.get());
      BasePanelFragment_MembersInjector.injectTopbarBackgroundHandler(instance, topbarBackgroundHandler());
      BasePanelFragment_MembersInjector.injectLog(instance, singletonCImpl.provideLoggerProvider.get());
      BasePanelFragment_MembersInjector.injectUserDataProvider(instance, singletonCImpl.provideUserDataProvider.get());
      BasePanelFragment_MembersInjector.injectLogoutHandler(instance, singletonCImpl.logoutHandler());
      ReservationConclusionFragment_MembersInjector.injectBus(instance, singletonCImpl.provideEventBusProvider.get());
      ReservationConclusionFragment_MembersInjector.injectTextProvider(instance, singletonCImpl.provideTextProvider.get());
      ReservationConclusionFragment_MembersInjector.injectCurrentUserViewModel(instance, singletonCImpl.provideUserReservationViewModelProvider.get());
      ReservationConclusionFragment_MembersInjector.injectReservationProvider(instance, singletonCImpl.provideReservationDataProvider.get());
      ReservationConclusionFragment_MembersInjector.injectFleetFormat(instance, singletonCImpl.provideFleetFormatProvider.get());
      return instance;
    }

    /**
     * The base fields plus the bus and the ReservationDataProvider.
     */
    private ReservationHistoryFragment injectReservationHistoryFragment2(ReservationHistoryFragment instance) {
      BasePanelFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.provideAnalyticsProvider.get());
      BasePanelFragment_MembersInjector.injectRemoteConfig(instance, singletonCImpl.provideCustomerConfigurationProvider.get());
      BasePanelFragment_MembersInjector.injectLocalConfig(instance, singletonCImpl.provideFleetLocalConfigProvider.get());
      BasePanelFragment_MembersInjector.injectToolbarAccessor(instance, singletonCImpl.provideTopbarAccessorProvider.get());
      BasePanelFragment_MembersInjector.injectTrackingManager(instance, singletonCImpl.provideTrackingManagerProvider.get());
      BasePanelFragment_MembersInjector.injectTopbarBackgroundHandler(instance, topbarBackgroundHandler());
      BasePanelFragment_MembersInjector.injectLog(instance, singletonCImpl.provideLoggerProvider.get());
      BasePanelFragment_MembersInjector.injectUserDataProvider(instance, singletonCImpl.provideUserDataProvider.get());
      BasePanelFragment_MembersInjector.injectLogoutHandler(instance, singletonCImpl.logoutHandler());
      ReservationHistoryFragment_MembersInjector.injectBus(instance, singletonCImpl.provideEventBusProvider.get());
      ReservationHistoryFragment_MembersInjector.injectReservationDataProvider(instance, singletonCImpl.provideReservationDataProvider.get());
      return instance;
    }

    /**
     * The base fields plus the ReservationDataProvider and the bus.
     */
    private VehicleStatusReportFragment injectVehicleStatusReportFragment2(VehicleStatusReportFragment instance) {
      BasePanelFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.provideAnalyticsProvider.get());
      BasePanelFragment_MembersInjector.injectRemoteConfig(instance, singletonCImpl.provideCustomerConfigurationProvider.get());
      BasePanelFragment_MembersInjector.injectLocalConfig(instance, singletonCImpl.provideFleetLocalConfigProvider.get());
      BasePanelFragment_MembersInjector.injectToolbarAccessor(instance, singletonCImpl.provideTopbarAccessorProvider.get());
      BasePanelFragment_MembersInjector.injectTrackingManager(instance, singletonCImpl.provideTrackingManagerProvider.get());
      BasePanelFragment_MembersInjector.injectTopbarBackgroundHandler(instance, topbarBackgroundHandler());
      BasePanelFragment_MembersInjector.injectLog(instance, singletonCImpl.provideLoggerProvider.get());
      BasePanelFragment_MembersInjector.injectUserDataProvider(instance, singletonCImpl.provideUserDataProvider.get());
      BasePanelFragment_MembersInjector.injectLogoutHandler(instance, singletonCImpl.logoutHandler());
      VehicleStatusReportFragment_MembersInjector.injectReservationDataProvider(instance, singletonCImpl.provideReservationDataProvider.get());
      VehicleStatusReportFragment_MembersInjector.injectBus(instance, singletonCImpl.provideEventBusProvider.get());
      return instance;
    }

    /**
     * WebFragment declares its own userDataProvider field beside the base one; both are set, each
     * from its own get() call. The user controller is a new one from the singleton's method.
     */
    private WebFragment injectWebFragment2(WebFragment instance) {
      BasePanelFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.provideAnalyticsProvider.get());
      BasePanelFragment_MembersInjector.injectRemoteConfig(instance, singletonCImpl.provideCustomerConfigurationProvider.get());
      BasePanelFragment_MembersInjector.injectLocalConfig(instance, singletonCImpl.provideFleetLocalConfigProvider.get());
      BasePanelFragment_MembersInjector.injectToolbarAccessor(instance, singletonCImpl.provideTopbarAccessorProvider.get());
      BasePanelFragment_MembersInjector.injectTrackingManager(instance, singletonCImpl.provideTrackingManagerProvider.get());
      BasePanelFragment_MembersInjector.injectTopbarBackgroundHandler(instance, topbarBackgroundHandler());
      BasePanelFragment_MembersInjector.injectLog(instance, singletonCImpl.provideLoggerProvider.get());
      BasePanelFragment_MembersInjector.injectUserDataProvider(instance, singletonCImpl.provideUserDataProvider.get());
      BasePanelFragment_MembersInjector.injectLogoutHandler(instance, singletonCImpl.logoutHandler());
      WebFragment_MembersInjector.injectLocationDataProvider(instance, singletonCImpl.provideLocationDataProvider.get());
      WebFragment_MembersInjector.injectWebFeature(instance, singletonCImpl.provideWebFeatureProvider.get());
      WebFragment_MembersInjector.injectUserDataProvider(instance, singletonCImpl.provideUserDataProvider.get());
      WebFragment_MembersInjector.injectUserController(instance, singletonCImpl.userController());
      WebFragment_MembersInjector.injectFleetAPI(instance, singletonCImpl.provideFleetAPIProvider.get());
      WebFragment_MembersInjector.injectWunderAnalytics(instance, singletonCImpl.provideWunderAnalyticsProvider.get());
      return instance;
    }

    /**
     * The benefit fragments and the checkpoint checkout declare no fields of their own, so they
     * receive only the BasePanelFragment members.
     */
    private BenefitDetailFragment injectBenefitDetailFragment2(BenefitDetailFragment instance) {
      BasePanelFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.provideAnalyticsProvider.get());
      BasePanelFragment_MembersInjector.injectRemoteConfig(instance, singletonCImpl.provideCustomerConfigurationProvider.get());
      BasePanelFragment_MembersInjector.injectLocalConfig(instance, singletonCImpl.provideFleetLocalConfigProvider.get());
      BasePanelFragment_MembersInjector.injectToolbarAccessor(instance, singletonCImpl.provideTopbarAccessorProvider.get());
      BasePanelFragment_MembersInjector.injectTrackingManager(instance, singletonCImpl.provideTrackingManagerProvider.get());
      BasePanelFragment_MembersInjector.injectTopbarBackgroundHandler(instance, topbarBackgroundHandler());
      BasePanelFragment_MembersInjector.injectLog(instance, singletonCImpl.provideLoggerProvider.get());
      BasePanelFragment_MembersInjector.injectUserDataProvider(instance, singletonCImpl.provideUserDataProvider.get());
      BasePanelFragment_MembersInjector.injectLogoutHandler(instance, singletonCImpl.logoutHandler());
      return instance;
    }

    private BenefitOverviewFragment injectBenefitOverviewFragment2(BenefitOverviewFragment instance) {
      BasePanelFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.provideAnalyticsProvider.get());
      BasePanelFragment_MembersInjector.injectRemoteConfig(instance, singletonCImpl.provideCustomerConfigurationProvider.get());
      BasePanelFragment_MembersInjector.injectLocalConfig(instance, singletonCImpl.provideFleetLocalConfigProvider.get());
      BasePanelFragment_MembersInjector.injectToolbarAccessor(instance, singletonCImpl.provideTopbarAccessorProvider.get());
      BasePanelFragment_MembersInjector.injectTrackingManager(instance, singletonCImpl.provideTrackingManagerProvider.get());
      BasePanelFragment_MembersInjector.injectTopbarBackgroundHandler(instance, topbarBackgroundHandler());
      BasePanelFragment_MembersInjector.injectLog(instance, singletonCImpl.provideLoggerProvider.get());
      BasePanelFragment_MembersInjector.injectUserDataProvider(instance, singletonCImpl.provideUserDataProvider.get());
      BasePanelFragment_MembersInjector.injectLogoutHandler(instance, singletonCImpl.logoutHandler());
      return instance;
    }

    private InAppCheckpointCheckoutFragment injectInAppCheckpointCheckoutFragment2(InAppCheckpointCheckoutFragment instance) {
      BasePanelFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.provideAnalyticsProvider.get());
      BasePanelFragment_MembersInjector.injectRemoteConfig(instance, singletonCImpl.provideCustomerConfigurationProvider.get());
      BasePanelFragment_MembersInjector.injectLocalConfig(instance, singletonCImpl.provideFleetLocalConfigProvider.get());
      BasePanelFragment_MembersInjector.injectToolbarAccessor(instance, singletonCImpl.provideTopbarAccessorProvider.get());
      BasePanelFragment_MembersInjector.injectTrackingManager(instance, singletonCImpl.provideTrackingManagerProvider.get());
      BasePanelFragment_MembersInjector.injectTopbarBackgroundHandler(instance, topbarBackgroundHandler());
      BasePanelFragment_MembersInjector.injectLog(instance, singletonCImpl.provideLoggerProvider.get());
      BasePanelFragment_MembersInjector.injectUserDataProvider(instance, singletonCImpl.provideUserDataProvider.get());
      BasePanelFragment_MembersInjector.injectLogoutHandler(instance, singletonCImpl.logoutHandler());
      return instance;
    }

    /**
     * The base fields plus the CallFeature at id 31.
     */
    private DamageListFragment injectDamageListFragment2(DamageListFragment instance) {
      BasePanelFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.provideAnalyticsProvider.get());
      BasePanelFragment_MembersInjector.injectRemoteConfig(instance, singletonCImpl.provideCustomerConfigurationProvider.get());
      BasePanelFragment_MembersInjector.injectLocalConfig(instance, singletonCImpl.provideFleetLocalConfigProvider.get());
      BasePanelFragment_MembersInjector.injectToolbarAccessor(instance, singletonCImpl.provideTopbarAccessorProvider.get());
      BasePanelFragment_MembersInjector.injectTrackingManager(instance, singletonCImpl.provideTrackingManagerProvider.get());
      BasePanelFragment_MembersInjector.injectTopbarBackgroundHandler(instance, topbarBackgroundHandler());
      BasePanelFragment_MembersInjector.injectLog(instance, singletonCImpl.provideLoggerProvider.get());
      BasePanelFragment_MembersInjector.injectUserDataProvider(instance, singletonCImpl.provideUserDataProvider.get());
      BasePanelFragment_MembersInjector.injectLogoutHandler(instance, singletonCImpl.logoutHandler());
      DamageListFragment_MembersInjector.injectCallFeature(instance, singletonCImpl.provideCallFeatureProvider.get());
      return instance;
    }

    /**
     * Gets both the ApiAdapter and FleetAPI, together with the CalreNorManager and text provider.
     */
    private DamageReportFragment injectDamageReportFragment2(DamageReportFragment instance) {
      BasePanelFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.provideAnalyticsProvider.get());
      BasePanelFragment_MembersInjector.injectRemoteConfig(instance, singletonCImpl.provideCustomerConfigurationProvider.get());
      BasePanelFragment_MembersInjector.injectLocalConfig(instance, singletonCImpl.provideFleetLocalConfigProvider.get());
      BasePanelFragment_MembersInjector.injectToolbarAccessor(instance, singletonCImpl.provideTopbarAccessorProvider.get());
      BasePanelFragment_MembersInjector.injectTrackingManager(instance, singletonCImpl.provideTrackingManagerProvider.get());
      BasePanelFragment_MembersInjector.injectTopbarBackgroundHandler(instance, topbarBackgroundHandler());
      BasePanelFragment_MembersInjector.injectLog(instance, singletonCImpl.provideLoggerProvider.get());
      BasePanelFragment_MembersInjector.injectUserDataProvider(instance, singletonCImpl.provideUserDataProvider.get());
      BasePanelFragment_MembersInjector.injectLogoutHandler(instance, singletonCImpl.logoutHandler());
      DamageReportFragment_MembersInjector.injectApi(instance, singletonCImpl.provideApiAdapterProvider.get());
      DamageReportFragment_MembersInjector.injectCalreNorManager(instance, singletonCImpl.provideHudMessageManagerProvider.get());
      DamageReportFragment_MembersInjector.injectTextProvider(instance, singletonCImpl.provideTextProvider.get());
      DamageReportFragment_MembersInjector.injectFleetApi(instance, singletonCImpl.provideFleetAPIProvider.get());
      return instance;
    }

    /**
     * The application comes straight from the application context module, as for the tracking
     * manager.
     */
    private ChangeBaseUrlFragment injectChangeBaseUrlFragment2(ChangeBaseUrlFragment instance) {
      BasePanelFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.provideAnalyticsProvider.get());
      BasePanelFragment_MembersInjector.injectRemoteConfig(instance, singletonCImpl.provideCustomerConfigurationProvider.get());
      BasePanelFragment_MembersInjector.injectLocalConfig(instance, singletonCImpl.provideFleetLocalConfigProvider.get());
      BasePanelFragment_MembersInjector.injectToolbarAccessor(instance, singletonCImpl.provideTopbarAccessorProvider.get());
      BasePanelFragment_MembersInjector.injectTrackingManager(instance, singletonCImpl.provideTrackingManagerProvider.get());
      BasePanelFragment_MembersInjector.injectTopbarBackgroundHandler(instance, topbarBackgroundHandler());
      BasePanelFragment_MembersInjector.injectLog(instance, singletonCImpl.provideLoggerProvider.get());
      BasePanelFragment_MembersInjector.injectUserDataProvider(instance, singletonCImpl.provideUserDataProvider.get());
      BasePanelFragment_MembersInjector.injectLogoutHandler(instance, singletonCImpl.logoutHandler());
      ChangeBaseUrlFragment_MembersInjector.injectApplication(instance, ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));
      return instance;
    }
  }

  // Builds a FragmentCImpl for one fragment; ActivityCImpl.fragmentComponentBuilder creates it.
  private static final class FragmentCBuilder implements CarSharingApplication_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    /**
     * A null fragment throws NullPointerException at once.
     */
    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    /**
     * fragment() must be called first, or IllegalStateException is thrown.
     */
    @Override
    public CarSharingApplication_HiltComponents.FragmentC build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  // Public entry point: set module instances, then call build(). Only applicationContextModule
  // must be supplied. The others are created with no-argument constructors when not given, and a
  // caller can pass its own instance of any of them before build().
  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private CommonModule commonModule;

    private ApiModule apiModule;

    private DirectionsApiModule directionsApiModule;

    private PayfortModule payfortModule;

    private PersistenceModule persistenceModule;

    private ApplicationModule applicationModule;

    private Builder() {
    }

    /**
     * Checks that the argument is not null and does not store it, so calling this does not change
     * the built component.
     */
    @Deprecated
    public Builder hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule(
        HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule) {
      Preconditions.checkNotNull(hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule);
      return this;
    }

    /**
     * Required: build() throws IllegalStateException if this was never called.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public Builder commonModule(CommonModule commonModule) {
      this.commonModule = Preconditions.checkNotNull(commonModule);
      return this;
    }

    public Builder apiModule(ApiModule apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }

    public Builder directionsApiModule(DirectionsApiModule directionsApiModule) {
      this.directionsApiModule = Preconditions.checkNotNull(directionsApiModule);
      return this;
    }

    public Builder payfortModule(PayfortModule payfortModule) {
      this.payfortModule = Preconditions.checkNotNull(payfortModule);
      return this;
    }

    public Builder persistenceModule(PersistenceModule persistenceModule) {
      this.persistenceModule = Preconditions.checkNotNull(persistenceModule);
      return this;
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    /**
     * Fills in defaults in place. A second build() on the same Builder reuses the module objects
     * from the first but creates a new SingletonCImpl with its own cached singletons. Example:
     * with only applicationContextModule set, six modules are created here.
     */
    public CarSharingApplication_HiltComponents.SingletonC build() {
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      if (applicationModule == null) {
        this.applicationModule = new ApplicationModule();
      }
      if (commonModule == null) {
        this.commonModule = new CommonModule();
      }
      if (directionsApiModule == null) {
        this.directionsApiModule = new DirectionsApiModule();
      }
      if (payfortModule == null) {
        this.payfortModule = new PayfortModule();
      }
      if (persistenceModule == null) {
        this.persistenceModule = new PersistenceModule();
      }
      return new SingletonCImpl(apiModule, applicationContextModule, applicationModule, commonModule, directionsApiModule, payfortModule, persistenceModule);
    }
  }

  // The component that the activity and ViewModel builders hang from. It owns the
  // ActivityRetainedLifecycle and creates ActivityCBuilders.
  private static final class ActivityRetainedCImpl extends CarSharingApplication_HiltComponents.ActivityRetainedC {
    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private final SingletonCImpl singletonCImpl;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
      initialize();
    }

    /**
     * DoubleCheck gives one lifecycle object per retained component.
     */
    private void initialize() {
      provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, 0));
    }

    /**
     * A provider with one case, id 0, for the lifecycle.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0:
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default: throw new AssertionError(id);
        }
      }
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * The first call builds the lifecycle through Hilt's factory; later calls return the same
     * object.
     */
    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }
  }

  // Takes no inputs beyond the singleton; each build makes a new retained component.
  private static final class ActivityRetainedCBuilder implements CarSharingApplication_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public CarSharingApplication_HiltComponents.ActivityRetainedC build() {
      return new ActivityRetainedCImpl(singletonCImpl);
    }
  }

  // Component for one activity. It creates view, fragment and ViewModel builders and injects the
  // activities, while the objects it hands out come from the singleton.
  private static final class ActivityCImpl extends CarSharingApplication_HiltComponents.ActivityC {
    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    private final SingletonCImpl singletonCImpl;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * A new handler per call, with FleetAPI, TrackingManager, analytics and logger. It is used by
     * MainActivity and by three fragments through FragmentCImpl: login, registration card data and
     * registration successful.
     */
    private ServiceNotificationHandler serviceNotificationHandler() {
      return new ServiceNotificationHandler(singletonCImpl.provideFleetAPIProvider.get(), singletonCImpl.provideTrackingManagerProvider.get(), singletonCImpl.provideAnalyticsProvider.get(), singletonCImpl.provideLoggerProvider.get());
    }

    @Override
    public void injectLaunchActivity(LaunchActivity launchActivity) {
      injectLaunchActivity2(launchActivity);
    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
      injectMainActivity2(mainActivity);
    }

    @Override
    public void injectHiltTestActivity(HiltTestActivity hiltTestActivity) {
      injectHiltTestActivity2(hiltTestActivity);
    }

    @Override
    public void injectHiltTestActivity(com.sysarel.uikit.HiltTestActivity hiltTestActivity) {
      injectHiltTestActivity3(hiltTestActivity);
    }

    /**
     * Combines the ViewModel key set with a fresh ViewModelCBuilder. Both are recomputed on every
     * call.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    /**
     * Each provide() contributes one key string. The 25 calls follow the same order as the 25 map
     * entries in ViewModelCImpl. ImmutableSet.of drops duplicate elements, so a repeated key would
     * shrink the set without an error.
     */
    @Override
    public Set<String> getViewModelKeys() {
      return ImmutableSet.<String>of(BenefitBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory.provide(), BenefitCustomerListViewModel_HiltModules_KeyModule_ProvideFactory.provide(), BenefitDetailViewModel_HiltModules_KeyModule_ProvideFactory.provide(), BenefitOverviewListViewModel_HiltModules_KeyModule_ProvideFactory.provide(), BenefitViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CameraViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CountryPickerViewModel_HiltModules_KeyModule_ProvideFactory.provide(), HardwareActionsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), InAppCheckpointViewModel_HiltModules_KeyModule_ProvideFactory.provide(), PayPalViewModel_HiltModules_KeyModule_ProvideFactory.provide(), PaymentCardViewModel_HiltModules_KeyModule_ProvideFactory.provide(), PaymentMethodListViewViewModel_HiltModules_KeyModule_ProvideFactory.provide(), PaymentProfilesViewModel_HiltModules_KeyModule_ProvideFactory.provide(), PaymentViewModel_HiltModules_KeyModule_ProvideFactory.provide(), com.sysarel.payment.PaymentViewModel_HiltModules_KeyModule_ProvideFactory.provide(), PromotionDetailsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), RentAddOnOptionListViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SurveyViewModel_HiltModules_KeyModule_ProvideFactory.provide(), TerritoriesViewModel_HiltModules_KeyModule_ProvideFactory.provide(), TwoFactorAuthEmailViewModel_HiltModules_KeyModule_ProvideFactory.provide(), TwoFactorAuthSmsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), UiKitViewModel_HiltModules_KeyModule_ProvideFactory.provide(), VehicleStatusReportViewModel_HiltModules_KeyModule_ProvideFactory.provide(), VehiclesListViewModel_HiltModules_KeyModule_ProvideFactory.provide(), VideoVerificationViewModel_HiltModules_KeyModule_ProvideFactory.provide());
    }

    /**
     * A new builder per call, bound to the retained component.
     */
    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * A new builder per call, carrying this activity's component.
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Only the DeeplinkManager; its first get() builds its seven dependencies.
     */
    private LaunchActivity injectLaunchActivity2(LaunchActivity instance) {
      LaunchActivity_MembersInjector.injectDeeplinkManager(instance, singletonCImpl.provideDeeplinkManagerProvider.get());
      return instance;
    }

    /**
     * Sets 21 fields. Three are new per injection: a VehicleController, a
     * ServiceNotificationHandler and a TrackingHandler. The rest are singletons.
     */
    private MainActivity injectMainActivity2(MainActivity instance) {
      MainActivity_MembersInjector.injectBus(instance, singletonCImpl.provideEventBusProvider.get());
      MainActivity_MembersInjector.injectTrackingManager(instance, singletonCImpl.provideTrackingManagerProvider.get());
      MainActivity_MembersInjector.injectAnalytics(instance, singletonCImpl.provideAnalyticsProvider.get());
      MainActivity_MembersInjector.injectPushNotification(instance, singletonCImpl.providePushNotificationWrapperProvider.get());
      MainActivity_MembersInjector.injectActivityAccessor(instance, singletonCImpl.provideActivityAccessorProvider.get());
      MainActivity_MembersInjector.injectWebFeature(instance, singletonCImpl.provideWebFeatureProvider.get());
      MainActivity_MembersInjector.injectUserViewModel(instance, singletonCImpl.provideUserReservationViewModelProvider.get());
      MainActivity_MembersInjector.injectLocationProvider(instance, singletonCImpl.provideLocationDataProvider.get());
      MainActivity_MembersInjector.injectTopbarAccessor(instance, singletonCImpl.provideTopbarAccessorProvider.get());
      MainActivity_MembersInjector.injectDeeplinkManager(instance, singletonCImpl.provideDeeplinkManagerProvider.get());
      MainActivity_MembersInjector.injectSharedPreferences(instance, singletonCImpl.provideSharedPreferencesProvider.get());
      MainActivity_MembersInjector.injectRemoteConfig(instance, singletonCImpl.provideCustomerConfigurationProvider.get());
      MainActivity_MembersInjector.injectVehicleController(instance, singletonCImpl.vehicleController());
      MainActivity_MembersInjector.injectReservationDataProvider(instance, singletonCImpl.provideReservationDataProvider.get());
      MainActivity_MembersInjector.injectServiceNotificationHandler(instance, serviceNotificationHandler());
      MainActivity_MembersInjector.injectPayPalHandler(instance, singletonCImpl.providePayPalHandlerProvider.get());
      MainActivity_MembersInjector.injectUserDataProvider(instance, singletonCImpl.provideUserDataProvider.get());
      MainActivity_MembersInjector.injectFleetAPI(instance, singletonCImpl.provideFleetAPIProvider.get());
      MainActivity_MembersInjector.injectTrackingHandler(instance, singletonCImpl.trackingHandler());
      MainActivity_MembersInjector.injectLog(instance, singletonCImpl.provideLoggerProvider.get());
      MainActivity_MembersInjector.injectWunderAnalytics(instance, singletonCImpl.provideWunderAnalyticsProvider.get());
      return instance;
    }

    /**
     * Two activity classes share the simple name HiltTestActivity, so this one is imported and the
     * uikit one is fully qualified. Both receive only UiKit.
     */
    private HiltTestActivity injectHiltTestActivity2(HiltTestActivity instance) {
      HiltTestActivity_MembersInjector.injectUiKit(instance, singletonCImpl.provideUiKitProvider.get());
      return instance;
    }

    private com.sysarel.uikit.HiltTestActivity injectHiltTestActivity3(com.sysarel.uikit.HiltTestActivity instance) {
      com.sysarel.uikit.HiltTestActivity_MembersInjector.injectUiKit(instance, singletonCImpl.provideUiKitProvider.get());
      return instance;
    }
  }

  // Builds an ActivityCImpl for one activity; ActivityRetainedCImpl.activityComponentBuilder
  // creates it.
  private static final class ActivityCBuilder implements CarSharingApplication_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    /**
     * A null activity throws NullPointerException.
     */
    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    /**
     * activity() must be called first, or IllegalStateException is thrown.
     */
    @Override
    public CarSharingApplication_HiltComponents.ActivityC build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }}
