package app;

import androidx.fragment.app.Fragment;
import app.fragment.BasePanelFragment_MembersInjector;
import app.fragment.qrscanner.QrReaderFragment;
import app.fragment.qrscanner.QrReaderFragment_MembersInjector;
import app.fragment.registration.RegistrationCardDataFragment;
import app.fragment.registration.RegistrationCardDataFragment_MembersInjector;
import app.fragment.registration.RegistrationPersonalDataFragment;
import app.fragment.registration.RegistrationPersonalDataFragment_MembersInjector;
import app.fragment.registration.RegistrationSuccessfulFragment;
import app.fragment.registration.RegistrationSuccessfulFragment_MembersInjector;
import app.fragment.videoverification.VideoVerificationCameraFragment;
import app.fragment.videoverification.VideoVerificationFragment;
import app.fragment.videoverification.VideoVerificationFragment_MembersInjector;
import app.injection.ApplicationModule;
import app.map.MapFragment;
import app.map.MapFragment_MembersInjector;
import app.panelview.PanelFragment;
import app.panelview.PanelFragment_MembersInjector;
import com.sysarel.businesscomponents.bottomsheet.HardwareActionsBottomSheet;
import com.sysarel.businesscomponents.camera.CameraDialog;
import com.sysarel.businesscomponents.twofactorauth.TwoFactorAuthEmailDialog;
import com.sysarel.businesscomponents.twofactorauth.TwoFactorAuthSmsDialog;
import com.sysarel.common.di.CommonModule;
import com.sysarel.directionsapi.di.DirectionsApiModule;
import com.sysarel.feature_benefit.bottomsheet.BenefitBottomSheet;
import com.sysarel.fleetapi.di.ApiModule;
import com.sysarel.fleetapi.di.PersistenceModule;
import com.sysarel.paymentapi.di.PayfortModule;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * This is the root singleton component for the application. Fragment components reach shared
 * bindings through the SingletonCImpl reference they are given.
 */
