/*
 * Sets the injected logger field on a CardWidgetSplitView. create only wraps a logger Provider,
 * and injectMembers asks that provider for an instance on each call and passes it to injectLog,
 * which writes it into the view's protected log field.
 */
package app.cardview;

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
public final class CardWidgetSplitView_MembersInjector implements MembersInjector<CardWidgetSplitView> {
  private final Provider<WunderLogger> logProvider;

  public CardWidgetSplitView_MembersInjector(Provider<WunderLogger> logProvider) {
    this.logProvider = logProvider;
  }

  public static MembersInjector<CardWidgetSplitView> create(Provider<WunderLogger> logProvider) {
    return new CardWidgetSplitView_MembersInjector(logProvider);
  }

  @Override
  public void injectMembers(CardWidgetSplitView instance) {
    injectLog(instance, logProvider.get());
  }

  // The logger set here is what addWidget uses to report a widget that is not a View before it
  // returns without adding anything.
  @InjectedFieldSignature("app.cardview.CardWidgetSplitView.log")
  public static void injectLog(CardWidgetSplitView instance, WunderLogger log) {
    instance.log = log;
  }
}
