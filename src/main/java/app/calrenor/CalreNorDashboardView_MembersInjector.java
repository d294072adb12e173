/*
 * Fills the dashboard view's hudManager and log fields from two providers. injectMembers asks each
 * provider for one value on every call and assigns it through the static injectHudManager and
 * injectLog methods. Those methods write the protected fields directly and can also be called on
 * their own with ready values. Both fields must be filled before onFinishInflate runs, because
 * that method uses both.
 */
package app.calrenor;

import com.sysarel.lib_logger.WunderLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CalreNorDashboardView_MembersInjector implements MembersInjector<CalreNorDashboardView> {
  private final Provider<CalreNorManager> hudManagerProvider;

  private final Provider<WunderLogger> logProvider;

  public CalreNorDashboardView_MembersInjector(Provider<CalreNorManager> hudManagerProvider,
      Provider<WunderLogger> logProvider) {
    this.hudManagerProvider = hudManagerProvider;
    this.logProvider = logProvider;
  }

  public static MembersInjector<CalreNorDashboardView> create(
      Provider<CalreNorManager> hudManagerProvider, Provider<WunderLogger> logProvider) {
    return new CalreNorDashboardView_MembersInjector(hudManagerProvider, logProvider);
  }

  @Override
  public void injectMembers(CalreNorDashboardView instance) {
    injectHudManager(instance, hudManagerProvider.get());
    injectLog(instance, logProvider.get());
  }

  public static void injectHudManager(CalreNorDashboardView instance,
      CalreNorManager hudManager) {
    instance.hudManager = hudManager;
  }

  public static void injectLog(CalreNorDashboardView instance, WunderLogger log) {
    instance.log = log;
  }
}
