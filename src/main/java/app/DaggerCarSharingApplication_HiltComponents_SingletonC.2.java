package app;
import android.view.View;
import androidx.lifecycle.SavedStateHandle;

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
import dagger.hilt.android.ViewModelLifecycle;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.CallAdapter;

/**
 * Top-level holder for the component implementations. Each nested builder and implementation keeps
 * references to its parent components, so one singleton implementation is shared by every scope
 * below it.
 */
public final class DaggerCarSharingApplication_HiltComponents_SingletonC {
  /**
   * Builder for a view model scope. Both the saved state handle and the view model lifecycle must
   * be set before build(). The parent components are fixed at construction and passed through
   * unchanged.
   */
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

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      // Rejects null at once with a NullPointerException, so a missing handle is reported at this
      // call rather than at build(). Calling this again replaces the earlier handle.
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      // Follows the same null rule as the handle. The last value set is the one build() uses.
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public CarSharingApplication_HiltComponents.ViewModelC build() {
      // Throws IllegalStateException if either setter was never called. The order of the two
      // checks only decides which missing input is reported first.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * View-scope component. Every dependency injected below is fetched from the singleton component
   * when injection runs. Only the top bar background handler is created here.
   */
  private static final class ViewCImpl extends CarSharingApplication_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    /**
     * Creates a new handler on each call instead of reading a provider, so every TopBarView
     * injected gets its own instance. Both constructor arguments come from singleton providers.
     */
    private TopbarBackgroundHandler topbarBackgroundHandler(
   ) {
      return new TopbarBackgroundHandler(singletonCImpl.provideCustomerConfigurationProvider.get(), singletonCImpl.provideContextProvider.get()   );
    }

    /**
     * Each public entry point delegates to a private helper that takes the same argument type. The
     * helpers carry a "2" suffix because reusing the public name with the same parameter type
     * would clash. The bar button and bar logo helpers need no suffix because their public names
     * differ. The instance the helper returns is ignored here.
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

    private BottomSheetView injectBottomSheetView2(BottomSheetView instance) {
      BottomSheetView_MembersInjector.injectBottomSheetManager(instance, singletonCImpl.provideBottomSheetManagerProvider.get());
      return instance;
    }

    private CardWidgetBillingAddressPicker injectCardWidgetBillingAddressPicker2(
        CardWidgetBillingAddressPicker instance) {
      CardWidgetBillingAddressPicker_MembersInjector.injectBus(instance, singletonCImpl.provideEventBusProvider.get());
      return instance;
    }

    private CardWidgetButton injectCardWidgetButton2(CardWidgetButton instance) {
      CardWidgetButton_MembersInjector.injectLog(instance, singletonCImpl.provideLoggerProvider.get());
      return instance;
    }

    /**
     * Fields are set one at a time in the order written, and each provider's get() runs at that
     * moment. If one get() throws, the fields already set stay set and the later ones remain
     * unset.
     */
    private CardWidgetDurationPicker injectCardWidgetDurationPicker2(
        CardWidgetDurationPicker instance) {
      CardWidgetDurationPicker_MembersInjector.injectActivityAccessor(instance, singletonCImpl.provideActivityAccessorProvider.get());
      CardWidgetDurationPicker_MembersInjector.injectRemoteConfig(instance, singletonCImpl.provideCustomerConfigurationProvider.get());
      CardWidgetDurationPicker_MembersInjector.injectLog(instance, singletonCImpl.provideLoggerProvider.get());
      return instance;
    }

    private CardWidgetLocation injectCardWidgetLocation2(CardWidgetLocation instance) {
      CardWidgetLocation_MembersInjector.injectBus(instance, singletonCImpl.provideEventBusProvider.get());
      CardWidgetLocation_MembersInjector.injectContext(instance, singletonCImpl.provideContextProvider.get());
      CardWidgetLocation_MembersInjector.injectTextProvider(instance, singletonCImpl.provideTextProvider.get());
      CardWidgetLocation_MembersInjector.injectLocationProvider(instance, singletonCImpl.provideLocationDataProvider.get());
      CardWidgetLocation_MembersInjector.injectActivityAccessor(instance, singletonCImpl.provideActivityAccessorProvider.get());
      CardWidgetLocation_MembersInjector.injectLog(instance, singletonCImpl.provideLoggerProvider.get());
      return instance;
    }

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

    private CardWidgetTally injectCardWidgetTally2(CardWidgetTally instance) {
      CardWidgetTally_MembersInjector.injectTextProvider(instance, singletonCImpl.provideTextProvider.get());
      CardWidgetTally_MembersInjector.injectLocationProvider(instance, singletonCImpl.provideLocationDataProvider.get());
      CardWidgetTally_MembersInjector.injectBus(instance, singletonCImpl.provideEventBusProvider.get());
      CardWidgetTally_MembersInjector.injectFleetFormat(instance, singletonCImpl.provideFleetFormatProvider.get());
      CardWidgetTally_MembersInjector.injectLog(instance, singletonCImpl.provideLoggerProvider.get());
      return instance;
    }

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
     * The background handler is created and set last, after the bus, context, accessors and
     * current user view model. Any failure while building it happens after those fields are
     * already injected.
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

    private RentAddOnOptionListView injectRentAddOnOptionListView2(
        RentAddOnOptionListView instance) {
      RentAddOnOptionListView_MembersInjector.injectLog(instance, singletonCImpl.provideLoggerProvider.get());
      return instance;
    }
  }

  /**
   * Builder for a view scope. The view is its only required input, and the three parent components
   * are fixed at construction.
   */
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

    @Override
    public ViewCBuilder view(View view) {
      // Rejects null at once with a NullPointerException. A later call replaces the earlier view.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public CarSharingApplication_HiltComponents.ViewC build() {
      // Throws IllegalStateException when view(...) was never called.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Singleton component whose providers are shared by every lower scope. The fields are not final,
   * so each one must hold a provider before any scope below calls get() on it. Otherwise that call
   * fails with a NullPointerException.
   */
  private static final class SingletonCImpl extends CarSharingApplication_HiltComponents.SingletonC {
    private Provider<String> provideApiKeyProvider;

    private Provider<CallAdapter.Factory> provideAdapterFactoryProvider;

    private Provider<ApiAdapter> provideApiAdapterProvider;

    private Provider<AuthRepository> authRepositoryProvider;

    private Provider<ActivityAccessor> provideActivityAccessorProvider;

    /**
     * A second call adapter factory provider of the same type as the first. It is kept apart from
     * the first by the "2" suffix, so swapping the two changes which factory a consumer receives.
     */
    private Provider<CallAdapter.Factory> provideAdapterFactoryProvider2;

    private Provider<AddressService> provideAddressServiceProvider;

    private Provider<AnalyticsWrapper> provideAnalyticsProvider;

    /**
     * The type argument fixes this controller to VehicleTypeDTO values.
     */
    private Provider<PersistenceController<VehicleTypeDTO>> bindVehicleTypesPersistenceControllerProvider;

  }
}
