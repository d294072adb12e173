/*
 * Holds one Provider for each injected field of TopBarView.BarButton. In injectMembers it draws a
 * value from each provider and hands it to a matching static setter. The setters assign the
 * button's fields directly, so those fields have to stay visible within the app.topbar package.
 * The constructor and create are interchangeable ways to build the injector, which keeps no state
 * besides the three providers.
 */
package app.topbar;

import app.ActivityAccessor;

import com.sysarel.businesscomponents.configuration.CustomerConfiguration;
import com.sysarel.lib_logger.WunderLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the fields of a TopBarView.BarButton, each from its own Provider.
 */
public final class TopBarView_BarButton_MembersInjector implements MembersInjector<TopBarView.BarButton> {
  private final Provider<ActivityAccessor> activityAccessorProvider;

  private final Provider<CustomerConfiguration> remoteConfigProvider;

  private final Provider<WunderLogger> logProvider;

  public TopBarView_BarButton_MembersInjector(
      Provider<ActivityAccessor> activityAccessorProvider,
      Provider<CustomerConfiguration> remoteConfigProvider,
      Provider<WunderLogger> logProvider) {
    this.activityAccessorProvider = activityAccessorProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.logProvider = logProvider;
  }

  public static MembersInjector<TopBarView.BarButton> create(
      Provider<ActivityAccessor> activityAccessorProvider,
      Provider<CustomerConfiguration> remoteConfigProvider,
      Provider<WunderLogger> logProvider) {
    return new TopBarView_BarButton_MembersInjector(activityAccessorProvider, remoteConfigProvider, logProvider);
  }

  /**
   * Calls get() on every provider for each button injected, in the order activity accessor, remote
   * config, log, so each button receives whatever the providers return at that moment.
   */
  @Override
  public void injectMembers(TopBarView.BarButton instance) {
    injectActivityAccessor(instance, activityAccessorProvider.get());
    injectRemoteConfig(instance, remoteConfigProvider.get());
    injectLog(instance, logProvider.get());
  }

  public static void injectActivityAccessor(TopBarView.BarButton instance, ActivityAccessor activityAccessor) {
    instance.activityAccessor = activityAccessor;
  }

  public static void injectRemoteConfig(TopBarView.BarButton instance, CustomerConfiguration remoteConfig) {
    instance.remoteConfig = remoteConfig;
  }

  public static void injectLog(TopBarView.BarButton instance, WunderLogger log) {
    instance.log = log;
  }
}
