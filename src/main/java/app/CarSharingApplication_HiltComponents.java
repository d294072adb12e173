/*
 * Sets up the Dagger component tree that Hilt uses to inject this Android app: a root singleton
 * component plus subcomponents for retained activity state, activities, view models, fragments,
 * views and services. Each nested abstract class is one component. Its annotation lists the
 * modules it installs, and its interfaces name the classes it injects and the entry points it
 * exposes. A component becomes the parent of another by installing the builder module that names
 * it. This gives the chain SingletonC, ActivityRetainedC, ActivityC, FragmentC, ViewWithFragmentC,
 * with ViewModelC under ActivityRetainedC, ViewC under ActivityC and ServiceC under SingletonC.
 */
package app;

import app.bottomsheet.BottomSheetView_GeneratedInjector;
import app.cardview.CardFragment_GeneratedInjector;
import app.cardview.CardWidgetBillingAddressPicker_GeneratedInjector;
import app.cardview.CardWidgetButton_GeneratedInjector;
import app.cardview.CardWidgetDurationPicker_GeneratedInjector;
import app.cardview.CardWidgetLocation_GeneratedInjector;
import app.cardview.CardWidgetReservationCountDown_GeneratedInjector;
import app.cardview.CardWidgetScrollView_GeneratedInjector;
import app.cardview.CardWidgetSettingsButton_GeneratedInjector;
import app.cardview.CardWidgetSplitView_GeneratedInjector;
import app.cardview.CardWidgetSwipeButton_GeneratedInjector;
import app.cardview.CardWidgetTally_GeneratedInjector;
import app.features.BaseFeature_GeneratedInjector;
import app.fragment.AfterRentalPictureFragment_GeneratedInjector;
import app.fragment.BasePanelFragment_GeneratedInjector;
import app.fragment.IntroFragment_GeneratedInjector;
import app.fragment.LoginFragment_GeneratedInjector;
import app.fragment.NearbyVehiclesFragment_GeneratedInjector;
import app.fragment.PrivacySettingsFragment_GeneratedInjector;
import app.fragment.ReservationConclusionFragment_GeneratedInjector;
import app.fragment.ReservationHistoryFragment_GeneratedInjector;
import app.fragment.VehicleStatusReportFragment_GeneratedInjector;
import app.fragment.WebFragment_GeneratedInjector;
import app.fragment.benefit.BenefitDetailFragment_GeneratedInjector;
import app.fragment.benefit.BenefitOverviewFragment_GeneratedInjector;
import app.fragment.benefit.BenefitViewModel_HiltModules;
import app.fragment.checkpoints.InAppCheckpointCheckoutFragment_GeneratedInjector;
import app.fragment.damagereport.DamageListFragment_GeneratedInjector;
import app.fragment.damagereport.DamageReportFragment_GeneratedInjector;
import app.fragment.debugmenu.ChangeBaseUrlFragment_GeneratedInjector;
import app.fragment.qrscanner.QrReaderFragment_GeneratedInjector;
import app.fragment.registration.RegistrationCardDataFragment_GeneratedInjector;
import app.fragment.registration.RegistrationPersonalDataFragment_GeneratedInjector;
import app.fragment.registration.RegistrationSuccessfulFragment_GeneratedInjector;
import app.fragment.videoverification.VideoVerificationCameraFragment_GeneratedInjector;
import app.fragment.videoverification.VideoVerificationFragment_GeneratedInjector;
import app.calrenor.CalreNorDashboardView_GeneratedInjector;
import app.injection.AggregatorEntryPoint;
import app.injection.ApplicationModule;
import app.injection.persistence.LocalPersistenceModule;
import app.map.MapFragment_GeneratedInjector;
import app.map.MapWidgetLocationCarousel_GeneratedInjector;
import app.map.MapWidgetSearchNavigation_GeneratedInjector;
import app.panelview.PanelFragment_GeneratedInjector;
import app.topbar.TopBarView_BarButton_GeneratedInjector;
import app.topbar.TopBarView_BarLogo_GeneratedInjector;
import app.topbar.TopBarView_GeneratedInjector;
import app.view.UserVerificationBannerView_GeneratedInjector;

