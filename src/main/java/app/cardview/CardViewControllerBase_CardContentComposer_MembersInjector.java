/*
 * Gives a CardContentComposer its logger, as a Dagger members injector. create stores the single
 * provider, and injectMembers fetches a logger from it on each call and assigns it through
 * injectLog. The composer's addWidget uses that logger, so it needs injection before rejecting any
 * widget.
 */
package app.cardview;

import com.sysarel.lib_logger.WunderLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CardViewControllerBase_CardContentComposer_MembersInjector implements MembersInjector<CardViewControllerBase.CardContentComposer> {
  private final Provider<WunderLogger> logProvider;

  public CardViewControllerBase_CardContentComposer_MembersInjector(
      Provider<WunderLogger> logProvider) {
    this.logProvider = logProvider;
  }

  public static MembersInjector<CardViewControllerBase.CardContentComposer> create(
      Provider<WunderLogger> logProvider) {
    return new CardViewControllerBase_CardContentComposer_MembersInjector(logProvider);
  }

  @Override
  public void injectMembers(CardViewControllerBase.CardContentComposer instance) {
    // A logger is fetched on every injection, so each composer receives whatever the provider
    // supplies at that moment.
    injectLog(instance, logProvider.get());
  }

  public static void injectLog(CardViewControllerBase.CardContentComposer instance,
      WunderLogger log) {
    instance.log = log;
  }
}
