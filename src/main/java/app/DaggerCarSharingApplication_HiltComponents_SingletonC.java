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

/**
 * Holds the component implementations that wire the application's objects; it has no state of its
 * own and is reached only through builder().
 */
public final class DaggerCarSharingApplication_HiltComponents_SingletonC {
  /**
   * Private so no instance exists; all use goes through the static builder() and the nested
   * classes.
   */
  private DaggerCarSharingApplication_HiltComponents_SingletonC() {
  }

  /**
   * Returns a fresh builder each call; builders share no state.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the View for one view component tied to a fragment; the enclosing singleton,
   * activity-retained, activity and fragment components are fixed when the builder is made.
   */
  private static final class ViewWithFragmentCBuilder implements CarSharingApplication_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      // Rejects null at once with a NullPointerException, so a missing view shows up at the call
      // site rather than at build().
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public CarSharingApplication_HiltComponents.ViewWithFragmentC build() {
      // Throws IllegalStateException if view() was never called, because the field starts null.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Keeps references to all enclosing components so bindings from wider scopes stay reachable from
   * this one.
   */
  private static final class ViewWithFragmentCImpl extends CarSharingApplication_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    /**
     * Self-reference passed to child providers, matching the pattern used in ViewModelCImpl.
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

  /**
   * Holds the SavedStateHandle for one view model component; the singleton and activity-retained
   * components come from the creator.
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
      // A null handle fails here with NullPointerException instead of later inside a view model.
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }
  }

  /**
   * One instance backs the view models of a single owner; it maps class names to providers so a
   * factory can look a view model up by name.
   */
  private static final class ViewModelCImpl extends CarSharingApplication_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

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
     * Stores the parent components before initialize runs, since every SwitchingProvider created
     * there captures them.
     */
    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;

      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    /**
     * Assigns the ids 0 through 24 in the same order as the switch cases in
     * SwitchingProvider.get(); the order of these lines does not matter, only each id-to-field
     * pairing.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // viewModelCImpl is already set here, because field initializers run before the constructor
      // body that calls initialize.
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
     * Builds a new map on each call, but the providers in it are the fields set in initialize, so
     * entries share providers across calls.
     */
    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // Keys are fully qualified class names, so the two PaymentViewModel classes stay distinct.
      // Guava's ImmutableMap builder throws on duplicate keys at build(), so two entries with the
      // same name would fail here. 25 is only a sizing hint and equals the current entry count.
      // The raw Provider cast is needed because Provider<X> is not a Provider<ViewModel> under
      // Java generics.
      return ImmutableMap.<String, Provider<ViewModel>>builderWithExpectedSize(25).put("com.sysarel.feature_benefit.bottomsheet.BenefitBottomSheetViewModel", ((Provider) benefitBottomSheetViewModelProvider)).put("com.sysarel.feature_benefit.customeroverview.BenefitCustomerListViewModel", ((Provider) benefitCustomerListViewModelProvider)).put("com.sysarel.feature_benefit.detail.BenefitDetailViewModel", ((Provider) benefitDetailViewModelProvider)).put("com.sysarel.feature_benefit.overview.BenefitOverviewListViewModel", ((Provider) benefitOverviewListViewModelProvider)).put("app.fragment.benefit.BenefitViewModel", ((Provider) benefitViewModelProvider)).put("com.sysarel.businesscomponents.camera.CameraViewModel", ((Provider) cameraViewModelProvider)).put("com.sysarel.businesscomponents.countrypicker.CountryPickerViewModel", ((Provider) countryPickerViewModelProvider)).put("com.sysarel.businesscomponents.bottomsheet.HardwareActionsViewModel", ((Provider) hardwareActionsViewModelProvider)).put("com.sysarel.feature_in_app_checkpoints.InAppCheckpointViewModel", ((Provider) inAppCheckpointViewModelProvider)).put("com.sysarel.businesscomponents.payment.paymentmethods.paypal.PayPalViewModel", ((Provider) payPalViewModelProvider)).put("com.sysarel.businesscomponents.payment.card.PaymentCardViewModel", ((Provider) paymentCardViewModelProvider)).put("com.sysarel.businesscomponents.payment.methods.PaymentMethodListViewViewModel", ((Provider) paymentMethodListViewViewModelProvider)).put("com.sysarel.businesscomponents.payment.profiles.PaymentProfilesViewModel", ((Provider) paymentProfilesViewModelProvider)).put("com.sysarel.businesscomponents.payment.PaymentViewModel", ((Provider) paymentViewModelProvider)).put("com.sysarel.payment.PaymentViewModel", ((Provider) paymentViewModelProvider2)).put("com.sysarel.businesscomponents.registration.PromotionDetailsViewModel", ((Provider) promotionDetailsViewModelProvider)).put("com.sysarel.businesscomponents.rent.RentAddOnOptionListViewModel", ((Provider) rentAddOnOptionListViewModelProvider)).put("com.sysarel.businesscomponents.survey.SurveyViewModel", ((Provider) surveyViewModelProvider)).put("com.sysarel.businesscomponents.territories.vm.TerritoriesViewModel", ((Provider) territoriesViewModelProvider)).put("com.sysarel.businesscomponents.twofactorauth.TwoFactorAuthEmailViewModel", ((Provider) twoFactorAuthEmailViewModelProvider)).put("com.sysarel.businesscomponents.twofactorauth.TwoFactorAuthSmsViewModel", ((Provider) twoFactorAuthSmsViewModelProvider)).put("com.sysarel.uikit.UiKitViewModel", ((Provider) uiKitViewModelProvider)).put("com.sysarel.businesscomponents.vehiclestatusreport.VehicleStatusReportViewModel", ((Provider) vehicleStatusReportViewModelProvider)).put("com.sysarel.businesscomponents.vehicle.VehiclesListViewModel", ((Provider) vehiclesListViewModelProvider)).put("com.sysarel.verification.VideoVerificationViewModel", ((Provider) videoVerificationViewModelProvider)).build();
    }