import com.sysarel.businesscomponents.bottomsheet.HardwareActionsBottomSheet_GeneratedInjector;
import com.sysarel.businesscomponents.bottomsheet.HardwareActionsViewModel_HiltModules;
import com.sysarel.businesscomponents.camera.CameraDialog_GeneratedInjector;
import com.sysarel.businesscomponents.camera.CameraViewModel_HiltModules;
import com.sysarel.businesscomponents.countrypicker.CountryPickerViewModel_HiltModules;
import com.sysarel.businesscomponents.payment.PaymentViewModel_HiltModules;
import com.sysarel.businesscomponents.payment.card.PaymentCardViewModel_HiltModules;
import com.sysarel.businesscomponents.payment.methods.PaymentMethodListViewViewModel_HiltModules;
import com.sysarel.businesscomponents.payment.paymentmethods.paypal.PayPalViewModel_HiltModules;
import com.sysarel.businesscomponents.payment.profiles.PaymentProfilesViewModel_HiltModules;
import com.sysarel.businesscomponents.registration.PromotionDetailsViewModel_HiltModules;
import com.sysarel.businesscomponents.rent.RentAddOnOptionListViewModel_HiltModules;
import com.sysarel.businesscomponents.rent.RentAddOnOptionListView_GeneratedInjector;
import com.sysarel.businesscomponents.survey.SurveyViewModel_HiltModules;
import com.sysarel.businesscomponents.territories.vm.TerritoriesViewModel_HiltModules;
import com.sysarel.businesscomponents.twofactorauth.TwoFactorAuthEmailDialog_GeneratedInjector;
import com.sysarel.businesscomponents.twofactorauth.TwoFactorAuthEmailViewModel_HiltModules;
import com.sysarel.businesscomponents.twofactorauth.TwoFactorAuthSmsDialog_GeneratedInjector;
import com.sysarel.businesscomponents.twofactorauth.TwoFactorAuthSmsViewModel_HiltModules;
import com.sysarel.businesscomponents.vehicle.VehiclesListViewModel_HiltModules;
import com.sysarel.businesscomponents.vehiclestatusreport.VehicleStatusReportViewModel_HiltModules;
import com.sysarel.common.di.CommonModule;
import com.sysarel.common.testcomponents.HiltTestActivity_GeneratedInjector;
import com.sysarel.directionsapi.api.DirectionsAPI;
import com.sysarel.directionsapi.di.DirectionsApiModule;
import com.sysarel.feature_benefit.bottomsheet.BenefitBottomSheetViewModel_HiltModules;
import com.sysarel.feature_benefit.bottomsheet.BenefitBottomSheet_GeneratedInjector;
import com.sysarel.feature_benefit.customeroverview.BenefitCustomerListViewModel_HiltModules;
import com.sysarel.feature_benefit.detail.BenefitDetailViewModel_HiltModules;
import com.sysarel.feature_benefit.overview.BenefitOverviewListViewModel_HiltModules;
import com.sysarel.feature_in_app_checkpoints.InAppCheckpointViewModel_HiltModules;
import com.sysarel.fleetanalytics.GlideBrazeImageLoader;
import com.sysarel.fleetapi.api.FleetAPI;
import com.sysarel.fleetapi.di.ApiModule;
import com.sysarel.fleetapi.di.PersistenceModule;
import com.sysarel.payment.googlepay.GooglePayPayment;
import com.sysarel.paymentapi.api.PayfortAPI;
import com.sysarel.paymentapi.di.PayfortModule;
import com.sysarel.uikit.UiKitViewModel_HiltModules;
import com.sysarel.verification.VideoVerificationViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Serves only as a holder for the nested component classes and builder modules; the Dagger
 * annotations on those nested types define the whole tree.
 */
public final class CarSharingApplication_HiltComponents {
  /**
   * The private constructor keeps the holder from being instantiated, since only its nested types
   * are used.
   */
  private CarSharingApplication_HiltComponents() {
  }