public final class DaggerCarSharingApplication_HiltComponents_SingletonC {
  /**
   * This component is created per fragment by FragmentCBuilder. It reads singleton-scoped bindings
   * through singletonCImpl and activity-scoped bindings through activityCImpl.
   */
  private static final class FragmentCImpl extends CarSharingApplication_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * These inject methods are empty, so passing an instance leaves every field of it unchanged.
     * Any dependencies those types need must be obtained some other way.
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
     * Members declared on BasePanelFragment are always set before the ones declared on the
     * concrete fragment. Later injectors may therefore overwrite a base-class field, so this order
     * should be kept.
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
     * Each injectXxx2 method fills the fields of the given instance in place and returns that same
     * object.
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
      // The user data provider is set twice, once on the base-class field and once on this class's
      // own field, each from a separate get() call.
      RegistrationCardDataFragment_MembersInjector.injectUserDataProvider(instance, singletonCImpl.provideUserDataProvider.get());
      // This member comes from the enclosing activity component rather than the singleton. The
      // fragment therefore needs an ActivityCImpl, which is why this component holds one.
      RegistrationCardDataFragment_MembersInjector.injectServiceNotificationHandler(instance, activityCImpl.serviceNotificationHandler());
      RegistrationCardDataFragment_MembersInjector.injectPayPalHandler(instance, singletonCImpl.providePayPalHandlerProvider.get());
      return instance;
    }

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
      // The registration controller is built through this fragment component. Payment,
      // terms-of-service and vehicle controllers come from singleton methods instead.
      RegistrationPersonalDataFragment_MembersInjector.injectRegistrationController(instance, registrationController());
      // This is the second user data provider assignment, after the base-class one at the top of
      // this method.
      RegistrationPersonalDataFragment_MembersInjector.injectUserDataProvider(instance, singletonCImpl.provideUserDataProvider.get());
      RegistrationPersonalDataFragment_MembersInjector.injectLocationDataProvider(instance, singletonCImpl.provideLocationDataProvider.get());
      RegistrationPersonalDataFragment_MembersInjector.injectPaymentController(instance, singletonCImpl.paymentController());
      RegistrationPersonalDataFragment_MembersInjector.injectPushNotification(instance, singletonCImpl.providePushNotificationWrapperProvider.get());
      RegistrationPersonalDataFragment_MembersInjector.injectTermsOfServiceHandler(instance, singletonCImpl.termsOfServiceHandler());
      RegistrationPersonalDataFragment_MembersInjector.injectFleetAPI(instance, singletonCImpl.provideFleetAPIProvider.get());
      return instance;
    }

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
      // This member is also resolved through the activity component, like in the card-data
      // fragment.
      RegistrationSuccessfulFragment_MembersInjector.injectServiceNotificationHandler(instance, activityCImpl.serviceNotificationHandler());
      return instance;
    }

    /**
     * This fragment receives only the BasePanelFragment members; no fields of its own class are
     * injected.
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
     * The verification controller is obtained through this fragment component, not from the
     * singleton.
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
     * MapFragment is not filled through the BasePanelFragment injector. Analytics, local config,
     * tracking, toolbar access and the logout handler are never set on it here.
     */
    private MapFragment injectMapFragment2(MapFragment instance) {
      MapFragment_MembersInjector.injectBus(instance, singletonCImpl.provideEventBusProvider.get());
      MapFragment_MembersInjector.injectApi(instance, singletonCImpl.provideApiAdapterProvider.get());
      MapFragment_MembersInjector.injectContext(instance, singletonCImpl.provideContextProvider.get());
      MapFragment_MembersInjector.injectLocationProvider(instance, singletonCImpl.provideLocationDataProvider.get());
      MapFragment_MembersInjector.injectUserViewModel(instance, singletonCImpl.provideUserReservationViewModelProvider.get());
      MapFragment_MembersInjector.injectVehicleController(instance, singletonCImpl.vehicleController());
      MapFragment_MembersInjector.injectRemoteConfig(instance, singletonCImpl.provideCustomerConfigurationProvider.get());
      // The points-of-interest controller is supplied by this fragment component, while the
      // vehicle controller comes from the singleton.
      MapFragment_MembersInjector.injectPointsOfInterestController(instance, pointsOfInterestController());
      MapFragment_MembersInjector.injectLog(instance, singletonCImpl.provideLoggerProvider.get());
      return instance;
    }

    /**
     * PanelFragment receives only these four members. None of the BasePanelFragment fields are set
     * by this method.
     */
    private PanelFragment injectPanelFragment2(PanelFragment instance) {
      PanelFragment_MembersInjector.injectBus(instance, singletonCImpl.provideEventBusProvider.get());
      PanelFragment_MembersInjector.injectContext(instance, singletonCImpl.provideContextProvider.get());
      PanelFragment_MembersInjector.injectTopbarBackgroundHandler(instance, topbarBackgroundHandler());
      PanelFragment_MembersInjector.injectLog(instance, singletonCImpl.provideLoggerProvider.get());
      return instance;
    }
  }

  /**
   * This builder is bound to one singleton, retained-activity and activity component. A fragment
   * must be supplied before build() is called.
   */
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

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      // A null fragment is rejected here, at the setter, rather than later at build time.
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public CarSharingApplication_HiltComponents.FragmentC build() {
      // Throws if fragment(...) was never called, so a FragmentCImpl is never created without a
      // fragment.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Module setters may be called in any order and repeated calls overwrite the previous value.
   * Each setter rejects null immediately.
   */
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
     * This setter only checks the argument for null and then discards it. Passing this module has
     * no effect on the component that build() returns.
     */
    @Deprecated
    public Builder hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule(
        HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule) {
      Preconditions.checkNotNull(hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule);
      return this;
    }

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
     * Only the application context module is mandatory. Every other module left unset here is
     * replaced by a fresh instance built with its no-argument constructor, so a caller supplies a
     * module only to override that default.
     */
    public CarSharingApplication_HiltComponents.SingletonC build() {
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      // Fails with an exception if applicationContextModule(...) was never called, because no
      // default instance is created for it.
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
      // The arguments are passed in alphabetical order of module type, not the order of the
      // setters above. Keep them matching the SingletonCImpl constructor's parameter order.
      return new SingletonCImpl(apiModule, applicationContextModule, applicationModule, commonModule, directionsApiModule, payfortModule, persistenceModule);
    }
  }

  /**
   * This component sits between the singleton and activity components and survives configuration
   * changes of an activity. It holds only the lifecycle provider created in initialize().
   */
  private static final class ActivityRetainedCImpl extends CarSharingApplication_HiltComponents.ActivityRetainedC {
    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    /**
     * A self-reference is kept so that providers created in initialize() can be given this
     * component just as they are given singletonCImpl.
     */
    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private final SingletonCImpl singletonCImpl;

    /**
     * initialize() must run after singletonCImpl is assigned, because the provider it builds
     * captures that field.
     */
    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
      initialize();
    }

    private void initialize() {
      // DoubleCheck wraps the provider so the lifecycle object is created at most once and then
      // reused for this retained component. Index 0 selects which binding the switching provider
      // produces.
      provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, 0));
    }
  }
}
