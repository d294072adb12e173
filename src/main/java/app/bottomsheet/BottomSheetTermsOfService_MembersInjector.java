/*
 * Fills the injectable fields of a BottomSheetTermsOfService, as a Dagger members injector holding
 * eight providers. The constructor or the static create factory only stores the providers.
 * injectMembers then calls get() on each provider in turn and passes the result to a static inject
 * method that assigns exactly one field. get() is called afresh on every injectMembers call, so
 * each field receives whatever its provider returns at that moment.
 */
package app.bottomsheet;

import android.content.Context;

import app.ActivityAccessor;
import app.global.LocationDataProvider;
import app.global.TextProvider;
import app.global.UserDataProvider;
import app.handler.TermsOfServiceHandler;

import com.sysarel.fleetapi.api.FleetAPI;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BottomSheetTermsOfService_MembersInjector implements MembersInjector<BottomSheetTermsOfService> {
  private final Provider<ActivityAccessor> activityAccessorProvider;

  private final Provider<UserDataProvider> userDataProvider;

  private final Provider<LocationDataProvider> locationDataProvider;

  private final Provider<Context> contextProvider;

  private final Provider<BottomSheetManager> bottomSheetManagerProvider;

  private final Provider<TextProvider> textProvider;

  private final Provider<FleetAPI> apiProvider;

  private final Provider<TermsOfServiceHandler> termsOfServiceHandlerProvider;

  /**
   * Only stores the providers and calls none of them, so a null provider is not noticed here and
   * fails with a NullPointerException at the first injectMembers call.
   */
  public BottomSheetTermsOfService_MembersInjector(Provider<ActivityAccessor> activityAccessorProvider,
      Provider<UserDataProvider> userDataProvider, Provider<LocationDataProvider> locationDataProvider,
      Provider<Context> contextProvider, Provider<BottomSheetManager> bottomSheetManagerProvider,
      Provider<TextProvider> textProvider, Provider<FleetAPI> apiProvider,
      Provider<TermsOfServiceHandler> termsOfServiceHandlerProvider) {
    this.activityAccessorProvider = activityAccessorProvider;
    this.userDataProvider = userDataProvider;
    this.locationDataProvider = locationDataProvider;
    this.contextProvider = contextProvider;
    this.bottomSheetManagerProvider = bottomSheetManagerProvider;
    this.textProvider = textProvider;
    this.apiProvider = apiProvider;
    this.termsOfServiceHandlerProvider = termsOfServiceHandlerProvider;
  }

  /**
   * Static factory that does the same as the constructor; both take the providers in the same
   * order, and swapping two providers of the same type would go unnoticed by the compiler.
   */
  public static MembersInjector<BottomSheetTermsOfService> create(
      Provider<ActivityAccessor> activityAccessorProvider, Provider<UserDataProvider> userDataProvider,
      Provider<LocationDataProvider> locationDataProvider, Provider<Context> contextProvider,
      Provider<BottomSheetManager> bottomSheetManagerProvider, Provider<TextProvider> textProvider,
      Provider<FleetAPI> apiProvider, Provider<TermsOfServiceHandler> termsOfServiceHandlerProvider) {
    return new BottomSheetTermsOfService_MembersInjector(activityAccessorProvider, userDataProvider, locationDataProvider, contextProvider, bottomSheetManagerProvider, textProvider, apiProvider, termsOfServiceHandlerProvider);
  }

  @Override
  public void injectMembers(BottomSheetTermsOfService instance) {
    // Fields are assigned in this fixed order. If one provider's get() throws, the fields assigned
    // before it stay set and the later ones are left untouched.
    injectActivityAccessor(instance, activityAccessorProvider.get());
    injectUserDataProvider(instance, userDataProvider.get());
    injectLocationDataProvider(instance, locationDataProvider.get());
    injectContext(instance, contextProvider.get());
    injectBottomSheetManager(instance, bottomSheetManagerProvider.get());
    injectTextProvider(instance, textProvider.get());
    injectApi(instance, apiProvider.get());
    injectTermsOfServiceHandler(instance, termsOfServiceHandlerProvider.get());
  }

  public static void injectActivityAccessor(BottomSheetTermsOfService instance,
      ActivityAccessor activityAccessor) {
    // Each static inject method writes the target field directly, so those fields in
    // BottomSheetTermsOfService must stay visible to this package and cannot be private.
    instance.activityAccessor = activityAccessor;
  }

  public static void injectUserDataProvider(BottomSheetTermsOfService instance,
      UserDataProvider userDataProvider) {
    instance.userDataProvider = userDataProvider;
  }

  public static void injectLocationDataProvider(BottomSheetTermsOfService instance,
      LocationDataProvider locationDataProvider) {
    instance.locationDataProvider = locationDataProvider;
  }

  public static void injectContext(BottomSheetTermsOfService instance, Context context) {
    instance.context = context;
  }

  public static void injectBottomSheetManager(BottomSheetTermsOfService instance,
      BottomSheetManager bottomSheetManager) {
    instance.bottomSheetManager = bottomSheetManager;
  }

  public static void injectTextProvider(BottomSheetTermsOfService instance,
      TextProvider textProvider) {
    instance.textProvider = textProvider;
  }

  /**
   * The target field is named api but receives the FleetAPI instance.
   */
  public static void injectApi(BottomSheetTermsOfService instance, FleetAPI api) {
    instance.api = api;
  }

  public static void injectTermsOfServiceHandler(BottomSheetTermsOfService instance,
      TermsOfServiceHandler termsOfServiceHandler) {
    instance.termsOfServiceHandler = termsOfServiceHandler;
  }
}