  /**
   * Holds state that lasts as long as an activity across configuration changes. It parents both
   * ActivityC and ViewModelC because it installs their builder modules. The KeyModule entries pair
   * with the BindsModule entries in ViewModelC, and both lists currently name the same 25 view
   * models. Two view models share the simple name PaymentViewModel, so the one from the payment
   * package is written fully qualified to avoid clashing with the imported one.
   */
  @Subcomponent(
      modules = {
          BenefitBottomSheetViewModel_HiltModules.KeyModule.class,
          BenefitCustomerListViewModel_HiltModules.KeyModule.class,
          BenefitDetailViewModel_HiltModules.KeyModule.class,
          BenefitOverviewListViewModel_HiltModules.KeyModule.class,
          BenefitViewModel_HiltModules.KeyModule.class,
          CameraViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          CountryPickerViewModel_HiltModules.KeyModule.class,
          HardwareActionsViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          InAppCheckpointViewModel_HiltModules.KeyModule.class,
          PayPalViewModel_HiltModules.KeyModule.class,
          PaymentCardViewModel_HiltModules.KeyModule.class,
          PaymentMethodListViewViewModel_HiltModules.KeyModule.class,
          PaymentProfilesViewModel_HiltModules.KeyModule.class,
          PaymentViewModel_HiltModules.KeyModule.class,
          com.sysarel.payment.PaymentViewModel_HiltModules.KeyModule.class,
          PromotionDetailsViewModel_HiltModules.KeyModule.class,
          RentAddOnOptionListViewModel_HiltModules.KeyModule.class,
          SurveyViewModel_HiltModules.KeyModule.class,
          TerritoriesViewModel_HiltModules.KeyModule.class,
          TwoFactorAuthEmailViewModel_HiltModules.KeyModule.class,
          TwoFactorAuthSmsViewModel_HiltModules.KeyModule.class,
          UiKitViewModel_HiltModules.KeyModule.class,
          VehicleStatusReportViewModel_HiltModules.KeyModule.class,
          VehiclesListViewModel_HiltModules.KeyModule.class,
          VideoVerificationViewModel_HiltModules.KeyModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    // Hilt's retained-component manager gets this builder through the singleton component's entry
    // point. ActivityRetainedCBuilderModule binds it to the generic
    // ActivityRetainedComponentBuilder type that the manager asks for.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * One instance serves each injected activity. Because it installs the fragment and view builder
   * modules, fragments and views resolve bindings here and in its ancestors. Each injector
   * interface adds one inject method for one activity class. The test activity from the uikit
   * package is fully qualified because it shares its simple name with the common one. The view
   * model factory entry points let an activity obtain Hilt's default view model factory.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  public abstract static class ActivityC implements LaunchActivity_GeneratedInjector,
      MainActivity_GeneratedInjector, HiltTestActivity_GeneratedInjector, com.sysarel.uikit.HiltTestActivity_GeneratedInjector, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
    // The activity's component manager obtains this builder through
    // ActivityComponentBuilderEntryPoint, which is implemented on the parent ActivityRetainedC
    // rather than here.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * As a child of ActivityC, a fragment sees its activity's bindings as well as the retained and
   * singleton ones. It lists every fragment, dialog and bottom sheet that can be injected, so an
   * injectable fragment needs its injector interface here. Installing
   * ViewWithFragmentCBuilderModule makes views built inside a fragment children of that fragment's
   * component.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements WidgetFragment_GeneratedInjector, CardFragment_GeneratedInjector, BaseFeature_GeneratedInjector, AfterRentalPictureFragment_GeneratedInjector, BasePanelFragment_GeneratedInjector, IntroFragment_GeneratedInjector, LoginFragment_GeneratedInjector, NearbyVehiclesFragment_GeneratedInjector, PrivacySettingsFragment_GeneratedInjector, ReservationConclusionFragment_GeneratedInjector, ReservationHistoryFragment_GeneratedInjector, VehicleStatusReportFragment_GeneratedInjector, WebFragment_GeneratedInjector, BenefitDetailFragment_GeneratedInjector, BenefitOverviewFragment_GeneratedInjector, InAppCheckpointCheckoutFragment_GeneratedInjector, DamageListFragment_GeneratedInjector, DamageReportFragment_GeneratedInjector, ChangeBaseUrlFragment_GeneratedInjector, QrReaderFragment_GeneratedInjector, RegistrationCardDataFragment_GeneratedInjector, RegistrationPersonalDataFragment_GeneratedInjector, RegistrationSuccessfulFragment_GeneratedInjector, VideoVerificationCameraFragment_GeneratedInjector, VideoVerificationFragment_GeneratedInjector, MapFragment_GeneratedInjector, PanelFragment_GeneratedInjector, HardwareActionsBottomSheet_GeneratedInjector, CameraDialog_GeneratedInjector, TwoFactorAuthEmailDialog_GeneratedInjector, TwoFactorAuthSmsDialog_GeneratedInjector, BenefitBottomSheet_GeneratedInjector, FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
    /**
     * The fragment's component manager fetches this builder through
     * FragmentComponentBuilderEntryPoint, which ActivityC implements.
     */
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * A child of ActivityC with no modules of its own. The custom views listed here therefore get
   * only activity-level and wider bindings, never fragment ones, since ViewC is not under
   * FragmentC.
   */
  @Subcomponent
  public abstract static class ViewC implements BottomSheetView_GeneratedInjector, CardWidgetBillingAddressPicker_GeneratedInjector, CardWidgetButton_GeneratedInjector, CardWidgetDurationPicker_GeneratedInjector, CardWidgetLocation_GeneratedInjector, CardWidgetReservationCountDown_GeneratedInjector, CardWidgetScrollView_GeneratedInjector, CardWidgetSettingsButton_GeneratedInjector, CardWidgetSplitView_GeneratedInjector, CardWidgetSwipeButton_GeneratedInjector, CardWidgetTally_GeneratedInjector, CalreNorDashboardView_GeneratedInjector, MapWidgetLocationCarousel_GeneratedInjector, MapWidgetSearchNavigation_GeneratedInjector, TopBarView_BarButton_GeneratedInjector, TopBarView_BarLogo_GeneratedInjector, TopBarView_GeneratedInjector, UserVerificationBannerView_GeneratedInjector, RentAddOnOptionListView_GeneratedInjector, ViewComponent, GeneratedComponent {
    /**
     * Reached through ViewComponentBuilderEntryPoint on ActivityC.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * A child of FragmentC, meant for views that need fragment-level bindings. It names no injector
   * interfaces and installs no modules, so as declared it injects no view class.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    /**
     * Reached through ViewWithFragmentComponentBuilderEntryPoint on FragmentC.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * A child of ActivityRetainedC, built for a view model that Hilt creates. The BindsModule
   * entries put each view model's provider into the map that HiltViewModelFactory reads through
   * ViewModelFactoriesEntryPoint. These entries match the KeyModule entries in ActivityRetainedC,
   * and both currently name the same 25 view models. As a sibling of ActivityC, it sees retained
   * and singleton bindings but no activity or fragment ones.
   */
  @Subcomponent(
      modules = {
          BenefitBottomSheetViewModel_HiltModules.BindsModule.class,
          BenefitCustomerListViewModel_HiltModules.BindsModule.class,
          BenefitDetailViewModel_HiltModules.BindsModule.class,
          BenefitOverviewListViewModel_HiltModules.BindsModule.class,
          BenefitViewModel_HiltModules.BindsModule.class,
          CameraViewModel_HiltModules.BindsModule.class,
          CountryPickerViewModel_HiltModules.BindsModule.class,
          HardwareActionsViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          InAppCheckpointViewModel_HiltModules.BindsModule.class,
          PayPalViewModel_HiltModules.BindsModule.class,
          PaymentCardViewModel_HiltModules.BindsModule.class,
          PaymentMethodListViewViewModel_HiltModules.BindsModule.class,
          PaymentProfilesViewModel_HiltModules.BindsModule.class,
          PaymentViewModel_HiltModules.BindsModule.class,
          com.sysarel.payment.PaymentViewModel_HiltModules.BindsModule.class,
          PromotionDetailsViewModel_HiltModules.BindsModule.class,
          RentAddOnOptionListViewModel_HiltModules.BindsModule.class,
          SurveyViewModel_HiltModules.BindsModule.class,
          TerritoriesViewModel_HiltModules.BindsModule.class,
          TwoFactorAuthEmailViewModel_HiltModules.BindsModule.class,
          TwoFactorAuthSmsViewModel_HiltModules.BindsModule.class,
          UiKitViewModel_HiltModules.BindsModule.class,
          VehicleStatusReportViewModel_HiltModules.BindsModule.class,
          VehiclesListViewModel_HiltModules.BindsModule.class,
          VideoVerificationViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    // HiltViewModelFactory uses this builder, exposed through ViewModelCBuilderModule's binding,
    // to build the component for the view models it creates.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * A child of SingletonC with no modules and no injector interfaces, so as declared no service
   * class is injected through it.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    /**
     * Reached through ServiceComponentBuilderEntryPoint on SingletonC.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Component(
      modules = {
          ApiModule.class,
          ApplicationContextModule.class,
          ApplicationModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          CommonModule.class,
          DirectionsApiModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          LocalPersistenceModule.class,
          PayfortModule.class,
          PersistenceModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements CarSharingApplication_GeneratedInjector, AggregatorEntryPoint, DirectionsAPI.DirectionsAPIEntryPoint, GlideBrazeImageLoader.GlideBrazeImageLoaderEntryPoint, FleetAPI.FleetApiEntryPoint, GooglePayPayment.GooglePayPaymentEntryPoint, PayfortAPI.PayfortAPIEntryPoint, FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent {
  }

  /**
   * Installed in SingletonC, which makes ActivityRetainedC a direct child of the root.
   */
  @dagger.Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, so each activity component sits under the retained component
   * rather than directly under the singleton one.
   */
  @dagger.Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * Aliases ActivityC's builder to the generic type that ActivityComponentManager requests.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, so view model components hang beside activity components
   * rather than under them.
   */
  @dagger.Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    /**
     * Exposes ViewModelC's builder as the ViewModelComponentBuilder that HiltViewModelFactory
     * uses.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed in ActivityC, placing ViewC under the activity.
   */
  @dagger.Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    /**
     * Binds ViewC's builder to ViewComponentBuilder, the type that ViewComponentManager asks for.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed in ActivityC, placing FragmentC under the activity.
   */
  @dagger.Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * Binds FragmentC's builder to FragmentComponentBuilder, the type that
     * FragmentComponentManager asks for.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed in FragmentC, placing ViewWithFragmentC under the fragment.
   */
  @dagger.Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    /**
     * Binds ViewWithFragmentC's builder to the generic type used for views inside fragments.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed in SingletonC, placing ServiceC directly under the root.
   */
  @dagger.Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * Binds ServiceC's builder to ServiceComponentBuilder, the type that ServiceComponentManager
     * asks for.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }
}
