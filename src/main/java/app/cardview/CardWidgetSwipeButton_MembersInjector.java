/*
 * Dagger members injector that sets the swipe button's log field from a WunderLogger provider,
 * calling the provider once per injectMembers call.
 */
package app.cardview;

import com.sysarel.lib_logger.WunderLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CardWidgetSwipeButton_MembersInjector implements MembersInjector<CardWidgetSwipeButton> {
  private final Provider<WunderLogger> logProvider;

  public CardWidgetSwipeButton_MembersInjector(Provider<WunderLogger> logProvider) {
    this.logProvider = logProvider;
  }

  public static MembersInjector<CardWidgetSwipeButton> create(Provider<WunderLogger> logProvider) {
    return new CardWidgetSwipeButton_MembersInjector(logProvider);
  }

  @Override
  public void injectMembers(CardWidgetSwipeButton instance) {
    injectLog(instance, logProvider.get());
  }

  /**
   * Assigns the field directly, which works because log is protected and this class is in the
   * widget's package.
   */
  public static void injectLog(CardWidgetSwipeButton instance, WunderLogger log) {
    instance.log = log;
  }
}
