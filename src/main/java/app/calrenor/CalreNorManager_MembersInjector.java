/*
 * Fills the manager's log field from a provider. injectMembers takes one logger from the provider
 * per call and passes it to injectLog, which writes the protected field directly and can also be
 * called with a ready logger.
 */
package app.calrenor;

import com.sysarel.lib_logger.WunderLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("rawtypes")
public final class CalreNorManager_MembersInjector implements MembersInjector<CalreNorManager> {
  private final Provider<WunderLogger> logProvider;

  public CalreNorManager_MembersInjector(Provider<WunderLogger> logProvider) {
    this.logProvider = logProvider;
  }

  public static MembersInjector<CalreNorManager> create(Provider<WunderLogger> logProvider) {
    return new CalreNorManager_MembersInjector(logProvider);
  }

  @Override
  public void injectMembers(CalreNorManager instance) {
    injectLog(instance, logProvider.get());
  }

  public static void injectLog(CalreNorManager instance, WunderLogger log) {
    instance.log = log;
  }
}