    /**
     * Creates the view model chosen by id on every get() call; nothing is cached here, so each
     * call yields a new instance. Dependencies are fetched from the singleton component's
     * providers at that moment, not when this provider is built.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      /**
       * Selects the switch case in get(). It must equal the number passed for the matching field
       * in initialize, or the wrong view model type comes back behind an unchecked cast.
       */
      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      /**
       * The cast to T is unchecked; it holds only while each id is paired with the field of the
       * matching type in initialize.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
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

          case 5: // com.sysarel.businesscomponents.camera.CameraViewModel 
          // CameraViewModel and CountryPickerViewModel take no dependencies, so no singleton
          // provider is touched for ids 5 and 6.
          return (T) new CameraViewModel();

          case 6: // com.sysarel.businesscomponents.countrypicker.CountryPickerViewModel 
          return (T) new CountryPickerViewModel();

          case 7: // com.sysarel.businesscomponents.bottomsheet.HardwareActionsViewModel 
          return (T) new HardwareActionsViewModel(singletonCImpl.provideFleetAPIProvider.get());

          case 8: // com.sysarel.feature_in_app_checkpoints.InAppCheckpointViewModel 
          // Takes two singleton-scoped dependencies, fetched in the order the constructor declares
          // them.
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

          case 14: // com.sysarel.payment.PaymentViewModel 
          // Fully qualified because the imported PaymentViewModel is the businesscomponents one
          // used in case 13.
          return (T) new com.sysarel.payment.PaymentViewModel(singletonCImpl.providePayfortApiProvider.get(), singletonCImpl.provideGsonProvider.get());

          case 15: // com.sysarel.businesscomponents.registration.PromotionDetailsViewModel 
          return (T) new PromotionDetailsViewModel(singletonCImpl.provideFleetAPIProvider.get());

          case 16: // com.sysarel.businesscomponents.rent.RentAddOnOptionListViewModel 
          return (T) new RentAddOnOptionListViewModel(singletonCImpl.provideFleetAPIProvider.get());

          case 17: // com.sysarel.businesscomponents.survey.SurveyViewModel 
          // Besides the API, this view model gets the shared preferences instance from the
          // singleton component.
          return (T) new SurveyViewModel(singletonCImpl.provideFleetAPIProvider.get(), singletonCImpl.provideSharedPreferencesProvider.get());

          case 18: // com.sysarel.businesscomponents.territories.vm.TerritoriesViewModel 
          return (T) new TerritoriesViewModel(singletonCImpl.provideFleetAPIProvider.get());

          case 19: // com.sysarel.businesscomponents.twofactorauth.TwoFactorAuthEmailViewModel 
          return (T) new TwoFactorAuthEmailViewModel(singletonCImpl.provideFleetAPIProvider.get());

          case 20: // com.sysarel.businesscomponents.twofactorauth.TwoFactorAuthSmsViewModel 
          return (T) new TwoFactorAuthSmsViewModel(singletonCImpl.provideFleetAPIProvider.get());

          case 21: // com.sysarel.uikit.UiKitViewModel 
          return (T) new UiKitViewModel(singletonCImpl.provideUiKitProvider.get());

          case 22: // com.sysarel.businesscomponents.vehiclestatusreport.VehicleStatusReportViewModel 
          return (T) new VehicleStatusReportViewModel(singletonCImpl.provideFleetAPIProvider.get());

          case 23: // com.sysarel.businesscomponents.vehicle.VehiclesListViewModel 
          return (T) new VehiclesListViewModel(singletonCImpl.provideFleetAPIProvider.get());

          case 24: // com.sysarel.verification.VideoVerificationViewModel 
          return (T) new VideoVerificationViewModel(singletonCImpl.provideFleetAPIProvider.get());

          // Reached only for an id with no case, which initialize never passes. Adding a view
          // model needs a new field, a new id here, a case with the same number and a new map
          // entry.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
