package app;

import android.app.Service;

import androidx.fragment.app.Fragment;
import app.cardview.CardFragment;
import app.cardview.CardFragment_MembersInjector;
import app.controller.PointsOfInterestController;
import app.controller.RegistrationController;
import app.controller.VerificationController;
import app.features.BaseFeature;
import app.features.BaseFeature_MembersInjector;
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
import app.handler.PrivacySettingsHandler;
import app.handler.PrivacySettingsHandler_Factory;
import app.handler.PrivacySettingsHandler_MembersInjector;
import app.handler.TopbarBackgroundHandler;
import app.map.MapFragment;
import app.panelview.PanelFragment;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.internal.Preconditions;

/**
 * Dagger component for the application-wide scope. The nested classes are its child components;
 * each holds references to its parents so it can reach the providers they own.
 */
public final class DaggerCarSharingApplication_HiltComponents_SingletonC {
    /**
     * Service-scoped component. It keeps only the singleton component, so anything it supplies
     * comes from application-wide providers.
     */
    private static final class ServiceCImpl extends CarSharingApplication_HiltComponents.ServiceC {
        private final ServiceCImpl serviceCImpl = this;

        private final SingletonCImpl singletonCImpl;

        private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
            this.singletonCImpl = singletonCImpl;
        }
    }

    /**
     * Builds a ServiceCImpl. The service must be supplied before build() is called.
     */
    private static final class ServiceCBuilder implements CarSharingApplication_HiltComponents.ServiceC.Builder {
        private final SingletonCImpl singletonCImpl;

        private Service service;

        private ServiceCBuilder(SingletonCImpl singletonCImpl) {
            this.singletonCImpl = singletonCImpl;
        }

        @Override
        public ServiceCBuilder service(Service service) {
            // Rejects a null service here, at the setter, rather than later in build().
            this.service = Preconditions.checkNotNull(service);
            return this;
        }

        @Override
        public CarSharingApplication_HiltComponents.ServiceC build() {
            // Throws IllegalStateException if service(...) was never called, so a service
            // component cannot exist without its Service.
            Preconditions.checkBuilderRequirement(service, Service.class);
            return new ServiceCImpl(singletonCImpl, service);
        }
    }

    /**
     * Fragment-scoped component. It reaches singleton providers through singletonCImpl and
     * activity-level objects through activityCImpl. The fragment passed in is not kept.
     */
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
         * Returns a new handler on every call, so each panel fragment gets its own instance. Only
         * the customer configuration and context come from the singleton providers.
         */
        private TopbarBackgroundHandler topbarBackgroundHandler() {
            return new TopbarBackgroundHandler(singletonCImpl.provideCustomerConfigurationProvider.get(), singletonCImpl.provideContextProvider.get());
        }

        /**
         * Builds the handler with its no-argument factory, then fills its api and log fields.
         * Those fields stay unset until injectPrivacySettingsHandler returns, so the handler's
         * constructor cannot rely on them.
         */
        private PrivacySettingsHandler privacySettingsHandler() {
            return injectPrivacySettingsHandler(PrivacySettingsHandler_Factory.newInstance());
        }

        /**
         * Each call creates a new controller. Only the fleet API object is taken from the
         * singleton provider.
         */
        private RegistrationController registrationController() {
            return new RegistrationController(singletonCImpl.provideFleetAPIProvider.get());
        }

        private VerificationController verificationController() {
            return new VerificationController(singletonCImpl.provideFleetAPIProvider.get());
        }

        private PointsOfInterestController pointsOfInterestController() {
            return new PointsOfInterestController(singletonCImpl.provideFleetAPIProvider.get());
        }

        /**
         * Each public inject method delegates to a private variant that returns the instance. This
         * keeps the interface signatures void.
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
         * Fragments share the ViewModel factory setup of their hosting activity instead of
         * defining their own.
         */
        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            return activityCImpl.getHiltInternalFactoryFactory();
        }

        @Override
        public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
            // Passes this fragment component on, so view components built from it can reach
            // fragment, activity and singleton bindings.
            return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
        }

        /**
         * CardFragment is injected on its own and not through BasePanelFragment's injector.
         * Changes to the panel base fields do not apply here.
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

        private BaseFeature injectBaseFeature2(BaseFeature instance) {
            BaseFeature_MembersInjector.injectLog(instance, singletonCImpl.provideLoggerProvider.get());
            return instance;
        }

        /**
         * The nine BasePanelFragment fields are set first, then the subclass's own fields. Every
         * panel fragment below repeats the same nine calls. A field added to BasePanelFragment
         * must be added to each of them, or it stays unset in that fragment.
         */
        private AfterRentalPictureFragment injectAfterRentalPictureFragment2(AfterRentalPictureFragment instance) {
            BasePanelFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.provideAnalyticsProvider.get());
            BasePanelFragment_MembersInjector.injectRemoteConfig(instance, singletonCImpl.provideCustomerConfigurationProvider.get());
            BasePanelFragment_MembersInjector.injectLocalConfig(instance, singletonCImpl.provideFleetLocalConfigProvider.get());
            BasePanelFragment_MembersInjector.injectToolbarAccessor(instance, singletonCImpl.provideTopbarAccessorProvider.get());
            BasePanelFragment_MembersInjector.injectTrackingManager(instance, singletonCImpl.provideTrackingManagerProvider.get());
            // Gets a fresh TopbarBackgroundHandler built by this component, not a
            // singleton-provided one.
            BasePanelFragment_MembersInjector.injectTopbarBackgroundHandler(instance, topbarBackgroundHandler());
            BasePanelFragment_MembersInjector.injectLog(instance, singletonCImpl.provideLoggerProvider.get());
            BasePanelFragment_MembersInjector.injectUserDataProvider(instance, singletonCImpl.provideUserDataProvider.get());
            // The logout handler comes from a method on the singleton component rather than from
            // one of its provider fields.
            BasePanelFragment_MembersInjector.injectLogoutHandler(instance, singletonCImpl.logoutHandler());
            // Subclass-specific members, set only after all base panel fields.
            AfterRentalPictureFragment_MembersInjector.injectTextProvider(instance, singletonCImpl.provideTextProvider.get());
            AfterRentalPictureFragment_MembersInjector.injectCurrentUserViewModel(instance, singletonCImpl.provideUserReservationViewModelProvider.get());
            return instance;
        }

        /**
         * Used when a plain BasePanelFragment is injected. It sets exactly the base fields that
         * the subclass injectors also set.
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
            // IntroFragment receives the same user reservation view model provider as CardFragment
            // and AfterRentalPictureFragment.
            IntroFragment_MembersInjector.injectCurrentUserViewModel(instance, singletonCImpl.provideUserReservationViewModelProvider.get());
            return instance;
        }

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
            // The service notification handler comes from the activity component, so it belongs to
            // the hosting activity and not to the singleton scope.
            LoginFragment_MembersInjector.injectServiceNotificationHandler(instance, activityCImpl.serviceNotificationHandler());
            return instance;
        }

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
            // The only member NearbyVehiclesFragment adds beyond the base panel fields.
            NearbyVehiclesFragment_MembersInjector.injectLocationDataProvider(instance, singletonCImpl.provideLocationDataProvider.get());
            return instance;
        }

        /**
         * Sets the handler's fields after construction. It is called only from
         * privacySettingsHandler(), which creates a new handler each time.
         */
        private PrivacySettingsHandler injectPrivacySettingsHandler(PrivacySettingsHandler instance) {
            PrivacySettingsHandler_MembersInjector.injectApi(instance, singletonCImpl.provideFleetAPIProvider.get());
            PrivacySettingsHandler_MembersInjector.injectLog(instance, singletonCImpl.provideLoggerProvider.get());
            return instance;
        }
    }
}
