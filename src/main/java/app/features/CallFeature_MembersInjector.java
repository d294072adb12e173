/*
 * Sets every injected field of a CallFeature, including the logger inherited from BaseFeature,
 * from one Provider per field. The constructor and create store the seven providers. injectMembers
 * then takes one value from each and writes it through a static setter per field.
 */
package app.features;

import android.content.Context;

import app.ActivityAccessor;
import app.global.CurrentUserViewModel;
import app.global.LocationDataProvider;
import app.global.TextProvider;

import com.sysarel.businesscomponents.configuration.CustomerConfiguration;
import com.sysarel.lib_logger.WunderLogger;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CallFeature_MembersInjector implements MembersInjector<CallFeature> {
  // Supplies the inherited BaseFeature.log field, not a field declared by CallFeature.
  private final Provider<WunderLogger> logProvider;

  private final Provider<ActivityAccessor> activityAccessorProvider;

  private final Provider<Context> contextProvider;

  private final Provider<CurrentUserViewModel> currentUserViewModelProvider;

  // Lacks the Provider suffix of its siblings but is still a Provider; get() yields the
  // LocationDataProvider instance.
  private final Provider<LocationDataProvider> locationDataProvider;

  private final Provider<TextProvider> textProvider;

  private final Provider<CustomerConfiguration> remoteConfigProvider;

  // Parameter order matches the field order and must match the arguments passed by create.
  public CallFeature_MembersInjector(Provider<WunderLogger> logProvider,
      Provider<ActivityAccessor> activityAccessorProvider, Provider<Context> contextProvider,
      Provider<CurrentUserViewModel> currentUserViewModelProvider,
      Provider<LocationDataProvider> locationDataProvider, Provider<TextProvider> textProvider,
      Provider<CustomerConfiguration> remoteConfigProvider) {
    this.logProvider = logProvider;
    this.activityAccessorProvider = activityAccessorProvider;
    this.contextProvider = contextProvider;
    this.currentUserViewModelProvider = currentUserViewModelProvider;
    this.locationDataProvider = locationDataProvider;
    this.textProvider = textProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  // Static factory taking the same seven providers in the same order as the constructor.
  public static MembersInjector<CallFeature> create(Provider<WunderLogger> logProvider,
      Provider<ActivityAccessor> activityAccessorProvider, Provider<Context> contextProvider,
      Provider<CurrentUserViewModel> currentUserViewModelProvider,
      Provider<LocationDataProvider> locationDataProvider, Provider<TextProvider> textProvider,
      Provider<CustomerConfiguration> remoteConfigProvider) {
    return new CallFeature_MembersInjector(logProvider, activityAccessorProvider, contextProvider, currentUserViewModelProvider, locationDataProvider, textProvider, remoteConfigProvider);
  }

  @Override
  public void injectMembers(CallFeature instance) {
    // log is declared on BaseFeature, so the base-class setter writes it. It runs before the
    // CallFeature-specific fields.
    BaseFeature_MembersInjector.injectLog(instance, logProvider.get());
    // Each get() runs at injection time, so the fields hold whatever the providers return when
    // injectMembers runs.
    injectActivityAccessor(instance, activityAccessorProvider.get());
    injectContext(instance, contextProvider.get());
    injectCurrentUserViewModel(instance, currentUserViewModelProvider.get());
    injectLocationDataProvider(instance, locationDataProvider.get());
    injectTextProvider(instance, textProvider.get());
    injectRemoteConfig(instance, remoteConfigProvider.get());
  }

  // Each static setter writes one protected field directly, which Java allows because this class
  // is in the same package, app.features, as CallFeature.
  @InjectedFieldSignature("app.features.CallFeature.activityAccessor")
  public static void injectActivityAccessor(CallFeature instance,
      ActivityAccessor activityAccessor) {
    instance.activityAccessor = activityAccessor;
  }

  @InjectedFieldSignature("app.features.CallFeature.context")
  public static void injectContext(CallFeature instance, Context context) {
    instance.context = context;
  }

  @InjectedFieldSignature("app.features.CallFeature.currentUserViewModel")
  public static void injectCurrentUserViewModel(CallFeature instance,
      CurrentUserViewModel currentUserViewModel) {
    instance.currentUserViewModel = currentUserViewModel;
  }

  @InjectedFieldSignature("app.features.CallFeature.locationDataProvider")
  public static void injectLocationDataProvider(CallFeature instance,
      LocationDataProvider locationDataProvider) {
    instance.locationDataProvider = locationDataProvider;
  }

  @InjectedFieldSignature("app.features.CallFeature.textProvider")
  public static void injectTextProvider(CallFeature instance, TextProvider textProvider) {
    instance.textProvider = textProvider;
  }

  // callServiceHotline reads remoteConfig first, so this field must be set before that method
  // runs.
  @InjectedFieldSignature("app.features.CallFeature.remoteConfig")
  public static void injectRemoteConfig(CallFeature instance, CustomerConfiguration remoteConfig) {
    instance.remoteConfig = remoteConfig;
  }
}
