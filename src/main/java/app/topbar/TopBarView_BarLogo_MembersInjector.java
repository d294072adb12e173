/*
 * Supplies the log field of a TopBarView.BarLogo. injectMembers draws one logger from the stored
 * provider on each call and passes it to the static injectLog, which assigns the field directly,
 * so that field must stay reachable from app.topbar.
 */
package app.topbar;

import com.sysarel.lib_logger.WunderLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the log field of a TopBarView.BarLogo from its Provider.
 */
public final class TopBarView_BarLogo_MembersInjector implements MembersInjector<TopBarView.BarLogo> {
  private final Provider<WunderLogger> logProvider;

  public TopBarView_BarLogo_MembersInjector(Provider<WunderLogger> logProvider) {
    this.logProvider = logProvider;
  }

  public static MembersInjector<TopBarView.BarLogo> create(Provider<WunderLogger> logProvider) {
    return new TopBarView_BarLogo_MembersInjector(logProvider);
  }

  @Override
  public void injectMembers(TopBarView.BarLogo instance) {
    injectLog(instance, logProvider.get());
  }

  public static void injectLog(TopBarView.BarLogo instance, WunderLogger log) {
    instance.log = log;
  }
}
