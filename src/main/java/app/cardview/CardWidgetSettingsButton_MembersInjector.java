/*
 * Fills the four injected fields of a CardWidgetSettingsButton (text provider, fleet API, activity
 * accessor and logger), each from its own Provider. The constructor and create only store the
 * providers. injectMembers calls get on each provider once per injection and passes the result to
 * the matching static setter, which assigns the protected field directly. Because the setters are
 * static, a single field can be set without building the whole injector.
 */
package app.cardview;

import app.ActivityAccessor;
import app.global.TextProvider;

import com.sysarel.fleetapi.api.FleetAPI;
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
public final class CardWidgetSettingsButton_MembersInjector implements MembersInjector<CardWidgetSettingsButton> {
  // Unlike the other three, this field has no Provider suffix; it still holds a Provider, not a
  // TextProvider.
  private final Provider<TextProvider> textProvider;

  private final Provider<FleetAPI> fleetAPIProvider;

  private final Provider<ActivityAccessor> activityAccessorProvider;

  private final Provider<WunderLogger> logProvider;

  public CardWidgetSettingsButton_MembersInjector(Provider<TextProvider> textProvider,
      Provider<FleetAPI> fleetAPIProvider, Provider<ActivityAccessor> activityAccessorProvider,
      Provider<WunderLogger> logProvider) {
    this.textProvider = textProvider;
    this.fleetAPIProvider = fleetAPIProvider;
    this.activityAccessorProvider = activityAccessorProvider;
    this.logProvider = logProvider;
  }

  public static MembersInjector<CardWidgetSettingsButton> create(
      Provider<TextProvider> textProvider, Provider<FleetAPI> fleetAPIProvider,
      Provider<ActivityAccessor> activityAccessorProvider, Provider<WunderLogger> logProvider) {
    return new CardWidgetSettingsButton_MembersInjector(textProvider, fleetAPIProvider, activityAccessorProvider, logProvider);
  }

  // Each call fetches values from the providers again, so whether views share one instance depends
  // on how each Provider is scoped.
  @Override
  public void injectMembers(CardWidgetSettingsButton instance) {
    injectTextProvider(instance, textProvider.get());
    injectFleetAPI(instance, fleetAPIProvider.get());
    injectActivityAccessor(instance, activityAccessorProvider.get());
    injectLog(instance, logProvider.get());
  }

  @InjectedFieldSignature("app.cardview.CardWidgetSettingsButton.textProvider")
  public static void injectTextProvider(CardWidgetSettingsButton instance,
      TextProvider textProvider) {
    instance.textProvider = textProvider;
  }

  @InjectedFieldSignature("app.cardview.CardWidgetSettingsButton.fleetAPI")
  public static void injectFleetAPI(CardWidgetSettingsButton instance, FleetAPI fleetAPI) {
    instance.fleetAPI = fleetAPI;
  }

  @InjectedFieldSignature("app.cardview.CardWidgetSettingsButton.activityAccessor")
  public static void injectActivityAccessor(CardWidgetSettingsButton instance,
      ActivityAccessor activityAccessor) {
    instance.activityAccessor = activityAccessor;
  }

  // Assigns the logger that setModeBillingAddress uses to report when the user has no billing
  // addresses.
  @InjectedFieldSignature("app.cardview.CardWidgetSettingsButton.log")
  public static void injectLog(CardWidgetSettingsButton instance, WunderLogger log) {
    instance.log = log;
  }
}
