/*
 * Fills the three injected fields of a CardWidgetDurationPicker. Each injectMembers call asks its
 * providers for a value, in the order activity accessor, remote configuration and logger. It hands
 * each value to the matching static setter, which writes the field directly. The only state is the
 * providers given at construction, and create is a factory that takes the same three arguments.
 */
package app.cardview;

import app.ActivityAccessor;

import com.sysarel.businesscomponents.configuration.CustomerConfiguration;
import com.sysarel.lib_logger.WunderLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class CardWidgetDurationPicker_MembersInjector implements MembersInjector<CardWidgetDurationPicker> {
  private final Provider<ActivityAccessor> activityAccessorProvider;

  private final Provider<CustomerConfiguration> remoteConfigProvider;

  private final Provider<WunderLogger> logProvider;

  public CardWidgetDurationPicker_MembersInjector(
      Provider<ActivityAccessor> activityAccessorProvider,
      Provider<CustomerConfiguration> remoteConfigProvider,
      Provider<WunderLogger> logProvider) {
    this.activityAccessorProvider = activityAccessorProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.logProvider = logProvider;
  }

  public static MembersInjector<CardWidgetDurationPicker> create(
      Provider<ActivityAccessor> activityAccessorProvider,
      Provider<CustomerConfiguration> remoteConfigProvider, Provider<WunderLogger> logProvider) {
    return new CardWidgetDurationPicker_MembersInjector(activityAccessorProvider, remoteConfigProvider, logProvider);
  }

  // The providers are asked on every call, so whether two widgets share an instance depends on
  // what each provider returns.
  @Override
  public void injectMembers(CardWidgetDurationPicker instance) {
    injectActivityAccessor(instance, activityAccessorProvider.get());
    injectRemoteConfig(instance, remoteConfigProvider.get());
    injectLog(instance, logProvider.get());
  }

  // The setters assign the field directly and are static, so other code can set a single field
  // without building an injector.
  public static void injectActivityAccessor(CardWidgetDurationPicker instance,
      ActivityAccessor activityAccessor) {
    instance.activityAccessor = activityAccessor;
  }

  public static void injectRemoteConfig(CardWidgetDurationPicker instance,
      CustomerConfiguration remoteConfig) {
    instance.remoteConfig = remoteConfig;
  }

  public static void injectLog(CardWidgetDurationPicker instance, WunderLogger log) {
    instance.log = log;
  }
}
