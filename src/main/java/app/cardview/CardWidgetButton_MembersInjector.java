/*
 * Sets the logger field of a CardWidgetButton from a Provider. injectMembers asks the provider
 * each time it runs, and the static injectLog writes the field directly without building an
 * injector.
 */
package app.cardview;

import com.sysarel.lib_logger.WunderLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CardWidgetButton_MembersInjector implements MembersInjector<CardWidgetButton> {
  private final Provider<WunderLogger> logProvider;

  public CardWidgetButton_MembersInjector(Provider<WunderLogger> logProvider) {
    this.logProvider = logProvider;
  }

  public static MembersInjector<CardWidgetButton> create(Provider<WunderLogger> logProvider) {
    return new CardWidgetButton_MembersInjector(logProvider);
  }

  @Override
  public void injectMembers(CardWidgetButton instance) {
    injectLog(instance, logProvider.get());
  }

  /**
   * Assigns the field directly, so it has to stay reachable from this package.
   */
  public static void injectLog(CardWidgetButton instance, WunderLogger log) {
    instance.log = log;
  }
}
