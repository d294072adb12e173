package app;

import android.app.Activity;
import app.controller.ServiceNotificationHandler;
import app.fragment.benefit.BenefitViewModel_HiltModules_KeyModule_ProvideFactory;
import com.google.common.collect.ImmutableSet;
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

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import java.util.Set;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerCarSharingApplication_HiltComponents_SingletonC {

  // Component that outlives configuration changes of one activity. It holds the parent singleton
  // component, and every activity component built from it shares that parent.
  private static final class ActivityRetainedCImpl extends CarSharingApplication_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    /**
     * Self-reference kept as a field so nested providers and builders can be handed this instance
     * under the same name as the other component fields.
     */
    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
      // DoubleCheck memoizes the first get(), so every call to getActivityRetainedLifecycle on
      // this component returns one shared lifecycle object, even across threads.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    /**
     * One provider class serves several bindings, picked by id. Each id must have a matching case
     * in get().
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
        // Only id 0 is valid here. Any other id means a provider was built with an unknown index,
        // and get() fails with an AssertionError carrying that id.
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

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }
  }

  // Each build() creates a fresh retained component tied to the same singleton component. Nothing
  // is cached between builds.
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

  // Per-activity component. The activity passed to the constructor is not stored; only the parent
  // components are kept.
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
     * Built anew on each call, not cached in a provider, so every injected MainActivity gets its
     * own handler over the shared singleton dependencies.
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

    /**
     * Overload for a second HiltTestActivity class with the same simple name. The fully qualified
     * parameter type keeps the two inject methods distinct.
     */
    @Override
    public void injectHiltTestActivity(com.sysarel.uikit.HiltTestActivity hiltTestActivity) {
      injectHiltTestActivity3(hiltTestActivity);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Pairs the ViewModel key set with a new ViewModel component builder. Each call returns a
      // new factory rather than a shared one.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public Set<String> getViewModelKeys() {
      // The factory uses this set to decide which ViewModel classes it builds through the
      // ViewModel component. A ViewModel left out here is not built that way. ImmutableSet.of
      // drops duplicate keys, so listing a ViewModel twice has no effect. The two PaymentViewModel
      // entries come from different packages, and the fully qualified one keeps them apart.
      return ImmutableSet.<String>of(BenefitBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory.provide(), BenefitCustomerListViewModel_HiltModules_KeyModule_ProvideFactory.provide(), BenefitDetailViewModel_HiltModules_KeyModule_ProvideFactory.provide(), BenefitOverviewListViewModel_HiltModules_KeyModule_ProvideFactory.provide(), BenefitViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CameraViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CountryPickerViewModel_HiltModules_KeyModule_ProvideFactory.provide(), HardwareActionsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), InAppCheckpointViewModel_HiltModules_KeyModule_ProvideFactory.provide(), PayPalViewModel_HiltModules_KeyModule_ProvideFactory.provide(), PaymentCardViewModel_HiltModules_KeyModule_ProvideFactory.provide(), PaymentMethodListViewViewModel_HiltModules_KeyModule_ProvideFactory.provide(), PaymentProfilesViewModel_HiltModules_KeyModule_ProvideFactory.provide(), PaymentViewModel_HiltModules_KeyModule_ProvideFactory.provide(), com.sysarel.payment.PaymentViewModel_HiltModules_KeyModule_ProvideFactory.provide(), PromotionDetailsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), RentAddOnOptionListViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SurveyViewModel_HiltModules_KeyModule_ProvideFactory.provide(), TerritoriesViewModel_HiltModules_KeyModule_ProvideFactory.provide(), TwoFactorAuthEmailViewModel_HiltModules_KeyModule_ProvideFactory.provide(), TwoFactorAuthSmsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), UiKitViewModel_HiltModules_KeyModule_ProvideFactory.provide(), VehicleStatusReportViewModel_HiltModules_KeyModule_ProvideFactory.provide(), VehiclesListViewModel_HiltModules_KeyModule_ProvideFactory.provide(), VideoVerificationViewModel_HiltModules_KeyModule_ProvideFactory.provide());
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Fills the fields of an activity already created by the platform and returns the same
     * instance.
     */
    private LaunchActivity injectLaunchActivity2(LaunchActivity instance) {
      LaunchActivity_MembersInjector.injectDeeplinkManager(instance, singletonCImpl.provideDeeplinkManagerProvider.get());
      return instance;
    }

    /**
     * Every field except the service notification handler is read from the singleton component, so
     * all activities share those objects. vehicleController() and trackingHandler() are called as
     * methods rather than through a provider field.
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
      // A new handler on each injection, from serviceNotificationHandler above.
      MainActivity_MembersInjector.injectServiceNotificationHandler(instance, serviceNotificationHandler());
      MainActivity_MembersInjector.injectPayPalHandler(instance, singletonCImpl.providePayPalHandlerProvider.get());
      MainActivity_MembersInjector.injectUserDataProvider(instance, singletonCImpl.provideUserDataProvider.get());
      MainActivity_MembersInjector.injectFleetAPI(instance, singletonCImpl.provideFleetAPIProvider.get());
      MainActivity_MembersInjector.injectTrackingHandler(instance, singletonCImpl.trackingHandler());
      MainActivity_MembersInjector.injectLog(instance, singletonCImpl.provideLoggerProvider.get());
      MainActivity_MembersInjector.injectWunderAnalytics(instance, singletonCImpl.provideWunderAnalyticsProvider.get());
      return instance;
    }

    private HiltTestActivity injectHiltTestActivity2(HiltTestActivity instance) {
      HiltTestActivity_MembersInjector.injectUiKit(instance, singletonCImpl.provideUiKitProvider.get());
      return instance;
    }

    private com.sysarel.uikit.HiltTestActivity injectHiltTestActivity3(com.sysarel.uikit.HiltTestActivity instance) {
      com.sysarel.uikit.HiltTestActivity_MembersInjector.injectUiKit(instance, singletonCImpl.provideUiKitProvider.get());
      return instance;
    }
  }

  // Builder that must receive the activity before build() is called.
  private static final class ActivityCBuilder implements CarSharingApplication_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      // Rejects null at once with a NullPointerException, so a missing activity fails here rather
      // than later in build().
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public CarSharingApplication_HiltComponents.ActivityC build() {
      // Throws IllegalStateException if activity(...) was never called on this builder.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }
}
