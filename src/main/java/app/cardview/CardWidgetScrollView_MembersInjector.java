/*
 * Sets the injected logger field on a CardWidgetScrollView. create only wraps a logger Provider,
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
public final class CardWidgetScrollView_MembersInjector implements MembersInjector<CardWidgetScrollView> {
  private final Provider<WunderLogger> logProvider;

  public CardWidgetScrollView_MembersInjector(Provider<WunderLogger> logProvider) {
    this.logProvider = logProvider;
  }

  public static MembersInjector<CardWidgetScrollView> create(Provider<WunderLogger> logProvider) {
    return new CardWidgetScrollView_MembersInjector(logProvider);
  }

  @Override
  public void injectMembers(CardWidgetScrollView instance) {
    injectLog(instance, logProvider.get());
  }

  // Assigns the field directly, which works because this class is in the same package as the view;
  // the logger set here is the one addWidget uses to report a widget that is not a View.
  @InjectedFieldSignature("app.cardview.CardWidgetScrollView.log")
  public static void injectLog(CardWidgetScrollView instance, WunderLogger log) {
    instance.log = log;
  }
}
